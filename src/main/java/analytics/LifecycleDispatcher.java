/*
 * Keeps usage timers keyed by integer and drives them from the activity lifecycle the hub
 * forwards. Create starts them, pause updates them and resume resets their start time. Destroy
 * stops them only when the destroyed activity's local class name equals the one PromoConfig
 * reports. Events, start-up and callbacks go to the shared EventDispatcher, and the active flag is
 * persisted in KvStore.
 */
package analytics;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;

import analytics.dispatch.EventDispatcher;
import analytics.report.SuccessListener;
import app.android.util.KvStore;
import app.android.util.LogHelper;
import app.promo.config.PromoConfig;
import app.registry.InstanceCache;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class LifecycleDispatcher extends InstanceCache {
    /**
     * Public and mutable, so callers can add timers; only key 0 is filled here.
     */
    public final HashMap<Integer, UsageTimer> listeners = new HashMap<>();

    public LifecycleDispatcher() {
        new HashMap<>();
        new HashMap<>();
        // Each new dispatcher starts with exactly one timer under key 0.
        listeners.put(0, new UsageTimer());
    }

    public static LifecycleDispatcher getManager() {
        return (LifecycleDispatcher) InstanceCache.getInstance(LifecycleDispatcher.class);
    }

    public void notifyCreate() {
        if (this.listeners.size() > 0) {
            for (UsageTimer usageTimer : this.listeners.values()) {
                usageTimer.onStart();
            }
        }
    }

    public void notifyPause() {
        if (this.listeners.size() > 0) {
            for (UsageTimer usageTimer : this.listeners.values()) {
                usageTimer.update();
            }
        }
    }

    public void event(String eventId, HashMap<String, String> values) {
        EventDispatcher.getInstance().forwardEvent(eventId, values);
    }

    public void init() {
        EventDispatcher.getInstance().start();
    }

    public void notifyResume() {
        if (this.listeners.size() > 0) {
            for (UsageTimer usageTimer : this.listeners.values()) {
                usageTimer.resetStartTime();
            }
        }
    }

    public void onActivityDestroy(Activity activity) {
        // TextUtils.equals treats two nulls as equal, so if PromoConfig gives no name, no activity
        // matches, since getLocalClassName is a class name.
        if (activity != null && TextUtils.equals(activity.getLocalClassName(), PromoConfig.getInstance().getActivityName()) && this.listeners.size() > 0) {
            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 82));
            for (UsageTimer next : this.listeners.values()) {
                next.onStop();
            }
        }
    }

    public void saveActiveFlag(int flag) {
        // Stored as a plain int, overwriting any earlier value under the same key.
        KvStore.putInt(StringDecoder2.decode(new byte[]{}, 75), flag);
    }

    public void addListener(SuccessListener listener) {
        EventDispatcher.getInstance().registerCallback(listener);
    }
}
