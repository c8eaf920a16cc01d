package ad.banner.ui;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import app.android.util.LogHelper;
import app.image.util.HostCache;
import ad.mediation.AdSlot;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class NativeTempletAdManager$NativeTempletAdCallback$BidResultListener implements AdSlot.AdActionCallback {
    public final NativeTempletAdManager$NativeTempletAdCallback this$1;
    public final AdContainerView val$adContainerView;
    public final INativeTempletAdView val$templetAdView;

    public NativeTempletAdManager$NativeTempletAdCallback$BidResultListener(NativeTempletAdManager$NativeTempletAdCallback callback, AdContainerView adContainerView, INativeTempletAdView iNativeTempletAdView) {
        this.this$1 = callback;
        this.val$adContainerView = adContainerView;
        this.val$templetAdView = iNativeTempletAdView;
    }

    @Override
    public void onSuccess() {
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 77));
        this.this$1.val$adItem.bindContainerView(this.val$adContainerView);
    }

    @Override
    public void onFail() {
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 211));
        this.val$templetAdView.notifyRankLoss(1, StringDecoder.decode(new byte[]{}, 115), HostCache.randomInflated(val$templetAdView.getECPM()));
    }
}
