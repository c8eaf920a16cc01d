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

    public static String buildKey(String module, String key) {
        return module + key;
    }

    public static void putLong2(String module, String k, long v) {
        sp.edit().putLong(buildKey(module, k), v).commit();
    }

    public static void putBoolean2(String module, String k, boolean v) {
        sp.edit().putBoolean(buildKey(module, k), v).commit();
    }

    public static void putInt2(String module, String k, int v) {
        sp.edit().putInt(buildKey(module, k), v).commit();
    }

    public static void putString2(String module, String k, String v) {
        sp.edit().putString(buildKey(module, k), v).commit();
    }

    public static long getLong(String module, String k, long default_v) {
        return sp.getLong(buildKey(module, k), default_v);
    }

    public static int getInt(String module, String k, int default_v) {
        return sp.getInt(buildKey(module, k), default_v);
    }

    public static String getString(String module, String k, String default_v) {
        return sp.getString(buildKey(module, k), default_v);
    }

    public static boolean getBoolean(String module, String k, boolean default_v) {
        return sp.getBoolean(buildKey(module, k), default_v);
    }

    public static HashMap<String, String> parseStringMap(String res) {
        HashMap<String, String> ret = new HashMap<>();
        try {
            JSONObject jobj = new JSONObject(res);
            Iterator<String> keys = jobj.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                String v = jobj.getString(k);
                ret.put(k, v);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static HashMap<String, HashMap<String, String>> getNestedMap(String name) {
        String res = sp.getString(name, "");
        if (res.length() > 0) {
            HashMap<String, HashMap<String, String>> ret = new HashMap<>();
            try {
                JSONObject jobj = new JSONObject(res);
                Iterator<String> keys = jobj.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    String v = jobj.getString(k);
                    HashMap<String, String> each_map = parseStringMap(v);
                    ret.put(k, each_map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        return null;
    }

    public static void putStringSet2(String key, Set<String> ss) {
        sp.edit().putStringSet(key, ss).apply();
    }

    public static Set<String> getStringSet(String key, Set<String> defaultSet) {
        return sp.getStringSet(key, defaultSet);
    }

    public static boolean contains(String module, String key) {
        return sp.contains(buildKey(module, key));
    }

    public static void init(Context context) {
        if (sp == null) {
            sp = context
                    .getSharedPreferences(StringDecoder.decode(new byte[]{}, 157),
                            Context.MODE_PRIVATE);
        }
    }

    public static <K, V> void putMap(String n, Map<K, V> map) {
        SharedPreferences.Editor e = sp.edit();
        try {
            JSONObject jo = new JSONObject(map);
            e.putString(n, jo.toString());
        } catch (Exception x) {
            x.printStackTrace();
        }
        e.apply();
    }

}
