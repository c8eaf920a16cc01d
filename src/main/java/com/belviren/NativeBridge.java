/*
 * Java side of a JNI bridge. The static native methods pass calls into native code, and native
 * code reports results back through dispatchResponse. That method forwards them to a single static
 * listener, so each setListener call replaces the listener for all callers.
 */
package com.belviren;

import android.util.Log;

import app.strings.decode.StringDecoder;

public class NativeBridge {
    public interface ResponseListener {

        void onResponse(int code, String s1, String s2);
    }

    // 响应接口
    private static ResponseListener listener;
    public static native void AmKeAcBupItMdWwOHdBj(String s1);


    public static native void MIQs(String s1, int i1, float v1);

    public static native void xkYCCttX(String s1);

    public static native void KfvMXrsWbZ();

    public static native void OpBMV(String s1, String s2);

    public static native void UWLA();

    public static native void YKEnq(int i1);

    public static native void AmSml(String s1, String s2, String s3, String s4);

    public static native void nhOPOprmMrcrkZyQu(String s1, float v1);

    public static native void WPdMrAVGiFBHFUYK(String s1, int i1, float v1);

    public static native void klckUCroPuH(int i1, String s1, int i2);

    public static native void cZBVnLCfBxTHKpEcCzJ();

    public static native void eSMtyr();

    public static native void BDJTbVdsrZOCfeFekkRj(String s1, String s2, float v1);

    public static native void oVEfdo();

    public static native void kDRhb(String s1, int i1, float v1);

    public static native void sIwHmBwjxQHetZcmJiED();

    public static native void WecSJXj(String s1, String s2, float v1);

    public static native void jgfHCl(String s1, String s2, String s3, String s4);

    public static void setListener(ResponseListener l) {
        listener = l;
    }

    // 主响应入口（Java 层）
    public static void dispatchResponse(int code, String a, String b) {
        // The field is read once, so the null check and the call use the same listener even if
        // setListener runs in between.
        ResponseListener current = listener;
        if (current != null) {
            current.onResponse(code, a, b);
        } else {
            // With no listener registered, the response is dropped and only an error is logged.
            Log.e(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 124));
        }
    }
}
