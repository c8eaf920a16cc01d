package ad.banner.ui;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import ad.mediation.AdSlot;

public class NativeTempletAdManager$NativeTempletAdCallback$AdDestroyListener implements AdSlot.DestroyCallback {
    public final NativeTempletAdManager$NativeTempletAdCallback this$1;

    public NativeTempletAdManager$NativeTempletAdCallback$AdDestroyListener(NativeTempletAdManager$NativeTempletAdCallback callback) {
        this.this$1 = callback;
    }

    @Override
    public void releaseAd() {
        INativeTempletAdView iNativeTempletAdView = NativeTempletAdManager.getAdViewMap(this.this$1.this$0).get(this.this$1.val$adItem.getAdId());
        if (iNativeTempletAdView != null) {
            iNativeTempletAdView.destroy();
        }
        NativeTempletAdManager.getAdLayoutMap(this.this$1.this$0).remove(this.this$1.val$adItem.getAdId());
    }
}
