package com.zenbevio.www;

import static com.zenbevio.www.RewardVideoActivityTest.*;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Start example (mvn -B -ntp test -Dtest=UnityHostExample): does the game's part and a player's presses,
// and prints the dialogs and what the game receives.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        launch();
        showAd(1);
        for (String button : new String[] {"播放", "确定"}) {
            System.out.println(dialog().getTitle() + ": " + dialog().getMessage() + " [" + button + "]");
            press(AlertDialog.BUTTON_POSITIVE);
        }
        for (ShadowLog.LogItem item : sent()) {
            System.out.println("game receives " + item.msg);
        }
    }
}
