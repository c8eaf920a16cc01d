package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInitListener;

/**
 * Stand-in for the vendor ad SDK's entry point. No ad network is reached: init succeeds for an app
 * id and fails without one, answered on the main thread; written to the log (tag "MobAdManager").
 */
public final class MobAdManager {
    public static final String TAG = "MobAdManager";
    private static final MobAdManager instance = new MobAdManager();

    private MobAdManager() {
    }

    public static MobAdManager getInstance() {
        return instance;
    }

    public void init(Context context, final String appId, InitParams params, final IInitListener listener) {
        Log.i(TAG, "init " + appId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    listener.onFailed("no app id");
                } else {
                    listener.onSuccess();
                }
            }
        });
    }
}
