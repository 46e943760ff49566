/*
 * Holds one static Context; each setContext replaces it, and getContext returns null before any
 * set.
 */
package com.quavoto.plugin.helper;

import android.content.Context;

public class AppConfig {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
