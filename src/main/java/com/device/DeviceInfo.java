/*
 * Reads device, telephony, battery and package facts through Android APIs. Each getter falls back
 * to "", 0 or -1 when SdkManager has no application or an API refuses. init copies ids and names
 * into the FACTS preferences, which the getStored getters read, so those give "" until init has
 * run; scheduleDelayedCheck repeats that copy later. The debug getters and setters go key by key
 * to the DEBUG preferences, while putJsonValue and getDebugInfo build an in-memory JSON report
 * under one lock. The open calls start from the activity given to initialize, or else from the
 * application.
 */
package com.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import app.android.util.AesUtil;
import app.android.util.UiHandler;
import app.startup.bridge.DeviceId;
import app.startup.core.SdkManager;

/**
 * Device and app facts from the Android APIs, the ids the app keeps, and the debug settings that
 * the debug screen edits (kept in the app's storage, so they survive a restart).
 */
public final class DeviceInfo {
    /**
     * The preferences file for the init snapshot and the install id.
     */
    private static final String FACTS = "device_info";
    /**
     * The preferences file for the debug settings, including the int log_mode beside the string
     * keys.
     */
    private static final String DEBUG = "debug_settings";
    private static final DeviceInfo instance = new DeviceInfo();
    /**
     * Kept in memory only, for the life of the process; every access locks on the object itself.
     */
    private static final JSONObject debugJson = new JSONObject();
    /**
     * Weak, so it does not keep a finished activity alive; it starts empty, and an empty reference
     * makes start use the application instead.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    /** Reads the device's ids and names once and keeps them for the getStored* getters. */
    public void init() {
        // When SdkManager has no application yet, nothing is written and the stored getters keep
        // their earlier values or "".
        Context context = app();
        if (context == null) {
            return;
        }
        // One editor with one apply, so the five keys are written together and asynchronously.
        // primary_id takes the IMEI when there is one, else the Android id; e.g. with no telephony
        // access getDeviceImei gives "" and both ids come out equal.
        facts().edit()
                .putString("primary_id", TextUtils.isEmpty(getDeviceImei()) ? getAndroidId() : getDeviceImei())
                .putString("secondary_id", getAndroidId())
                .putString("carrier_id", subscriberId())
                .putString("app_name", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())))
                .putString("operator", telephony() == null ? "" : nonNull(telephony().getSimOperator()))
                .apply();
    }

    // ---- ids ----

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        Context context = app();
        // A null from Settings.Secure becomes "".
        return context == null ? "" : nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceImei() {
        try {
            TelephonyManager tm = telephony();
            // API 26 and up read getImei, older levels getDeviceId; no telephony service gives "".
            return tm == null ? "" : nonNull(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId());
        } catch (Exception e) {
            // A refused permission arrives as a SecurityException and, like any other exception,
            // becomes "".
            return "";
        }
    }

    /** The telephony device id, as the device gives it. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getCachedDeviceId() {
        try {
            TelephonyManager tm = telephony();
            // Unlike getDeviceImei, this calls getDeviceId on every API level.
            return tm == null ? "" : nonNull(tm.getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    /** The OAID that the attribution reported ({@code SdkManager.syncUserState}). */
    public static String getOaidCache() {
        // Read from SdkManager on each call; nothing is kept here.
        return SdkManager.getSdk().getOaid();
    }

    public static String getDeviceHashId() {
        return DeviceId.getInstance().getHashedId();
    }

    /** A random id made once for this install and kept. */
    public static String getOrCreateDeviceId() {
        SharedPreferences facts = facts();
        // With no application, "" comes back and no id is made.
        if (facts == null) {
            return "";
        }
        String id = facts.getString("install_id", "");
        // Missing or empty means first use: a random UUID is stored, and later calls return that
        // same string until the app's data is cleared.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            facts.edit().putString("install_id", id).apply();
        }
        return id;
    }

    public static String getDeviceMac() {
        try {
            // Walks every network interface; a null enumeration or any failure ends in the catch
            // and gives "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only names starting with wlan count, and the first one with an address wins; the
                // interfaces after it are not checked.
                if (nif.getName().startsWith("wlan") && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two upper-case hex digits and a colon; a negative byte
                        // prints unsigned, e.g. (byte) 0xAB gives AB.
                        sb.append(String.format("%02X:", b));
                    }
                    // Drops the trailing colon, e.g. "02:AB:" becomes "02:AB"; an empty address
                    // gives "".
                    return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * These five give the values from the last init, and "" before it or without an application.
     */
    public static String getStoredPrimaryId() {
        return stored("primary_id");
    }

    public static String getStoredSecondaryId() {
        return stored("secondary_id");
    }

    public static String getStoredCarrierId() {
        return stored("carrier_id");
    }

    public static String getStoredAppName() {
        return stored("app_name");
    }

    public static String getStoredOperator() {
        return stored("operator");
    }

    // ---- hardware and system ----

    public static String getHardware() {
        // nonNull turns a null Build field into "", so these getters never return null.
        return nonNull(Build.HARDWARE);
    }

    public static String getBrand() {
        return nonNull(Build.BRAND);
    }

    public static String getBuildId() {
        return nonNull(Build.ID);
    }

    /** The device serial, or the system's "unknown" when it is not readable. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSystemPropertyValue() {
        try {
            // API 26 and up use the permission-guarded getSerial; older levels read the
            // Build.SERIAL field.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            return Build.UNKNOWN;
        }
    }

    /** A system property by name ("" when it has none). */
    public static String getSystemProperty(String name) {
        try {
            // SystemProperties is not part of the public SDK, so it is reached by reflection; get
            // is called with "" as the default.
            Class<?> sp = Class.forName("android.os.SystemProperties");
            return nonNull((String) sp.getMethod("get", String.class, String.class).invoke(null, name, ""));
        } catch (Exception e) {
            // A missing class or method, or a refused call, also gives "".
            return "";
        }
    }

    public static long getBootTimeMillis() {
        // Wall clock minus the time since boot, e.g. now 1,000,000 ms with 400,000 ms elapsed
        // gives 600,000; changing the wall clock moves the result.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long getElapsedRealtime() {
        // Counts from boot, including deep sleep, and is not affected by setting the clock.
        return SystemClock.elapsedRealtime();
    }

    public static String getCarrierName() {
        TelephonyManager tm = telephony();
        // Network operator name, which can differ from the SIM operator that getCarrierInfo uses.
        return tm == null ? "" : nonNull(tm.getNetworkOperatorName());
    }

    /** Operator name and code, as "name(code)". */
    public static String getCarrierInfo() {
        TelephonyManager tm = telephony();
        // e.g. name "Carrier" with code "12345" gives "Carrier(12345)"; with both parts missing
        // the result is "()".
        return tm == null ? "" : nonNull(tm.getSimOperatorName()) + "(" + nonNull(tm.getSimOperator()) + ")";
    }

    public static String getCountryCode() {
        TelephonyManager tm = telephony();
        String iso = tm == null ? "" : nonNull(tm.getSimCountryIso());
        // SIM country first, else the locale's country, upper-cased in the root locale, e.g. "us"
        // becomes "US".
        return (TextUtils.isEmpty(iso) ? Locale.getDefault().getCountry() : iso).toUpperCase(Locale.ROOT);
    }

    public static String getWifiSsid() {
        try {
            // A null application throws here and ends in the catch, giving "".
            WifiManager wm = (WifiManager) app().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null ? "" : nonNull(info.getSSID());
        } catch (Exception e) {
            return "";
        }
    }

    public static int getMusicVolume() {
        AudioManager am = app() == null ? null : (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // The music stream volume on the device's own scale; 0 without an application.
        return am == null ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** The battery status (BatteryManager.BATTERY_STATUS_*), 1 (unknown) when there is none. */
    public static int getBatteryStatus() {
        Intent battery = batteryIntent();
        // registerReceiver with a null receiver returns the sticky battery broadcast without
        // registering anything.
        return battery == null ? BatteryManager.BATTERY_STATUS_UNKNOWN
                : battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    /** The battery level in percent, -1 when unknown. */
    public static int getBatteryLevel() {
        Intent battery = batteryIntent();
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Percent by integer division, e.g. level 45 of scale 50 gives 90; a missing level or a
        // zero scale gives -1 instead of dividing.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    public static String getPackageName() {
        return app() == null ? "" : app().getPackageName();
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : nonNull(info.versionName);
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // The int versionCode field; 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    // ---- debug settings ----

    public static String getServer() {
        // Each debug getter reads its own key and gives "" when it was never set or there is no
        // application.
        return debug("server");
    }

    public static void setServer(String value) {
        // Each setter writes asynchronously with apply; without an application the value is
        // dropped.
        setDebug("server", value);
    }

    public static String getAppKey() {
        return debug("app_key");
    }

    public static void setAppKey(String value) {
        setDebug("app_key", value);
    }

    public static String getEnvironment() {
        return debug("environment");
    }

    public static void setEnvironment(String value) {
        setDebug("environment", value);
    }

    public static String getSandboxMode() {
        return debug("sandbox_mode");
    }

    public static void setSandboxMode(String value) {
        setDebug("sandbox_mode", value);
    }

    public static String getChannel() {
        return debug("channel");
    }

    public static void setChannel(String value) {
        setDebug("channel", value);
    }

    public static String getLoginMode() {
        return debug("login_mode");
    }

    public static void setLoginMode(String value) {
        setDebug("login_mode", value);
    }

    public static String getPayMode() {
        return debug("pay_mode");
    }

    public static void setPayMode(String value) {
        setDebug("pay_mode", value);
    }

    public static String getAdMode() {
        return debug("ad_mode");
    }

    public static void setAdMode(String value) {
        setDebug("ad_mode", value);
    }

    public static String getSessionSource() {
        return debug("session_source");
    }

    public static void setSessionSource(String value) {
        setDebug("session_source", value);
    }

    public static String getExtraParam() {
        return debug("extra_param");
    }

    public static void setExtraParam(String value) {
        setDebug("extra_param", value);
    }

    /** 1 when debug logging is on, 0 otherwise. */
    public static int getLogMode() {
        SharedPreferences prefs = prefs(DEBUG);
        // A stored int comes back as it is; only a missing value defaults to 0.
        return prefs == null ? 0 : prefs.getInt("log_mode", 0);
    }

    public static void setLogMode(int mode) {
        SharedPreferences prefs = prefs(DEBUG);
        if (prefs != null) {
            prefs.edit().putInt("log_mode", mode).apply();
        }
    }

    // ---- utilities ----

    /** AES of {@code data} under {@code key}, Base64; "" when it cannot be made. */
    public static String encryptWithKey(String data, String key) {
        try {
            // Catching Throwable turns any failure in AesUtil, errors included, into "".
            return AesUtil.encryptToBase64(data, key);
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getMapValueOrEmpty(HashMap<String, String> map, String key) {
        String value = map == null ? null : map.get(key);
        // A null map, a missing key and a null value all give "".
        return value == null ? "" : value;
    }

    public static String formatDate(long millis, String pattern) {
        try {
            // A new formatter on each call, in the default locale, so no formatter is shared
            // between threads.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
        } catch (IllegalArgumentException e) {
            // An invalid pattern gives the raw millis in decimal, e.g. pattern "q" with 1500 gives
            // "1500".
            return String.valueOf(millis);
        }
    }

    /** Adds a value to the debug report ({@link #getDebugInfo}). */
    public static void putJsonValue(String key, String value) {
        synchronized (debugJson) {
            try {
                // A later put of the same key replaces the earlier value; a put that throws
                // JSONException is skipped.
                debugJson.put(key, value);
            } catch (JSONException ignored) {
            }
        }
    }

    /** The debug report: the values put and the device's ids. */
    public static String getDebugInfo() {
        synchronized (debugJson) {
            // Re-enters the lock already held, which Java monitors allow, and rewrites these three
            // keys so the report always carries current ids.
            putJsonValue("android_id", getAndroidId());
            // May create and store the install id when none exists yet.
            putJsonValue("device_id", getOrCreateDeviceId());
            putJsonValue("version", getVersionName());
            // Serialized while still locked, so no put from another thread lands in the middle.
            return debugJson.toString();
        }
    }

    /** The version line shown under the promo notices. */
    public static String getFooterText() {
        String version = getVersionName();
        // e.g. version 1.2.0 gives "V1.2.0"; no version name gives "".
        return TextUtils.isEmpty(version) ? "" : "V" + version;
    }

    /** Reads the device facts again a little later, once the trackers have started. */
    public static void scheduleDelayedCheck() {
        // Each call posts its own run, so two calls give two later snapshots, each 5000 ms after
        // its call.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getInstance().init();
            }
        }, 5000);
    }

    /** The activity that the open* calls start from. */
    public static void initialize(Activity activity) {
        // Replaces any earlier activity.
        activityRef = new WeakReference<>(activity);
    }

    /** Opens the app's page in the market; true when an app took it. */
    public static boolean tryOpenChat(String packageName) {
        // The activity may be gone; start then falls back to the application.
        return openBrandStore(activityRef.get(), packageName);
    }

    /** Opens a link; true when an app took it. */
    public static boolean openUri(String uri) {
        // A null or empty link gives false before any parsing.
        return !TextUtils.isEmpty(uri) && start(activityRef.get(), new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static boolean openBrandStore(Activity activity, String packageName) {
        // The package name is appended as given, with no encoding.
        return start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    // ---- helpers ----

    private static boolean start(Activity activity, Intent intent) {
        Context context = activity != null ? activity : app();
        // Resolving first means an intent that no app handles returns false instead of throwing
        // ActivityNotFoundException.
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        if (activity == null) {
            // Starting from a non-activity context requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private static Application app() {
        // The one source of context for every getter; null until SdkManager has the application.
        return SdkManager.getSdk().getApplication();
    }

    private static TelephonyManager telephony() {
        return app() == null ? null : (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    private static String subscriberId() {
        try {
            TelephonyManager tm = telephony();
            // getSubscriberId needs a telephony permission; a refusal is caught and gives "".
            return tm == null ? "" : nonNull(tm.getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    private static Intent batteryIntent() {
        return app() == null ? null : app().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static PackageInfo packageInfo() {
        try {
            // A null application throws here and is caught, giving null just as a missing package
            // does.
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences prefs(String name) {
        // MODE_PRIVATE keeps both files readable only by this app.
        return app() == null ? null : app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences facts() {
        return prefs(FACTS);
    }

    private static String stored(String key) {
        SharedPreferences facts = facts();
        return facts == null ? "" : facts.getString(key, "");
    }

    private static String debug(String key) {
        SharedPreferences prefs = prefs(DEBUG);
        return prefs == null ? "" : prefs.getString(key, "");
    }

    private static void setDebug(String key, String value) {
        SharedPreferences prefs = prefs(DEBUG);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    private static String nonNull(String s) {
        // Turns null strings from the platform into "" for every getter above.
        return s == null ? "" : s;
    }
}
