/*
 * Builds a banner ad card whose size depends on the page's layout style. initContent inflates the
 * layout, wires up the aspect-ratio frame, close button and background image (loaded with Glide),
 * and records which views count as ad content. addContentView and showBitmap place content inside
 * that frame. isShowing sizes the card and background image, and widens an ad layout fetched from
 * AdManager when the card is wider, saving the old width in originalWidth. onAdFailed, also run by
 * the close button, writes that saved width back before delegating to the superclass.
 */
package ad.popup;

import static android.view.Gravity.CENTER_HORIZONTAL;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.widget.ImageView.ScaleType.FIT_CENTER;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fy.bywzl.nearme.gamecenter.R;
import com.widget.AspectRatioFrame;

import ad.mediation.AdManager;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig.Builder;
import ad.view.AdCardView;
import app.toast.DensityUtils;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class NativeGifAdView extends AdCardView {

    public ImageView closeButton;
    public ImageView gifImageView;
    public AspectRatioFrame adContainer;
    public View contentView;
    /**
     * Stays zero until isShowing widens a layout, and onAdFailed treats zero as nothing to
     * restore.
     */
    public int originalWidth;

    public NativeGifAdView(@NonNull Context context, AdContainerView adView) {
        super(context, adView);
    }

    @Override
    public String getSlotName() {
        return StringDecoder.decode(new byte[] {}, 53);
    }

    @Override
    public void onAdFailed() {
        final ViewGroup ticker = AdManager.getAdManager().getAdLayout(StringDecoder2.decode(new byte[] {}, 184));
        // The null check and the zero check mean a failure before any widening leaves the layout
        // untouched.
        if (ticker != null && originalWidth > 0) {
            ViewGroup.LayoutParams params = ticker.getLayoutParams();
            params.width = originalWidth;
            ticker.setLayoutParams(params);
        }
        // The width is restored before the superclass handles the failure.
        super.onAdFailed();
    }

    @Override
    public void addContentView(View contentView) {
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        adContainer.addView(contentView, contentParams);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        // A WRAP_CONTENT width lets the bitmap keep its own width while it takes the frame's full
        // height.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
        adContainer.addView(imageView, contentParams);
    }

    @Override
    public boolean isShowing() {
        // Height defaults to 50dp. Style 7 gives 80dp with a close button of height/4, which is
        // 20dp, and style 8 gives 100dp with height/5, also 20dp. Any other style leaves the close
        // button's size as inflated.
        int style = currentPage.getLayoutStyle();
        int height = DensityUtils.dpToPx(getContext(), 50f);

        ViewGroup.LayoutParams closeBtnLayoutParams = closeButton.getLayoutParams();
        if (style == 7) {
            height = DensityUtils.dpToPx(getContext(), 80f);
            closeBtnLayoutParams.height = height / 4;
            closeButton.setLayoutParams(closeBtnLayoutParams);
        } else if (style == 8) {
            height = DensityUtils.dpToPx(getContext(), 100f);
            closeBtnLayoutParams.height = height / 5;
            closeButton.setLayoutParams(closeBtnLayoutParams);
        }

        // The card is always six times as wide as it is tall: at a density of 2, style 7 gives 160
        // px by 960 px.
        int width = height * 6;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = CENTER_HORIZONTAL;

        setLayoutParams(layoutParams);

        ViewGroup.LayoutParams birdLayoutParams = gifImageView.getLayoutParams();
        birdLayoutParams.width = width;
        birdLayoutParams.height = height;
        gifImageView.setLayoutParams(birdLayoutParams);

        final ViewGroup ticker = AdManager.getAdManager().getAdLayout(StringDecoder2.decode(new byte[] {}, 25));
        if (ticker != null) {
            ViewGroup.LayoutParams params = ticker.getLayoutParams();
            int w = params.width;
            // The layout only ever grows. After it has been widened, a later call sees
            // params.width equal to width, so originalWidth keeps the first saved value.
            if (width > w) {
                // 扩充广告条宽度以适应广告
                originalWidth = w;
                params.width = width;
                ticker.setLayoutParams(params);
            }
        }
        // Returns true on every path once the sizes are applied.
        return true;
    }

    @Override
    public void initContent() {
        // Because there is no parent at inflation, addView below gives the content default layout
        // params.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.native_gif_ad, null);

        addView(contentView);

        adContainer = contentView.findViewById(R.id.gif_ad_container);
        closeButton = contentView.findViewById(R.id.close_button);
        LinearLayout contentViews = contentView.findViewById(R.id.content_views);
        gifImageView = contentView.findViewById(R.id.gif_image);

        Builder viewParams = new Builder(contentView);
        viewParams.setHeight(R.id.gif_ad_container);

        viewParams.setTop(R.id.content_views);

        // The builder, holding the content view's ids, becomes the inherited settings.
        settings = viewParams;

        adContainer.setAspectRatio(1.6f);
        adContainer.setResizeMode(0);

        Glide.with(getContext()).load(R.drawable.native_msg_gif_bg).into(gifImageView);

        addContentViews(contentViews);

        // addedViews lists the content view and the ad frame for the base class.
        addedViews.add(contentView);
        addedViews.add(adContainer);
        // Closing is handled as a failed ad, so it goes through the same width restore.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                onAdFailed();
            }
        });
    }
}
