/*
 * Connects the app's analytics lifecycle to the Tracking SDK in two phases. init pre-initializes
 * the SDK with a key read from manifest metadata and subscribes to lifecycle success events. Each
 * such event goes through dispatchEvent, and the first call into initSdk completes SDK setup and
 * starts a background device-ID fetch. An attribution listener parses the SDK's attribution
 * response, stores IDs that pass isValidId, syncs user state, and forwards the collected fields in
 * the shared eventParams map to EventDispatcher. Two boolean flags make repeated init and initSdk
 * calls return early.
 */
package com.GarlaTix.oOoO.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talmetec.dispatch.EventDispatcher;
import com.device.DeviceInfo;
import com.reyun.tracking.sdk.Tracking;
import com.reyun.tracking.utils.IAttributionQueryListener;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsAdapter;
import analytics.LifecycleDispatcher;
import analytics.report.SuccessListener;
import app.task.TaskExecutor;
import app.android.util.DeviceUtils;
import app.android.util.KvStore;
import app.android.util.LogHelper;
import app.android.util.PrefKeys;
import app.promo.config.PromoConfig;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONObject;

/**
 * ReYun (热云) analytics adapter.
 * Tracks events, payments, and manages user identification.
 * Handles attribution query results and defers initialization until SDK is ready.
 */
public class ReyunTracker extends AnalyticsAdapter {

    public static final String appKey = null;
    public static final String channel = null;

    /**
     * Accumulates attribution fields across listener callbacks and is never cleared, so entries
     * put by an earlier callback are still present in later dispatches.
     */
    private HashMap<String, String> eventParams = new HashMap<>();
    /**
     * Set on the first initSdk call; later calls return before touching the SDK again.
     */
    private boolean eventListenerRegistered = false;
    /**
     * Guards the one-time body of init; only registerEventListener above it runs on every call.
     */
    private boolean adapterInitialized = false;

