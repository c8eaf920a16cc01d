/*
 * Wraps one shared preferences file in static helpers, and init must run first because every other
 * method uses the static field it sets. Typed values are stored under module plus key and written
 * synchronously with commit. String sets and JSON-encoded maps use raw names and the asynchronous
 * apply. putMap stores a map as JSON text, and getNestedMap reads it back as a map of string maps,
 * using parseStringMap for each inner value.
 */
package app.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.decode.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SpUtils {
    public static SharedPreferences sp;

    /**
     * No separator is inserted, so buildKey("use", "rid") and buildKey("user", "id") both give
     * "userid".
     */
    public static String buildKey(String module, String key) {
        return module + key;
    }

    public static void putLong(String module, String key, long value) {
        sp.edit().putLong(buildKey(module, key), value).commit();
    }

    public static void putBoolean(String module, String key, boolean value) {
        sp.edit().putBoolean(buildKey(module, key), value).commit();
    }

    public static void putInt(String module, String key, int value) {
        sp.edit().putInt(buildKey(module, key), value).commit();
    }

    public static void putString(String module, String key, String value) {
        sp.edit().putString(buildKey(module, key), value).commit();
    }

    public static long getLong(String module, String key, long defaultValue) {
        return sp.getLong(buildKey(module, key), defaultValue);
    }

    public static int getInt(String module, String key, int defaultValue) {
        return sp.getInt(buildKey(module, key), defaultValue);
    }

    public static String getString(String module, String key, String defaultValue) {
        return sp.getString(buildKey(module, key), defaultValue);
    }

    public static boolean getBoolean(String module, String key, boolean defaultValue) {
        return sp.getBoolean(buildKey(module, key), defaultValue);
    }

    public static HashMap<String, String> parseStringMap(String res) {
        HashMap<String, String> ret = new HashMap<>();
        try {
            JSONObject jobj = new JSONObject(res);
            Iterator<String> keys = jobj.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                // On a parse error the entries read so far are returned, and input that cannot be
                // parsed at all gives an empty map.
                String v = jobj.getString(k);
                ret.put(k, v);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The name is used as the raw preference key, without a module. An absent or empty entry
     * returns null, while a value that fails to parse returns a possibly partial map.
     */
    public static HashMap<String, HashMap<String, String>> getNestedMap(String name) {
        String res = sp.getString(name, "");
        if (res.length() > 0) {
            HashMap<String, HashMap<String, String>> ret = new HashMap<>();
            try {
                JSONObject jobj = new JSONObject(res);
                Iterator<String> keys = jobj.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    // Each inner value is read as text and parsed again by parseStringMap, so a
                    // stored {"a":{"x":"1"}} yields key a mapped to a map of x to 1.
                    String v = jobj.getString(k);
                    ret.put(k, parseStringMap(v));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        return null;
    }

    public static void putStringSet(String key, Set<String> values) {
        sp.edit().putStringSet(key, values).apply();
    }

    public static Set<String> getStringSet(String key, Set<String> defaultSet) {
        return sp.getStringSet(key, defaultSet);
    }

    public static boolean contains(String module, String key) {
        return sp.contains(buildKey(module, key));
    }

    /**
     * Only the first call opens the private preferences file; later calls keep the existing
     * instance, whatever context they pass.
     */
    public static void init(Context context) {
        if (sp == null) {
            sp = context
                    .getSharedPreferences(StringDecoder.decode(new byte[]{}, 157),
                            Context.MODE_PRIVATE);
        }
    }

    public static <K, V> void putMap(String name, Map<K, V> map) {
        SharedPreferences.Editor editor = sp.edit();
        try {
            // JSONObject turns nested maps into JSON objects, which is the layout getNestedMap
            // expects; if the conversion throws, nothing is stored and apply runs on an empty
            // edit.
            JSONObject json = new JSONObject(map);
            editor.putString(name, json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

}
