/*
 * Holds a placement's config as string values and derives its typed settings from them, reading
 * missing values as empty text or 0. Status moves to ready through reset, to showing through
 * recordShow, and to closed through reportClose, and each change goes to the notifier. Reports are
 * logged and are sent to the event dispatcher when an application context exists. Clicks and
 * closes are also posted on the default event bus.
 */
package ad.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.talmetec.dispatch.EventDispatcher;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.android.util.LogHelper;
import app.http.client.HttpClientManager;
import app.lifecycle.CdKeyInfo;
import app.startup.core.SdkManager;

/**
 * One ad placement and its request: its id, name and kind, its config values, and its status.
 * Status changes go to the {@link AdEventNotifier} listeners, and clicks and closes to the game as
 * {@link CdKeyInfo} ad events (amount 0 clicked, 3 finished; state 0 shown).
 */
public class AdSlot {
    /**
     * The status before the first reset.
     */
    public static final int STATUS_NONE = -1;
    public static final int STATUS_READY = 0;
    public static final int STATUS_SHOWING = 1;
    public static final int STATUS_CLOSED = 2;
    private static final String TAG = "AdSlot";

    private final int id;
    private final String name;
    private final HashMap<String, String> values = new HashMap<>();
    private int status = STATUS_NONE;
    /**
     * requestLoad sets this to 1 and recycle sets it to 0; it is separate from status.
     */
    private int state;
    /**
     * True once recordShow ran after the last reset, and it decides the value the close event
     * carries.
     */
    private boolean shown;
    /**
     * The last message passed to the two-string reportEvent; refreshData clears it.
     */
    private String errorMessage = "";

    public AdSlot(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getSlotName() {
        return name;
    }

    public String getPosition() {
        return name;
    }

    public String getString(String key) {
        String value = values.get(key);
        // A missing key, or a key stored with null, reads as empty text, so callers never get
        // null.
        return value == null ? "" : value;
    }

    public int getIntValue(String key) {
        try {
            // Empty, non-numeric or out-of-range text gives 0; for example " 12 " parses to 12
            // after trim.
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void putValue(String key, String value) {
        values.put(key, value);
    }

    public String getAdType() {
        return getString("ad_type");
    }

    public String getFormat() {
        return getString("format");
    }

    public int getOpenType() {
        return getIntValue("open_type");
    }

    public int getLayoutStyle() {
        return getIntValue("layout_style");
    }

    public String getEventName() {
        return getString("event");
    }

    public String getDisplayMode() {
        return getString("display_mode");
    }

    /** The ad network's placement id; -1 as source type when the slot has no network. */
    public String getPosId() {
        return getString("pos_id");
    }

    public int getSourceType() {
        // An unset or empty value gives -1 and a non-numeric one gives 0; for example unset gives
        // -1, "abc" gives 0, and "3" gives 3.
        return TextUtils.isEmpty(getString("source_type")) ? -1 : getIntValue("source_type");
    }

    public String getSourceName() {
        return getString("source_name");
    }

    public String getTag() {
        return getString("tag");
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public boolean isShown() {
        return shown;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getAppName() {
        Context context = SdkManager.getSdk().getAvailableContext();
        // Empty text when no context is available.
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getAppVersion() {
        return com.device.DeviceInfo.getVersionName();
    }

    public HashMap<String, String> getExtras() {
        // Returns a copy, so callers cannot change the slot's values through it.
        return new HashMap<>(values);
    }

    public Map<String, String> getPlacement() {
        return getExtras();
    }

    public String getTrackUrl(String kind) {
        return getString("track_" + kind);
    }

    public void updateFrom(AdSlot other) {
        // The other slot's values overwrite equal keys, and keys held only here stay.
        values.putAll(other.values);
    }

    // ---- status ----

    private void setStatus(int newStatus) {
        status = newStatus;
        // Listeners are notified even when the status does not change.
        AdEventNotifier.getInstance().notifyStatus(this, newStatus);
    }

    public void reset() {
        shown = false;
        // shown is cleared first, so a close after a reset with no show reports the ad as not
        // shown.
        setStatus(STATUS_READY);
    }

    public void refreshData() {
        errorMessage = "";
    }

    public void requestLoad() {
        state = 1;
    }

    public void recycle() {
        state = 0;
    }

    public void recordShow() {
        shown = true;
        setStatus(STATUS_SHOWING);
    }

    public void reportImpression() {
        reportEvent("impression", "");
    }

    public void reportClick() {
        reportEvent("click", "");
        EventBus.getDefault().post(new CdKeyInfo(name, 0, name, "", "", name, 0, 0, 0, "", false));
        AdEventNotifier.getInstance().notifyClicked(this);
    }

    /** The ad ended: the game hears once whether it was shown. */
    public void reportClose() {
        // This guard sends the close event once per cycle, and a reset re-arms it.
        if (status == STATUS_CLOSED) {
            return;
        }
        setStatus(STATUS_CLOSED);
        // A shown ad gives 0 in this field and an unshown ad gives 1.
        EventBus.getDefault().post(new CdKeyInfo(name, 0, name, "", "", name, shown ? 0 : 1, 3, 0, "", false));
    }

    public void reportDismissed() {
        reportClose();
    }

    public void dismiss() {
        reportClose();
    }

    // ---- reports ----

    /** A result or an error of the ad (code, message). */
    public void reportEvent(String code, String message) {
        // Every result, success or error, replaces the stored error message.
        errorMessage = message;
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("message", message);
        params.put("position", name);
        report("ad_event", params);
    }

    /**
     * This form leaves the error message untouched, unlike the two-string form.
     */
    public void reportEvent(String event, String a, String b, String c) {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", name);
        params.put("a", a);
        params.put("b", b);
        params.put("c", c);
        report(event, params);
    }

    private static void report(String event, HashMap<String, String> params) {
        // The event is logged even when no application exists to dispatch it with.
        LogHelper.logTagged(TAG, event + " " + params);
        Context context = SdkManager.getSdk().getApplication();
        if (context != null) {
            EventDispatcher.getInstance().event(context, event, params);
        }
    }

    /**
     * The static form is keyed by a given ad id rather than by a slot instance.
     */
    public static void reportEvent(String adId, EventType type, String message) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", adId);
        params.put("type", type.name());
        params.put("message", message);
        report("ad_status", params);
    }

    /** Calls the ad's tracking address of that kind, when it has one. */
    public static void sendTrack(String url, Track track, Map<String, String> placement) {
        // A null or empty url sends nothing.
        if (!TextUtils.isEmpty(url)) {
            // The response is ignored, and the track's name goes in as the request's last
            // argument.
            HttpClientManager.getInstance().get(url, placement, response -> { }, track.name());
        }
    }

    public enum EventType {
        FAILED,
        DISMISS,
        SHOW,
        IMPRESSION,
        CLICK
    }

    public enum Track {
        ERROR,
        CLOSE,
        SKIP,
        END
    }

    public interface DestroyCallback {
        void releaseAd();
    }

    public interface AdActionCallback {
        void onSuccess();

        void onFail();
    }
}
