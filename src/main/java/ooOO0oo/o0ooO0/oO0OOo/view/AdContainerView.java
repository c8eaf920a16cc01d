/*
 * Holds one native ad's creative for the views that show it: public text and URL fields filled in
 * directly, an icon bitmap, a preview bitmap and the View the ad network rendered. When a view
 * lays itself out it calls notifyViewLayout or onGroupLayout. These pass the layout on to
 * whichever AdContainer listeners are set. release drops the view, the bitmaps and the data
 * source, but keeps the texts, the tags, the slot and the listeners.
 */
package ooOO0oo.o0ooO0.oO0OOo.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.mediation.AdSlot;

/** A native ad's creative: its texts, images and links, and the view the ad network drew, if any. */
public class AdContainerView extends AdContainer {
    /**
     * Every text field starts as "", so a reader gets "" rather than null when nothing is filled
     * in; being public, a field can still be set to null directly.
     */
    public String title = "";
    public String description = "";
    public String buttonText = "";
    public String iconUrl = "";
    public String imageUrl = "";
    public String landingUrl = "";
    public String packageName = "";
    public String appName = "";
    public String tagText = "";
    public String adMeta = "";
    /**
     * The mutable list itself is returned by getTags, so a caller that changes it changes this
     * ad's tags.
     */
    public List<String> tags = new ArrayList<>();
    private Bitmap iconBitmap;
    private Bitmap previewImage;
    private View adView;
    private AdDataSource dataSource;

    public AdContainerView(AdSlot tracker) {
        super(tracker);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getTagText() {
        return tagText;
    }

    public String getAdMeta() {
        return adMeta; // the view's data source asks this text back: it is not asked here
    }

    public List<String> getTags() {
        return tags;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap bitmap) {
        iconBitmap = bitmap;
    }

    public Bitmap getPreviewImage() {
        // With no preview set this falls back to the icon; it returns null only when both bitmaps
        // are unset.
        return previewImage != null ? previewImage : iconBitmap;
    }

    public void setPreviewImage(Bitmap bitmap) {
        previewImage = bitmap;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View view) {
        adView = view;
    }

    public void setDataSource(AdDataSource source) {
        dataSource = source;
    }

    /** The ad view laid its views out: the ad network's listener hears it. */
    public void notifyViewLayout(ViewConfig config, List<View> views, FrameLayout.LayoutParams params) {
        if (layoutListener != null) {
            layoutListener.onLayout(config, views, params);
        }
    }

    public void onGroupLayout(ViewGroup group, List<View> views, ViewGroup.LayoutParams params) {
        if (groupLayoutListener != null) {
            // The group listener takes FrameLayout params, so other params are turned into new
            // FrameLayout params built from them. These keep the width and height and use
            // FrameLayout defaults for the rest.
            groupLayoutListener.onGroupLayout(group, views, params instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) params : new FrameLayout.LayoutParams(params));
        }
    }

    public void release() {
        // After release, getAdView, getIconBitmap and getPreviewImage return null until they are
        // set again.
        adView = null;
        iconBitmap = null;
        previewImage = null;
        dataSource = null;
    }
}
