package com.reyun.tracking.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.reyun.tracking.utils.IAttributionQueryListener;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the ReYun attribution SDK. The ReYun service is not reached: each call is written to
 * the log (tag "Tracking"); no attribution answer comes back.
 */
public final class Tracking {
    public static final String TAG = "Tracking";
    private static String deviceId = "";

    private Tracking() {
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void preInit(Context context, String appKey) {
        Log.i(TAG, "preInit " + appKey);
    }

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = UUID.nameUUIDFromBytes(("reyun" + androidId).getBytes()).toString();
        Log.i(TAG, "initWithKeyAndChannelId " + appKey + " " + channelId);
    }

    public static void exitSdk() {
        Log.i(TAG, "exitSdk");
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "setRegisterWithAccountID " + accountId);
    }

    /** The id the SDK gave this device at init ("" before). */
    public static String getDeviceId() {
        return deviceId;
    }

    public static void setEvent(String eventName, Map<String, String> params) {
        Log.i(TAG, "setEvent " + eventName + " " + params);
    }

    public static void setPayment(String transactionId, String paymentType, String currency, float amount) {
        Log.i(TAG, "setPayment " + transactionId + " " + paymentType + " " + currency + " " + amount);
    }

    public static void setAttributionQueryListener(IAttributionQueryListener listener) {
        Log.i(TAG, "setAttributionQueryListener");
    }
}
