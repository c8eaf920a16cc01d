/*
 * init must run first: it opens the preferences and reloads the pending count, and until then set
 * lookups return false and writes are skipped. The pending count lives in memory and is saved only
 * by release. Any change made after the last release is lost if the process ends, and a later init
 * overwrites the in-memory count.
 */
package app.config.xml;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The pay framework's persisted state: the sets of order codes already handled, by kind, and the
 * count of payments that went out to another app and have not come back yet.
 */
public final class SyncManager {
    private static final SyncManager instance = new SyncManager();
    private static final String PENDING = "pending_external_pays";
    private SharedPreferences prefs;
    private int pending;

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("pay_sync", Context.MODE_PRIVATE);
        pending = prefs.getInt(PENDING, 0);
    }

    public synchronized boolean containsValue(String key, String value) {
        return prefs != null && prefs.getStringSet(key, new HashSet<String>()).contains(value);
    }

    public synchronized void removeValue(String key, String value) {
        if (prefs != null) {
            // The set returned by getStringSet must not be modified, so a copy is edited and
            // written back.
            Set<String> values = new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
            values.remove(value);
            prefs.edit().putStringSet(key, values).apply();
        }
    }

    public synchronized void incrementRetryCount() {
        pending++;
    }

    public synchronized void decrementRetryCount() {
        // Floors at 0; after two increments and one decrement, release stores 1.
        if (pending > 0) {
            pending--;
        }
    }

    /** Keeps the count for the next start (the app is going to the background). */
    public synchronized void release() {
        if (prefs != null) {
            prefs.edit().putInt(PENDING, pending).apply();
        }
    }
}
