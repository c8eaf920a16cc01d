package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

/** Stand-in for Umeng's common SDK set-up: each call is written to the log (tag "UMConfigure"). */
public final class UMConfigure {
    public static final String TAG = "UMConfigure";

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init key=" + appKey + " channel=" + channel + " type=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled " + enabled);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.i(TAG, "setProcessEvent " + enabled);
    }

    /** The device's Umeng id: derived from the Android id, the same for each call. */
    public static String getUmengZID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(("umeng" + androidId).getBytes()).toString();
    }
}
