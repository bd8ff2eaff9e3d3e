package com.zenbevio.www;

public class PayConstants {
    // The rewarded video's placement id: replace it with the app's own.
    public static String videoID = "000000";
    // 0 asks the player before the video plays and before the reward is sent; any other value does not.
    public static int adStatus = 0;
}
