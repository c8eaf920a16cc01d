/*
 * Reads configuration strings through the native cDsHEjuctgrRFHcTBqN call and exposes them either
 * as a whole JSON document or as single attributes, logging each lookup in debug-only output.
 * Every lookup goes through resolveConfig, which consults the native call only when SdkManager
 * reports the SDK ready and otherwise yields an empty string. A single static Listener may be
 * registered, and it is told when notifyListener is called.
 */
package com.config;

import android.text.TextUtils;

import com.torletor.agent.SocialManager;

import app.startup.core.SdkManager;
import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {

    private static Listener listener;

    private AppConfig() {
    }

    public static void setListener(Listener listener) {
        AppConfig.listener = listener;
    }

    public static void initSdk() {
        SocialManager.getInstance().init();
    }

    /**
     * Returns the attribute's value as text, or an empty string when the config is empty, is not
     * valid JSON or lacks the key; for example, config {"level":3} with attr "level" gives "3".
     */
    public static String getConfigValue(String attr) {
        String json = resolveConfig(StringDecoder.decode(new byte[]{}, 240));
        String value = "";
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                if (jo.has(attr)) {
                    value = String.valueOf(jo.get(attr));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 142),
                TextDecoder.decode(new byte[]{}, 7) + attr +
                        TextDecoder.decode(new byte[]{}, 92) + value);
        return value;
    }

    public static String getConfigJson() {
        String result = resolveConfig(TextDecoder.decode(new byte[]{}, 52));
        return result;
    }

    public static void notifyListener() {
        if (listener != null) {
            listener.onReady();
        }
    }

    public static String resolveConfig(String attr) {
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 130),
                TextDecoder.decode(new byte[]{}, 113) + attr);
        String value = null;
        // Before the SDK is ready the native call is skipped, so callers get an empty string
        // rather than null.
        if (SdkManager.getSdk().isReady()) {
            value = cDsHEjuctgrRFHcTBqN(attr);
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 249),
                    TextDecoder.decode(new byte[]{}, 164) + attr +
                            TextDecoder.decode(new byte[]{}, 20) + value);
        }
        if (value == null) {
            value = "";
        }
        return value;
    }

    public interface Listener {
        void onReady();
    }

    public static native String cDsHEjuctgrRFHcTBqN(String path);
}
