/*
 * Declares native entry points and routes responses back to Java through one static callback.
 * setResponseListener stores it, and dispatchResponse forwards the code, code string and message
 * to it, or logs an error when none is registered.
 */
package com.telvirix;

import android.util.Log;

import app.strings.decode.StringDecoder;

public class SdkBridge {
    /**
     * Only one listener is held; each setResponseListener call replaces the previous one, and
     * passing null turns delivery off.
     */
    private static ResponseCallback responseListener;

    public static native void ChWcjEUGwmsfm(int key, int value);

    public static native void FOTRvpKc();

    public static native void LsVBXlBsoGZAtkQ(int key, int value);

    public static native void UPqddK(int value);

    public static native void bdiQuyDmd();

    public static native void dBWGV();

    public static native void fgXLdoJZRB();

    public static native void iRMoumEYwf(int key, float value);

    public static native void kHHqXu(String a, String b, String c, String d);

    public static native void lHMhpV();

    public static native void xfwcCOTFrWsXVgzZ(int value);

    public static void setResponseListener(ResponseCallback callback) {
        responseListener = callback;
    }

    public static void dispatchResponse(int code, String code_str, String message) {
        // Read once into a local so the null check and the call use the same listener even if it
        // is replaced meanwhile.
        ResponseCallback responseCallback = responseListener;
        if (responseCallback != null) {
            responseCallback.onResponse(code, code_str, message);
        } else {
            Log.e(StringDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 221));
        }
    }

    public interface ResponseCallback {
        void onResponse(int code, String code_str, String message);
    }
}
