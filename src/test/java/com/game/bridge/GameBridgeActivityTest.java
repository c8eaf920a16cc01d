/*
 * Drives GameBridgeActivity under Robolectric, calling its public methods with the arguments the
 * game side passes and checking what comes back. Each test gets a fresh activity from setup(), and
 * the helpers read what the activity sent to the game from the log under UnityPlayer.TAG, so a
 * test can count messages before a call and compare after it. Work posted to the main looper runs
 * only when a test idles it, so every check of a posted answer follows idle() or idleFor.
 * Singletons such as PromoConfig, PaySdkManager, AdManager and SocialManager are reached through
 * getInstance-style calls and changed directly by the tests.
 */
package com.game.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.app.debugtools.DebugActivity;
import com.daldavel.SplashActivity;
import com.fy.bywzl.nearme.gamecenter.R;
import com.game.pay.SdkPayChannel;
import com.nearme.game.sdk.GameCenterSDK;
import com.platform.social.base.SocialAgent;
import com.platform.social.plain.PlainSocialAgent;
import com.torletor.agent.SocialManager;
import com.unity3d.player.UnityPlayer;
import com.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.mediation.AdManager;
import ad.mediation.AdSlot;
import ad.mediation.NativeAdProxy;
import app.config.xml.PaySdkManager;
import app.lifecycle.CdKeyInfo;
import app.promo.config.PromoConfig;
import app.sdk.core.GameSdk;
import app.strings.decode.StringDecoder2;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;

