package app.android.util;

import android.content.Context;
import android.text.TextUtils;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

/**
 * Reads channel values from the application's manifest meta-data.
 */
public class ChannelReader {

    /**
     * Gets the primary channel value.
     * Tries the plain key, then the prefixed key, then falls back to a default value.
     */
    public static String getPrimaryChannel(Context context) {
        String value = DeviceUtils.getMetaDataString(context, StringDecoder2.decode(new byte[]{}, 85));

        if (TextUtils.isEmpty(value)) {
            value = DeviceUtils.getMetaDataString(context, withPrefix(StringDecoder2.decode(new byte[]{}, 146)));
        }

        return TextUtils.isEmpty(value) ? StringDecoder2.decode(new byte[]{}, 214) : value;
    }

    /**
     * Gets the secondary channel value.
     * Tries the plain key, then the prefixed key, then falls back to a default value.
     */
    public static String getSecondaryChannel(Context context) {
        String value = DeviceUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 224));

        if (TextUtils.isEmpty(value)) {
            value = DeviceUtils.getMetaDataString(context, withPrefix(StringDecoder.decode(new byte[]{}, 141)));
        }

        return TextUtils.isEmpty(value) ? StringDecoder.decode(new byte[]{}, 138) : value;
    }

    public static String withPrefix(String key) {
        return PrefKeys.prefix + key;
    }

    // ==================== Fallback Channel ====================

    /**
     * Gets the fallback channel value.
     * Tries the plain key, then the prefixed key; may return an empty string.
     */
    public static String getFallbackChannel(Context context) {
        String value = DeviceUtils.getMetaDataString(context, StringDecoder2.decode(new byte[]{}, 161));

        if (TextUtils.isEmpty(value)) {
            value = DeviceUtils.getMetaDataString(context, withPrefix(StringDecoder.decode(new byte[]{}, 83)));
        }

        return value;
    }

}
