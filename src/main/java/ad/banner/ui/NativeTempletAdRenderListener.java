/*
 * Attaches an item's template view to its container when the container lays out, sets up a
 * one-time width fix when the config asks for it, and renders the ad once per current id. It
 * shares the current-id guard with the group listener. When the slot has a source type, it first
 * reports a rank win with a value derived from the view's eCPM.
 */
package ad.banner.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import java.util.List;

import app.android.util.LogHelper;
import app.image.util.AdValueUtils;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class NativeTempletAdRenderListener implements AdContainer.LayoutListener {
    public final NativeTempletAdCallback callback;

    public NativeTempletAdRenderListener(NativeTempletAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLayout(ViewConfig viewConfig, List<View> list, FrameLayout.LayoutParams layoutParams) {
        // The manager's render state is cleared at the start of every layout.
        NativeTempletAdManager.resetRenderState(this.callback.manager, 0);
        // Returns false when the item has no stored view or the config's view is null, and then no
        // render happens below.
        boolean attachAdView = NativeTempletAdManager.attachAdView(this.callback.manager, this.callback.adItem, (ViewGroup) viewConfig.getView());
        View adView = NativeTempletAdManager.getAdViewMap(this.callback.manager).get(this.callback.adItem.getAdId()).getAdView();
        // The width listener is added only when the slot's config values contain this key.
        if (this.callback.adItem.getTags().contains(StringDecoder.decode(new byte[]{}, 102))) {
            ViewTreeObserver viewTreeObserver = adView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new NativeTempletAdWidthLayoutListener(this, adView));
        }
        // Needs both a successful attach and an item that is not yet current, so repeated layouts
        // render only once.
        if (attachAdView && NativeTempletAdManager.getCurrentAdId(this.callback.manager) != this.callback.adItem.getAdId()) {
            NativeTempletAdManager.setCurrentAdId(this.callback.manager, this.callback.adItem.getAdId());
            INativeTempletAdView iNativeTempletAdView = NativeTempletAdManager.getAdViewMap(this.callback.manager).get(this.callback.adItem.getAdId());
            LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 125), adView.getClass().getName());
            // False when source_type is unset or -1, so slots without a source skip the rank-win
            // notice.
            if (this.callback.adItem.shouldNotifyRankWin()) {
                iNativeTempletAdView.notifyRankWin(AdValueUtils.randomDeflated(iNativeTempletAdView.getECPM()));
            }
            if (iNativeTempletAdView != null) {
                iNativeTempletAdView.render();
            } else {
                this.callback.adItem.reportEvent(StringDecoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 61), StringDecoder2.decode(new byte[]{}, 94));
            }
        }
    }
}
