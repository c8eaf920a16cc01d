/*
 * Routes analytics events to EventTracker. The no-value and single-value event forms are folded
 * into the map form, which passes the event name and map to EventTracker's singleton. The payment
 * and lifecycle callbacks do nothing, and init always reports success.
 */
package com.midavio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import app.remote.config.sync.EventTracker;

public class AnalyticsAdapter extends analytics.AnalyticsAdapter {
    @Override
    public void event(Context context, String event) {
        // Passes an empty value, which the next overload treats as no parameter, so the event goes
        // out with an empty map.
        event(context, event, "");
    }

    @Override
    public void event(Context context, String eventName, String value) {
        try {
            HashMap<String, String> eventMap = new HashMap<>();
            // The value is stored under the event name itself as its key. For example, event(ctx,
            // "level", "3") sends {level=3}, while an empty or null value sends an empty map.
            if (!TextUtils.isEmpty(value)) {
                eventMap.put(eventName, value);
            } //organize params into hashMap

            event(context, eventName, eventMap);
        } catch (Throwable e) {
            // Any failure while building or forwarding the event is printed and swallowed, so
            // callers of this overload never see an exception from analytics.
            e.printStackTrace();
        }
    }

    @Override
    public void event(Context context, String eventName, HashMap<String, String> params) {
        EventTracker.getInstance().putStringParams(eventName, params);
    }

    @Override
    public void pay(double mAmount, double price, int quantity) {

    }

    @Override
    public void pay(double mAmount, String name, int payType, double price, int quantity) {
    }

    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }
}
