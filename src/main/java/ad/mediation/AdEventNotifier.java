/*
 * Broadcasts ad slot events to registered listeners through one shared instance. AdSlot calls
 * notifyStatus on every status change and notifyClicked on clicks, and both methods are
 * package-private. A close additionally gives each listener a closed open-result.
 */
package ad.mediation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.api.AdInfo;
import app.sdk.ads.mediation.OpenResult;

/** Tells the registered listeners what happens to the ads: status changes, results, loads, clicks. */
public final class AdEventNotifier {
    private static final AdEventNotifier instance = new AdEventNotifier();
    /**
     * A copy-on-write list, so listeners may register or unregister during a notification while
     * the loop keeps iterating the snapshot it started with.
     */
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();

    private AdEventNotifier() {
    }

    public static AdEventNotifier getInstance() {
        return instance;
    }

    public void registerListener(AdEventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AdEventListener listener) {
        listeners.remove(listener);
    }

    void notifyStatus(AdSlot slot, int status) {
        for (AdEventListener listener : listeners) {
            listener.onStatusChanged(slot, status);
            // Each listener hears the status change before its closed result, and the AdInfo
            // carries 0 and the slot name.
            if (status == AdSlot.STATUS_CLOSED) {
                listener.onOpenResult(slot, OpenResult.CLOSED, new AdInfo(0, slot.getSlotName()));
            }
        }
    }

    void notifyClicked(AdSlot slot) {
        for (AdEventListener listener : listeners) {
            listener.onClicked(slot);
        }
    }

    public interface AdEventListener {
        void onStatusChanged(AdSlot slot, int status);

        void onOpenResult(AdSlot slot, OpenResult result, AdInfo info);

        void onNativeLoaded(AdSlot slot);

        void onClicked(AdSlot slot);
    }
}
