/*
 * Shows a full-screen splash ad, inflating one of two layouts chosen by the promo style index and
 * filling it with provider names, the app's own label, version and icon, and the ad image or
 * content view. initContent builds the view tree and the four-second countdown timer;
 * addContentView or showBitmap later place the ad body and the bottom bar inside the aspect-ratio
 * frame. The timer is started in reportError, updates the skip text on each tick and calls release
 * when it finishes. Tapping the skip text also calls release, which cancels the timer before the
 * superclass cleanup.
 */
package ad.popup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fy.bywzl.nearme.gamecenter.R;
import com.welvatia.LoadingView;
import com.widget.AspectRatioFrame;

import app.promo.config.PromoConfig;
import app.image.cache.ImageLoader;
import app.android.util.LogHelper;
import ad.mediation.AdViewHost;
import ad.mediation.AdSlot;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import ad.view.AdCardView;
import app.strings.decode.SecondaryStringDecoder;
import app.strings.decode.StringDecoder;

/**
 * 全屏广告展示view，倒计时结束后自动关闭。
 */
public class SplashAdView extends AdCardView {
    /**
     * 控制广告显示时长，4s后自动关闭
     */
    public CountDownTimer autoCloseTimer;
    /**
     * 布局根view
     */
    public ViewGroup rootView;
    /**
     * 底部LinearLayout
     */
    public LinearLayout bottomBar;
    /**
     * 跳过广告文案显示区域
     */
    public TextView countdownText;
    /**
     * 按宽高比显示广告主体的容器view
     */
    public AspectRatioFrame ratioFrame;

    public SplashAdView(Context context, AdContainer container) {
        // The container is cast to AdContainerView, so passing any other AdContainer
        // implementation throws ClassCastException here.
        super(context, (AdContainerView) container);
    }

    /**
     * 铺满父布局并居中显示
     *
     * @return 始终为true
     */
    @Override
    public boolean isShowing() {
        // Besides reporting true, each call resets this view's layout params to fill a FrameLayout
        // parent and centre it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        return true;
    }

