/*
 * An abstract FrameLayout hosts one ad overlay, and its subclasses supply the content, rendering
 * and binding. The constructor takes the tracker of the given container as the current page. It
 * calls initContent only when both the container and that tracker exist. onAdAttached renders only
 * when a page exists and the view has no parent yet. Closing always ends in reset(1), whether it
 * comes through release or onAdFailed. That call stops the animation and removes child views,
 * notifies and clears the close listener, and dismisses or tracks the page before recycling it.
 * Last, it releases the provider, so later callbacks find no page.
 */
package ad.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ad.mediation.AdSlot;
import ad.mediation.NativeAdProxy;
import ad.mediation.AdViewHost;
import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.sdk.common.android.view.ViewHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;

public abstract class BaseOverlayView extends FrameLayout implements AdViewListener {

    public AdContainerView provider;//广告提供者
    /**
     * Cleared together with the child views in reset, so it only lists views added since the last
     * reset.
     */
    public List<View> addedViews = new ArrayList<>();
    public ViewConfig.Builder settings;
    public AnimatorSet animator;
    public Bitmap bitmap;
    public List<AdSlot> pages;//存储广告对象
    public AdSlot currentPage;//广告对象
    public boolean closed;

    /**
     * Stored by onAdLoaded, called and then set to null by reset(1).
     */
    public OnCloseListener closeListener;

    public List<AdContainerView> listeners;

    ///////////////////////////////////////////////////////////////////////////
    // 构造函数
    ///////////////////////////////////////////////////////////////////////////

    public BaseOverlayView(@NonNull Context context, AdContainerView container) {
        this(context, null, container);
    }

    public BaseOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, AdContainerView container) {
        this(context, attrs, 0, container);
    }

    /**
     * Because initContent is called from this super constructor, a subclass's own field
     * initializers have not yet run when it executes.
     */
    public BaseOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, AdContainerView container) {
        super(context, attrs, defStyleAttr);
        provider = container;
        if (provider != null && provider.getTracker() != null) {
            provider = container;
            currentPage = provider.getTracker();
            initContent();
        }
    }

    public abstract boolean isShowing();

    public abstract void initContent();

    public abstract void addContentView(View view);

    public abstract String getSlotName();


    @Override
    public void onAdLoaded(OnCloseListener listener) {
        closeListener = listener;
    }

    @Override
    public void onAdFailed() {
        reset(1);
    }

    @Override
    public void onClick() {
        // currentPage is read when the runnable runs, 500 ms later; if reset(1) has cleared it by
        // then, no native ad is closed.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (currentPage != null) {
                        NativeAdProxy.getInstance().closeNativeAd(currentPage.getId());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    LogHelper.logTagged(StringDecoder.decode(
                            new byte[]{}, 200), StringDecoder2.decode(
                            new byte[]{}, 222) + e);
                }
            }
        }, 500L);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public abstract void bindAd(AdViewHost host);

    @Override
    public void onAdAttached(AdViewHost host) {
        // Without a page there is nothing to render, so the call only logs.
        if (currentPage == null) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 121),
                    StringDecoder2.decode(new byte[]{}, 12));
            return;
        }

        // A view that already has a parent is not rendered a second time; the page reports an
        // event instead.
        if (getParent() != null) {
            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 131),
                    StringDecoder.decode(new byte[]{}, 110) + this);
            currentPage.reportEvent(StringDecoder2.decode(new byte[]{}, 235),
                    StringDecoder.decode(new byte[]{}, 43), "", "");
            return;
        }
        render(host);
    }


    public abstract void render(AdViewHost host);


    public abstract void reportError(AdViewHost host, String error);

    /** Closes the ad (as its close button does). */
    public void release() {
        onAdFailed();
    }


    /**
     * Any type cancels the animation, removes views and drops the bitmap reference; only type 1
     * also closes the page and releases the provider.
     */
    public void reset(int type) {
        try {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        } catch (Exception e) {
            LogHelper.logError(StringDecoder2.decode(new byte[]{}, 121),
                    StringDecoder2.decode(new byte[]{}, 38), e);
        }
        ///移除添加的所有的View
        try {
            removeAllViews();
            ViewHelper.release(this);
            addedViews.clear();
        } catch (Exception e) {
            LogHelper.logError(StringDecoder.decode(new byte[]{}, 187),
                    StringDecoder.decode(new byte[]{}, 210), e);
        }
        // Only the reference is dropped; the bitmap itself is not recycled here.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = null;
        }
        if (type == 1) {
            try {
                // The listener hears of the close before the page is dismissed or tracked.
                if (closeListener != null) {
                    closeListener.onClose();
                }
                AdSlot page = currentPage;
                if (page != null) {
                    // 没有广告ID时逐项上报
                    if (page.getId() != -1) {
                        currentPage.dismiss();
                    } else {
                        AdSlot.sendTrack(currentPage.getTrackUrl(StringDecoder.decode(new byte[]{}, 181)),
                                AdSlot.Track.CLOSE, currentPage.getExtras());
                        AdSlot.sendTrack(currentPage.getTrackUrl(StringDecoder.decode(new byte[]{}, 89)),
                                AdSlot.Track.SKIP, currentPage.getExtras());
                        AdSlot.sendTrack(currentPage.getTrackUrl(StringDecoder2.decode(new byte[]{}, 178)),
                                AdSlot.Track.END, currentPage.getExtras());
                    }
                    // Runs after either branch, so the page is recycled whether it was dismissed
                    // or tracked.
                    currentPage.recycle();
                }
            } catch (Exception e) {
                LogHelper.logError(StringDecoder2.decode(
                        new byte[]{}, 212),
                        StringDecoder2.decode(new byte[]{}, 137), e);
            }

            try {
                // Nulling the provider and page makes a repeated reset(1) skip this work and
                // leaves the pending onClick runnable with nothing to close.
                if (provider != null) {
                    provider.release();
                    provider = null;
                }
                closeListener = null;
                settings = null;
                currentPage = null;
            } catch (Exception e) {
                LogHelper.logError(StringDecoder.decode(new byte[]{}, 226), StringDecoder.decode(
                        new byte[]{}, 236), e);
            }


        }
    }

    public abstract void showBitmap(final Bitmap output);

    public abstract void bindPage(final ViewConfig viewConfig);
}
