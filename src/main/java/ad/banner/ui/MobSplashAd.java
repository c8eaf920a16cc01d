/*
 * Shows a full-screen splash ad from the imported mobad SDK and turns its callbacks into reports
 * and app-wide events. requestShow saves the window's display-cutout mode, forces short-edge
 * layout, posts an event and calls show, which builds a branded bottom area, arms a 9-second
 * timeout and creates either a SplashAd or a LandSplashAd with this object as listener. The SDK
 * callbacks report show, click, failure and close, and each path ends in dismiss. dismiss runs
 * once per show, guarded by finished; it cancels the timeout, reports, destroys the ad and
 * restores the saved cutout mode.
 */
package ad.banner.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import org.greenrobot.eventbus.EventBus;

import app.android.util.LogHelper;
import app.lifecycle.ArgPack;
import app.promo.config.PromoConfig;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import ad.mediation.AdManager;
import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import ad.view.helper.AdHelper;

public class MobSplashAd implements ISplashAdListener {

    /**
     * At most one of these two is created per show, chosen by the promo style index; dismiss
     * destroys and nulls whichever exists.
     */
    public SplashAd splashAd = null;
    public LandSplashAd landSplashAd = null;

    /**
     * Holds the cutout mode from before requestShow forced short-edge layout, so dismiss can put
     * it back on API 28 and above.
     */
    public int savedCutoutMode;

    /**
     * appName and versionName are read from the package only while empty, so later shows reuse the
     * first values.
     */
    public String appName = "";
    public String versionName = "";
    public AdSlot adData = null;

    public String adId;
    /**
     * Set by a click or by the first onAdDismissed; once true, onAdDismissed no longer dismisses
     * and cancelIfClicked does.
     */
    public boolean clicked = false;
    /**
     * Makes dismiss idempotent: the first call sets it, and show clears it for the next ad.
     */
    public boolean finished;
    /**
     * Stays true until onAdShow or onAdDismissed clears it; while true, the timeout dismisses and
     * dismiss posts "1" rather than "0".
     */
    public boolean autoDismiss = true;

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so the
     * timeout runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable timeoutTask;


