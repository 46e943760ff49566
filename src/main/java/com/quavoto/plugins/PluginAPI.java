package com.quavoto.plugins;

import android.app.Activity;

import com.quavoto.plugin.helper.GlobalHandler;
import com.quavoto.plugins.callbacks.StringResultCB;

public class PluginAPI {
    /** Answers on the main thread with the id of the app the SDK was initialised for. */
    public static void doInitSDK(Activity activity, StringResultCB cb) {
        // cb never runs inside this call, only when the main looper next handles the post.
        GlobalHandler.getInstance().post(() -> cb.OnResult(activity.getPackageName()));
    }
}
