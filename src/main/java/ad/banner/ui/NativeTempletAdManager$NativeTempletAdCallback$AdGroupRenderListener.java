package ad.banner.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import java.util.List;

import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class NativeTempletAdManager$NativeTempletAdCallback$AdGroupRenderListener implements AdContainer.GroupLayoutListener {
    public final NativeTempletAdManager$NativeTempletAdCallback this$1;

    public NativeTempletAdManager$NativeTempletAdCallback$AdGroupRenderListener(NativeTempletAdManager$NativeTempletAdCallback callback) {
        this.this$1 = callback;
    }

    @Override
    public void onGroupLayout(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
        if (NativeTempletAdManager.getCurrentAdId(this.this$1.this$0) != this.this$1.val$adItem.getAdId()) {
            NativeTempletAdManager.setCurrentAdId(this.this$1.this$0, this.this$1.val$adItem.getAdId());
            INativeTempletAdView iNativeTempletAdView = NativeTempletAdManager.getAdViewMap(this.this$1.this$0).get(this.this$1.val$adItem.getAdId());
            if (iNativeTempletAdView != null) {
                iNativeTempletAdView.render();
            } else {
                this.this$1.val$adItem.reportEvent(StringDecoder2.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 149), StringDecoder2.decode(new byte[]{}, 236), StringDecoder2.decode(new byte[]{}, 255));
            }
        }
    }
}
