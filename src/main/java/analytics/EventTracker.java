/*
 * Keeps per-event statistics in KvStore and passes monitored events on. Each track call sets a
 * flag, stamps the current time and bumps two counters, under keys made of a fixed prefix plus the
 * event name. The monitor guards the monitored names and the listener, so both may change at any
 * time.
 */
package analytics;

import java.util.ArrayList;
import java.util.HashMap;

import app.android.util.KvStore;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

/**
 * Records the events that the hub reports: whether each was triggered, when last, and how often
 * (read back through {@link AnalyticsManager}); the monitored ones also go to its listener.
 */
public final class EventTracker {
    private static final EventTracker instance = new EventTracker();
    private final ArrayList<String> eventNames = new ArrayList<>();
    private AnalyticsManager.EventCallback listener;

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return instance;
    }

    public synchronized void setEventNames(ArrayList<String> names) {
        // The names are copied, so later changes to the caller's list have no effect; null leaves
        // nothing monitored.
        eventNames.clear();
        if (names != null) {
            eventNames.addAll(names);
        }
    }

    public synchronized void setListener(AnalyticsManager.EventCallback callback) {
        listener = callback;
    }

    public void track(String event, HashMap<String, String> data) {
        KvStore.putBoolean(StringDecoder2.decode(new byte[] {}, 128) + event, true);
        KvStore.putLong(StringDecoder.decode(new byte[] {}, 209) + event, System.currentTimeMillis());
        // A counter starts from 0 when absent, so the first call for an event stores 1.
        KvStore.putInt(StringDecoder.decode(new byte[] {}, 135) + event,
                KvStore.getInt(StringDecoder.decode(new byte[] {}, 135) + event, 0) + 1);
        KvStore.putInt(StringDecoder.decode(new byte[] {}, 201) + event,
                KvStore.getInt(StringDecoder.decode(new byte[] {}, 201) + event, 0) + 1);
        AnalyticsManager.EventCallback callback;
        // Only the lookup holds the lock; the listener runs outside it, so a slow or reentrant
        // callback never blocks the setters.
        synchronized (this) {
            callback = eventNames.contains(event) ? listener : null;
        }
        if (callback != null) {
            callback.onEvent(event, data);
        }
    }
}
