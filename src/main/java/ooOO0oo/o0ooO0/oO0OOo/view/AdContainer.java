/*
 * Base of a loaded ad. It keeps the AdSlot the ad came from and two optional listeners that
 * subclasses call when the ad's views are laid out: one for views placed by a ViewConfig and one
 * for views placed in a ViewGroup. AdDataSource lets a view supply the latest ad text and config
 * values, and each default answers "" or 0.
 */
package ooOO0oo.o0ooO0.oO0OOo.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import ad.mediation.AdSlot;

/** An ad that was loaded for a slot; the listeners hear how its views were laid out. */
public class AdContainer {
    private final AdSlot tracker;
    /**
     * Protected so that subclasses can call the listeners. Both are null until set, and
     * AdContainerView checks for null before calling either.
     */
    protected LayoutListener layoutListener;
    protected GroupLayoutListener groupLayoutListener;

    public AdContainer(AdSlot tracker) {
        this.tracker = tracker;
    }

    public AdSlot getTracker() {
        return tracker;
    }

    public void setLayoutListener(LayoutListener listener) {
        layoutListener = listener;
    }

    public void setGroupLayoutListener(GroupLayoutListener listener) {
        groupLayoutListener = listener;
    }

    public interface LayoutListener {
        void onLayout(ViewConfig config, List<View> views, FrameLayout.LayoutParams params);
    }

    public interface GroupLayoutListener {
        void onGroupLayout(ViewGroup group, List<View> views, FrameLayout.LayoutParams params);
    }

    /** What the ad view tells the ad about itself: the latest ad text and its config values. */
    public interface AdDataSource {
        default String getLatestAd() {
            return "";
        }

        default String getString(String key) {
            return "";
        }

        default int getIntValue(String key) {
            return 0;
        }
    }
}
