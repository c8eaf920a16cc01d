/*
 * Renders an image ad card. initContent inflates a root layout plus a separate info layout, whose
 * title, description and button texts come from provider. The info layout is not attached here;
 * getInfoLayout hands it out. showBitmap puts the ad bitmap into the aspect-ratio frame on top of
 * a cropped, masked copy used as the background. If that copy is null, addBackgroundViews instead
 * loads the image URL from getDisplayText, falling back to a solid color when the URL is empty,
 * the load fails, or it returns no bitmap. backgroundBitmap holds the copy or the loaded bitmap,
 * and onAdFailed recycles it after the superclass runs.
 */
package ad.popup;

import static android.view.Gravity.CENTER;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.widget.ImageView.ScaleType.CENTER_CROP;
import static android.widget.ImageView.ScaleType.FIT_CENTER;
import static android.widget.ImageView.ScaleType.FIT_XY;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fy.bywzl.nearme.gamecenter.R;
import com.widget.AspectRatioFrame;

import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig.Builder;
import ad.view.AdCardView;
import app.image.cache.ImageLoader;
import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class NativeImageAdView extends AdCardView {

    private static final String logTag = NativeImageAdView.class.getSimpleName();

    private AspectRatioFrame adContainer;
    private ImageView adImageView;
    private ImageView logoView;

    private View rootView;
    private View.OnClickListener clickListener;
    private Bitmap backgroundBitmap;
    private RelativeLayout infoLayout;

    public NativeImageAdView(@NonNull Context context, AdContainerView adView) {
        super(context, adView);
    }

    /**
     * With a bitmap, the image is shown at once. Without one, an empty image view is added first
     * and filled when the asynchronous load succeeds. In both cases the mask goes in after the
     * image so it is drawn over it.
     */
    private void addBackgroundViews(AspectRatioFrame container, Bitmap image) {
        if (image != null) {
            int width = image.getWidth();
            int height = image.getHeight();

            ImageView imageView = createImageView(getContext(), image);
            // CENTER_CROP fills the whole frame and trims whichever edges overflow the frame's
            // ratio.
            imageView.setScaleType(CENTER_CROP);
            container.addView(imageView, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

            ImageView shadow = new ImageView(getContext());
            shadow.setScaleType(FIT_XY);
            shadow.setImageResource(R.drawable.native_ad_mask);
            container.addView(shadow, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        } else {
            final String bgUrl = getDisplayText();

            if (!TextUtils.isEmpty(bgUrl)) {
                // This view starts empty and is filled by the load listener below.
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                bgParams.gravity = CENTER;
                container.addView(imageView, bgParams);

                ImageView shadow = new ImageView(getContext());
                shadow.setScaleType(FIT_XY);
                shadow.setImageResource(R.drawable.native_ad_mask);
                container.addView(shadow, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

                loadImage(bgUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onBitmapLoaded(String url, Bitmap bitmap) {
                        // If currentPage is null by the time the load finishes, the result is only
                        // logged and no view is touched.
                        if (currentPage == null) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[] {}, 214), StringDecoder.decode(new byte[] {}, 211));
                            return;
                        }

                        // A null bitmap counts as a failure and gets a solid background color
                        // instead.
                        if (bitmap == null) {
                            LogHelper.logDebugOnly(logTag, StringDecoder.decode(new byte[] {}, 155));
                            container.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[] {}, 113)));
                            return;
                        }
                        LogHelper.logDebugOnly(logTag, StringDecoder2.decode(new byte[] {}, 163));
                        // The loaded bitmap is kept so onAdFailed can recycle it.
                        backgroundBitmap = bitmap;
                        imageView.setImageBitmap(backgroundBitmap);
                    }

                    @Override
                    public void onLoadError(String url, String message) {
                        if (currentPage == null) {
                            LogHelper.logDebug(StringDecoder2.decode(new byte[] {}, 47), StringDecoder2.decode(new byte[] {}, 139));
                            return;
                        }
                        LogHelper.logDebugOnly(logTag, StringDecoder.decode(new byte[] {}, 185) + message);
                        container.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[] {}, 12)));
                    }
                });
            } else {
                // background url is empty
                container.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[] {}, 224)));
            }

        }
        LogHelper.logDebugOnly(logTag, StringDecoder.decode(new byte[] {}, 253));
    }

    @Override
    public void addContentView(View contentView) {
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        adContainer.addView(contentView, contentParams);
        // TextUtils.isEmpty treats both null and an empty URL as no image, so Glide is only called
        // with a real URL.
        if (!TextUtils.isEmpty(provider.getImageUrl())) {
            Glide.with(contentView.getContext()).load(provider.getImageUrl()).into(adImageView);
        }
    }

    @Override
    public void initContent() {
        // With a null root, inflate returns the inflated view itself, which is added at the end of
        // this method.
        rootView = inflate(getContext(), R.layout.native_image_ad, null);

        Builder viewParams = new Builder(rootView);
        viewParams.setHeight(R.id.ad_container);
        settings = viewParams;

        adContainer = rootView.findViewById(R.id.ad_container);
        logoView = rootView.findViewById(R.id.ad_logo);

        View nativeAdView = inflate(getContext(), R.layout.native_ad_info, null);

        // The cast requires native_ad_info's root to be a RelativeLayout, or it throws
        // ClassCastException.
        infoLayout = (RelativeLayout) nativeAdView;

        TextView title = infoLayout.findViewById(R.id.tv_tittle);
        adImageView = infoLayout.findViewById(R.id.ad_image);
        // Each builder call records a view id under a placement for the inherited settings.
        viewParams.setLeft(R.id.tv_tittle);
        TextView desc = infoLayout.findViewById(R.id.tv_desc);
        viewParams.setRight(R.id.tv_desc);
        TextView btn = infoLayout.findViewById(R.id.tv_btn);
        viewParams.setWidth(R.id.tv_btn);
        viewParams.setHeight(R.id.ad_container);

        title.setText(provider.getTitle());
        desc.setText(provider.getDescription());
        btn.setText(provider.getButtonText());

        // Only the three text views from the info layout go into addedViews.
        addedViews.add(title);
        addedViews.add(desc);
        addedViews.add(btn);

        // The logo keeps its layout default when the provider has no preview image.
        if (provider.getPreviewImage() != null) {
            logoView.setImageBitmap(provider.getPreviewImage());
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        params.gravity = CENTER;
        addView(rootView, params);
    }

    @Override
    public String getSlotName() {
        return StringDecoder.decode(new byte[] {}, 242);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.ad_content_image);

        // The same bitmap is also shown in the info layout's image view.
        adImageView.setImageBitmap(bitmap);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        contentParams.gravity = CENTER;
        // small images keep their own size instead of filling the container
        if (width < 150 || height < 150) {
            // A 120x400 bitmap fails the width test and is drawn at 120 by 400 px, centered. A
            // 300x200 bitmap keeps MATCH_PARENT and fills the frame.
            contentParams.width = width;
            contentParams.height = height;
        }

        // A separate RGB_565 copy means that recycling backgroundBitmap in onAdFailed leaves alone
        // the original bitmap that both image views still display.
        Bitmap bg = bitmap.copy(Bitmap.Config.RGB_565, true);
        backgroundBitmap = bg;
        addBackgroundViews(adContainer, bg);
        // Added last, so the ad image is drawn above the background and the mask.
        adContainer.addView(imageView, contentParams);
    }

    @Override
    public void onAdFailed() {
        LogHelper.logDebug(logTag, StringDecoder2.decode(new byte[] {}, 57) + currentPage.getSlotName());
        // The superclass handles the failure before the background bitmap is freed.
        super.onAdFailed();
        // The isRecycled check and resetting to null stop a repeated failure from recycling the
        // same bitmap twice.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    public RelativeLayout getInfoLayout() {
        return infoLayout;
    }

    @Override
    public boolean isShowing() {
        // Returns true without changing any sizes.
        return true;
    }
}
