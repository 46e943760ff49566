package com.quavoto.plugins;

import android.app.Activity;

import com.quavoto.plugin.helper.GlobalHandler;
import com.quavoto.plugins.callbacks.StringResultCB;

public class PluginAPI {
    /**
     * Initialises the plug-in's SDK for the activity and answers on the main thread with the id of
     * the app it was initialised for.
     */
    public static void doInitSDK(Activity activity, final StringResultCB cb) {
        final String appId = activity.getPackageName();
        GlobalHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                cb.OnResult(appId);
            }
        });
    }
}
