/*
 * Registers itself for the lifecycle callbacks of all the app's activities, but acts only on
 * creation and destruction, where it raises or lowers TomatoEnter.ActivityCount; every other
 * callback is empty.
 */
package com.quavoto.plugins;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps TomatoEnter.ActivityCount equal to the number of the app's activities that are alive.
 */
public class PluginApplication extends Application implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so registering here lets even
        // the first activity be counted.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        TomatoEnter.ActivityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        TomatoEnter.ActivityCount--;
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
