/*
 * Forwards analytics events and payments from static calls to the shared AnalyticsHub instance,
 * and starts a native routine only when the SDK reports ready. Events given as JSON text are first
 * flattened into a key-to-string map by parseJsonMap, then sent like any other parameterised
 * event.
 */
package com.talvelia;

import android.text.TextUtils;

import java.util.HashMap;

import analytics.AnalyticsHub;
import app.startup.core.SdkManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Analytics {
    private Analytics() {
    }

    public static native void KYixLbwUO();

    /** Starts the native analytics once the project's native library is loaded. */
    public static void start() {
        // When the SDK is not ready this returns without starting and does not retry, so a caller
        // must call start again later.
        if (SdkManager.getSdk().isReady()) {
            KYixLbwUO();
        }
    }

    public static void reportEvent(String eventId, String eventLabel) {
        AnalyticsHub.getInstance().event(eventId, eventLabel);
    }

    public static void reportEventWithParams(String eventId, HashMap<String, String> params) {
        AnalyticsHub.getInstance().event(eventId, params);
    }

    public static void reportPayment(double amount, double currencyAmount, int currency) {
        AnalyticsHub.getInstance().pay(amount, currencyAmount, currency);
    }

    public static void reportPaymentDetailed(double orderId, String transactionId, int paymentType, double amount,
            int method) {
        AnalyticsHub.getInstance().pay(orderId, transactionId, paymentType, amount, method);
    }

    /**
     * Maps each top-level JSON key to its value read as a string. Null or empty input returns an
     * empty map. Any parse error is caught, and the entries gathered so far are returned, so the
     * result is never null. For "{}", names() is null, and the resulting exception yields an empty
     * map.
     */
    private static HashMap<String, String> parseJsonMap(String jsonString) {
        HashMap<String, String> result = new HashMap<>();
        try {
            if (!(TextUtils.isEmpty(jsonString))) {
                JSONObject jsonObject = new JSONObject(jsonString);

                JSONArray jsonArray = jsonObject.names();

                int idx = 0;

                while (idx < jsonArray.length()) {
                    String key = jsonArray.getString(idx);
                    String value = jsonObject.getString(jsonArray.getString(idx));

                    result.put(key, value);
                    idx++;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return result;
    }

    /**
     * Malformed JSON still sends the event, with whatever parameters were parsed before the error.
     */
    public static void reportEventJson(String eventId, String jsonString) {
        HashMap<String, String> eventParams = parseJsonMap(jsonString);

        AnalyticsHub.getInstance().event(eventId, eventParams);
    }
}
