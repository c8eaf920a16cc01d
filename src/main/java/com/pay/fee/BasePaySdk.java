/*
 * Defines what every pay channel supplies (pay type, attribute, fee-info asset name, init and pay)
 * and the shared state that PaySdkManager reads: the two ready flags and the fee-info text. A
 * channel reports it is ready through onInitFinish, which sets both flags before notifying the
 * manager. Each finished order goes back through onPayFinish to processOrder. The lifecycle and
 * reportUserGameInfo hooks do nothing unless a channel overrides them.
 */
package com.pay.fee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.android.util.AssetConfig;
import app.config.xml.PayConfig;
import app.config.xml.PaySdkManager;

/**
 * Base of a pay channel: {@link PaySdkManager} creates channels by class name, initialises them,
 * routes orders to the channel of the order's pay type and the activity lifecycle to each.
 */
public abstract class BasePaySdk {
    private volatile boolean inited;
    private volatile boolean initFinished;
    /**
     * Stays "" until initFeeInfo reads a named asset; getFeeInfoString returns it as it is.
     */
    private String feeInfo = "";

    public abstract int getPayType();

    public abstract int getPayAttribute();

    /** The asset that holds the channel's fee info; "" when it has none. */
    public abstract String getFeeInfoFileName();

    public abstract boolean init(Context context);

    public abstract void pay(Activity activity, PayConfig payConfig);

    public boolean isInited() {
        return inited;
    }

    public boolean isInitFinished() {
        return initFinished;
    }

    public String getFeeInfoString() {
        return feeInfo;
    }

    /** Reads the fee info asset; a channel that names none has nothing to read. */
    public boolean initFeeInfo(Context context) {
        String name = getFeeInfoFileName();
        // When no asset is named, the method returns true and feeInfo stays "", so a channel
        // without fee info never fails this step.
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        feeInfo = AssetConfig.readContent(context, name);
        // True only when the asset gave non-empty text; an asset that reads as empty makes the
        // result false.
        return !TextUtils.isEmpty(feeInfo);
    }

    /** The channel is ready: the pay framework's listener hears it. */
    public void onInitFinish() {
        // Both flags are set before the manager is notified, so a listener that checks isInited or
        // isInitFinished already sees true.
        inited = true;
        initFinished = true;
        PaySdkManager.getInstance().notifyPayListener(this);
    }

    /** An order ended (paid, failed or cancelled): the pay framework processes it. */
    public void onPayFinish(PayConfig payConfig) {
        PaySdkManager.getInstance().processOrder(payConfig);
    }

    public void reportUserGameInfo(String server, String roleId, int roleLevel, String roleName, String vip,
                                   String gameName, int gameLevel, int totalPay, String maxLevel) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
