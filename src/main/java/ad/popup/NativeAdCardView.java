/*
 * Builds a native ad card whose layout follows currentPage.getLayoutStyle(): styles 9, 10 and 11
 * get a code-built frame that holds the provider's ad view and a close icon, and every other style
 * inflates a text-and-media layout filled from the provider's title, description and button text.
 * initContent picks the layout, appends the card to activeAds and wires the listeners.
 * onAdAttached later calls isShowing to size the card, then either renders it or takes the error
 * path, which can start a pulsing animation on the call-to-action. Media comes from a bitmap
 * passed in or from an image loaded from getDisplayText(), and the bitmap kept in cachedBitmap is
 * recycled by onAdFailed. The view fields are set only by initViews or initImageLayout, so
 * isShowing and bindListeners depend on initContent having run first.
 */
package ad.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fy.bywzl.nearme.gamecenter.R;
import com.widget.AspectRatioFrame;

import ad.mediation.AdViewHost;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import ad.view.AdCardView;
import app.toast.DensityUtils;
import app.image.cache.ImageLoader;
import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.TextDecoder;

/**
 * 原生广告卡片视图，按样式选择图文布局或仅媒体布局，并负责媒体图片的加载
 */
public class NativeAdCardView extends AdCardView {
    /** The cards on screen. */
    public static final java.util.List<NativeAdCardView> activeAds = new java.util.ArrayList<>();

    /**
     * Receives the media image, its overlay and any content view; its aspect ratio is fixed at 1.6
     * in addContentView or taken from the bitmap in showBitmap.
     */
    public AspectRatioFrame mediaContainer;
    public TextView titleView;
    public TextView descView;
    public TextView ctaButton;
    public ImageView closeButton;
    public LinearLayout bottomBar;
    /**
     * Style number read in initContent; 9 to 11 select the image-only layout, and isShowing uses
     * it again to pick line counts and card height.
     */
    public int layoutType;
    /**
     * Card height in pixels, computed by isShowing from a dp value chosen per style.
     */
    public int heightPx;
    /**
     * Holds either the RGB_565 copy made in showBitmap or the bitmap delivered by the image
     * loader, so onAdFailed can recycle whichever one was stored last.
     */
    public Bitmap cachedBitmap;
    public ViewGroup container;

    public NativeAdCardView(Context context, AdContainerView adContainerView) {
        super(context, adContainerView);
        TextDecoder.decode(new byte[]{}, 129);
    }

