/*
 * Lazily creates one shared Handler bound to the main looper, so every task posted through it runs
 * on the main thread.
 */
package com.quavoto.plugin.helper;

import android.os.Handler;
import android.os.Looper;

public class GlobalHandler extends Handler {
    private static GlobalHandler instance;

    private GlobalHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized GlobalHandler getInstance() {
        if (instance == null)
            instance = new GlobalHandler();
        return instance;
    }
}
