/*
 * Releases one slot's template ad by destroying the view stored under the item's ad id, if there
 * is one, and by dropping the container recorded for that id. The view map entry stays, and the
 * manager's release removes it afterwards.
 */
package ad.banner.ui;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import ad.mediation.AdSlot;

public class NativeTempletAdDestroyListener implements AdSlot.DestroyCallback {
    public final NativeTempletAdCallback callback;

    public NativeTempletAdDestroyListener(NativeTempletAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void releaseAd() {
        INativeTempletAdView iNativeTempletAdView = NativeTempletAdManager.getAdViewMap(this.callback.manager).get(this.callback.adItem.getAdId());
        if (iNativeTempletAdView != null) {
            iNativeTempletAdView.destroy();
        }
        NativeTempletAdManager.getAdLayoutMap(this.callback.manager).remove(this.callback.adItem.getAdId());
    }
}
