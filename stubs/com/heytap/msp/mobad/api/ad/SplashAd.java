package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Stand-in for the vendor ad SDK's splash ad. No ad network answers here: the request fails with
 * "no fill", on the main thread, so the caller dismisses its splash; written to the log.
 */
public class SplashAd {
    public static final String TAG = "SplashAd";

    public SplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        Log.i(TAG, "request " + posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(-1, "no fill");
            }
        });
    }

    public void destroyAd() {
        Log.i(TAG, "destroy");
    }
}
