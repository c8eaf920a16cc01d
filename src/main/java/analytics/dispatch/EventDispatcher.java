/*
 * Sends every forwarded event id to the registered listeners, but only after start has been
 * called. Events before that are dropped, not queued, and the values map is never passed on. The
 * started flag is volatile, so a start on one thread is seen by the forwarding threads.
 */
package analytics.dispatch;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.report.SuccessListener;

/**
 * The key-behaviour engine: once started, it tells each registered listener the name of every
 * key event that the analytics hub forwards (the attribution plugins map names to their calls).
 */
public final class EventDispatcher {
    private static final EventDispatcher instance = new EventDispatcher();
    private final List<SuccessListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void start() {
        started = true;
    }

    public void registerCallback(SuccessListener listener) {
        // Null and duplicate listeners are ignored; the copy-on-write list lets listeners register
        // while a dispatch is iterating.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void forwardEvent(String eventId, HashMap<String, String> values) {
        if (!started) {
            return;
        }
        for (SuccessListener listener : listeners) {
            listener.onSuccess(eventId);
        }
    }
}
