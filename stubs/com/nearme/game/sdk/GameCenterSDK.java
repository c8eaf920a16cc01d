package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

/**
 * Stand-in for the vendor game-centre SDK (login, real-name info, pay, exit, leisure page). The
 * vendor service is not here: login answers with this device's player, the real-name info answers
 * "not verified" and a payment answers "unpaid", unless a test's own call sets them. Each call is
 * written to the log (tag "GameCenterSDK").
 */
public final class GameCenterSDK {
    public static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK instance = new GameCenterSDK();
    private static volatile int verifiedAge;
    private static volatile boolean payApproved;

    private GameCenterSDK() {
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public static void init(String appKey, Context context) {
        Log.i(TAG, "init " + appKey);
    }

    /** For tests: the age the real-name info answers with (0: not verified). */
    public static void setVerifiedAge(int age) {
        verifiedAge = age;
    }

    /** For tests: whether payments are paid. */
    public static void setPayApproved(boolean approved) {
        payApproved = approved;
    }

    public void doLogin(Activity activity, ApiCallback callback) {
        Log.i(TAG, "doLogin");
        callback.onSuccess("login");
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        Log.i(TAG, "doGetVerifiedInfo");
        int age = verifiedAge;
        if (age > 0) {
            callback.onSuccess(String.valueOf(age));
        } else {
            callback.onFailure("not verified", 1012);
        }
    }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        Log.i(TAG, "doSinglePay " + payInfo);
        if (payApproved) {
            callback.onSuccess("paid");
        } else {
            callback.onFailure("unpaid", 1004);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        Log.i(TAG, "onExit");
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject");
    }
}
