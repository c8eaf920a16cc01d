/*
 * A process-wide store of event JSON keyed by id, kept in insertion order by a LinkedHashMap.
 * Every access locks the one instance, so puts and snapshots from different threads don't
 * interleave.
 */
package app.db;

import java.util.LinkedHashMap;
import java.util.Map;

/** Events waiting for upload, by id, oldest first. */
public final class EventQueue {
    private static final EventQueue instance = new EventQueue();
    /**
     * Putting an id that is already present replaces its JSON but keeps the entry's first place in
     * the order.
     */
    private final LinkedHashMap<String, String> events = new LinkedHashMap<>();

    private EventQueue() {
    }

    public static EventQueue getInstance() {
        return instance;
    }

    public synchronized void put(String id, String json) {
        events.put(id, json);
    }

    /** A copy of what waits. */
    public synchronized Map<String, String> snapshot() {
        return new LinkedHashMap<>(events);
    }
}
