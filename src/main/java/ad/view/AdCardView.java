/*
 * Shows an ad inside an overlay card, taking content from the inherited provider in one of three
 * ways: a ready-made ad view, a cached icon bitmap, or an image downloaded from the display text.
 * Once content is shown, closed is set and render, bindPage and reportError follow: the page
 * settings are pushed to the provider, the show is recorded on currentPage, and the card is
 * attached to a host or to the shared AdManager. Failures are reported as events on currentPage or
 * through AdSlot, depending on whether its status is -1.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fy.bywzl.nearme.gamecenter.R;

import java.util.List;

import app.android.util.LogHelper;
import app.image.cache.ImageLoader;
import app.toast.DensityUtils;
import ad.mediation.AdSlot;
import ad.mediation.AdManager;
import ad.mediation.AdViewHost;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public abstract class AdCardView extends BaseOverlayView {

    public AdCardView(@NonNull Context context, AdContainerView adContainerView) {
        this(context, null, adContainerView);
    }

    public AdCardView(@NonNull Context context, @Nullable AttributeSet attrs, AdContainerView adContainerView) {
        this(context, attrs, 0, adContainerView);
    }

    public AdCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, AdContainerView adContainerView) {
        super(context, attrs, defStyleAttr,adContainerView);
        if (this.isShowing()) {
            this.bindAd(null);
        }
    }

    @Override
    public void bindAd(AdViewHost adViewHost) {
        // A view supplied by the provider takes priority over any image.
        View adView = provider.getAdView();
        if (adView != null) {
            // A View can have only one parent, so it is detached first; otherwise addView would
            // throw IllegalStateException.
            if (adView.getParent() != null) {
                ((ViewGroup) (adView.getParent())).removeView(adView);
            }
            this.closed = true;
            addContentView(adView);
        } else {
            // The display text serves as the image address for the download below.
            String reportUrl = this.getDisplayText();
            // A bitmap cached by an earlier download is reused, so no second request is made.
            if(provider.getIconBitmap()!=null){
                closed = true;
                showBitmap(provider.getIconBitmap());
            }else if(!TextUtils.isEmpty(reportUrl)){
                this.loadImage(reportUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onBitmapLoaded(String s, Bitmap bitmap) {
                        // The callback may arrive after the page is gone, so nothing is reported
                        // without a currentPage.
                        if (AdCardView.this.currentPage == null) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 248));
                            return;
                        }
                        if (bitmap == null) {
                            currentPage.reportEvent(StringDecoder2.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 114), "", "");
                            return;
                        }
                        // A recycled bitmap cannot be drawn, so it is reported like a missing one
                        // rather than shown.
                        if (bitmap.isRecycled()) {
                            currentPage.reportEvent(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 187), "", "");
                            return;
                        }
                        // Caching the bitmap lets the next bindAd take the icon branch above.
                        provider.setIconBitmap(bitmap);
                        closed = true;
                        showBitmap(bitmap);
                        if (settings != null) {
                            AdCardView.this.bindPage(settings.build());
                        }
                        // Records the show and attaches the card, with the slot name passed as the
                        // message.
                        reportError(adViewHost, AdCardView.this.getSlotName());
                    }

                    @Override
                    public void onLoadError(String s, String s1) {
                        if (AdCardView.this.currentPage == null) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 108), StringDecoder2.decode(new byte[]{}, 111));
                            return;
                        }
                        // A status of -1 sends the failure through AdSlot with the page's error
                        // message; any other status reports on the page itself with the loader's
                        // error text.
                        if (AdCardView.this.currentPage.getStatus() != -1) {
                            AdCardView.this.currentPage.reportEvent(StringDecoder2.decode(new byte[]{}, 149), s1, "", "");
                        } else {
                            AdSlot.reportEvent(AdCardView.this.currentPage.getString(StringDecoder.decode(new byte[]{}, 190)),
                                    AdSlot.EventType.FAILED,
                                    AdCardView.this.currentPage.getErrorMessage());
                        }
                    }
                });
            }else {
                // With no ad view, no icon and no display text, there is nothing to show, and only
                // the failure is reported.
                if (currentPage == null) {
                    return;
                }
                if(currentPage.getStatus()!=-1){
                    currentPage.reportEvent(StringDecoder2.decode(new byte[]{},118),StringDecoder.decode(new byte[]{},45),"","");
                }else{
                    AdSlot.reportEvent(currentPage.getString(StringDecoder.decode(new byte[]{},148)),AdSlot.EventType.FAILED,currentPage.getErrorMessage());
                }
                return;
            }
        }

    }

    @Override
    public void render(AdViewHost adViewHost) {
        // Does nothing until some content has been shown, because closed is set only on those
        // paths.
        if (closed) {
            if(settings!=null)bindPage(settings.build());
            reportError(adViewHost,this.getSlotName());
        }
    }

    /**
     * Appends an optional source label holding the landing URL, then a 15dp-high tag image whose
     * width keeps the preview's aspect ratio.
     */
    public void addContentViews(LinearLayout llView) {
        if (provider == null) return;
        if(!TextUtils.isEmpty(provider.getLandingUrl())){
            TextView tvAdSource = new TextView(getContext());
            tvAdSource.setId(R.id.tv_source);
            tvAdSource.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{},147)));
            tvAdSource.setText(provider.getLandingUrl());
            tvAdSource.setPadding(DensityUtils.dpToPx(getContext(), 5f), 0, DensityUtils.dpToPx(getContext(), 5f), 0);
            tvAdSource.setGravity(Gravity.CENTER);
            tvAdSource.setTextColor(Color.WHITE);
            tvAdSource.setTextSize(10f);
            tvAdSource.setText(provider.getLandingUrl());
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llView.addView(tvAdSource, tvParams);
        }
        int mTag = DensityUtils.dpToPx(getContext(), 15);
        ImageView ivTag = new ImageView(getContext());
        int width;
        if(provider.getPreviewImage()!=null){
            // For example, a 200x100 preview gives ratio 2.0; with mTag at 30 px (15dp at density
            // 2) the width is 60 px.
            float radio = (float) provider.getPreviewImage().getWidth()/provider.getPreviewImage().getHeight();
            width = (int) (radio*mTag);
            ivTag.setImageBitmap(provider.getPreviewImage());
        }else{
            // Without a preview, a fixed 30dp width and a bundled drawable are used.
            width =  DensityUtils.dpToPx(getContext(), 30f);
            ivTag.setImageResource(R.drawable.siy);
        }
        ivTag.setId(R.id.v4d);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(width, DensityUtils.dpToPx(getContext(), 15f));
        lineParams.leftMargin = DensityUtils.dpToPx(getContext(), 10f);
        llView.addView(ivTag,lineParams);
    }

    @Override
    public void reportError(AdViewHost adViewHost, String errorMsg) {

        // Resets the page, refreshes its data and records the show before deciding whether another
        // load is requested.
        if (super.currentPage != null) {
            super.currentPage.reset();

            super.currentPage.refreshData();
            super.currentPage.recordShow(); // the ad goes on screen

            if (super.currentPage.getStatus() != -1) {
                // If any of four page values matches its expected string, ignoring case, no new
                // load is requested; otherwise requestLoad runs.
                if (StringDecoder.decode(new byte[]{},112).equalsIgnoreCase(super.currentPage.getString(StringDecoder2.decode(new byte[]{},255))) ||
                        StringDecoder2.decode(new byte[]{},220).equalsIgnoreCase(super.currentPage.getString(StringDecoder2.decode(new byte[]{},38))) ||
                        StringDecoder2.decode(new byte[]{},71).equalsIgnoreCase(super.currentPage.getString(StringDecoder.decode(new byte[]{},179))) ||
                        StringDecoder.decode(new byte[]{},198).equalsIgnoreCase(super.currentPage.getString(StringDecoder.decode(new byte[]{},156)))) {
                } else {
                    super.currentPage.requestLoad();
                }
            } else {
                // A page with status -1 reports a DISMISS event through AdSlot instead.
                AdSlot.reportEvent(super.currentPage.getString(StringDecoder.decode(new byte[]{},218)),
                        AdSlot.EventType.DISMISS,
                        super.currentPage.getErrorMessage());
            }
        }

        // Attaching is guarded so that a host failure is logged and not thrown back to the caller.
        try {
            // Without a host, the card goes to the shared AdManager.
            if (adViewHost != null) {
                adViewHost.addADView(AdCardView.this, errorMsg);
            } else {
                AdManager.getAdManager().addAdView(AdCardView.this, errorMsg);
            }
        } catch (Exception exception) {
            LogHelper.logError(StringDecoder2.decode(new byte[]{},71), StringDecoder2.decode(new byte[]{},136), exception);
        }

    }

    @Override
    public void bindPage(final ViewConfig viewConfig) {
        // Each provider call has its own try, so a failure in the first, including a
        // ClassCastException from the cast of the layout params, still lets the second run.
        try {
            provider.notifyViewLayout(viewConfig,addedViews,(FrameLayout.LayoutParams)viewConfig.getView().getLayoutParams());
        } catch (Exception exception) {
            LogHelper.logError(StringDecoder2.decode(new byte[]{},201), StringDecoder2.decode(new byte[]{},188), exception);
        }
        try {
            provider.onGroupLayout((ViewGroup) viewConfig.getView(),addedViews,viewConfig.getView().getLayoutParams());
        } catch (Exception exception) {
            LogHelper.logError(StringDecoder2.decode(new byte[]{},229), StringDecoder.decode(new byte[]{},35), exception);
        }
    }

    /**
     * Reads the timeout from the slot; any negative value becomes 1000, while zero is kept, so -1
     * gives 1000 and 0 stays 0.
     */
    public int getTimeout(AdSlot adItem) {
        int sdkTimeout = adItem.getIntValue(StringDecoder.decode(new byte[]{},59));
        if(sdkTimeout < 0) {
            sdkTimeout = 1000;
        }
        return sdkTimeout;
    }

    /**
     * load image from url
     * @param imageURL 请求地址
     * @param loadListener result listener of image loading.
     * */
    public void loadImage(String imageURL, ImageLoader.LoadListener loadListener) {
        // Downloads through the shared loader; the result arrives later through the listener, not
        // as a return value.
        ImageLoader.sharedInstance().downloadImage(getContext(), imageURL, loadListener);
    }


    public ImageView createImageView(Context context, Bitmap imageBitmap) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the view's bounds and crops the overflow instead of letting the image
        // letterbox.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(StringDecoder2.decode(new byte[]{},239));
        if (imageBitmap != null) {
            imageView.setImageBitmap(imageBitmap);
        } else {
            imageView.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{},167)));
        }
        return imageView;
    }

    public void setupTextView(TextView textView) {
        // The data source reads currentPage each time it is called, so it serves whichever page is
        // current then rather than the one present at setup.
        provider.setDataSource(new AdContainer.AdDataSource() {
            @Override
            public String getLatestAd() {
                return AdCardView.this.getDisplayText();
            }

            @Override
            public String getString(String key) {
                return currentPage.getString(key);
            }

            @Override
            public int getIntValue(String key) {
                return currentPage.getIntValue(key);
            }
        });
    }

    /**
     * Returns the first non-empty tag, falling back to the ad meta; for example, tags ["", "x"]
     * give "x", while an empty list gives getAdMeta(). It returns null only when there is no
     * provider.
     */
    public String getDisplayText() {
        if(provider !=null){
            List<String> adInfos = provider.getTags();
            if (adInfos != null && adInfos.size() > 0) {
                for(String str:adInfos){
                    if(!TextUtils.isEmpty(str)) return str;
                }
            }
            return provider.getAdMeta();
        }
        return null;
    }
}
