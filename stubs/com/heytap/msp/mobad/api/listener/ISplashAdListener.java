package com.heytap.msp.mobad.api.listener;

/** Stand-in for the vendor ad SDK's splash-ad callback. */
public interface ISplashAdListener {
    void onAdFailed(int code, String message);

    void onAdFailed(String message);

    void onAdDismissed();

    void onAdShow();

    void onAdShow(String extra);

    void onAdClick();
}
