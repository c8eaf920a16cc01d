package ad.banner.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import java.util.List;

import app.android.util.LogHelper;
import app.image.util.HostCache;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class NativeTempletAdManager$NativeTempletAdCallback$AdRenderListener implements AdContainer.LayoutListener {
    public final NativeTempletAdManager$NativeTempletAdCallback this$1;

    public NativeTempletAdManager$NativeTempletAdCallback$AdRenderListener(NativeTempletAdManager$NativeTempletAdCallback callback) {
        this.this$1 = callback;
    }

    @Override
    public void onLayout(ViewConfig viewConfig, List<View> list, FrameLayout.LayoutParams layoutParams) {
        NativeTempletAdManager.resetRenderState(this.this$1.this$0, 0);
        boolean attachAdView = NativeTempletAdManager.attachAdView(this.this$1.this$0, this.this$1.val$adItem, (ViewGroup) viewConfig.getView());
        View adView = NativeTempletAdManager.getAdViewMap(this.this$1.this$0).get(this.this$1.val$adItem.getAdId()).getAdView();
        if (this.this$1.val$adItem.getTags().contains(StringDecoder.decode(new byte[]{}, 102))) {
            ViewTreeObserver viewTreeObserver = adView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new NativeTempletAdManager$NativeTempletAdCallback$AdRenderListener$WidthLayoutListener(this, adView));
        }
        if (attachAdView && NativeTempletAdManager.getCurrentAdId(this.this$1.this$0) != this.this$1.val$adItem.getAdId()) {
            NativeTempletAdManager.setCurrentAdId(this.this$1.this$0, this.this$1.val$adItem.getAdId());
            INativeTempletAdView iNativeTempletAdView = NativeTempletAdManager.getAdViewMap(this.this$1.this$0).get(this.this$1.val$adItem.getAdId());
            LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 125), adView.getClass().getName());
            if (this.this$1.val$adItem.shouldNotifyRankWin()) {
                iNativeTempletAdView.notifyRankWin(HostCache.randomDeflated(iNativeTempletAdView.getECPM()));
            }
            if (iNativeTempletAdView != null) {
                iNativeTempletAdView.render();
            } else {
                this.this$1.val$adItem.reportEvent(StringDecoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 61), StringDecoder2.decode(new byte[]{}, 94));
            }
        }
    }
}
