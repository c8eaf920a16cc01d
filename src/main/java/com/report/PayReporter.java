/*
 * Turns pay events into analytics events, sent through EventDispatcher with the application from
 * SdkManager. Each order goes out as "pay_order", and each ready channel as "pay_channel" with its
 * type and fee info.
 */
package com.report;

import java.util.HashMap;
import java.util.Map;

import app.startup.core.SdkManager;
import com.talmetec.dispatch.EventDispatcher;

/** Reports the pay framework's orders and ready channels to the analytics plugins. */
public final class PayReporter {
    private PayReporter() {
    }

    public static void reportOrder(Map<String, String> order) {
        // The dispatcher always gets a fresh map: a null order becomes an empty map and a given
        // order is copied, so later changes to the caller's map don't reach it.
        EventDispatcher.getInstance().event(SdkManager.getSdk().getApplication(), "pay_order",
                order == null ? new HashMap<String, String>() : new HashMap<>(order));
    }

    public static void reportPayType(int payType, String feeInfo) {
        HashMap<String, String> values = new HashMap<>();
        values.put("pay_type", String.valueOf(payType));
        values.put("fee_info", feeInfo);
        EventDispatcher.getInstance().event(SdkManager.getSdk().getApplication(), "pay_channel", values);
    }
}
