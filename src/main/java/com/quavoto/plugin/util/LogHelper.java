/*
 * Writes info-level log messages, all under one fixed tag.
 */
package com.quavoto.plugin.util;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "QuavotoPlugin";

    public static void printI(String msg) {
        Log.i(TAG, msg);
    }
}
