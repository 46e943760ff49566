package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.inf.ActivityCycle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TomatoEnterTest {
    private final List<List<Object>> calls = new ArrayList<>();

    private static List<Object> call(String listener, String method, Object... args) {
        List<Object> call = new ArrayList<>(Arrays.asList(listener, method));
        call.addAll(Arrays.asList(args));
        return call;
    }

    /** Registers a listener that records each call and takes a key when takesKey is set. */
    private void register(final String name, final boolean takesKey) {
        CycleManager.addActivityCycle((ActivityCycle) Proxy.newProxyInstance(
                ActivityCycle.class.getClassLoader(), new Class<?>[]{ActivityCycle.class},
                (proxy, method, args) -> {
                    calls.add(call(name, method.getName(), args));
                    return method.getReturnType() == boolean.class ? takesKey : null;
                }));
    }

    /** Asserts that listener a, then b, got the calls, each with the arguments; clears them. */
    private void expect(Object[] args, String... methods) {
        List<List<Object>> want = new ArrayList<>();
        for (String method : methods)
            for (String listener : new String[]{"a", "b"})
                want.add(call(listener, method, args));
        assertEquals(want, calls);
        calls.clear();
    }

    @Before
    public void registerTwoListeners() {
        CycleManager.getActivityCycles().clear();
        register("a", false);
        register("b", false);
    }

    @Test
    public void startForwardsToListenersAndInitialisesTheSdk() {
        TomatoEnter activity = Robolectric.buildActivity(TomatoEnter.class).create().start().resume().get();
        expect(new Object[]{activity}, "onActivityCreate", "onActivityStart", "onActivityResume");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("SDK Init Finish:com.quavoto.yyzt.mi")));
        assertSame(activity, AppConfig.getContext());
        assertEquals(1, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
