/*
 * Decides whether log messages go to an upload queue or to a native method, based on a setting
 * read from the SDK's settings. logLocally enqueues when settings are missing or the setting
 * differs from one decoded value. logNative also requires the SDK to be ready.
 */
package com.mirolia;

import app.config.LogUploader;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder2;

public class NativeLogger {
    public static native void TjNUMLvDXpPmUebJ(int priority, String message);

    public static void logLocally(int priority, String message) {
        if (SdkManager.getSdk().getSettings() == null || !SdkManager.getSdk().getSettings().getString(StringDecoder2.decode(new byte[]{}, 240), "").equals(StringDecoder2.decode(new byte[]{}, 100))) {
            LogUploader.obtain().enqueue(message);
        }
    }

    public static void logNative(int priority, String message) {
        try {
            // Passes only when settings are absent or the decoded key's value (default empty)
            // differs from the decoded value, and the SDK reports ready.
            if ((SdkManager.getSdk().getSettings() == null || !SdkManager.getSdk().getSettings().getString(StringDecoder2.decode(new byte[]{}, 193), "").equals(StringDecoder2.decode(new byte[]{}, 56))) && SdkManager.getSdk().isReady()) {
                TjNUMLvDXpPmUebJ(priority, message);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