    public final void show(Activity activity, AdSlot slot) {
        adData = slot;

        // The layout is found by resource name at runtime and becomes the SDK's bottom area below
        // the ad.
        View bottomView = LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 202), activity.getPackageName()), null, false);
        // Only getPackageInfo throws NameNotFoundException here; if it does, the bottom area keeps
        // its unfilled layout and the ad still loads.
        try {
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            if (TextUtils.isEmpty(appName)) {
                appName = activity.getResources().getString(labelRes);
            }
            if (TextUtils.isEmpty(versionName)) {
                versionName = packageInfo.versionName;
            }
            TextView appNameTextView = bottomView.findViewById(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 139), activity.getPackageName()));
            TextView versionNameTextView = bottomView.findViewById(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 204), StringDecoder2.decode(new byte[]{}, 178), activity.getPackageName()));
            ImageView splashIconView = bottomView.findViewById(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 147), StringDecoder2.decode(new byte[]{}, 120), activity.getPackageName()));
            appNameTextView.setText(appName);
            versionNameTextView.setText(versionName);
            splashIconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The SDK fetch timeout is 10000 ms, while the local timeout below fires at 9000 ms, one
        // second earlier.
        SplashAdParams splashAdParams = new SplashAdParams.Builder().setFetchTimeout(10000L).setBottomArea(bottomView).build();
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // If onAdShow has already cleared autoDismiss, the timeout does nothing and the ad
                // stays up until it is closed.
                if (autoDismiss) {
                    LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 246), StringDecoder2.decode(new byte[]{}, 145));
                    // A source type of -1 reports through the static reportEvent keyed by ad id
                    // instead of the slot's own reporter; every callback below uses the same
                    // split.
                    if (getAdData(MobSplashAd.this).getSourceType() != -1) {
                        getAdData(MobSplashAd.this).reportEvent(StringDecoder.decode(new byte[]{}, 62), StringDecoder2.decode(new byte[]{}, 15));
                    } else {
                        AdSlot.reportEvent(StringDecoder2.decode(new byte[]{}, 7), AdSlot.EventType.FAILED, getAdId(MobSplashAd.this));
                    }
                    dismiss();
                }
            }
        };
        // Cleared before scheduling so this show's dismiss can run even when a previous show
        // already finished.
        finished = false;
        handler.postDelayed(timeoutTask, 9000);

        AdHelper.onAttach(SdkManager.getSdk().getApplication(), StringDecoder2.decode(new byte[]{}, 71), slot);
        // Style index 1 selects SplashAd and any other value selects LandSplashAd; the null checks
        // stop a second show from creating another ad before dismiss runs.
        if (PromoConfig.getInstance().getStyleIndex() == 1) {
            if (splashAd == null) {
                splashAd = new SplashAd(activity, slot.getPosId(), this, splashAdParams);
            }
        } else {
            if (landSplashAd == null) {
                landSplashAd = new LandSplashAd(activity, slot.getPosId(), this, splashAdParams);
            }
        }
    }

    public final void dismiss() {
        if (finished) return;

        finished = true;
        // Event 25 carries "1" when the ad never showed, as on a timeout or a failure before
        // display, and "0" after a show or a user close.
        EventBus.getDefault().post(new ArgPack(25, autoDismiss ? "1" : "0", adId));
        // Removing the pending timeout stops it from calling dismiss again after an early close.
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        // Reports go out only if an ad object exists, so a dismiss from requestShow with a null
        // slot reports nothing.
        if (landSplashAd != null || splashAd != null) {
            if (adData.getSourceType() != -1) {
                // reportClose is sent only once the ad was shown or closed by the user, before the
                // dismissal report.
                if (!autoDismiss) {
                    adData.reportClose();
                }
                adData.reportDismissed();
            } else {
                AdSlot.reportEvent(StringDecoder2.decode(new byte[]{}, 39), AdSlot.EventType.DISMISS, adId);
            }
        }

        if (landSplashAd != null) {
            // Exceptions from destroyAd are swallowed so the reference is still cleared and the
            // cutout mode is still restored.
            try {
                landSplashAd.destroyAd();
            } catch (Exception e) {

            }
            landSplashAd = null;
        }
        if (splashAd != null) {
            try {
                splashAd.destroyAd();
            } catch (Exception e) {

            }
            splashAd = null;
        }
        // The saved mode is applied to whichever activity the SDK reports as top at this moment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Activity topActivity = SdkManager.getSdk().getTopActivity();
            WindowManager.LayoutParams layoutParams = topActivity.getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = savedCutoutMode;
            topActivity.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        // The failure code and message go to the slot's reporter; dismiss then runs with
        // autoDismiss unchanged, so it posts "1" unless the ad had shown.
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 39) + code + StringDecoder.decode(new byte[]{}, 115) + message);
        AdHelper.onAttach(SdkManager.getSdk().getApplication(), StringDecoder2.decode(new byte[]{}, 239), adData);
        if (adData.getSourceType() != -1) {
            adData.reportEvent(String.valueOf(code), message);
        } else {
            AdSlot.reportEvent(StringDecoder2.decode(new byte[]{}, 48), AdSlot.EventType.FAILED, adId);
        }
        dismiss();
    }

    /**
     * The string-only failure callback is left empty, so only the coded variant dismisses.
     */
    @Override
    public void onAdFailed(String message) {

    }

    @Override
    public void onAdDismissed() {
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 188), StringDecoder2.decode(new byte[]{}, 118));
        AdHelper.onAttach(SdkManager.getSdk().getApplication(), StringDecoder.decode(new byte[]{}, 127), adData);
        // Example: with no click, the first call clears autoDismiss and dismisses. After
        // onAdClick, clicked is already true, so dismissal waits for cancelIfClicked.
        if (!clicked) {
            autoDismiss = false;
            dismiss();
        }
        clicked = true;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdShow(String info) {
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 185), StringDecoder2.decode(new byte[]{}, 136) + info);
        AdHelper.onAttach(SdkManager.getSdk().getApplication(), StringDecoder.decode(new byte[]{}, 238), adData);
        // Clearing autoDismiss keeps the pending timeout from closing an ad that is now on screen.
        autoDismiss = false;
        if (adData.getSourceType() != -1) {
            adData.recordShow();
            adData.reportImpression();
        } else {
            AdSlot.reportEvent(StringDecoder.decode(new byte[]{}, 135), AdSlot.EventType.SHOW, adId);
            AdSlot.reportEvent(StringDecoder2.decode(new byte[]{}, 214), AdSlot.EventType.IMPRESSION, adId);
        }
    }

    @Override
    public void onAdClick() {
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 104));
        AdHelper.onAttach(SdkManager.getSdk().getApplication(), StringDecoder2.decode(new byte[]{}, 141), adData);
        if (adData.getSourceType() != -1) {
            adData.reportClick();
        } else {
            AdSlot.reportEvent(StringDecoder2.decode(new byte[]{}, 227), AdSlot.EventType.CLICK, adId);
        }
        // After a click, closing the ad is left to cancelIfClicked, called when the host regains
        // control.
        clicked = true;
    }

    public void cancelIfClicked() {
        if (clicked) {
            dismiss();
        }
    }

    public void requestShow(AdSlot slot, AdViewHost adLayout) {
        // Reset for each request so a click on an earlier ad cannot trigger cancelIfClicked for
        // this one.
        clicked = false;
        if (slot == null) {
            // A null slot skips all setup; dismiss then posts event 25 and restores the cutout
            // mode without reporting.
            dismiss();
        } else {
            Activity activity;
            // The host view's activity is preferred; the SDK's current activity is the fallback.
            if (adLayout != null) {
                activity = adLayout.getActivity();
            } else {
                activity = SdkManager.getSdk().getCurrentActivity();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                savedCutoutMode = layoutParams.layoutInDisplayCutoutMode;
                // Short-edge mode lets the splash draw into the display cutout area; the previous
                // mode was saved just above.
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(layoutParams);
            }
            adId = slot.getPosId();
            // Event 20 announces the request with the slot's position id before the ad is built.
            EventBus.getDefault().post(new ArgPack(20, true, adId));
            AdManager.getAdManager().getAdLayout(StringDecoder.decode(new byte[]{}, 158));
            show(activity, slot);
        }
    }

    /**
     * These static accessors give the timeout Runnable and other callers read access to the slot,
     * id and flags, and a way to call dismiss.
     */
    public static AdSlot getAdData(MobSplashAd splash) {
        return splash.adData;
    }

    public static void dismissFrom(MobSplashAd splash) {
        splash.dismiss();
    }

    public static boolean isAutoDismiss(MobSplashAd splash) {
        return splash.autoDismiss;
    }

    public static String getAdId(MobSplashAd splash) {
        return splash.adId;
    }
}
