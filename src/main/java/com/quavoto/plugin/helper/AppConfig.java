package com.quavoto.plugin.helper;

import android.content.Context;

/**
 * Holds the game's current activity for the plug-in's other code.
 */
public class AppConfig {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
