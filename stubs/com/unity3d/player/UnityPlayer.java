// Stands in for the Unity engine's UnityPlayer, which is not part of this project.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
