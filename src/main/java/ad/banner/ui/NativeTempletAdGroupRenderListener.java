/*
 * Renders an item's template ad when its container lays out a group of views. The manager's
 * current ad id is a guard shared with the single-view render listener, so an item renders once
 * until another item becomes current. When no view is stored, an event is reported instead of a
 * render.
 */
package ad.banner.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import java.util.List;

import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class NativeTempletAdGroupRenderListener implements AdContainer.GroupLayoutListener {
    public final NativeTempletAdCallback callback;

    public NativeTempletAdGroupRenderListener(NativeTempletAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGroupLayout(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
        // currentAdId starts at -1, so the first group layout of a slot passes this check.
        if (NativeTempletAdManager.getCurrentAdId(this.callback.manager) != this.callback.adItem.getAdId()) {
            // The id is set before rendering, so a repeated layout pass for the same item skips
            // the render.
            NativeTempletAdManager.setCurrentAdId(this.callback.manager, this.callback.adItem.getAdId());
            INativeTempletAdView iNativeTempletAdView = NativeTempletAdManager.getAdViewMap(this.callback.manager).get(this.callback.adItem.getAdId());
            if (iNativeTempletAdView != null) {
                iNativeTempletAdView.render();
            } else {
                this.callback.adItem.reportEvent(StringDecoder2.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 149), StringDecoder2.decode(new byte[]{}, 236), StringDecoder2.decode(new byte[]{}, 255));
            }
        }
    }
}
