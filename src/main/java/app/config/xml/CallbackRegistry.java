/*
 * Holds one process-wide list of result listeners and turns each Tag into a success or failure
 * callback on every non-null listener.
 */
package app.config.xml;

import java.util.concurrent.CopyOnWriteArrayList;

import app.data.records.Tag;
import app.services.callback.listener.ResultListener;

public class CallbackRegistry {
    /**
     * The field is volatile so the double-checked lock in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile CallbackRegistry instance;
    /**
     * The copy-on-write list lets dispatch iterate a snapshot, so listeners added or removed
     * during a dispatch do not disturb that loop.
     */
    public CopyOnWriteArrayList<ResultListener> listeners = new CopyOnWriteArrayList<>();

    // Singleton getter
    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    public void dispatchResult(Tag tag) {
        if (tag == null) {
            return;
        }
        for (ResultListener listener : listeners) {
            if (listener != null) {
                // A count of 0 or 2 counts as success. For example, count 1 leads to onFailure(-1,
                // tag.text). A null tag is ignored entirely.
                if (tag.count == 0 || tag.count == 2) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(-1, tag.text);
                }
            }
        }
    }

    public void onResultReceived(Tag tag) {
    }
}