    @Override
    public boolean init(Context context) {
        // Called before the guard, so every init call sets the attribution listener again, even
        // after the adapter is initialized.
        registerEventListener();
        if (adapterInitialized) return true;
        adapterInitialized = true;

        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 251),
                StringDecoder2.decode(new byte[]{}, 143));
        Tracking.setDebugMode(true);
        DeviceInfo.putJsonValue(StringDecoder.decode(new byte[]{}, 113),
                StringDecoder.decode(new byte[]{}, 134));

        // Built only for the debug-only log below; nothing else reads this string.
        String deviceInfoStr = StringDecoder.decode(new byte[]{}, 209) + DeviceInfo.getStoredPrimaryId()
                + StringDecoder.decode(new byte[]{}, 249) + DeviceInfo.getStoredAppName()
                + StringDecoder.decode(new byte[]{}, 96) + DeviceInfo.getStoredSecondaryId()
                + StringDecoder2.decode(new byte[]{}, 248) + DeviceInfo.getStoredOperator();
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 226), deviceInfoStr);

        // Initialize ReYun SDK
        String reyunAppKey = DeviceUtils.getMetaDataString(
                SdkManager.getSdk().getAvailableContext(), StringDecoder.decode(new byte[]{}, 193));
        String keyLog = StringDecoder.decode(new byte[]{}, 20) + reyunAppKey;
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 248), keyLog);
        Tracking.preInit(SdkManager.getSdk().getApplication(), reyunAppKey);

        // Listen for SDK events
        LifecycleDispatcher.getManager().addListener(new SuccessListener() {
            @Override
            public void onSuccess(String event) {
                dispatchEvent(event, null);
            }
        });
        return true;
    }

    @Override
    public void onResume(Activity activity) {}

    @Override
    public void onPause(Activity activity) {}

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    @Override
    public void onCreate(Activity activity) {
        System.currentTimeMillis();
    }

    @Override
    public void onDestroy(Activity activity) {
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 14),
                StringDecoder2.decode(new byte[]{}, 144) + activity.getLocalClassName());
        // The SDK is exited only when the destroyed activity's local class name equals the
        // activity name from PromoConfig; destroying any other activity leaves the SDK running.
        if (activity != null
                && android.text.TextUtils.equals(activity.getLocalClassName(),
                PromoConfig.getInstance().getActivityName())) {
            Tracking.exitSdk();
        }
    }

    /**
     * These overloads and both pay methods are empty, so events and payments sent through the
     * AnalyticsAdapter API never reach the SDK; only dispatchEvent forwards anything.
     */
    @Override
    public void event(Context context, String eventName) {}

    @Override
    public void event(Context context, String eventName, String value) {}

    @Override
    public void event(Context context, String eventName, HashMap<String, String> params) {}

    @Override
    public void trackEvent(Context context, String eventName, HashMap<String, String> params) {}

    @Override
    public void pay(double amount, double quantity, int channelId) {}

    @Override
    public void pay(double amount, String orderId, int currencyType, double price, int channelId) {}

    /**
     * Chooses a path by case-insensitive event name. One name registers the SDK device ID as the
     * account ID, another reports a payment, a third is dropped, and every other name goes to
     * setEvent with params, which may be null. eventName must be non-null, or the first comparison
     * throws.
     */
    public void dispatchEvent(String eventName, Map<String, String> params) {
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 17),
                StringDecoder2.decode(new byte[]{}, 199) + eventName
                + StringDecoder.decode(new byte[]{}, 248)
                + (params != null ? params.toString()
                : StringDecoder.decode(new byte[]{}, 181)));
        // Runs before any branch so the SDK is fully initialized before the Tracking calls below.
        initSdk();
        // Map specific events to ReYun SDK calls
        if (eventName.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 147))) {
            Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
        } else if (eventName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 152))) {
            reportPayment();
        } else if (!eventName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 43))) {
            Tracking.setEvent(eventName, params);
        }
    }

    public void initSdk() {
        if (eventListenerRegistered) return;
        eventListenerRegistered = true;

        String metaAppKey = DeviceUtils.getMetaDataString(
                SdkManager.getSdk().getAvailableContext(), StringDecoder.decode(new byte[]{}, 242));
        // Full initialization uses a second metadata key and passes the device IMEI from
        // DeviceInfo as the channel argument.
        Tracking.initWithKeyAndChannelId(SdkManager.getSdk().getApplication(), metaAppKey, DeviceInfo.getDeviceImei());
        // The delayed check is scheduled only for keys longer than three characters; a
        // four-character key qualifies, a three-character one does not.
        if (metaAppKey.length() > 3) {
            DeviceInfo.scheduleDelayedCheck();
        }

        // Fetch device ID in background
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fetchDeviceId();
            }
        });
    }

    /**
     * Logs and returns early when a device ID is already stored. Otherwise it waits, reads the ID
     * from the SDK, stores it and logs it. Any Throwable is caught, so the background task ends
     * quietly.
     */
    private void fetchDeviceId() {
        try {
            String savedDeviceId = KvStore.getString(StringDecoder2.decode(new byte[]{}, 87), "");

            if (!TextUtils.isEmpty(savedDeviceId)) {
                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 157),
                        StringDecoder.decode(new byte[]{}, 82) + savedDeviceId);
                return;
            }

            // Waits 6000 ms before asking the SDK for its device ID; an interrupt only prints the
            // stack trace, and the read still happens.
            try { Thread.sleep(6000L); } catch (InterruptedException e) { e.printStackTrace(); }
            savedDeviceId = Tracking.getDeviceId();
            KvStore.putString(StringDecoder2.decode(new byte[]{}, 252), savedDeviceId);
            LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 75),
                    StringDecoder.decode(new byte[]{}, 13) + savedDeviceId);
            LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 157),
                    StringDecoder.decode(new byte[]{}, 82) + savedDeviceId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void reportPayment() {
        // The current epoch time in milliseconds plus 455 is passed as a string in setPayment's
        // first argument position.
        long money = System.currentTimeMillis() + 455L;
        long storedMoney = KvStore.getLong(StringDecoder.decode(new byte[]{}, 159), 0L);

        // Scales the stored value by 1/200000; for example, 500000 gives 2.5f. A missing entry
        // (default 0) or a non-positive value gives 1.0f.
        float currencyRatio = storedMoney > 0L ? (float) storedMoney / 200000.0F : 1.0F;
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 123),
                StringDecoder.decode(new byte[]{}, 248) + storedMoney
                + StringDecoder2.decode(new byte[]{}, 210)
                + StringDecoder2.decode(new byte[]{}, 59) + currencyRatio);
        Tracking.setPayment(String.valueOf(money), StringDecoder.decode(new byte[]{}, 110),
                StringDecoder.decode(new byte[]{}, 52), currencyRatio);
    }

    private void registerEventListener() {
        // The listener has two paths. An empty response records a fixed marker, stores flag 1 and
        // syncs a fixed user state. Otherwise it parses a nested object from the JSON. Invalid
        // JSON, or a missing nested object (optJSONObject returns null, then optString throws),
        // falls into the catch block.
        Tracking.setAttributionQueryListener(new IAttributionQueryListener() {
            @Override
            public void onComplete(int status, String response) {
                String logTag = StringDecoder.decode(new byte[]{}, 107);
                try {
                    LogHelper.logTagged(logTag, StringDecoder2.decode(new byte[]{}, 71) + response
                            + StringDecoder.decode(new byte[]{}, 64) + status);

                    if (TextUtils.isEmpty(response)) {
                        eventParams.put(StringDecoder2.decode(new byte[]{}, 228),
                                StringDecoder.decode(new byte[]{}, 152));
                        KvStore.putInt(StringDecoder2.decode(new byte[]{}, 66), 1);
                        SdkManager.getSdk().syncUserState(
                                StringDecoder.decode(new byte[]{}, 222),
                                StringDecoder.decode(new byte[]{}, 147), 1);
                    } else {
                        // Parse attribution result
                        JSONObject result = new JSONObject(response)
                                .optJSONObject(StringDecoder2.decode(new byte[]{}, 95));
                        // optString returns an empty string for absent keys, so every later check
                        // sees "" rather than null.
                        String oaid = result.optString(StringDecoder.decode(new byte[]{}, 18));
                        String androidId = result.optString(StringDecoder2.decode(new byte[]{}, 63));
                        String appId = result.optString(StringDecoder.decode(new byte[]{}, 228));
                        String channel = result.optString(StringDecoder2.decode(new byte[]{}, 38));
                        String pid = result.optString(StringDecoder.decode(new byte[]{}, 120));
                        String attribution = result.optString(StringDecoder.decode(new byte[]{}, 232));

                        KvStore.putInt(StringDecoder.decode(new byte[]{}, 248), 1);
                        // User state is synced with the two IDs, mode 0, only when at least one of
                        // them is non-empty; both are then added to eventParams, even if one is
                        // empty.
                        if (!TextUtils.isEmpty(oaid) || !TextUtils.isEmpty(androidId)) {
                            SdkManager.getSdk().syncUserState(oaid, androidId, 0);
                            eventParams.put(StringDecoder2.decode(new byte[]{}, 80), oaid);
                            eventParams.put(StringDecoder2.decode(new byte[]{}, 141), androidId);
                        }
                        // TextUtils.equals is null-safe, and a missing attribution field arrives
                        // here as "", so it simply fails the match.
                        if (TextUtils.equals(StringDecoder2.decode(new byte[]{}, 27), attribution)) {
                            SdkManager.getSdk().syncUserState(
                                    StringDecoder2.decode(new byte[]{}, 122),
                                    StringDecoder2.decode(new byte[]{}, 231), 0);
                        }
                        // Each of these three IDs is persisted only if it passes isValidId; an
                        // invalid value leaves the earlier stored value untouched.
                        if (isValidId(appId)) {
                            KvStore.putString(PrefKeys.KEY_APP_ID, appId);
                        }
                        if (isValidId(channel)) {
                            KvStore.putString(PrefKeys.KEY_CHANNEL, channel);
                        }
                        if (isValidId(pid)) {
                            KvStore.putString(PrefKeys.KEY_PID, pid);
                        }
                        // The whole parsed object is added as a string, so the dispatch below
                        // carries the full attribution result.
                        eventParams.put(StringDecoder.decode(new byte[]{}, 72), result.toString());
                    }
                    // Both the empty-response and parsed-response paths end with this one dispatch
                    // of the shared map.
                    EventDispatcher.getInstance().event(
                            SdkManager.getSdk().getAvailableContext(),
                            StringDecoder2.decode(new byte[]{}, 3),
                            eventParams);
                } catch (Throwable e) {
                    e.printStackTrace();
                    // The error text is added to the same map, so the error event also carries any
                    // fields put before the failure.
                    eventParams.put(StringDecoder2.decode(new byte[]{}, 179), e.toString());
                    EventDispatcher.getInstance().event(
                            SdkManager.getSdk().getAvailableContext(),
                            StringDecoder2.decode(new byte[]{}, 224),
                            eventParams);
                    LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 153),
                            StringDecoder.decode(new byte[]{}, 248) + e);
                }
            }
        });
    }

    /**
     * Null or empty IDs are rejected. An ID starting with the decoded prefix has only its
     * remainder matched against the first pattern. Any other ID is matched whole against the
     * second pattern. String.matches requires the full string to match.
     */
    private boolean isValidId(String id) {
        if (!TextUtils.isEmpty(id)) {
            if (id.startsWith(StringDecoder.decode(new byte[]{}, 121))) {
                // substring(1) always drops exactly one character, whatever the decoded prefix's
                // length.
                if (id.substring(1, id.length()).matches(StringDecoder2.decode(new byte[]{}, 167))) {
                    return true;
                }
            } else if (id.matches(StringDecoder2.decode(new byte[]{}, 207))) {
                return true;
            }
        }
        return false;
    }
}
