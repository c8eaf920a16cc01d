/*
 * Tests SdkPayChannel against the GameCenterSDK and GameLoginPlugin state it reads, with
 * PaySdkManager in between. startTheChannel resets the static login and age values, puts the app
 * key into the manifest meta-data, then registers and initialises the channel and collects every
 * order result. Outcomes are read from the result status (0 paid, 1 refused), from toasts, and
 * from GameTimeRecorder's month total and daily play time.
 */
package com.game.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.fy.bywzl.nearme.gamecenter.R;
import com.login.plugin.core.GameLoginPlugin;
import com.nearme.game.sdk.GameCenterSDK;
import com.pay.fee.BasePaySdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.xml.PayConfig;
import app.config.xml.PaySdkManager;
import app.launch.config.GameTimeRecorder;
import app.strings.decode.StringDecoder2;

@RunWith(RobolectricTestRunner.class)
public class SdkPayChannelTest {
    /**
     * JUnit makes a new instance for each test, so this list holds only that test's orders.
     */
    private final List<PayConfig> results = new ArrayList<>();
    private Activity activity;
    private SdkPayChannel channel;

    @Before
    public void startTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // a new player: not logged in, not verified, nothing paid
        GameLoginPlugin.sLogined = false;
        GameLoginPlugin.sRealName = false;
        GameLoginPlugin.sUserAge = 0;
        GameCenterSDK.setVerifiedAge(0);
        GameCenterSDK.setPayApproved(false);
        // the game-centre app key is manifest meta-data, named by a hidden string
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Bundle meta = new Bundle();
        meta.putString(StringDecoder2.decode(new byte[]{}, 245), "key1234");
        info.applicationInfo.metaData = meta;
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        PaySdkManager pay = PaySdkManager.getInstance();
        // PaySdkManager is already initialised on first getInstance, and initChannel must also set
        // GameLoginPlugin.sOpInit.
        assertTrue(pay.initialized);
        channel = new SdkPayChannel();
        pay.payChannels.add(channel);
        assertTrue(pay.initChannel(channel));
        assertTrue(GameLoginPlugin.sOpInit);
        // Only order results are collected; the ready callback is ignored.
        pay.setPayListener(new PaySdkManager.PayChannelListener() {
            @Override
            public void onChannelReady(BasePaySdk ready) {
            }

            @Override
            public void onOrderResult(PayConfig order) {
                results.add(order);
            }
        });
    }

    /**
     * The amount in fen goes into the order through setRetryCount; the adult test shows the month
     * total grows by exactly that value, 600.
     */
    private PayConfig order(int fen) {
        PayConfig order = new PayConfig();
        order.setRetryCount(fen);
        order.setPayerName("gems");
        order.setDescription("gems");
        return order;
    }

    @Test
    public void unverifiedPlayerIsNotCharged() {
        // With age 0 and no approval the order is refused: one result with status 1.
        channel.pay(activity, order(600));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).getStatus());
    }

    @Test
    public void verifiedAdultPaysAndTheMonthTotalGrows() {
        GameCenterSDK.setVerifiedAge(20);
        GameCenterSDK.setPayApproved(true);
        // The month total is read before and after, so a paid order of 600 must add exactly 600.
        int before = GameTimeRecorder.getInstance().getThisMonthAmount(GameLoginPlugin.mUserSsoid);
        channel.pay(activity, order(600));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getStatus());
        assertEquals(before + 600, GameTimeRecorder.getInstance().getThisMonthAmount(GameLoginPlugin.mUserSsoid));
    }

    @Test
    public void minorPastTheSingleOrderLimitIsRefused() {
        // A 12-year-old's order of 6000 is over the single-order limit: it is refused with status
        // 1 and exactly one toast.
        GameCenterSDK.setVerifiedAge(12);
        GameCenterSDK.setPayApproved(true);
        channel.pay(activity, order(6000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.get(0).getStatus());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void exitWithoutAVendorExitShowsTheExitDialog() {
        // With no vendor exit runnable, openExitGame shows its own dialog, and the right button
        // closes it.
        PaySdkManager.getInstance().openExitGameRunnable = null;
        PaySdkManager.getInstance().openExitGame();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_right_btn).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void onlyTheTimeInFrontCountsAsPlayTime() {
        // Play time is recorded under the current ssoid, so it is set for this test and cleared
        // before the check.
        GameLoginPlugin.mUserSsoid = "player-1";
        channel.onResume(activity);
        long before = GameTimeRecorder.getInstance().getTotalGameTimeToday("player-1");
        // Worked numbers: the resume is moved 5 s back, so the pause counts 5 000 ms in front;
        // both times then move an hour back, so the next resume follows an hour in the background,
        // and the total may grow only by 5 000 ms, give or take 1 000.
        channel.lastResumeTime -= 5_000; // five seconds in front...
        channel.onPause(activity);
        channel.lastResumeTime -= 3_600_000; // ...an hour ago, then in the background
        channel.lastPauseTime -= 3_600_000;
        channel.onResume(activity);
        GameLoginPlugin.mUserSsoid = "";
        assertEquals(5_000, GameTimeRecorder.getInstance().getTotalGameTimeToday("player-1") - before, 1_000);
    }
}
