/*
 * Keeps the template ads loaded from the ad network, one per slot id, and wires them to their
 * containers. load requests the ad, stores the first returned view by slot id, and installs two
 * layout listeners. Both listeners share one callback holding this manager and a TempletItem for
 * the slot. Those listeners attach the view to its container, record the container, and render
 * once per current id. release destroys the view and clears both maps. The static accessors hand
 * the maps and the current id to the listener classes in this package.
 */
package ad.banner.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.mediation.AdSlot;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;

/**
 * Loads the ad network's template ads per slot, keeps them by ad id, and registers the listeners
 * that put the current one into its container and render it when the container lays out.
 */
public class NativeTempletAdManager {
    /**
     * TempletItem.bindContainerView reads this instance's view map, so it finds only views loaded
     * through this instance.
     */
    private static final NativeTempletAdManager instance = new NativeTempletAdManager();
    /**
     * Template views by slot id; load fills this map and release empties it.
     */
    private final Map<Integer, INativeTempletAdView> adViewMap = new HashMap<>();
    /**
     * The container each view was last attached to, by slot id; the destroy listener removes the
     * entry.
     */
    private final Map<Integer, ViewGroup> adLayoutMap = new HashMap<>();
    /**
     * -1 before any render, so the first layout of any item sees a different id.
     */
    private int currentAdId = -1;
    private int renderState;

    public static NativeTempletAdManager getInstance() {
        return instance;
    }

    public static Map<Integer, INativeTempletAdView> getAdViewMap(NativeTempletAdManager manager) {
        return manager.adViewMap;
    }

    public static Map<Integer, ViewGroup> getAdLayoutMap(NativeTempletAdManager manager) {
        return manager.adLayoutMap;
    }

    public static int getCurrentAdId(NativeTempletAdManager manager) {
        return manager.currentAdId;
    }

    public static void setCurrentAdId(NativeTempletAdManager manager, int id) {
        manager.currentAdId = id;
    }

    public static void resetRenderState(NativeTempletAdManager manager, int state) {
        manager.renderState = state;
    }

    /** Puts the item's template view into the container; false when there is none. */
    public static boolean attachAdView(NativeTempletAdManager manager, TempletItem item, ViewGroup container) {
        INativeTempletAdView template = manager.adViewMap.get(item.getAdId());
        // With no stored view or no container, nothing is placed, and the render listener then
        // skips rendering.
        if (template == null || container == null) {
            return false;
        }
        View view = template.getAdView();
        // A view can have only one parent, so it is detached from any previous container before
        // addView. If it already sits in this container, nothing moves.
        if (view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        // The container is recorded even when the view was already in place.
        manager.adLayoutMap.put(item.getAdId(), container);
        return true;
    }

    /** Loads the slot's template ad and binds it to the container's layout. */
    public void load(Context context, final AdSlot slot, final AdContainerView container) {
        new NativeTempletAd(context, slot.getPosId(), new NativeTempletAd.Listener() {
            @Override
            public void onAdSuccess(List<INativeTempletAdView> views) {
                // Only the first view of the list is kept under the slot id.
                INativeTempletAdView template = views.get(0);
                adViewMap.put(slot.getId(), template);
                // Both listeners share this callback, so they see the same item and the same
                // manager's current id.
                NativeTempletAdCallback callback =
                        new NativeTempletAdCallback(NativeTempletAdManager.this, new TempletItem(slot));
                container.setLayoutListener(new NativeTempletAdRenderListener(callback));
                container.setGroupLayoutListener(new NativeTempletAdGroupRenderListener(callback));
                // the only bidder here: the template wins
                new NativeTempletAdBidResultListener(callback, container, template).onSuccess();
                // Records in the slot's values that a template ad is loaded.
                slot.putValue("template", "1");
            }

            @Override
            public void onAdFailed(String message) {
                // A failed load stores no view, so later layouts find none. The message also
                // becomes the slot's error message.
                slot.reportEvent("template", message);
            }
        }).loadAd();
    }

    /** Releases the slot's template ad. */
    public void release(AdSlot slot) {
        // The destroy listener runs first, while the view is still in the map for it to destroy.
        // Removing the entry before it would skip destroy().
        new NativeTempletAdDestroyListener(
                new NativeTempletAdCallback(this, new TempletItem(slot))).releaseAd();
        adViewMap.remove(slot.getId());
    }

    /** The ad item a template ad serves. */
    public static final class TempletItem {
        private final AdSlot slot;

        TempletItem(AdSlot slot) {
            this.slot = slot;
        }

        public int getAdId() {
            // The ad id is the slot id, which is the key of both maps.
            return slot.getId();
        }

        public Collection<String> getTags() {
            // The keys come from a copy of the slot's values, so they are a snapshot.
            return slot.getExtras().keySet();
        }

        public boolean shouldNotifyRankWin() {
            // False when source_type is unset or holds -1.
            return slot.getSourceType() != -1;
        }

        public void reportEvent(String event, String a, String b, String c) {
            slot.reportEvent(event, a, b, c);
        }

        public void bindContainerView(AdContainerView container) {
            // Uses the shared instance, not a callback's manager.
            INativeTempletAdView template = getInstance().adViewMap.get(getAdId());
            if (template != null) {
                container.setAdView(template.getAdView());
            }
        }
    }
}
