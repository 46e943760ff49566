package com.quavoto.plugin.inf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

/**
 * A listener that TomatoEnter calls from each of its lifecycle callbacks.
 */
public interface ActivityCycle {
    void onActivityCreate(Activity activity);
    void onActivityStart(Activity activity);
    void onActivityResume(Activity activity);
    void onActivityPause(Activity activity);
    void onActivityStop(Activity activity);
    void onActivityDestroy(Activity activity);
    /**
     * Comes when the activity returns from being stopped, before onActivityStart.
     */
    void onActivityRestart(Activity activity);
    void onActivityNewIntent(Activity activity, Intent intent);
    /**
     * Gets the request code, result code and intent from onActivityResult unchanged.
     */
    void onActivityRes(Activity activity, int requestCode, int resultCode, Intent data);
    /**
     * Called only for changes the activity handles itself.
     */
    void onActivityConfigurationChanged(Activity activity, Configuration newConfig);
    /** Returns true when the listener consumes the key. */
    boolean onActivityKeyDown(Activity activity, int keyCode, KeyEvent event);
}
