/*
 * Builds one horizontal row of native ad cards when the ad is attached, then hands the row to the
 * host, titled with the name list. The close listener given on load is kept so that a later
 * failure can close the ad. Clicks do nothing.
 */
package ad.popup;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import ad.mediation.AdManager;
import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import ad.view.AdViewListener;
import ad.view.OnCloseListener;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;

/** The slots of a name list shown side by side as one banner, each as a native card. */
public class BannerAdView extends LinearLayout implements AdViewListener {
    private final String names;
    private OnCloseListener closeListener;

    public BannerAdView(Context context, String names) {
        super(context);
        this.names = names;
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onAdLoaded(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onAdFailed() {
        // Without an earlier onAdLoaded there is no listener, so a failure is ignored.
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onAdAttached(AdViewHost host) {
        List<AdSlot> slots = AdManager.getAdManager().getAdsByNames(names);
        for (AdSlot slot : slots) {
            // The view each slot yields must be an AdContainerView, or the cast throws.
            AdContainerView ad = (AdContainerView) AdManager.getAdManager().getAdView(slot);
            // Width 0 with weight 1 gives every card an equal share of the row; with three slots,
            // each card takes a third.
            addView(new NativeAdCardView(getContext(), ad), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (host != null) {
            host.addADView(this, names);
        }
    }
}
