/*
 * Connects a Unity game to a rewarded-video ad SDK. showAd moves to the UI thread, builds a fresh
 * ad with a listener, and starts a load. When the load succeeds, the listener picks a prompt from
 * the ad's reward scene and plays the video, first asking the player when PayConstants.adStatus is
 * 0. Earning the reward sends a message back to Unity, while failure, cancel or close releases the
 * ad. The ad, prompt text and id sit in static fields shared by every call.
 */
package com.zenbevio.www;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.unity3d.player.UnityPlayer;

/**
 * Keeps a single rewarded-video ad in a static field, so each showAd call releases and replaces
 * whatever ad the previous call created.
 */
public class RewardVideoActivity {
    private static final String TAG = "test video:";
    private static String REWARD_DIALOG_TEXT= "完成任务、恭喜成功";
    private static String REWARD_SCENE_PLAY_COMPLETE_TIPS= "视频播放完成可以";
    private static String REWARD_SCENE_INSTALL_COMPLETE_TIPS= "应用安装完成可以";
    private static String REWARD_SCENE_LAUNCH_APP_TIPS= "应用安装完成点击打开可以";
    private static String mRewardTips;
    private static int nID;



    /**
     * Assigned only in initData. Every callback and helper reads this field rather than a captured
     * reference, so each acts on whichever ad was created last.
     */
    private static RewardVideoAd mRewardVideoAd;

    /**
     * Stores the id, then posts the ad work to the UI thread because creating the ad and showing
     * dialogs and toasts happen there. Returns before the ad has loaded.
     */
    public static void showAd(int id){
        nID = id;
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }
    public static void reward()
    {
        // Calls the SKIP method on the Unity GameObject named UICANVAS with an empty argument.
        // This is the only route by which the game learns a reward was earned.
        UnityPlayer.UnitySendMessage("UICANVAS","SKIP","");
    }
    private static void initData() {
        // Releases the previous ad before the field is overwritten by the new one.
        if (mRewardVideoAd != null) {
            destroyVideo();
        }
        // 初始化激励视频广告对象
        mRewardVideoAd = new RewardVideoAd(MainActivity.activity, PayConstants.videoID, new IRewardVideoAdListener() {
            @Override
            public void onReward(Object... objects) {
                // With adStatus 0, the reward waits for the player to press the button of a
                // non-cancelable dialog. Any other value grants the reward and releases the ad at
                // once.
                if(PayConstants.adStatus==0){
                    AlertDialog alert =new AlertDialog.Builder(MainActivity.activity).setCancelable(false).setTitle("获取奖励提示").setMessage(REWARD_DIALOG_TEXT).
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    reward();
                                    destroyVideo();
                                }
                            }).create();
                    alert.show();
                }else{
                    reward();
                    destroyVideo();
                }
            }
            @Override
            public void onAdSuccess() {
                /**
                 * 广告加载成功回调，判断广告状态并且设置奖励回调提示语
                 */
                switch (mRewardVideoAd.getRewardScene()) {
                    // Scene 1 uses the play-complete tip, 2 the install-complete tip and 3 the
                    // open-after-install tip. Any other value leaves mRewardTips as an earlier ad
                    // set it, or null on the first run.
                    case 1:
                        mRewardTips = REWARD_SCENE_PLAY_COMPLETE_TIPS;
                        break;
                    case 2:
                        mRewardTips = REWARD_SCENE_INSTALL_COMPLETE_TIPS;
                        break;
                    case 3:
                        mRewardTips = REWARD_SCENE_LAUNCH_APP_TIPS;
                        break;
                }
                // Same adStatus switch as in onReward: 0 asks before playing and lets cancel
                // release the ad, while any other value starts the video as soon as it has loaded.
                if(PayConstants.adStatus==0)
                {
                    AlertDialog alert =new AlertDialog.Builder(MainActivity.activity).setCancelable(false).setTitle("获取奖励提示").setMessage(mRewardTips).
                            setPositiveButton("播放", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    playVideo();
                                    dialog.dismiss();
                                }
                            }).
                            setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    destroyVideo();
                                }
                            }).create();
                    alert.show();
                }else{
                    playVideo();
                }
            }
            @Override
            public void onAdFailed(int code, String msg) {
                // Logs the code and message, releases the ad and tells the user to retry later.
                // Nothing is sent to Unity, so no reward is given.
                Log.e(TAG,"onAdFailed:code="+code+", msg:"+msg);
                destroyVideo();
                Toast.makeText(MainActivity.activity,"广告加载失败,请稍后重试",Toast.LENGTH_LONG).show();
            }
            @Override
            @Deprecated
            public void onAdFailed(String msg) {

            }
            @Override
            public void onVideoPlayComplete() {

            }
            @Override
            public void onVideoPlayError(String msg) {
                // A playback error is handled like a load failure: the ad is released and the same
                // retry toast appears.
                destroyVideo();
                Toast.makeText(MainActivity.activity,"广告加载失败,请稍后重试",Toast.LENGTH_LONG).show();
            }
            @Override
            public void onVideoPlayStart() {

            }
            @Override
            public void onVideoPlayClose(long l) {
                // Closing the player releases the ad whether or not a reward was earned.
                destroyVideo();
            }
            @Override
            public void onLandingPageOpen() {

            }
            @Override
            public void onLandingPageClose() {

            }
            @Override
            public void onAdClick(long l) {

            }
        });
        // 调用广告加载接口
        loadVideo();
    }
    private static void loadVideo() {
        // 拉取超时时间为3秒
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3 * 1000L)
                .build();
        // Loading is asynchronous. The result arrives through onAdSuccess or onAdFailed of the
        // listener built in initData.
        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }
    private static void playVideo() {
        // If the ad is not ready, nothing is shown and the ad is released.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        } else {
            destroyVideo();
        }
    }
    private static void destroyVideo() {
        // Requires that initData has assigned mRewardVideoAd. The field still points at the
        // destroyed ad afterwards.
        mRewardVideoAd.destroyAd();
    }

}
