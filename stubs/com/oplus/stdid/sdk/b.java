package com.oplus.stdid.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import app.stdid.core.IdSource;

/**
 * Stand-in for the vendor std-id SDK's service client ({@code b.a().a(context, packages)}).
 * The vendor service is not on this device, so the ids come from what the device itself offers.
 */
public final class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public HashMap<String, String> a(Context context, List<String> packages) {
        return IdSource.queryMap(context, 0);
    }
}
