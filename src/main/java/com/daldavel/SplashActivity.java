/*
 * Shows a native ad full-screen for the ad id passed in the launching intent, with a 15 second
 * countdown before a close button appears. onCreate looks up the ad data through NativeAdProxy and
 * wraps it in a NativeImageAdView. It then binds the views and gives the controller a host that
 * places the ad view and its info layout into the two containers. Next it starts the countdown and
 * posts an ArgPack event on the default EventBus. Closing dismisses the ad slot, posts a second
 * event and finishes. Back presses are ignored, so the close button is the only exit.
 */
package com.daldavel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fy.bywzl.nearme.gamecenter.R;
import com.teldato.circleview.CircleProgressView;

import org.greenrobot.eventbus.EventBus;

import ad.mediation.AdManager;
import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import ad.mediation.NativeAdProxy;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ad.popup.NativeImageAdView;
import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.lifecycle.ArgPack;
import app.strings.decode.StringDecoder;
import app.strings.decode.TextDecoder;

public class SplashActivity extends Activity {
    public static final String TAG = SplashActivity.class.getSimpleName();

    public LinearLayout adContainer;
    public LinearLayout bannerContainer;
    public CircleProgressView countdownView;
    public ImageView closeButton;
    public AdContainerView adInfo;
    public NativeImageAdView adController;
    public int adId;

    /**
     * Must run after the views are bound in onCreate, because it reads countdownView and
     * closeButton straight away.
     */
    public final void startCountdown() {
        // The close button only appears once the 15 second countdown is over
        UiHandler.postDelayed(new Runnable() {
            @Override public void run() {
                closeButton.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
            }
        }, 15 * 1000);

        countdownView.setVisibility(View.VISIBLE);
        // Posting to the view runs the duration and countdown setup on the UI thread once the view
        // is attached.
        countdownView.post(new Runnable() {
            @Override public void run() {
                countdownView.setDuration(15 * 1000L);
                countdownView.startCountdown(15L);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    // adController is cleared below, so a second tap does nothing and the slot is
                    // dismissed and the event posted at most once.
                    if (adController != null) {
                        adController.onAdFailed();
                        AdSlot slot = AdManager.getAdManager().getAdById(adId);
                        slot.dismiss();
                        adController = null;
                        EventBus.getDefault().post(new ArgPack(25, slot.isShown() ? "0" : "1", slot.getSlotName()));
                        SplashActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override public void onBackPressed() {
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 20));
        setContentView(R.layout.knd);
        // -1 is the default when the extra is absent; without an id the activity closes before any
        // view or ad is set up.
        adId = this.getIntent()
                .getIntExtra(TextDecoder.decode(new byte[]{}, 205), -1);
        if (adId == -1) {
            LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 92));
            finish();
            return;
        }
        adInfo = (AdContainerView) NativeAdProxy.getInstance().getNativeData(adId);
        adController = new NativeImageAdView(this, adInfo);
        adContainer = (LinearLayout) this.findViewById(com.heytap.msp.mobad.api.R.id.ad_container);
        bannerContainer = (LinearLayout) this.findViewById(R.id.zl4);
        countdownView = (CircleProgressView) this.findViewById(R.id.xi_);
        closeButton = (ImageView) this.findViewById(R.id.i8t);
        adController.onAdAttached(new AdViewHost() {
            @Override public void addADView(View adView, String title) {
                ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                if (layoutParams == null) {
                    // -1 is MATCH_PARENT for both width and height, so an ad view without its own
                    // params fills the container.
                    layoutParams = new FrameLayout.LayoutParams(-1, -1);
                }
                adView.setLayoutParams(layoutParams);
                adContainer.removeAllViews();
                adContainer.addView(adView);
                bannerContainer.removeAllViews();
                // The controller's info layout goes into the second container, and each container
                // is emptied first so repeated calls don't stack views.
                bannerContainer.addView(adController.getInfoLayout());
            }
            @Override public Activity getActivity() {
                return SplashActivity.this;
            }
        });
        startCountdown();
        EventBus.getDefault().post(new ArgPack(20, true, adInfo.getTracker().getSlotName()));
    }
}
