package com.quavoto.plugins;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.quavoto.plugin.helper.GlobalHandler;

/**
 * Shows a placeholder splash over the game, then finishes itself to uncover the game again.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        // A plain red view fills the screen, and no layout resource is used.
        splash.setBackgroundColor(Color.rgb(214, 40, 40));
        setContentView(splash);
        // Finishes itself 2000 ms after creation through the shared main-thread handler.
        GlobalHandler.getInstance().postDelayed(this::finish, 2000);
    }
}