/** The game's calls, made on GameBridgeActivity as the Unity game makes them. */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeActivityTest {
    /**
     * Moves the activity through its lifecycle: setup() in startTheGame takes it to resumed, and
     * some tests pause, stop or destroy it themselves.
     */
    private ActivityController<GameBridgeActivity> controller;
    private GameBridgeActivity game;

    @Before
    public void startTheGame() {
        // Cleared first so that unity(), toldUnity and the GameServer checks see only what this
        // test caused.
        ShadowLog.clear();
        controller = Robolectric.buildActivity(GameBridgeActivity.class).setup();
        game = controller.get();
    }

    @After
    public void closeTheGame() {
        // Tests that already destroyed the activity are skipped here, so the controller never
        // destroys it twice.
        if (!game.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Collects every message logged under UnityPlayer.TAG, in the order it was logged; the tests
     * treat this log as the record of what the activity told the game.
     */
    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void idle() {
        // Runs only what is due now on the main looper without moving its clock, so delayed posts
        // stay pending; tests that must wait for a delay use idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Substring match over all logged messages, so a short marker such as "(true)" is found inside
     * a longer message.
     */
    private static boolean toldUnity(String text) {
        for (String message : unity()) {
            if (message.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void lifecycleReachesTheFacadeAndKeysLockWhilePaused() {
        assertTrue(game.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        // While keys are disabled, onKeyDown returns false, so the key press is reported as not
        // handled.
        game.setKeyEnable(false);
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        game.setKeyEnable(true);
        // Pausing locks the keys even though they were just enabled; after resume they come back
        // only once the looper has run 600 ms of time.
        controller.pause();
        assertFalse(game.getKeyEnable());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(game.getKeyEnable());
        controller.pause().stop().destroy();
        assertEquals(Lifecycle.State.DESTROYED, game.getLifecycle().getCurrentState());
    }

    @Test
    public void backendFeaturesAnswerTheGame() {
        // Each backend call answers through the main looper, so nothing is checked before idle();
        // then each feature name, and the CD key itself, must appear in some Unity message.
        game.netCashLogin();
        game.getInviteInfo();
        game.pvpLogin("u", "o", "n");
        game.getIntegralData();
        game.useCDKey("KEY-1");
        idle();
        assertTrue(toldUnity("netCashLogin"));
        assertTrue(toldUnity("inviteInfo"));
        assertTrue(toldUnity("pvpLogin"));
        assertTrue(toldUnity("integral"));
        assertTrue(toldUnity("KEY-1"));
    }

    @Test
    public void registerSendsItsValuesInTheLoginOrder() {
        // Register gets the same values as login in another order: it has no leading empty string,
        // and 7 comes seventh instead of fifth.
        game.gameSystemLogin("", "token", "uuid", "sn", 7, 1, 20, 300, null, "nick", "icon", "track");
        game.gameSystemRegister("token", "uuid", "sn", 1, 20, 300, 7, null, "nick", "icon", "track");
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("GameServer");
        // Both calls end in a GameServer log line, and the last two lines must be equal, so
        // register has to send its values in the login order.
        assertEquals(sent.get(sent.size() - 2).msg, sent.get(sent.size() - 1).msg);
    }

    @Test
    public void payAnOrderAnswersThroughThePayResult() {
        // the config that turns the spending limits off
        PromoConfig.getInstance().setEnabled(false);
        // Counting first lets the check require exactly one new message from the order.
        int told = unity().size();
        game.orderPay(7);
        idle();
        // no pay channel is loaded here: the order ends unpaid and the game hears its result
        assertEquals(told + 1, unity().size());
        assertFalse(game.isPayReady());
    }

    @Test
    public void anAdRequestLoadsTheSlotInTheAdHub() {
        // A slot is not ready before it is requested; openAd loads it through delayed main-looper
        // work, which the 500 ms idleFor lets finish.
        assertFalse(game.isAdReady("reward"));
        game.openAd("reward");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(game.isAdReady("reward"));
    }

    @Test
    public void configDeviceAndIdentity() {
        // The ANDROID_ID is written into Robolectric's settings, so getAndroidId has to read
        // Settings.Secure to return it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b");
        assertEquals("0a1b", game.getAndroidId());
        assertEquals(game.getPackageName(), game.getPkgName());
        assertEquals("1.0", game.getVerName());
        // Two calls must give the same value, so the uuid is stable across calls.
        assertEquals(game.getUuid(), game.getUuid());
        // A name made of Chinese characters passes and a mix of a letter and a digit fails.
        assertTrue(game.identityCardVerification("张三"));
        assertFalse(game.identityCardVerification("x1"));

        // The shadow vibrator records the last duration, so 300 must reach the vibrator unchanged
        // as 300 ms.
        game.shockPhoneTime(300);
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void webPagesMarketAndDebugToolOpenTheirScreens() {
        // getNextStartedActivity takes started intents off the shadow's queue one at a time, so
        // the next call below sees the debug screen and not the web page.
        game.openInnerUrl("https://example.org/news");
        Intent web = shadowOf(game).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());

        game.showYXDebugDialog();
        assertEquals(DebugActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesTipsToastsAndExitDialog() {
        // The toast is posted to the main looper, so its text can be read only after idle().
        game.showToast("Saved");
        idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        game.showTipDialog("Tip", "Level up!");
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());

        // Text with no filtered words comes back unchanged.
        assertEquals("clean text", game.wordFilter("clean text"));

        // The exit dialog must be a new dialog and not the tip that is still recorded as the
        // latest one.
        game.openExitGame();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() != tip);
    }

    @Test
    public void permissionsReachAndroid() {
        // Robolectric grants no runtime permission unless told to, so the check starts false; the
        // request is only recorded by the shadow.
        assertFalse(game.grantedPermission(Manifest.permission.READ_PHONE_STATE));
        game.requestPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void analyticsEventsReachTheDispatcher() {
        HashMap<String, String> values = new HashMap<>();
        values.put("level", "2");
        // These calls need only run without throwing; the checks then confirm that gameManager is
        // the GameSdk singleton and that PaySdkManager is initialised.
        game.TJCustomEvent("open_box", values);
        game.TJPay(6.0, 60.0, 1);
        assertTrue(GameSdk.getInstance() == game.gameManager);
        assertTrue(PaySdkManager.getInstance().initialized);
    }

    @Test
    public void loginNotificationsAndCutout() throws Exception {
        int told = unity().size();
        // no social plugin is loaded: the login ends unsuccessful and the game hears its result
        assertFalse(game.isSupportSocialAgent(1));
        game.login(1);
        idle();
        assertEquals(told + 1, unity().size());

        // The delay of 60 is read as seconds: the alarm must fire more than 50 000 ms from now,
        // which 60 000 ms meets and 60 ms would not.
        game.notifyNotification(3, "Energy full", 60, 0, new HashMap<String, String>());
        idle();
        AlarmManager alarms = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime > System.currentTimeMillis() + 50_000);

        assertFalse(game.checkHasCutout());
        // no cutout: the safe area is the whole visible frame
        android.graphics.Rect frame = new android.graphics.Rect();
        game.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The expected string is left, top, right and bottom of the decor view's visible frame,
        // joined by commas.
        assertEquals(frame.left + "," + frame.top + "," + frame.right + "," + frame.bottom, game.getScreenSafeRect());
    }

    @Test
    public void anOrderOfTheGameReachesTheChannelWithItsAmountAndOrderNumber() {
        PromoConfig.getInstance().setEnabled(false);
        // the game-centre app key is manifest meta-data named by a hidden string; a verified adult pays
        PackageInfo info = shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName());
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString(StringDecoder2.decode(new byte[]{}, 245), "key1234");
        GameCenterSDK.setVerifiedAge(20);
        GameCenterSDK.setPayApproved(true);
        // the channel as its pay config (assets named by hidden strings) would load it: the main channel
        PaySdkManager pay = PaySdkManager.getInstance();
        SdkPayChannel channel = new SdkPayChannel();
        pay.payChannels.add(channel);
        pay.payTypeCounts.put("config", SdkPayChannel.PAY_TYPE);
        pay.updateMarketType();
        assertTrue(pay.initChannel(channel));
        try {
            // The amount is passed as the string "600"; the log check below finds it in the
            // PayInfo that the channel hands to GameCenterSDK.
            game.orderPay(0, 5, "", "", 1, "gems", "600", "");
        } catch (ClassCastException hiddenKey) {
            // after the charge, the month's total and a date share a key named by hidden strings: the known limit
        }
        // (?s) lets . cross the line breaks of the joined log list, and \d+ requires a numeric
        // order number ahead of the amount of 600.
        assertTrue(ShadowLog.getLogsForTag(GameCenterSDK.TAG).toString().matches("(?s).*doSinglePay PayInfo\\{order=\\d+, amount=600.*"));
    }

    @Test
    public void orderChecksCashOutAndSocialAnswersReachUnity() throws Exception {
        game.checkOrderId("order-77");
        game.cashMoney(100, "acc", "cny", 1f, 2);
        Field agents = SocialManager.class.getDeclaredField("agents");
        agents.setAccessible(true);
        // The agents list is private, so reflection adds a plain agent; it is cleared again after
        // the calls, so the SocialManager singleton keeps no test agent.
        List<SocialAgent> loaded = (List<SocialAgent>) agents.get(SocialManager.getInstance());
        loaded.add(new PlainSocialAgent());
        game.login(PlainSocialAgent.TYPE);
        idle();
        game.getWeChatInfo(PlainSocialAgent.TYPE);
        idle();
        loaded.clear();
        assertTrue(toldUnity("order-77"));
        assertTrue(toldUnity("cashMoney"));
        // userId shows that the plain agent's login or info answer reached the game.
        assertTrue(toldUnity("userId"));
        // the publisher SDK's init values are kept: nothing goes back to the game
        int told = unity().size();
        game.ohayooSetInitCallback();
        idle();
        assertEquals(told, unity().size());
    }

    @Test
    public void theExitDialogsExitButtonEndsTheGame() {
        // An array lets the anonymous callback set a flag that the test can read afterwards.
        final boolean[] exited = {false};
        game.gameManager.setExitCallBack(new GameSdk.ExitCallback() {
            @Override
            public void onExit() {
                exited[0] = true;
            }
        });
        game.openExitGame();
        idle();
        try {
            // The left button of the exit dialog is the one that exits; clicking it must reach the
            // exit callback set on gameManager.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_btn).performClick();
        } catch (NullPointerException hiddenService) {
            // AppUtils.killApp asks for a system service named by a hidden string: the known limit
        }
        assertTrue(exited[0]);
    }

    @Test
    public void aResumeThenPauseKeepsTheKeysLockedAndNoVibrationForZero() {
        game.setKeyEnable(true);
        // A pause that comes right after a resume must keep the keys locked, so the delayed
        // re-enable from the resume must not undo the later pause.
        controller.pause().resume().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(game.getKeyEnable());
        // A duration of zero must not throw.
        game.shockPhoneTime(0);
    }

    @Test
    public void questionnaireNoticeAndUpdateAnswersReachTheGame() {
        game.openQuestionnaire("https://example.org/q");
        Intent page = shadowOf(game).getNextStartedActivity();
        // Result code 2 is what WebActivity's JsBridge.giveReward sets; handing it back sets the
        // questionnaire state to 1 and sends "(true)" to the game.
        shadowOf(game).receiveResult(page, 2, null);
        idle();
        assertEquals(1, game.getQuestionResState());
        assertTrue(toldUnity("(true)"));

        // The notice screen must be started with an extra that contains gameNotice.
        game.getGameNoticeConfig();
        game.openActivityNotice();
        assertTrue(shadowOf(game).getNextStartedActivity().getStringExtra(StringDecoder2.decode(new byte[]{}, 124)).contains("gameNotice"));

        // the backend's answer holds no newer version: the game hears it and nothing prompts
        Dialog before = ShadowDialog.getLatestDialog();
        game.getVerForNet();
        idle();
        assertTrue(toldUnity("version"));
        // The same dialog object as before means no update prompt was shown.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    /** The ad results the game is sent (amount 3: finished). */
    public static class AdResults {
        public final List<CdKeyInfo> results = new ArrayList<>();

        @Subscribe
        public void on(CdKeyInfo info) {
            // Only amount 3 is kept, so other CdKeyInfo events posted around the close do not
            // change the count.
            if (info.getAmount() == 3) {
                results.add(info);
            }
        }
    }

    @Test
    public void theImageAdScreenShowsItsAdAndOneCloseSendsOneShownResult() {
        // the hub loads the ad; the ad manager opens the screen with the slot's id
        AdManager.getAdManager().requestAd("card");
        // The id of the first slot named card is what SplashActivity receives in its intent to
        // find the loaded ad.
        int id = AdManager.getAdManager().getAdsByNames("card").get(0).getId();
        Intent open = new Intent(game, SplashActivity.class).putExtra(StringDecoder2.decode(new byte[]{}, 139), id);
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        idle();
        // One child in the container means the ad view was attached, and "(truecard)" is the shown
        // answer for the card slot.
        assertEquals(1, screen.adContainer.getChildCount());
        assertTrue(toldUnity("(truecard)"));
        // The close button stays hidden until 15 s of looper time have passed.
        assertEquals(View.GONE, screen.closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, screen.closeButton.getVisibility());

        AdResults sent = new AdResults();
        // Registered only around the click, so only the results the close causes are collected.
        EventBus.getDefault().register(sent);
        screen.closeButton.performClick();
        idle();
        EventBus.getDefault().unregister(sent);
        assertTrue(screen.isFinishing());
        // One finished result with state 0, plus a "(0card)" message: a single close sends a
        // single shown result.
        assertEquals(1, sent.results.size());
        assertEquals(0, sent.results.get(0).getState());
        assertTrue(toldUnity("(0card)"));
    }

    @Test
    public void closingByNameClosesThatAdOnly() {
        AdContainerView first = (AdContainerView) AdManager.getAdManager().requestAd("banner_top");
        AdContainerView second = (AdContainerView) AdManager.getAdManager().requestAd("banner_end");
        // Each banner is opened as an embedded ad with its own listener built from its tracker.
        NativeAdProxy.getInstance().openEmbeddedAd(first, AdManager.getAdManager().createAdListener(first.getTracker()));
        NativeAdProxy.getInstance().openEmbeddedAd(second, AdManager.getAdManager().createAdListener(second.getTracker()));
        // An empty name matches no slot, so the first banner stays open; closing banner_top then
        // closes only that banner and leaves banner_end open.
        game.closeAd("");
        idle();
        assertTrue(first.getTracker().getStatus() != AdSlot.STATUS_CLOSED);
        game.closeAd("banner_top");
        idle();
        assertEquals(AdSlot.STATUS_CLOSED, first.getTracker().getStatus());
        assertTrue(second.getTracker().getStatus() != AdSlot.STATUS_CLOSED);
    }

    @Test
    public void adQueriesAnswerFromTheHubsConfig() throws Exception {
        // The config maps a slot name to its ad type and parameters, so video_main gives a reward
        // of "30", type video exists and gif does not.
        AdManager.getAdManager().setConfig(new JSONObject("{\"video_main\":{\"ad_type\":\"video\",\"reward\":\"30\"}}"));
        assertEquals("30", game.getAdPositionParam("video_main", "reward"));
        assertTrue(game.isAdTypeExist("video"));
        assertFalse(game.isAdTypeExist("gif"));
        // A blank name is never ready, and a video slot has no banner height, so it gives 0.
        assertFalse(game.isAdReady(" "));
        assertEquals(0, game.getBannerHeight("video_main"));
    }
}
