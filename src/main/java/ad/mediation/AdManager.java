package ad.mediation;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.startup.core.SdkManager;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;

/**
 * The ad hub: keeps the ad slots by id and name and the ad loaded for each (no ad network is in
 * this build: an ad carries its slot's name and a placeholder image), shows an ad by its name
 * through {@link NativeAdProxy}, and places ad views over the current activity.
 */
public final class AdManager {
    private static final AdManager instance = new AdManager();
    private final SparseArray<AdSlot> slots = new SparseArray<>();
    private final HashMap<String, AdSlot> slotsByName = new HashMap<>();
    private final HashMap<String, ViewGroup> layouts = new HashMap<>();
    private final HashMap<String, FrameLayout.LayoutParams> sizes = new HashMap<>();
    private boolean enabled;
    private int layoutMode;

    private AdManager() {
    }

    public static AdManager getAdManager() {
        return instance;
    }

    public Application getApplication() {
        return SdkManager.getSdk().getApplication();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    /** True when a slot of that ad type is configured. */
    public synchronized boolean hasAdType(String type) {
        for (AdSlot slot : slotsByName.values()) {
            if (slot.getAdType().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the backend's ad config: each member named by a slot holds that slot's values. */
    public void setConfig(JSONObject config) {
        for (Iterator<String> names = config.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject values = config.optJSONObject(name);
            if (values == null) {
                continue;
            }
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                slot(name).putValue(key, values.optString(key));
            }
        }
    }

    /** The slot of a name, made on first use. */
    private synchronized AdSlot slot(String name) {
        AdSlot slot = slotsByName.get(name);
        if (slot == null) {
            slot = new AdSlot(slotsByName.size() + 1, name);
            slot.putValue("source_name", name); // the game closes its ads by the name it opened them with
            slotsByName.put(name, slot);
            slots.put(slot.getId(), slot);
        }
        return slot;
    }

    public synchronized AdSlot getAdById(int id) {
        return slots.get(id);
    }

    public List<AdSlot> getAdsByNames(String names) {
        List<AdSlot> found = new ArrayList<>();
        for (String name : names.split(",")) {
            if (!name.trim().isEmpty()) {
                found.add(slot(name.trim()));
            }
        }
        return found;
    }

    /**
     * The ad for a slot name: a native ad whose creative carries the slot's name, kept under the
     * slot's id in the native-ad store, where the ad views and screens read it.
     */
    public synchronized AdContainer requestAd(String name) {
        AdSlot slot = slot(name);
        AdContainer ad = (AdContainer) NativeAdProxy.getInstance().getNativeData(slot.getId());
        if (ad == null) {
            AdContainerView creative = new AdContainerView(slot);
            creative.title = name;
            creative.setIconBitmap(placeholderImage());
            ad = creative;
            NativeAdProxy.getInstance().putNativeData(slot.getId(), ad);
        }
        slot.reset();
        return ad;
    }

    /** No ad network delivers art here: the ad's image is a plain placeholder. */
    private static Bitmap placeholderImage() {
        Bitmap image = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(0x15, 0x65, 0xC0));
        return image;
    }

    public AdContainer getAdView(AdSlot slot) {
        return requestAd(slot.getSlotName());
    }

    /** The size and place the game gave for the ads of a name (WRAP_CONTENT for a size it left out). */
    public void setAdSize(String name, int width, int height, int x, int y) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        sizes.put(name, params);
    }

    public void showAdByName(String name) {
        AdSlot slot = slot(name);
        requestAd(name);
        NativeAdProxy.getInstance().dispatchNativeAd(slot, createAdListener(slot));
    }

    /** Places ad views over the app's top activity. */
    public AdViewHost createAdListener(final AdSlot slot) {
        return new AdViewHost() {
            @Override
            public void addADView(View adView, String title) {
                addAdView(adView, slot.getSlotName());
            }

            @Override
            public Activity getActivity() {
                return SdkManager.getSdk().getTopActivity();
            }
        };
    }

    public void addAdView(View adView, String title) {
        Activity activity = SdkManager.getSdk().getTopActivity();
        if (activity == null) {
            return;
        }
        FrameLayout layer = new FrameLayout(activity);
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        FrameLayout.LayoutParams size = sizes.get(title);
        if (size != null) {
            layer.addView(adView, new FrameLayout.LayoutParams(size));
        } else {
            layer.addView(adView);
        }
        activity.addContentView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layouts.put(title, layer);
    }

    /** The layer an ad of that name was placed in, or null. */
    public ViewGroup getAdLayout(String name) {
        return layouts.get(name);
    }
}
