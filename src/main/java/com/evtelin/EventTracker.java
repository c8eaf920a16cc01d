package com.evtelin;

import android.text.TextUtils;

import com.talmetec.dispatch.EventDispatcher;
import com.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public final class EventTracker {
    private static boolean initialized;

    private EventTracker() {
    }

    public static void trackEventWithMap(String method, Map<String, Object> map) {
        try {
            HashMap<String, String> data = new HashMap<>();
            if (null != map) {
                for (String key : map.keySet()) {
                    data.put(key, "" + map.get(key));
                }
            }

            EventDispatcher.getInstance().event(SdkManager.getSdk().getApplication(), method, data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * One specific event is sent with extra config values attached; any other is sent as is.
     */
    public static void trackDefaultEvent(String method) {
        try {
            if (!TextUtils.equals(method, StringDecoder2.decode(new byte[]{}, 44))) {
                EventDispatcher.getInstance().event(SdkManager.getSdk().getApplication(), method);
            } else {
                HashMap<String, String> data = new HashMap<>();

                data.put(StringDecoder2.decode(new byte[]{}, 126), AppConfig.getConfigValue(StringDecoder.decode(new byte[]{}, 228)));

                data.put(StringDecoder2.decode(new byte[]{}, 245), AppConfig.getConfigValue(StringDecoder2.decode(new byte[]{}, 236)));

                data.put(StringDecoder.decode(new byte[]{},  170), AppConfig.getConfigValue(StringDecoder.decode(new byte[]{},241)));

                data.put(StringDecoder2.decode(new byte[]{}, 232), AppConfig.getConfigValue(StringDecoder.decode(new byte[]{},210)));

                EventDispatcher.getInstance().event(SdkManager.getSdk().getApplication(), method, data);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(String method, HashMap<String, String> map) {
        try {
            EventDispatcher.getInstance().event(SdkManager.getSdk().getApplication(), method, map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void checkInitialized() {
        if (!initialized) {

        }
    }

}
