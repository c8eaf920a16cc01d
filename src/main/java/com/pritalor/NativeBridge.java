/*
 * Routes responses from native code back to Java through one listener held in a static field.
 * dispatchResponse passes the data, request id and status code to that listener, or logs an error
 * when none is set. The other members are native entry points and int codes.
 */
package com.pritalor;

import android.util.Log;

import app.strings.decode.StringDecoder;

public class NativeBridge {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;

    // 回调接口
    public interface ResponseListener {
        void onResponse(String responseData, int requestId, int statusCode);
    }

    // 响应监听器
    private static ResponseListener responseListener;

    // 设置响应监听器
    public static void setResponseListener(ResponseListener listener) {
        // Overwrites any earlier listener. Passing null makes dispatchResponse log an error
        // instead of delivering.
        responseListener = listener;
    }

    public static native void kADCKhij(int configType, String endpoint, String method,
                                       float timeout, int encodeFlag);

    public static native void DLGiJd();

    /**
     * Delivers only to the listener current at call time. A response that arrives before
     * setResponseListener runs is logged and dropped, not queued.
     */
    public static void dispatchResponse(String data, int requestId, int statusCode) {
        if (responseListener != null) {
            responseListener.onResponse(data, requestId, statusCode);
        } else {
            Log.e(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 47));
        }
    }

    public static native void DZBiWc(String hexPayload, String responseHandler);

    public static native void hDzZnXMfjRS(int mode);

    public static native void ncsyCFIjMKUIfEbVi(int configType, int paramValue);
}
