/*
 * Static facade over one MMKV instance, identified by mmkvId, offering typed get, put, remove and
 * contains calls that each reach the instance through getMMKV. init must run before the accessors:
 * it initializes MMKV when no root directory is set and migrates legacy values once, guarded by a
 * flag stored in the same instance. The initialized field only stops MMKV setup and migration from
 * repeating within a process; DeviceInfo is initialized on every init call.
 */
package app.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.device.DeviceInfo;
import com.tencent.mmkv.MMKV;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public final class KvStore {
    /**
     * Instance id, fixed at class load; every accessor opens the store under this id.
     */
    private static final String mmkvId = new String(decodeKey(new byte[]{}, Integer.valueOf(29)));
    private static boolean initialized = false;

    private KvStore() {
    }

    private static void migrateLegacyData(Context context) {
        int i = getInt(StringDecoder2.decode(new byte[]{}, 46), 0);
        // Migration runs only while the int read above is 0 and the boolean flag is still unset.
        if (i == 0 && !getBoolean(StringDecoder.decodeStr(new byte[]{}, 39), false)) {
            // There are two paths: if this int in the default MMKV instance is 0, only one int is
            // copied over from the default instance; otherwise the whole SharedPreferences file is
            // imported.
            if (MMKV.defaultMMKV().getInt(StringDecoder.decodeStr(new byte[]{}, 164), 0) == 0) {
                i = MMKV.defaultMMKV().getInt(StringDecoder.decodeStr(new byte[]{}, 150), 0);
                putInt(StringDecoder2.decode(new byte[]{}, 133), i);
            } else {
                getMMKV().importFromSharedPreferences(context.getSharedPreferences(StringDecoder2.decode(new byte[]{}, 127), 0));
            }
            // Setting the flag afterwards makes the check above fail on later runs, so the
            // migration happens only once for the stored data.
            putBoolean(StringDecoder2.decode(new byte[]{}, 68), true);
        }
    }

    // Undoes a chained XOR: each byte is XORed with the previous one, the first with the seed.
    private static byte[] decodeKey(byte[] bArr, Integer num) {
        if (bArr.length == 0) {
            return bArr;
        }
        // The loop runs from the end so that each XOR still sees the previous byte in its encoded
        // form. Example: {1,3,6} with seed 5 gives 6^3=5, then 3^1=2, then 1^5=4, so the result is
        // {4,2,5}. The array is changed in place.
        for (int length = bArr.length - 1; length > 0; length--) {
            bArr[length] = (byte) (bArr[length] ^ bArr[length - 1]);
        }
        bArr[0] = (byte) (bArr[0] ^ num.intValue());
        return bArr;
    }

    public static void clear() {
        getMMKV().clearAll();
    }

    public static boolean contains(String key) {
        return getMMKV().contains(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getMMKV().getBoolean(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return getMMKV().getFloat(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getMMKV().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getMMKV().getLong(key, defaultValue);
    }

    public static MMKV getMMKV() {
        // The instance is looked up by id on each call rather than cached in a field.
        return MMKV.mmkvWithID(mmkvId, 2);
    }

    public static String getString(String key, String defaultValue) {
        return getMMKV().getString(key, defaultValue);
    }

    public static void init(Context context) {
        if (!initialized) {
            // MMKV.initialize is called only when no root directory is set, so an initialization
            // done elsewhere is not repeated.
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacyData(context);
        }
        // Runs on every init call, even after initialized is already true.
        DeviceInfo.getInstance().init();
        initialized = true;
    }

    public static void putBoolean(String key, boolean value) {
        getMMKV().putBoolean(key, value);
    }

    public static void putFloat(String key, float value) {
        getMMKV().putFloat(key, value);
    }

    public static void putInt(String key, int value) {
        getMMKV().putInt(key, value);
    }

    public static void putLong(String key, long value) {
        getMMKV().putLong(key, value);
    }

    public static void putString(String key, String value) {
        getMMKV().putString(key, value);
    }

    public static void remove(String key) {
        getMMKV().remove(key);
    }
}
