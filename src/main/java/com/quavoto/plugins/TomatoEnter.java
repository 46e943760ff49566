/*
 * Hosts the Unity player and forwards every Android lifecycle callback, after the superclass runs,
 * to each listener that CycleManager returns. onCreate also lets the window use the display cutout
 * on newer devices, stores the activity in AppConfig, notifies listeners, and starts SDK
 * initialization. Key presses go to listeners in order until one consumes them.
 */
package com.quavoto.plugins;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.GlobalHandler;
import com.quavoto.plugin.inf.ActivityCycle;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;

public class TomatoEnter extends UnityPlayerActivity {
    private final String TAG = "CycleTest";
    public static int ActivityCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The cutout mode is set by reflection, looking up the public field by name; this only
        // runs on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Let the window extend into the display cutout (short edges mode)
            try {
                // If the field lookup or write fails, the exception is swallowed and the unchanged
                // attributes are still written back.
                Field layoutInDisplayCutoutMode = lp.getClass().getField("layoutInDisplayCutoutMode");
                layoutInDisplayCutoutMode.setInt(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }
            catch (Exception e) {
            }
            // Edits to lp only take effect once they are passed back through setAttributes.
            getWindow().setAttributes(lp);
        }
        // The returned instance is discarded; the call happens before AppConfig, the listeners and
        // SDK init.
        GlobalHandler.getInstance();
        // The context is stored before listeners are notified and the SDK is initialized, so both
        // run after it is set.
        AppConfig.setContext(this);
        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityCreate(this);
        // Initialization reports a string result that is only logged.
        PluginAPI.doInitSDK(this, new StringResultCB() {
            @Override
            public void OnResult(String ret) {
                LogHelper.printI("SDK Init Finish:"+ret);
            }
        });
        Log.i(TAG, "onCreate: ");
    }

    @Override
    protected void onResume() {
        super.onResume();

        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityResume(this);
        Log.i(TAG, "onResume: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityPause(this);
        Log.i(TAG, "onPause: ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 100 is handled, and only by logging; other codes do nothing.
        switch (requestCode) {
            case 100:
                LogHelper.printI("onRequestPermissionsResult");
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityStop(this);
        Log.i(TAG, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityDestroy(this);
        Log.i(TAG, "onDestroy: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityRestart(this);
        Log.i(TAG, "onRestart: ");
        // SplashActivity is shown again on restart only when ActivityCount is exactly 1; a count
        // of 0 or 2 skips it.
        if(ActivityCount == 1)
            startActivity(new Intent(this,SplashActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityNewIntent(this,intent);
        Log.i(TAG, "onNewIntent: ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityRes(this,requestCode,resultCode,data);
        Log.i(TAG, "onActivityResult: ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityStart(this);
        // The context is stored again on every start, after the listeners run, so AppConfig points
        // at this activity once it is visible again.
        AppConfig.setContext(this);
        Log.i(TAG, "onStart: ");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for(ActivityCycle activityCycle : CycleManager.getActivityCycles())
            activityCycle.onActivityConfigurationChanged(this,newConfig);
        Log.i(TAG, "onConfigurationChanged: ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first listener returning true consumes the key, and later listeners and the default
        // handling are skipped. If none returns true, the superclass handles the key.
        for(int i = 0 ; i < CycleManager.getActivityCycles().size(); i++)
            if(CycleManager.getActivityCycles().get(i).onActivityKeyDown(this,keyCode,event))
                return true;
        return super.onKeyDown(keyCode, event);
    }
}
