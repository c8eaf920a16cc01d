/*
 * Two paths: putStringParams hands a named event to the config store right away, while trackEvent
 * stamps the time and queues the event's JSON for later upload. Only trackEvent moves
 * lastActiveTime.
 */
package app.remote.config.sync;

import java.util.HashMap;

import org.json.JSONObject;

import app.db.EventQueue;
import app.net.ConfigStore;

/**
 * The generic channel's event sink: the channel's events are named by {@link ConfigStore} and
 * queued for upload in {@link EventQueue}; the time of the last one is kept.
 */
public final class EventTracker {
    private static final EventTracker instance = new EventTracker();
    /**
     * Starts at class-load time and then holds the time of the last trackEvent; it is public and
     * unsynchronized.
     */
    public long lastActiveTime = System.currentTimeMillis();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return instance;
    }

    public void putStringParams(String eventName, HashMap<String, String> params) {
        // A null map becomes an empty one, so the store always receives a map.
        ConfigStore.getInstance().reportEvent(eventName, params == null ? new HashMap<String, String>() : params);
    }

    public void trackEvent(String eventName, HashMap<String, ?> params) {
        long now = System.currentTimeMillis();
        lastActiveTime = now;
        // The key is the event name with the millisecond time appended, e.g. open at 1000 gives
        // open1000; two events of one name in the same millisecond share a key, and the second
        // replaces the first.
        EventQueue.getInstance().put(eventName + now, new JSONObject(params).toString());
    }
}
