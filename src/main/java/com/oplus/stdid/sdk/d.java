/*
 * Reports whether IDs are available and reads an ID by type and key, choosing a path by flag c.
 * When c is set, availability follows a and b_3, and a lookup first passes the a, b_3 and thread
 * checks in b() before going through b.a(). Otherwise both availability and lookup defer to
 * IdSource.
 */
package com.oplus.stdid.sdk;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import app.stdid.core.IdSource;
import app.stdid.core.IdUtils;

public class d {
    public static boolean b_3 = false;
    public static boolean a = false;
    public static boolean c = false;

    // Requires an initialized, connected service and a call off the main thread.
    public static boolean b() {
        String error = null;
        boolean result = true;
        // Checks run in order, so only the first failure is logged: 1001 when a is false, 1002
        // when b_3 is false, 1003 on the main thread.
        if (!a) {
            error = "1001";
            result = false;
        } else if (!b_3) {
            error = "1002";
            result = false;
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            error = "1003";
            result = false;
        }
        if (!result) {
            Log.e("IDHelper", error);
        }
        return result;
    }

    public static HashMap<String, String> a(Context context, int idType) {
        int errorCode = IdUtils.getErrorCode(idType);
        HashMap<String, String> result;
        // Only error code 10000 proceeds; any other code is thrown as a RuntimeException whose
        // message is that number, for example 10001 gives "10001".
        if (errorCode == 10000) {
            List<String> white = IdUtils.getPackageNames(idType);
            // Prefers the application context, falling back to the given context when it or its
            // application context is null.
            result = b.a().a(context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context, white);
        } else {
            throw new RuntimeException("" + errorCode);
        }
        return result;
    }

    public static boolean a() {
        // With c set, a false a is only logged; the result still comes from b_3 alone.
        if (c) {
            if (!a) {
                Log.e("IDHelper", "1001");
            }
            return b_3;
        }
        if (!IdSource.logEnabled) {
            Log.e("IDHelper", "1001");
        }
        return IdSource.supportedFlagA || IdSource.supportedFlagB;
    }

    public static String a(Context context, int idType, String key) {
        String result = "";
        HashMap<String, String> ids;
        if (c) {
            if (!b()) {
                return result;
            }
            ids = a(context, idType);
        } else {
            ids = IdSource.queryMap(context, idType);
        }
        // A missing key leaves the empty-string default, as does a failed b() check above.
        if (ids.get(key) != null) {
            result = ids.get(key);
        }
        return result;
    }
}
