/*
 * Lazily creates one shared StateManager through double-checked locking, and accepts value entries
 * that it casts to ItemInfo.
 */
package app.bridge;

import app.services.model.ValueBase;

public class StateManager {
    /**
     * Marked volatile so that a thread seeing a non-null instance also sees it fully constructed.
     */
    public static volatile StateManager instance = null;

    public static StateManager getInstance() {
        if (instance == null) {
            synchronized (StateManager.class) {
                if (instance == null) {
                    instance = new StateManager();
                }
            }
        }
        return instance;
    }

    public void attach(ValueBase entry) {
        // Throws ClassCastException for any ValueBase that is not an ItemInfo; a null entry passes
        // the cast.
        ItemInfo item = (ItemInfo) entry;
    }
}
