// Stand-in for Unity's UnityPlayer: each message is logged under the tag UnityPlayer.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String obj, String method, String arg) {
        Log.i("UnityPlayer", obj + "." + method + "(" + arg + ")");
    }
}
