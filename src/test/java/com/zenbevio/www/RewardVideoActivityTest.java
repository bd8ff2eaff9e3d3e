/*
 * Runs RewardVideoActivity.showAd under Robolectric as the game would, then checks the alert
 * dialogs, toasts and the messages the game receives. Each test first launches the app's launcher
 * activity. The static settings that tests change outlive a single test, so @After puts them back.
 * The helpers are static so UnityHostExample can reuse them.
 */
package com.zenbevio.www;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {
    /**
     * Read once per test instance, before any test changes it, so restore can put the configured
     * id back.
     */
    private final String videoID = PayConstants.videoID;

    // Starts the app from its launcher intent.
    static void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> main = Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its onCreate has run
        // before showAd is called.
        Robolectric.buildActivity(main.asSubclass(Activity.class), intent).setup();
    }

    // Calls showAd from a thread of its own, as the game does.
    static void showAd(int id) throws InterruptedException {
        Thread game = new Thread(() -> RewardVideoActivity.showAd(id));
        game.start();
        // join waits for showAd to return; idle then runs the work it posted to the main looper,
        // such as dialogs, so assertions can see them.
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ShadowAlertDialog dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Clicks a button on the newest dialog, then idles the main looper so the next dialog or any
     * sent message is visible.
     */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each message sent to the game is logged under this tag, and its msg reads
     * object.method(argument).
     */
    static List<ShadowLog.LogItem> sent() {
        return ShadowLog.getLogsForTag("UnityPlayer");
    }

    @Before
    public void start() throws Exception {
        launch();
    }

    @After
    public void restore() {
        PayConstants.videoID = videoID;
        PayConstants.adStatus = 0;
        RewardVideoAd.rewardScene = 1;
    }

    @Test
    public void askingPlayerRewardsOnlyAfterConfirm() throws Exception {
        showAd(1);
        assertEquals("获取奖励提示", dialog().getTitle());
        assertEquals("视频播放完成可以", dialog().getMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("完成任务、恭喜成功", dialog().getMessage());
        // After the first confirm only the second dialog is up, so nothing has reached the game
        // yet.
        assertTrue(sent().isEmpty());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, sent().size());
        assertEquals("UICANVAS.SKIP()", sent().get(0).msg);
    }

    @Test
    public void cancelSendsNothing() throws Exception {
        showAd(1);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("视频播放完成可以", dialog().getMessage());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void notAskingRewardsAtOnce() throws Exception {
        PayConstants.adStatus = 1;
        showAd(1);
        // With adStatus nonzero, no dialog opens and the reward is sent at once.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(1, sent().size());
    }

    @Test
    public void failedLoadShowsToastAndSendsNothing() throws Exception {
        // An empty placement id makes the ad load fail.
        PayConstants.videoID = "";
        showAd(1);
        assertEquals("广告加载失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void tipsOfInstallScenes() throws Exception {
        RewardVideoAd.rewardScene = 2;
        showAd(1);
        assertEquals("应用安装完成可以", dialog().getMessage());
        RewardVideoAd.rewardScene = 3;
        showAd(1);
        assertEquals("应用安装完成点击打开可以", dialog().getMessage());
    }
}
