/*
 * Drives TomatoEnter through Robolectric with two recording listeners, a and b. It checks that
 * each lifecycle callback reaches them in registration order with its arguments, and that a key
 * press stops at the first listener that consumes it. It also covers SDK start-up, locale
 * switching, permission logging and the splash on return. Each listener is a dynamic proxy that
 * appends (name, method, args) to the shared calls list; expect compares that list and then clears
 * it, so each test must clear or consume earlier calls before checking new ones.
 */
package com.quavoto.plugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.inf.ActivityCycle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.*;

import syronor.hitpoint.locale_lib.LocaleManager;

@RunWith(RobolectricTestRunner.class)
public class TomatoEnterTest {
    private final List<List<?>> calls = new ArrayList<>();
    private ActivityController<TomatoEnter> controller;
    private TomatoEnter activity;

    private void register(String name, boolean takesKey) {
        CycleManager.addActivityCycle((ActivityCycle) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ActivityCycle.class}, (proxy, method, args) -> {
                    calls.add(Arrays.asList(name, method.getName(), Arrays.asList(args)));
                    // A proxy must return null for void methods and a non-null value for the
                    // primitive boolean of onActivityKeyDown, which answers takesKey.
                    return method.getReturnType() == boolean.class ? takesKey : null;
                }));
    }

    /**
     * Builds the expected list method by method, a then b for each; for methods m1 and m2 that is
     * a-m1, b-m1, a-m2, b-m2.
     */
    private void expect(Object[] args, String... methods) {
        List<List<?>> want = new ArrayList<>();
        for (String method : methods)
            for (String name : new String[]{"a", "b"})
                want.add(Arrays.asList(name, method, Arrays.asList(args)));
        assertEquals(want, calls);
        calls.clear();
    }

    private String language() {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Searches every log entry captured so far, so a message logged earlier in the same test also
     * counts.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Before
    public void startWithTwoListeners() {
        // The listener list and ActivityCount are static, so without this reset, state from
        // earlier tests would carry over.
        TomatoEnter.ActivityCount = 0;
        CycleManager.getActivityCycles().clear();
        register("a", false);
        register("b", false);
        // setup() runs create, start and resume, so three calls per listener are already recorded
        // when each test begins.
        controller = Robolectric.buildActivity(TomatoEnter.class).setup();
        activity = controller.get();
    }

    @Test
    public void startReachesListenersAndInitialisesTheSdk() {
        expect(new Object[]{activity}, "onActivityCreate", "onActivityStart", "onActivityResume");
        // Runs the tasks already posted to the main looper; the log check below depends on them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("SDK Init Finish:com.quavoto.yyzt.mi"));
        assertSame(activity, AppConfig.getContext());
        assertEquals(1, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void lifecycleReachesListenersWithItsArguments() {
        Object[] alone = {activity};
        calls.clear();
        // Robolectric's restart calls onRestart and then onStart, hence onActivityStart after
        // onActivityRestart.
        controller.pause().stop().restart();
        expect(alone, "onActivityPause", "onActivityStop", "onActivityRestart", "onActivityStart");
        Intent intent = new Intent("next");
        controller.newIntent(intent);
        expect(new Object[]{activity, intent}, "onActivityNewIntent");
        activity.onActivityResult(7, Activity.RESULT_OK, intent);
        expect(new Object[]{activity, 7, Activity.RESULT_OK, intent}, "onActivityRes");
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Only onActivityConfigurationChanged is expected, so the activity must take this change
        // without being recreated.
        controller.configurationChange(config);
        expect(new Object[]{activity, config}, "onActivityConfigurationChanged");
        controller.destroy();
        expect(alone, "onActivityDestroy");
    }

    @Test
    public void firstListenerTakingTheKeyEndsIt() {
        calls.clear();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        expect(new Object[]{activity, KeyEvent.KEYCODE_BACK, back}, "onActivityKeyDown");
        register("c", true);
        register("d", true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // a and b decline, c consumes the key, and d is never asked, giving three entries.
        assertEquals(3, calls.size());
        assertEquals("c", calls.get(2).get(0));
    }

    @Test
    public void setLocaleSwitchesUnitysActivityAndKeepsTheDefault() {
        String language = Locale.getDefault().getLanguage();
        LocaleManager.SetLocale("fr");
        assertEquals("fr", language());
        // The language change must show only in the activity's configuration; the default read
        // before SetLocale must stay the same.
        assertEquals(language, Locale.getDefault().getLanguage());
        LocaleManager.SetLocale("ja");
        assertEquals("ja", language());
    }

    @Test
    public void onlyRequestCode100IsLogged() {
        // Empty arrays suffice because only the request code decides whether the line is logged.
        activity.onRequestPermissionsResult(5, new String[0], new int[0]);
        assertFalse(logged("onRequestPermissionsResult"));
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertTrue(logged("onRequestPermissionsResult"));
    }

    @Test
    public void returnReopensTheSplashOnlyWhenAloneAndTheSplashFinishes() {
        controller.pause().stop().restart();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Resume first returns the activity to a running state; this second restart happens while
        // a SplashActivity exists, so nothing new may start.
        controller.resume().pause().stop().restart();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The splash's finish is posted with a delay; runToEndOfTasks advances the clock to run
        // it, which idle alone would not.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(splash.isFinishing());
    }
}
