/*
 * Runs once on the ad view's next global layout. When the view's measured width in dp differs from
 * the screen width in dp, it sets the layout width to the screen width in pixels and requests a
 * new layout. It logs the old size in dp before the change and the measured width afterwards.
 */
package ad.banner.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ad.view.helper.AdHelper;
import app.startup.core.SdkManager;
import app.toast.DensityUtils;
import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class NativeTempletAdWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View adView;

    public NativeTempletAdWidthLayoutListener(NativeTempletAdRenderListener renderListener, View view) {
        this.adView = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the layout requested below does not run this again.
        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int measuredWidth = adView.getMeasuredWidth();
        int measuredHeight = adView.getMeasuredHeight();
        Context context = SdkManager.getSdk().getAvailableContext();
        float width = measuredWidth;
        // Stretch the ad view to the screen width when its measured width differs from it
        if (DensityUtils.toDp(context, width) == DensityUtils.toDp(SdkManager.getSdk().getAvailableContext(), AdHelper.getScreenWidth())) {
            return;
        }
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 113), StringDecoder2.decode(new byte[]{}, 239) + DensityUtils.toDp(SdkManager.getSdk().getAvailableContext(), width) + StringDecoder.decode(new byte[]{}, 222) + DensityUtils.toDp(SdkManager.getSdk().getAvailableContext(), measuredHeight));
        ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
        layoutParams.width = AdHelper.getScreenWidth();
        adView.setLayoutParams(layoutParams);
        adView.requestLayout();
        // The measured width read here is still the old one, because requestLayout only schedules
        // a new pass.
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 254) + DensityUtils.toDp(SdkManager.getSdk().getAvailableContext(), adView.getMeasuredWidth()));
    }
}
