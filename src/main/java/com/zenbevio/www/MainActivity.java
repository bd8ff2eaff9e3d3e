package com.zenbevio.www;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher activity that the Unity game runs in; ads use it as their context and UI thread.
 */
public class MainActivity extends UnityPlayerActivity {
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }
}
