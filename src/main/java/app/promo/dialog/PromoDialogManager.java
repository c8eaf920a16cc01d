/*
 * Singleton that decides whether to show a promo once the SDK reports it is done. showWhenReady
 * registers a ShowCallback, which after readDelayMillis posts a RetryRunnable that calls
 * showIfAllowed. showIfAllowed either shows a ConfirmDialog sized to the screen, or calls
 * dispatchAction, which opens an activity chosen by device brand or starts a PollingTask.
 * dispatchAction stores true under flagKey, and that is what ends the PollingTask loop. The
 * instance keeps shared state: handled, which makes ShowCallback one-shot; dialogShown, which lets
 * dispatchAction run only once; the current dialog; and a per-class width cache.
 */
package app.promo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.evtelin.EventTracker;
import com.config.AppConfig;
import com.authdialog.AuthDialog;
import com.device.DeviceInfo;
import com.fy.bywzl.nearme.gamecenter.R;
import com.jalterix.JalteRixDialog;
import com.solvovo.SolvoVoDialog;

import java.util.HashMap;
import java.util.Map;

import app.android.util.KvStore;
import app.android.util.LogHelper;
import app.android.util.SpUtils;
import app.promo.config.PromoConfig;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.toast.DensityUtils;
import app.ui.dialog.ConfirmDialog;
import app.util.AppUtils;

public class PromoDialogManager {

    /**
     * Key of the KvStore boolean that dispatchAction sets to true and that PollingTask polls for.
     */
    public static String flagKey = StringDecoder2.decode(new byte[]{}, 221);

    static {
        StringDecoder.decode(new byte[]{}, 202);
    }

    public static PromoDialogManager instance = new PromoDialogManager();
    public ConfirmDialog dialog;

    public PromoDialogManager() {

    }

    public static PromoDialogManager getInstance() {
        return instance;
    }

    /**
     * Static accessors used by ShowCallback, and setHandled returns the value it has just stored.
     */
    public static boolean setHandled(PromoDialogManager manager, boolean handled) {
        manager.handled = handled;
        return handled;
    }

    public static boolean isHandled(PromoDialogManager manager) {
        return manager.handled;
    }

    public static int getDelayMillis(PromoDialogManager manager) {
        return manager.readDelayMillis();
    }