    /**
     * Tapping the close button goes through onAdFailed, so it also frees cachedBitmap. ctaButton
     * is set only by initViews, so the image-only styles skip setupTextView.
     */
    public final void bindListeners() {
        ImageView closeButton = this.closeButton;
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NativeAdCardView.this.onAdFailed();
                }
            });
        }
        // 拦截卡片自身的点击
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        TextView view = ctaButton;
        if (view != null) {
            setupTextView(view);
        }
    }

    @Override
    public boolean isShowing() {
        // Sizes the card and reports whether it should render. For example, style 3 gives three
        // description lines and 120 dp, and style 2 keeps the 100 dp default. An unlisted style
        // such as 0 gets one-line title and description at 50 dp. Styles 9 to 11 return false,
        // which sends onAdAttached down its error path.
        boolean visible = false;
        int height = 100;
        switch (layoutType) {
            case 1:
                visible = true;
                descView.setLines(2);
                height = 80;
                break;
            case 2:
                visible = true;
                descView.setLines(2);
                break;
            case 3:
                visible = true;
                descView.setLines(3);
                height = 120;
                break;
            case 4:
                visible = true;
                descView.setLines(3);
                height = 150;
                break;
            case 9:
                visible = false;
                height = 50;
                break;
            case 10:
                visible = false;
                height = 80;
                break;
            // Style 11 keeps the 100 dp default height and returns false like 9 and 10.
            case 11:
                visible = false;
                break;
            // Only this branch touches titleView, so any style outside 1 to 4 and 9 to 11 needs
            // the inflated layout from initViews.
            default:
                titleView.setLines(1);
                descView.setLines(1);
                height = 50;
                visible = true;
                break;
        }
        // The dp value is converted to pixels and applied as a full-width layout height, replacing
        // any earlier layout params.
        heightPx = DensityUtils.dpToPx(getContext(), height);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        return visible;
    }

    /**
     * Inflates the layout, finds its views and registers the media and bottom-bar ids in the
     * ViewConfig builder kept in settings, which onAdAttached may build later.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        container = (ViewGroup) inflater.inflate(R.layout.hf1, null);
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = findViewById(R.id.mu3);
        descView = findViewById(R.id.l9j);
        closeButton = findViewById(R.id.p0u);
        bottomBar = findViewById(R.id.e3b);
        mediaContainer = findViewById(R.id.t82);
        View ctaParent = findViewById(R.id.xdt);
        ViewConfig.Builder builder = new ViewConfig.Builder(container);
        builder.setHeight(R.id.t82);
        builder.setTop(R.id.e3b);
        settings = builder;
        // A decoded fallback label is used unless the provider supplies non-empty button text.
        String ctaText = StringDecoder.decode(new byte[]{}, 53);
        if (!TextUtils.isEmpty(provider.getButtonText())) {
            ctaText = provider.getButtonText();
        }
        if (!TextUtils.isEmpty(provider.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(provider.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(provider.getDescription())) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(provider.getDescription());
        } else {
            descView.setVisibility(View.GONE);
        }
        // An empty provider title overrides the GONE set above with decoded fallback text, so the
        // title view always ends up visible.
        if (TextUtils.isEmpty(provider.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(TextDecoder.decode(new byte[]{}, 191));
        }
        ViewGroup.LayoutParams layoutParams = ctaParent.getLayoutParams();
        // Style 4 uses the full-width button n8h and stretches its parent to MATCH_PARENT. Every
        // other style uses fw4 with a wrap-content parent. The chosen id is also registered as the
        // width entry in settings.
        if (layoutType == 4) {
            ctaButton = findViewById(R.id.n8h);
            settings.setWidth(R.id.n8h);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            ctaButton = findViewById(R.id.fw4);
            settings.setWidth(R.id.fw4);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ctaButton.setVisibility(View.VISIBLE);
        ctaButton.setText(ctaText);
        ctaParent.setLayoutParams(layoutParams);
        // The close button is moved to the right edge only when the page's app name is non-empty
        // and equals a decoded string.
        String appName = currentPage.getAppName();
        if (!TextUtils.isEmpty(appName) && TextDecoder.decode(new byte[]{}, 79).equals(appName)) {
            ((RelativeLayout.LayoutParams) closeButton.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeButton.getId());
        }
    }

    @Override
    public void addContentView(View view) {

        // Fixes the media frame's ratio at 1.6 before content is added, replacing any ratio set
        // earlier.
        float widthRatio = 1.6F;
        mediaContainer.setAspectRatio(widthRatio);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 4.0f);
        layoutParams.gravity = Gravity.CENTER;

        // Icon media goes in first, so the given view, added after it, is drawn on top; the view
        // is centred with a 4 dp right margin.
        setupMedia(mediaContainer, provider.getIconBitmap());
        mediaContainer.addView(view, layoutParams);
        LogHelper.logTagged(TextDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 64));
        addContentViews(bottomBar);
    }

    @Override
    public void initContent() {
        layoutType = currentPage.getLayoutStyle();
        // Any style other than 9, 10 and 11 uses the inflated layout, including unknown values.
        if (layoutType != 9 && layoutType != 10 && layoutType != 11) {
            initViews();
        } else {
            initImageLayout();
        }
        activeAds.add(this);
        bindListeners();
    }

    @Override
    public String getSlotName() {
        return TextDecoder.decode(new byte[]{}, 77);
    }

    @Override
    public void onAdFailed() {
        // The parent's handling runs first; the bitmap is then recycled once and cleared, so a
        // second call finds it null and skips recycling.
        super.onAdFailed();
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    /**
     * Builds the image-only layout in code. titleView, descView and ctaButton stay unset here, so
     * later code must tolerate nulls.
     */
    public final void initImageLayout() {
        container = new FrameLayout(getContext());
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewConfig.Builder builder = new ViewConfig.Builder(container);
        builder.setHeight(R.id.t82);
        settings = builder;
        int closeBtnSize = DensityUtils.dpToPx(getContext(), 18.0f);
        if (provider.getAdView() != null) {
            View view = provider.getAdView();
            try {
                // An Android View can have only one parent, so the ad view is detached from any
                // previous one before it is added here, otherwise addView would throw.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            FrameLayout tempContainer = new FrameLayout(getContext());
            // The wrapper reuses id t82, the same id registered as the height entry in settings.
            tempContainer.setId(R.id.t82);
            // The wrapper is 2 dp square and offset by half the close size: with 18 dp, both
            // margins are 9 dp.
            int halfSize = DensityUtils.dpToPx(getContext(), 2.0f);
            ViewGroup.LayoutParams containerParams = new FrameLayout.LayoutParams(halfSize, halfSize);
            ((FrameLayout.LayoutParams) containerParams).gravity = Gravity.LEFT | Gravity.TOP;
            int offset = closeBtnSize / 2;
            ((FrameLayout.LayoutParams) containerParams).topMargin = offset;
            ((FrameLayout.LayoutParams) containerParams).leftMargin = offset;
            tempContainer.addView(view);
            container.addView(tempContainer, containerParams);
        }
        // Added last, so the 18 dp close icon at the top-left is drawn above the ad view's
        // wrapper.
        closeButton = new ImageView(getContext());
        closeButton.setImageResource(R.drawable.native_close);
        ViewGroup.LayoutParams closeParams = new FrameLayout.LayoutParams(closeBtnSize, closeBtnSize);
        ((FrameLayout.LayoutParams) closeParams).gravity = Gravity.LEFT | Gravity.TOP;
        container.addView(closeButton, closeParams);
    }

    @Override
    public void onAdAttached(AdViewHost container) {
        // A card that already has a parent is not added again; the call only logs and reports an
        // event.
        if (getParent() != null) {
            LogHelper.logDebug(TextDecoder.decode(new byte[]{}, 129), TextDecoder.decode(new byte[]{}, 77) + this);
            currentPage.reportEvent(TextDecoder.decode(new byte[]{}, 159), TextDecoder.decode(new byte[]{}, 181), "", "");
            return;
        }
        // When isShowing returns false, the card is marked closed, the page is bound from settings
        // if a builder exists, and reportError runs with the slot name. This is always the case
        // for styles 9 to 11.
        if (isShowing()) {
            render(container);
        } else {
            closed = true;
            if (settings != null) {
                bindPage(settings.build());
            }
            reportError(container, getSlotName());
        }
    }

    @Override
    public void reportError(AdViewHost container, String errorMsg) {
        super.reportError(container, errorMsg);
        if (ctaButton != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ctaButton, StringDecoder.decode(new byte[]{}, 169), 1.0f, 0.8f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ctaButton, StringDecoder.decode(new byte[]{}, 95), 1.0f, 0.8f, 1f);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.setDuration(1000L);
            animatorSet.play(scaleX).with(scaleY);
            this.animator = animatorSet;
            this.animator.start();
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.aou);
        // The frame takes the bitmap's own ratio, e.g. 1200 x 750 gives 1.6. Float division means
        // a zero height yields infinity, or NaN when both sides are zero.
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        mediaContainer.setAspectRatio(ratio);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        // A mutable RGB_565 copy goes to setupMedia and is kept for recycling, while the original
        // bitmap stays in imageView, which is added after it and so drawn on top.
        cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setupMedia(mediaContainer, cachedBitmap);
        mediaContainer.addView(imageView, layoutParams);
        int childCount = mediaContainer.getChildCount();
        LogHelper.logTagged(TextDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 102) + childCount);
        addContentViews(bottomBar);
    }

    /**
     * With a bitmap, adds a centre-cropped image plus a stretched overlay drawable. Without one,
     * falls back to the text from getDisplayText(), which can be empty.
     */
    public final void setupMedia(AspectRatioFrame aspectRatioFrame, Bitmap bitmap) {
        if (bitmap != null) {
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 123));
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            aspectRatioFrame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView overlay = new ImageView(getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageResource(R.drawable.udj);
            aspectRatioFrame.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // An empty text means nothing is loaded and only a decoded background colour is
            // applied.
            String url = getDisplayText();
            if (!TextUtils.isEmpty(url)) {
                LogHelper.logTagged(TextDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 101));
                // The placeholder image and overlay are added right away, so the layout is
                // complete before loadImage answers.
                ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(-1, -1);
                imgParams.gravity = Gravity.CENTER;
                aspectRatioFrame.addView(imageView, imgParams);
                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(R.drawable.udj);
                aspectRatioFrame.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadImage(url, new ImageLoader.LoadListener() {
                    @Override
                    public void onBitmapLoaded(String url, Bitmap bitmap) {
                        // Callbacks that arrive after currentPage has become null do nothing, so a
                        // late result is not applied.
                        if (currentPage == null) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 129), TextDecoder.decode(new byte[]{}, 40));
                            return;
                        }
                        // A null result is treated like an error: the frame gets a decoded
                        // background colour instead of an image.
                        if (bitmap == null) {
                            LogHelper.logDebugOnly(TextDecoder.decode(new byte[]{}, 67), TextDecoder.decode(new byte[]{}, 245));
                            aspectRatioFrame.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 101)));
                            return;
                        }
                        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 253), TextDecoder.decode(new byte[]{}, 163));
                        // Storing the loaded bitmap in cachedBitmap lets onAdFailed recycle it
                        // even though the view still shows it.
                        cachedBitmap = bitmap;
                        imageView.setImageBitmap(cachedBitmap);
                    }

                    @Override
                    public void onLoadError(String url, String errorMsg) {
                        if (currentPage == null) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 0), TextDecoder.decode(new byte[]{}, 213));
                            return;
                        }
                        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 237) + errorMsg);
                        aspectRatioFrame.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 91)));
                    }
                });
            } else {
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 82), TextDecoder.decode(new byte[]{}, 67));
                aspectRatioFrame.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 177)));
            }
        }
        LogHelper.logDebugOnly(TextDecoder.decode(new byte[]{}, 251), TextDecoder.decode(new byte[]{}, 200));
    }

}