    public final void addImages(AspectRatioFrame aspectRatioFrame, Bitmap bitmap) {
        // With a bitmap the image is shown at once; without one the URL from getDisplayText is
        // loaded asynchronously into an empty ImageView, and a null or empty URL adds nothing.
        if (bitmap != null) {
            ImageView imageView = createImageView(this.getContext(), bitmap);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            aspectRatioFrame.addView(imageView, layoutParams);
            ImageView mask = new ImageView(getContext());
            mask.setScaleType(ImageView.ScaleType.FIT_XY);
            mask.setImageResource(R.drawable.splash_mask);
            // The mask is added after the image, so the FrameLayout draws it on top of the
            // picture.
            aspectRatioFrame.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            final String url = getDisplayText();
            if (!TextUtils.isEmpty(url)) {
                final ImageView imageView = createImageView(this.getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                aspectRatioFrame.addView(imageView, layoutParams);
                ImageView mask = new ImageView(getContext());
                mask.setScaleType(ImageView.ScaleType.FIT_XY);
                mask.setImageResource(R.drawable.splash_mask);
                aspectRatioFrame.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // The placeholder ImageView is already attached; the callback only fills it in
                // later, so a failed load leaves the empty image under the mask.
                this.loadImage(url, new ImageLoader.LoadListener() {
                    @Override
                    public void onBitmapLoaded(String s, Bitmap return_bitmap) {
                        // A null current page means the ad data is gone, so the loaded bitmap is
                        // dropped instead of being shown.
                        if (getCurrentPage(SplashAdView.this) == null) {
                            LogHelper.logDebug(SecondaryStringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 24));
                        } else {
                            if (return_bitmap == null) {
                                LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 143));
                            } else {
                                LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 16), SecondaryStringDecoder.decode(new byte[]{}, 238));
                                imageView.setImageBitmap(return_bitmap);
                            }
                        }
                    }

                    @Override
                    public void onLoadError(String s, String errorInfo) {
                        // Errors are only logged; the ImageView stays empty and no retry is made.
                        LogHelper.logDebugOnly(SecondaryStringDecoder.decode(new byte[]{}, 255), SecondaryStringDecoder.decode(new byte[]{}, 185) + errorInfo);
                    }
                });
            }

        }
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 154));
    }

    /* 填充app名称、版本和图标信息 */
    public final void fillAppInfo() {
        // These ids must exist in the inflated root layout; a missing one gives null and a
        // NullPointerException on the set calls below.
        TextView appNameTextView = this.rootView.findViewById(R.id.app_name);
        TextView appVersionTextView = this.rootView.findViewById(R.id.app_version);
        ImageView appIconImageView = this.rootView.findViewById(R.id.app_icon);
        try {
            PackageManager packageManager = this.getContext().getPackageManager();
            // Reads this app's own package info, so the label, version and icon describe the host
            // app rather than the advertised one.
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getContext().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // Only NameNotFoundException is caught; a label id of 0 would make getString throw
            // Resources.NotFoundException past this block.
            String appName = this.getContext().getResources().getString(labelRes);
            appNameTextView.setText(appName);
            String appVersion = packageInfo.versionName;
            appVersionTextView.setText(appVersion);
            Drawable appIcon = packageInfo.applicationInfo.loadIcon(packageManager);
            appIconImageView.setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addContentView(View view) {
        // 1.3333334f is a 4:3 width-to-height ratio for the frame holding the ad body.
        this.ratioFrame.setAspectRatio(1.3333334f);
        LogHelper.logDebugOnly(SecondaryStringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 184) + 1.3333334f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Passing null forces the URL path of addImages, so the background image and mask are
        // added before the content view and sit beneath it.
        addImages(this.ratioFrame, null);
        this.ratioFrame.addView(view, params);
        FrameLayout.LayoutParams flexBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // 85 is Gravity.BOTTOM (80) combined with Gravity.RIGHT (5), pinning the bottom bar to the
        // lower-right corner of the frame.
        flexBarParams.gravity = 85;
        // bottomBar can have only one parent, so it is attached either here or in showBitmap for a
        // given instance.
        this.ratioFrame.addView(this.bottomBar, flexBarParams);
        this.addContentViews(this.bottomBar);
    }

    @Override
    public void initContent() {
        PromoConfig instance = PromoConfig.getInstance();
        int layoutModel = instance.getStyleIndex();
        // Style index 0 selects the default layout; every other value selects the alternate one,
        // and the ratio frame's layout mode below follows the same split.
        if (layoutModel == 0) {
            this.rootView = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(R.layout.splash_mode_default, null);
        } else {
            this.rootView = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(R.layout.splash_mode_alternate, null);
        }
        /* 标题文案显示区域 */
        TextView closeTextView = this.rootView.findViewById(R.id.title_text);
        /* 跳过广告文案 */
        this.countdownText = this.rootView.findViewById(R.id.countdown_text);
        /* 按宽高比显示广告主体的容器view */
        this.ratioFrame = this.rootView.findViewById(R.id.ratio_frame);
        /* 文案显示区域 */
        TextView subTextView = this.rootView.findViewById(R.id.sub_text);
        /* 按钮 */
        LoadingView loadingView = this.rootView.findViewById(R.id.loading_view);
        // The label is given a fixed id so that ViewConfig.Builder can refer to it by id below.
        loadingView.getLabel().setId(R.id.loading_label);
        /* 底部按钮区域 */
        this.bottomBar = new LinearLayout(getContext());
        this.bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        this.bottomBar.setId(R.id.bottom_bar);
        /* 通过builder将View id和配置信息关联 */
        ViewConfig.Builder viewConfigBuilder = new ViewConfig.Builder(this.rootView);
        viewConfigBuilder.setWidth(R.id.loading_label);
        viewConfigBuilder.setLeft(R.id.title_text);
        viewConfigBuilder.setRight(R.id.sub_text);
        viewConfigBuilder.setHeight(R.id.ratio_frame);
        viewConfigBuilder.setTop(R.id.bottom_bar);
        // The builder is stored as the settings that associate these view ids with their roles for
        // the superclass.
        this.settings = viewConfigBuilder;
        if (layoutModel == 0) {
            this.ratioFrame.setLayoutMode(0);
        } else {
            this.ratioFrame.setLayoutMode(1);
        }
        // Runs for 4000 ms and ticks every 100 ms; it does not start here, only in reportError.
        this.autoCloseTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3500 ms gives 3 and the text shows 4, while 999
                // ms gives 0 and shows 1.
                long seconds = millisUntilFinished / 1000;
                // The seconds < 4 check keeps a first tick at exactly 4000 ms from showing 5.
                if (getCountdownText(SplashAdView.this) != null && seconds < 4) {
                    getCountdownText(SplashAdView.this).setVisibility(VISIBLE);
                    getCountdownText(SplashAdView.this).setText(StringDecoder.decode(new byte[]{}, 184) + (seconds + 1) + SecondaryStringDecoder.decode(new byte[]{}, 0));
                }
            }

            @Override
            public void onFinish() {
                release();
            }
        };
        View blackView = this.rootView.findViewById(R.id.background_view);
        blackView.setBackgroundColor(Color.WHITE);
        blackView.setPadding(0, 0, 0, 0);
        // The cast needs background_view to sit directly in a FrameLayout within the inflated
        // layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) blackView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        blackView.setLayoutParams(layoutParams);
        this.addedViews.add(blackView);
        // Without a provider the method returns before the root view is added to this view, so
        // nothing from the layout is displayed and no listeners are set.
        if (this.provider == null) {
            return;
        }
        if (loadingView != null) {
            String color1 = StringDecoder.decode(new byte[]{}, 62);
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
            // colour string.
            loadingView.setInnerRingColor(Color.parseColor(color1));
            String color2 = StringDecoder.decode(new byte[]{}, 139);
            loadingView.setRingColor(Color.parseColor(color2));
        }
        String packageName = "";
        if (!TextUtils.isEmpty(this.provider.getPackageName())) {
            packageName = this.provider.getPackageName();
        }
        String iconUrl;
        if (!TextUtils.isEmpty(this.provider.getIconUrl())) {
            iconUrl = this.provider.getIconUrl();
        } else {
            // An empty icon URL from the provider falls back to a fixed default string.
            iconUrl = StringDecoder.decode(new byte[]{}, 32);
        }
        String openName;
        if (!TextUtils.isEmpty(this.provider.getAppName())) {
            openName = this.provider.getAppName();
        } else {
            openName = SecondaryStringDecoder.decode(new byte[]{}, 28);
        }
        if (closeTextView != null && !TextUtils.isEmpty(iconUrl)) {
            closeTextView.setText(iconUrl);
        }
        // The sub text shows the package name, or the icon URL when the package name is empty, and
        // stays hidden when both are empty.
        if (!TextUtils.isEmpty(packageName) || !TextUtils.isEmpty(iconUrl)) {
            if (TextUtils.isEmpty(packageName)) {
                packageName = iconUrl;
            }
            subTextView.setVisibility(View.VISIBLE);
            subTextView.setText(packageName);
        }
        this.addedViews.add(this.ratioFrame);
        this.addedViews.add(loadingView);
        loadingView.getLabel().setText(openName);
        this.fillAppInfo();
        this.setupListeners(loadingView);
        LogHelper.logDebugOnly(SecondaryStringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 83));
        FrameLayout.LayoutParams view_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Added last, once every child is filled in and its listeners are set.
        this.addView(this.rootView, view_params);
    }

    public final void setupListeners(LoadingView loadingView) {
        /* 消费点击事件 */
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.countdownText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
        this.setupTextView(loadingView.getLabel());
    }

    @Override
    public String getSlotName() {
        return SecondaryStringDecoder.decode(new byte[]{}, 64);
    }

    @Override
    public void release() {
        if (this.autoCloseTimer != null) {
            // Cancelling first stops onFinish from firing again after the view has been released.
            this.autoCloseTimer.cancel();
        }
        super.release();
    }

    @Override
    public void reportError(AdViewHost holder, String errorMsg) {
        super.reportError(holder, errorMsg);
        if (this.autoCloseTimer != null) {
            // Starts the auto-close countdown after the superclass has handled the error.
            this.autoCloseTimer.start();
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // A null bitmap is reported as an error: through the page's event reporting when it has an
        // id, otherwise as an ERROR track sent to the page's tracking URL.
        if (bitmap == null) {
            LogHelper.logDebugOnly(SecondaryStringDecoder.decode(new byte[]{}, 170), SecondaryStringDecoder.decode(new byte[]{}, 20));
            if (this.currentPage.getId() != -1) {
                this.currentPage.reportEvent(StringDecoder.decode(new byte[]{}, 34), "");
            } else {
                AdSlot.sendTrack(this.currentPage.getTrackUrl(StringDecoder.decode(new byte[]{}, 125)), AdSlot.Track.ERROR, this.currentPage.getPlacement());
            }
            // Resets the closed flag and returns before any image or bottom bar is added.
            this.closed = false;
            return;
        }
        ImageView imageView = new ImageView(this.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.ad_image);
        int wPixel = bitmap.getWidth();
        int hPixel = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Bitmaps narrower or shorter than 150 px keep their native pixel size; for example, a
        // 100x400 bitmap is laid out at 100x400 instead of stretched.
        if (wPixel < 150 || hPixel < 150) {
            params.width = wPixel;
            params.height = hPixel;
        }
        // Only landscape bitmaps change the frame ratio; 1200x600 gives 2.0, while square or
        // portrait bitmaps keep the ratio already set.
        if (wPixel > hPixel) {
            this.ratioFrame.setAspectRatio(1.0f * wPixel / hPixel);
        }
        this.ratioFrame.addView(imageView, params);
        FrameLayout.LayoutParams flexBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flexBarParams.gravity = 85;
        this.ratioFrame.addView(this.bottomBar, flexBarParams);
        this.addContentViews(this.bottomBar);
    }

    /**
     * Static accessor used by the anonymous listeners to read the current page of the given view.
     */
    public static AdSlot getCurrentPage(SplashAdView splashAdView) {
        return splashAdView.currentPage;
    }

    /**
     * Static accessor used by the countdown timer to reach the skip text, which is null until
     * initContent runs.
     */
    public static TextView getCountdownText(SplashAdView splashAdView) {
        return splashAdView.countdownText;
    }
}