    /**
     * 弹出对话框
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showDialog() {
        // The dialog is only built on a live activity, because a finishing or destroyed one cannot
        // host a new window.
        Activity activity = SdkManager.getSdk().getCurrentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog = new ConfirmDialog(activity, R.style.pzt);
        // Sizing happens after show because resizeDialogWindow only changes the width of a dialog
        // that is already showing.
        dialog.show();
        EventTracker.trackDefaultEvent(StringDecoder2.decode(new byte[]{}, 192));
        // getLayoutParams already applies the width and WRAP_CONTENT height, and the next lines
        // add center gravity and apply the attributes again.
        WindowManager.LayoutParams params = getLayoutParams();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 按品牌发送自定义事件并跳转对应页面,或启动轮询,等标志位变为true后弹toast
     */
    public void dispatchAction() {
        String brand = DeviceInfo.getBrand().toLowerCase();
        Activity activity = SdkManager.getSdk().getCurrentActivity();
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 105) + brand +StringDecoder.decode(new byte[]{}, 182)+ activity+StringDecoder.decode(new byte[]{}, 162)+dialogShown);
        if(TextUtils.isEmpty(brand)){
            return;
        }
        if (activity == null){
            return;
        }
        // dialogShown is set before any brand branch runs, so later calls return here even when an
        // earlier call left early because the secondary feature was on.
        if (dialogShown) {
            return;
        }
        dialogShown = true;
        boolean secondary = AppUtils.isSecondaryFeatureEnabled();
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 226),StringDecoder2.decode(new byte[]{}, 145)+secondary);
        // Three brand groups each launch their own activity, and one group starts the polling loop
        // instead. If the secondary feature is on, the activity groups return before the flags
        // below are written. A brand that matches no group skips straight to writing the flags.
        if (brand.equals(StringDecoder.decode(new byte[]{}, 164))) {
            if (secondary) {
                return;
            }
            EventTracker.trackDefaultEvent(StringDecoder2.decode(new byte[]{}, 4));
            activity.startActivity(new Intent(activity, AuthDialog.class));

        } else if (brand.equals(StringDecoder2.decode(new byte[]{}, 176))
                || brand.equals(StringDecoder2.decode(new byte[]{}, 129))
                || brand.equals(StringDecoder2.decode(new byte[]{}, 228))) {
            if (secondary) {
                return;
            }
            EventTracker.trackDefaultEvent(StringDecoder2.decode(new byte[]{}, 186));
            activity.startActivity(new Intent(activity, JalteRixDialog.class));

        } else if (brand.equals(StringDecoder2.decode(new byte[]{}, 247))
                || brand.equals(StringDecoder2.decode(new byte[]{}, 1))
                || brand.equals(StringDecoder.decode(new byte[]{}, 136))) {
            // This group does not check the secondary feature here, because PollingTask repeats
            // that check itself before posting its toast.
            startWaitingLoop();

        } else if (brand.equals(StringDecoder.decode(new byte[]{}, 38))
                || brand.equals(StringDecoder2.decode(new byte[]{}, 231))
                || brand.equals(StringDecoder.decode(new byte[]{}, 111))) {
            if (secondary) {
                return;
            }
            EventTracker.trackDefaultEvent(StringDecoder.decode(new byte[]{}, 170));
            activity.startActivity(new Intent(activity, SolvoVoDialog.class));
        }
        // This point is reached after an activity launch, after the polling loop starts, or for an
        // unmatched brand. Storing true under flagKey lets an already-started PollingTask finish
        // on its next read, within about a second.
        SpUtils.putBoolean(StringDecoder.decode(new byte[]{}, 70), StringDecoder2.decode(new byte[]{}, 5), true);
        KvStore.putBoolean(flagKey, true);
    }

    public final int readDelayMillis() {
        // The configured value is read as milliseconds, so "5000" gives 5000. An empty or
        // unparsable value falls back to 20 * 1000 = 20000, which is 20 seconds.
        String delay = PromoConfig.getInstance().getRawValue(StringDecoder.decode(new byte[]{}, 12));
        if (!TextUtils.isEmpty(delay)) {
            try {
                return Integer.parseInt(delay);
            } catch (Exception e) {
                return 20 * 1000;
            }
        } else {
            return 20 * 1000;
        }
    }

    public WindowManager.LayoutParams getLayoutParams() {
        // With no dialog this returns null; showDialog only calls it after assigning dialog.
        if (null == dialog){
            return null;
        }
        // The width is capped at 0.8 of the shorter screen side (see computeWidth).
        WindowManager.LayoutParams params = resizeDialogWindow(dialog, 0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return params;
    }

    public void showWhenReady(boolean dispatch) {
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 82), StringDecoder2.decode(new byte[]{}, 36));
        // A stored true skips registering the listener, so no status change can lead to
        // showIfAllowed.
        boolean hasToast = SpUtils.getBoolean(StringDecoder2.decode(new byte[]{}, 93), StringDecoder2.decode(new byte[]{}, 56), false);
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 223), StringDecoder2.decode(new byte[]{}, 150)+hasToast);
        if (hasToast) {
            return;
        }
        // ShowCallback carries dispatch so that showIfAllowed later picks dispatchAction or
        // showDialog.
        SdkManager.getSdk().addStatusListener(new ShowCallback(this, dispatch));
    }

    public final void startWaitingLoop(){
        final Activity activity = SdkManager.getSdk().getCurrentActivity();
        if (activity == null){
            return;
        }
        // The loop sleeps between reads, so it runs on its own thread. The activity captured here
        // is the one ToastRunnable later shows its toast on.
        Thread thread = new Thread(new PollingTask(this,activity));
        thread.start();
    }

    public boolean handled;

    public boolean dialogShown = false;
    public final WindowManager.LayoutParams resizeDialogWindow(Dialog dialog, float maxWidthRatio) {
        // A dialog that is not showing gets its attributes back unchanged, and a null dialog gives
        // null.
        if (dialog == null || !dialog.isShowing()) {
            return dialog == null ? null : dialog.getWindow().getAttributes();
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return null;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is cached under the dialog's class name, so every dialog of one class shares
        // the narrowest width computed so far.
        int value = computeWidth(dialog.getClass().getName(), maxWidthRatio);
        layoutParams.width = value;
        window.setAttributes(layoutParams);
        return layoutParams;
    }

    public void showIfAllowed(boolean dispatch) {
        String channel = AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 248));
        boolean just = AppUtils.isFeatureEnabled();
        // gen is true only when the resolved channel is non-empty and equal to one decoded value.
        // A dialog or dispatch follows only if, in addition, isFeatureEnabled is false.
        boolean gen = !TextUtils.isEmpty(channel)&&channel.equals(StringDecoder.decode(new byte[]{}, 38));
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 29)+just+StringDecoder.decode(new byte[]{}, 191)+gen+StringDecoder2.decode(new byte[]{}, 179)+dispatch);
        if (!just && gen) {
            if (dispatch) {
                dispatchAction();
            } else {
                // showDialog is annotated for API 17 and up, so on older versions nothing is shown
                // when dispatch is false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    showDialog();
                }
            }
        }
    }

    /**
     * Maps a dialog class name to the smallest width computed for it so far, in pixels.
     */
    public Map<String, Integer> widthCache = new HashMap<String, Integer>();
    public final int computeWidth(String name, float ratio) {
        Activity activity = SdkManager.getSdk().getCurrentActivity();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;

        // For a 1080x2340 screen with ratio 0.8, the shorter side gives 1080 * 0.8 = 864.
        int value = (int) ((height > width ? width : height) * ratio);

        // The width is bounded by 750dp. On a 1600-pixel-wide screen at density 1, 1280 exceeds
        // 750, so the width becomes 750 * 0.8 = 600.
        int covert = DensityUtils.dpToPx(activity, 750.0F);
        if (value > covert) {
            value = (int) (covert * ratio);
        }

        Integer cacheWidth = widthCache.get(name);
        // A missing or zero entry is replaced by the new value. Otherwise the smaller of the
        // cached and new values is kept, so the width can shrink but never grow.
        if (cacheWidth == null || cacheWidth == 0) {
            widthCache.put(name, value);
        } else {
            value = Math.min(cacheWidth, value);
            widthCache.put(name, value);
        }

        return value;
    }

}
