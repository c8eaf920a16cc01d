/*
 * Connects the game's payment layer to GameCenterSDK: it handles login, identity verification,
 * age-based spending limits, playtime recording and the exit and more-games hooks. init builds the
 * dialogs, starts a one-second playtime task and registers callbacks with SdkManager and
 * PaySdkManager. A result from SdkManager runs checkLogin, which, when a feature flag is on, runs
 * initGameSdk; that installs a pay-complete listener that turns each order into a pay call. pay
 * checks a fixed series of gates (readiness, SDK init, login, verification, age and amount limits)
 * before calling doSinglePay. Status is shared through static fields on GameLoginPlugin, and each
 * order result goes back through onPayFinish.
 */
package com.game.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.device.DeviceInfo;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.login.plugin.core.GameLoginPlugin;
import com.pay.fee.BasePaySdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.android.util.LogHelper;
import app.config.xml.CallbackRegistry;
import app.config.xml.PayConfig;
import app.config.xml.PaySdkManager;
import app.data.records.Tag;
import app.launch.config.GameTimeRecorder;
import app.launch.config.LaunchMonitor;
import app.startup.core.SdkManager;
import app.state.StateListener;
import app.state.ToggleListener;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity lifecycle calls come from BasePaySdk: onResume registers the exit hook and records
 * playtime, and onPause stamps the pause time and closes the dialogs.
 */
public class SdkPayChannel extends BasePaySdk {
    /**
     * Guards registerExitCallback so the exit runnable is installed only once, bound to the first
     * activity that resumes.
     */
    public boolean exitCallbackSet = false;
    public AlertDialog errorDialog;
    /**
     * lastResumeTime and lastPauseTime are wall-clock millisecond stamps, and onResume subtracts
     * them to get the length of the previous foreground stretch.
     */
    public long lastResumeTime = 0L;
    public long lastPauseTime = 0L;
    public AlertDialog warningDialog;
    /**
     * Makes the first onResume record zero playtime instead of a difference between two unset
     * stamps.
     */
    public boolean firstResume = true;
    public AlertDialog loginDialog;
    public AlertDialog noticeDialog;
    /**
     * Read here only for the log line in resultCallback.
     */
    public volatile boolean paymentReady = false;
    public LaunchMonitor gameTimeTask = new LaunchMonitor();
    /**
     * Created lazily by startGameTimeTask with a single thread, so gameTimeTask never runs
     * concurrently with itself.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Makes checkLogin run its body once; this class sets the flag but never clears it, so later
     * results from SdkManager only log.
     */
    public AtomicBoolean loginChecking = new AtomicBoolean(false);
    public static final String EMPTY_VALUE = null;
    public static final int PAY_TYPE = 104;
    /**
     * Ignores resultCode: every result SdkManager reports logs paymentReady and then calls
     * checkLogin, which does real work only on the first call.
     */
    public SdkManager.ResultCallback resultCallback = new SdkManager.ResultCallback() {
        @Override
        public void onResult(int resultCode) {
            LogHelper.logTagged(StringDecoder2.decode(new byte[] {}, 133),
                    StringDecoder.decode(new byte[] {}, 48) + paymentReady);
            checkLogin();
        }
    };

    /**
     * Returns true only when the config string read from PaySdkManager is non-null and non-empty;
     * otherwise it does nothing and returns false. On success it initialises the time recorder
     * with the context and sets certification state 2. It also installs a listener that rebuilds
     * each incoming order and pays it on SdkManager's current top activity.
     */
    public final boolean initGameSdk(Context context) {
        String s = PaySdkManager.getInstance().
                getStringConfig(StringDecoder2.decode(new byte[] {}, 245));

        if((s != null) && (s.length() > 0)){
            GameTimeRecorder.getInstance().init(context);
            PaySdkManager.getInstance().setCertificationState(2);
            PaySdkManager.getInstance().setPayCompleteListener(
                    new PaySdkManager.PayCompleteListener() {
                        @Override
                        public void onOrderResult(PayConfig payConfig) {
                            // Copies only the description, the getRetryCount value and the payer
                            // name into a fresh config with version 2, so any other fields of the
                            // incoming order are not carried into pay.
                            PayConfig newConfig = new PayConfig();
                            newConfig.setDescription(payConfig.getDescription());
                            newConfig.setRetryCount(payConfig.getRetryCount());
                            newConfig.setPayerName(payConfig.getPayerName());
                            newConfig.setVersion(2);
                            newConfig.applyPayInfo(SdkPayChannel.this);
                            SdkPayChannel.this.pay(SdkManager.getSdk().getTopActivity(), newConfig);
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Builds a non-cancelable dialog whose only button ends the process, so the user cannot
     * dismiss it and continue.
     */
    public final void createWarningDialog(Context context) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
        localBuilder.setTitle(StringDecoder.decode(new byte[]{}, 127));
        localBuilder.setMessage(StringDecoder2.decode(new byte[]{}, 159));
        localBuilder.setPositiveButton(StringDecoder2.decode(new byte[]{}, 14), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialog, int paramInt) {
                System.exit(0);
            }
        });
        warningDialog = localBuilder.create();
        warningDialog.setCancelable(false);
    }


    /**
     * Builds a non-cancelable dialog whose positive button starts login if the user is not logged
     * in, or verification if they are. Both calls pass a null listener, so only login's
     * postPayResult reports the outcome. The negative button ends the process.
     */
    public final void createLoginDialog(Context context) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
        localBuilder.setTitle(StringDecoder2.decode(new byte[] {}, 53));
        localBuilder.setMessage(StringDecoder2.decode(new byte[] {}, 241));
        localBuilder.setPositiveButton(StringDecoder2.decode(new byte[] {}, 53), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialog, int paramInt) {
                if (!GameLoginPlugin.sLogined) {
                    SdkPayChannel.this.login(null);
                } else {
                    SdkPayChannel.this.fetchVerifiedInfo(null);
                }
                paramDialog.dismiss();
            }
        });
        localBuilder.setNegativeButton(StringDecoder.decode(new byte[] {}, 86), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialog, int paramInt) {
                System.exit(0);
            }
        });
        loginDialog = localBuilder.create();
        loginDialog.setCancelable(false);
    }

    /**
     * Same shape as the warning dialog: no cancel, and a single button that calls System.exit(0).
     */
    public final void createFatalErrorDialog(Context context) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
        localBuilder.setTitle(StringDecoder.decode(new byte[] {}, 231));
        localBuilder.setMessage(StringDecoder2.decode(new byte[] {}, 79));
        localBuilder.setPositiveButton(StringDecoder2.decode(new byte[] {}, 7), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialog, int paramInt) {
                System.exit(0);
            }
        });
        errorDialog = localBuilder.create();
        errorDialog.setCancelable(false);
    }

    /**
     * Same shape as the error dialog, with its own title, message and button text.
     */
    public final void createNoticeDialog(Context context) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
        localBuilder.setTitle(StringDecoder2.decode(new byte[] {}, 10));
        localBuilder.setMessage(StringDecoder.decode(new byte[] {}, 66));
        localBuilder.setPositiveButton(StringDecoder2.decode(new byte[] {}, 139), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialog, int paramInt) {
                System.exit(0);
            }
        });
        noticeDialog = localBuilder.create();
        noticeDialog.setCancelable(false);
    }

    /**
     * Test-and-set on loginChecking so only one call proceeds. With the feature flag off, it posts
     * status 2 through postPayResult instead of starting the SDK. With the flag on, it calls
     * initGameSdk with SdkManager's available context and ignores the returned boolean.
     */
    public final void checkLogin() {
        boolean featureOn = AppUtils.isSecondaryFeatureEnabled();
        LogHelper.logTagged(StringDecoder.decode(new byte[] {}, 202),
                StringDecoder2.decode(new byte[] {}, 204) + this.loginChecking.get() + StringDecoder.decode(new byte[] {}, 102) + featureOn);
        if (this.loginChecking.get()) {
            return;
        }
        this.loginChecking.set(true);
        // The get and the set on loginChecking are separate steps, not one compareAndSet.
        if (!featureOn){
            postPayResult(StringDecoder.decode(new byte[] {}, 95), 2);
        }else {
            initGameSdk(SdkManager.getSdk().getAvailableContext());
        }
    }

    /**
     * Schedules gameTimeTask with no initial delay and one second between the end of a run and the
     * start of the next. The future is handed back to the task so it can be cancelled through it.
     */
    public final void startGameTimeTask() {
        LogHelper.logTagged(StringDecoder2.decode(new byte[] {}, 51),
                StringDecoder2.decode(new byte[] {}, 111));
        if (this.scheduler == null) {
            this.scheduler = Executors.newScheduledThreadPool(1);
        }
        ScheduledFuture<?> futureTask = this.scheduler.scheduleWithFixedDelay(this.gameTimeTask, 0L, 1L, TimeUnit.SECONDS);
        this.gameTimeTask.setTask(futureTask);
    }

    /**
     * Null checks allow calls before init has created the dialogs; dismiss is applied whether or
     * not a dialog is showing.
     */
    public final void dismissDialogs() {
        if (warningDialog != null) {
            warningDialog.dismiss();
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
    }

    @Override
    public int getPayAttribute() {
        return 3;
    }

    @Override
    public int getPayType() {
        return PAY_TYPE;
    }

    @Override
    public String getFeeInfoFileName() {
        return StringDecoder2.decode(new byte[] {}, 217);
    }

    /**
     * The order matters: the dialogs exist before any onPause can call dismissDialogs, and the
     * callbacks are registered before fee info loads. init returns true and calls onInitFinish
     * only when initFeeInfo succeeds; the timer and callbacks stay registered even when it fails.
     */
    @Override
    public boolean init(Context context) {
        createWarningDialog(context);
        createLoginDialog(context);
        createFatalErrorDialog(context);
        createNoticeDialog(context);
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 212), StringDecoder2.decode(new byte[]{}, 129));
        startGameTimeTask();
        SdkManager.getSdk().addResultCallback(this.resultCallback);
        jumpLeisureWhenReady();
        if (initFeeInfo(context)) {
            onInitFinish();
            return true;
        }
        return false;
    }

    @Override
    public void onPause(Activity activity) {
        // Stamps the pause time that the next onResume subtracts from.
        lastPauseTime = System.currentTimeMillis();
        dismissDialogs();
    }

    @Override
    public void onResume(Activity activity) {
        // Runs on every resume, but the exitCallbackSet flag makes only the first call take
        // effect.
        registerExitCallback(activity);
        // Example: resume at 1000 ms and pause at 61000 ms, so the next onResume records 60000 ms
        // for the current user's ssoid. A negative difference, which happens when no pause has
        // followed the last resume, records nothing.
        long elapsedTime = lastPauseTime - lastResumeTime;
        if (elapsedTime >= 0L) {
            if (firstResume) {
                firstResume = false;
                elapsedTime = 0L;
            }
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 201),
                    StringDecoder2.decode(new byte[]{}, 92) + GameLoginPlugin.mUserSsoid + StringDecoder2.decode(new byte[]{}, 186) + elapsedTime);
            GameTimeRecorder.getInstance().saveTotalGameTimeToday(GameLoginPlugin.mUserSsoid, elapsedTime);
        }
        // Stamped after the save so the next pause-minus-resume measures the stretch that starts
        // now.
        this.lastResumeTime = System.currentTimeMillis();
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 158),
                StringDecoder.decode(new byte[]{}, 129) + lastResumeTime);
    }

    /**
     * The installed runnable checks GameLoginPlugin.sOpInit each time it runs. If the SDK is not
     * initialised, PaySdkManager shows its own exit dialog. Otherwise GameCenterSDK.onExit runs,
     * and its exitGame callback kills the app through AppUtils.killApp.
     */
    public void registerExitCallback(final Activity activity) {
        if (exitCallbackSet) {
            return;
        }
        exitCallbackSet = true;
        PaySdkManager.getInstance().setOpenExitGameCallback(
                new Runnable() {
                    @Override
                    public void run() {
                        LogHelper.logTagged(
                                StringDecoder2.decode(new byte[]{}, 81),
                                StringDecoder2.decode(new byte[]{}, 17));
                        if (!GameLoginPlugin.sOpInit) {
                            PaySdkManager.getInstance()
                                    .showExitDialog();
                        } else {
                            GameCenterSDK
                                    .getInstance()
                                    .onExit(
                                            activity,
                                            new GameExitCallback() {
                                                @Override
                                                public void exitGame() {
                                                    LogHelper
                                                            .logTagged(
                                                                    StringDecoder2
                                                                            .decode(new byte[]{},
                                                                                    205),
                                                                    StringDecoder.decode(
                                                                            new byte[]{},
                                                                            66));
                                                    AppUtils.killApp(activity);
                                                }
                                            });
                        }
                    }
                });
    }


    @Override
    public void pay(final Activity activity, final PayConfig payConfig) {
        // Missing init or a null activity ends the order at once with status -2.
        if ((!isInited()) || (activity == null)) { // judge is payment sdk ready
            payConfig.setStatus(-2);
            onPayFinish(payConfig);
            return;
        }
        // Without SDK init this path only logs and returns, and no onPayFinish is sent for the
        // order.
        if (!GameLoginPlugin.sOpInit) {
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 13),
                    StringDecoder2.decode(new byte[]{}, 134));
            return;
        }
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 76), StringDecoder2.decode(new byte[]{}, 95) + GameLoginPlugin.sLogined);
        // Not logged in: starts login and returns. On success the callback sets sLogined and
        // re-enters pay once the track callback reports newState true, so the retried call passes
        // this gate. On failure it shows a toast and finishes with status 1.
        if (!GameLoginPlugin.sLogined) {
            login(new StateListener() {
                @Override
                public void onReady() {
                    LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 24),
                            StringDecoder.decode(new byte[]{}, 113));
                    GameLoginPlugin.sLogined = true;
                    GameLoginPlugin.doTrackLoginSuccess(new ToggleListener() {
                        @Override
                        public void onUpdate(boolean newState, int oldState, boolean state) {
                            if (newState) {
                                pay(activity, payConfig);
                            }
                        }
                    });
                }

                @Override
                public void onReset() {
                    Toast.makeText(activity, StringDecoder.decode(new byte[]{}, 57), Toast.LENGTH_SHORT).show();
                    payConfig.setStatus(1);
                    onPayFinish(payConfig);
                }
            });
            return;
        }
        LogHelper.logTagged(
                StringDecoder2.decode(new byte[]{}, 153),
                StringDecoder.decode(new byte[]{}, 143)
                        + GameLoginPlugin.sRealName);
        // Same retry pattern for verification: on success sRealName is set and pay re-enters when
        // the third toggle argument is true. On failure the order finishes with status 1.
        if (!GameLoginPlugin.sRealName) {
            fetchVerifiedInfo(new StateListener() {
                @Override
                public void onReady() {
                    LogHelper.logTagged(
                            StringDecoder2.decode(new byte[]{}, 223),
                            StringDecoder2.decode(new byte[]{}, 242));
                    GameLoginPlugin.sRealName = true;
                    GameLoginPlugin.doTrackLoginSuccess(new ToggleListener() {
                        @Override
                        public void onUpdate(boolean v, int r, boolean h) {
                            if (h) {
                                pay(activity, payConfig);
                            }
                        }
                    });
                }

                @Override
                public void onReset() {
                    Toast.makeText(
                            activity,
                            StringDecoder.decode(new byte[]{},
                                    130), Toast.LENGTH_SHORT)
                            .show();
                    payConfig.setStatus(1);
                    onPayFinish(payConfig);
                }
            });
            return;
        }
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 46), StringDecoder2.decode(new byte[]{}, 72) + GameLoginPlugin.sUserAge);
        // Age gates run in order, and each rejection shows a toast and finishes with status 1.
        // Ages up to 8 are refused outright, so the later 8-to-15 ranges only ever see ages 9 to
        // 15. Ages above 16 skip every limit.
        if (GameLoginPlugin.sUserAge <= 8) {
            Toast.makeText(activity, StringDecoder2.decode(new byte[]{}, 43), Toast.LENGTH_SHORT).show();
            payConfig.setStatus(1);
            onPayFinish(payConfig);
            return;
        }
        // An empty payer name ends the call silently with no finish callback, and the name is also
        // used below as both product name and description.
        if (TextUtils.isEmpty(payConfig.getPayerName())) {
            return;
        }
        // Single-order limit on the getRetryCount value: over 5000 for ages 9 to 15, over 10000
        // for exactly 16.
        if ((GameLoginPlugin.sUserAge >= 8) && (GameLoginPlugin.sUserAge < 16) && (payConfig.getRetryCount() > 5000)) {
            Toast.makeText(activity, StringDecoder2.decode(new byte[]{}, 23), Toast.LENGTH_SHORT).show();
            payConfig.setStatus(1);
            onPayFinish(payConfig);
            return;
        }
        if ((GameLoginPlugin.sUserAge == 16) && (payConfig.getRetryCount() > 10000)) {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, 192), Toast.LENGTH_SHORT).show();
            payConfig.setStatus(1);
            onPayFinish(payConfig);
            return;
        }
        // Monthly limit from queryMonthlyAmount, which excludes this order. Example: age 12, order
        // 3000, month total 18000: 3000 does not exceed 5000 and 18000 is below 20000, so the
        // order proceeds. A month total of 20000 would refuse it.
        if ((GameLoginPlugin.sUserAge >= 8) && (GameLoginPlugin.sUserAge < 16) && (queryMonthlyAmount() >= 20000)) {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, 211), Toast.LENGTH_SHORT).show();
            payConfig.setStatus(1);
            onPayFinish(payConfig);
            return;
        }
        if ((GameLoginPlugin.sUserAge == 16) && (queryMonthlyAmount() >= 40000)) {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, 130), Toast.LENGTH_SHORT).show();
            payConfig.setStatus(1);
            onPayFinish(payConfig);
            return;
        }

        // Builds the attach JSON from the carrier name and the currency, with an empty string when
        // the currency is null. A JSONException is only printed, so the order continues with
        // whatever keys were added.
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put(StringDecoder.decode(new byte[]{}, 152),
                    DeviceInfo.getCarrierName());
            localJSONObject.put(StringDecoder2.decode(new byte[]{}, 123),
                    payConfig.getCurrency() == null ? "" : payConfig
                            .getCurrency());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        String AdSource = DeviceInfo.encryptWithKey(
                StringDecoder2.decode(new byte[]{}, 243),
                StringDecoder2.decode(new byte[]{}, 206));
        String str = localJSONObject.toString();
        // The getRetryCount value is the third PayInfo argument here and is also what onSuccess
        // passes to saveThisMonthAmount, so the single-order and monthly gates measure the same
        // quantity.
        PayInfo localPayInfo = new PayInfo(payConfig.getRegion(), str, payConfig.getRetryCount());
        localPayInfo.setProductDesc(payConfig.getPayerName());
        localPayInfo.setProductName(payConfig.getPayerName());
        localPayInfo.setShowCpSmsChannel(false);
        localPayInfo.setCallbackUrl(AdSource);
        payConfig.setRegion(payConfig.getRegion());
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 4),
                StringDecoder.decode(new byte[]{}, 52) + payConfig.getRegion());
        GameCenterSDK.getInstance().doSinglePay(activity, localPayInfo,
                new SinglePayCallback() {
                    @Override
                    public void onCallCarrierPay(PayInfo payInfo, boolean flag) {
                        // The carrier-pay branch reports status -4 with a fixed message and
                        // records nothing in the month total.
                        payConfig.setStatusMessage(StringDecoder.decode(new byte[]{}, 169));
                        payConfig.setStatus(-4);
                        SdkPayChannel.this.onPayFinish(payConfig);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Success finishes with status 0 and an empty order id, then passes the
                        // value to saveThisMonthAmount for the current ssoid, so the next pay's
                        // monthly gate reads the updated total.
                        payConfig.setStatusMessage(StringDecoder.decode(new byte[]{}, 174));
                        payConfig.setOrderId("");
                        payConfig.setStatus(0);
                        SdkPayChannel.this.onPayFinish(payConfig);
                        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 226),
                                StringDecoder.decode(new byte[]{}, 198) + GameLoginPlugin.mUserSsoid + StringDecoder.decode(new byte[]{},
                                        182) + payConfig.getRetryCount());
                        GameTimeRecorder.getInstance().saveThisMonthAmount(GameLoginPlugin.mUserSsoid, payConfig.getRetryCount());
                    }
                    @Override
                    public void onFailure(String message, int code) {
                        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 48),
                                StringDecoder.decode(new byte[]{}, 199) + message + StringDecoder.decode(new byte[]{},
                                        234) + code);
                        // Failure packs the SDK's code and message into the status message, also
                        // stores the message as the order id, and finishes with status 1.
                        payConfig.setStatusMessage(StringDecoder2.decode(new byte[]{}, 184) + code + StringDecoder2.decode(new byte[]{},
                                34) + message);
                        payConfig.setOrderId(message);
                        payConfig.setStatus(1);
                        SdkPayChannel.this.onPayFinish(payConfig);
                    }
                });
    }

    /**
     * Logs in on SdkManager's current top activity. The listener may be null, as the login dialog
     * passes. The outcome is always reported through postPayResult, with status 0 after onReady or
     * status 1 after onReset, in addition to any listener.
     */
    public final void login(final StateListener listener) {
        final Activity activity = SdkManager.getSdk().getTopActivity();
        GameCenterSDK.getInstance().doLogin(
                activity, new ApiCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 22), StringDecoder2.decode(new byte[]{}, 68) + s);
                        if (listener != null) {
                            listener.onReady();
                        }
                        SdkPayChannel.this.postPayResult(StringDecoder.decode(new byte[]{}, 114), 0);
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        if (listener != null) {
                            listener.onReset();
                        }
                        SdkPayChannel.this.postPayResult(StringDecoder.decode(new byte[]{}, 199), 1);
                    }
                });
    }

    /**
     * Unlike login, it reports only through the listener, so a null listener leaves the result
     * unobserved.
     */
    public final void fetchVerifiedInfo(final StateListener listener) {
        GameCenterSDK.getInstance().doGetVerifiedInfo(
                new ApiCallback() {
                    @Override
                    public void onSuccess(String s) {
                        if (listener != null) {
                            listener.onReady();
                        }
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        if (listener != null) {
                            listener.onReset();
                        }
                    }
                });
    }

    /**
     * Launches the decoded action and URI only when either of two packages is installed; otherwise
     * it just logs. The flag values are the platform constants FLAG_ACTIVITY_NEW_TASK and
     * FLAG_ACTIVITY_MULTIPLE_TASK.
     */
    public final void openPlatformApp() {
        String packageName = StringDecoder2.decode(new byte[]{}, 185);
        String fallbackPackageName = StringDecoder2.decode(new byte[]{}, 4);
        if ((isPackageInstalled(SdkManager.getSdk().getAvailableContext(), packageName))
                || (isPackageInstalled(SdkManager.getSdk().getAvailableContext(), fallbackPackageName))) {
            Intent localIntent = new Intent(StringDecoder.decode(new byte[]{}, 243),
                    Uri.parse(StringDecoder.decode(new byte[]{}, 59)));
            localIntent.addFlags(268435456).addFlags(134217728);
            SdkManager.getSdk().getTopActivity().startActivity(localIntent);
        } else {
            LogHelper.logTagged(
                    StringDecoder2.decode(new byte[]{}, 70),
                    StringDecoder.decode(new byte[]{}, 206));
        }
    }

    /**
     * Registers the more-games runnable with PaySdkManager. sOpInit is read when the runnable
     * runs, not at registration, so an SDK that finishes init later gets the SDK's own leisure
     * page instead of the external app.
     */
    public final void jumpLeisureWhenReady() {
        PaySdkManager.getInstance().setMoreGameRunnable(new Runnable() {
            @Override
            public void run() {
                if (!GameLoginPlugin.sOpInit) {
                    LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 104),
                            StringDecoder2.decode(new byte[]{}, 118));
                    SdkPayChannel.this.openPlatformApp();
                    return;
                }
                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 242),
                        StringDecoder2.decode(new byte[]{}, 233));
                GameCenterSDK.getInstance().jumpLeisureSubject();
            }
        });
    }

    /**
     * Returns false for a null context or an empty name without querying. Otherwise getPackageInfo
     * throws when the package is absent, and any exception there counts as not installed.
     */
    public final boolean isPackageInstalled(Context paramContext, String paramString) {
        boolean state = false;
        if ((!TextUtils.isEmpty(paramString)) && (paramContext != null)) {
            state = true;
            try {
                paramContext.getPackageManager().getPackageInfo(paramString, 0);
            } catch (Exception localException) {
                state = false;
            }
        }
        return state;
    }

    /**
     * Reads the current ssoid's month total from GameTimeRecorder twice, once for the log and once
     * for the return value.
     */
    public final int queryMonthlyAmount() {
        LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 240),
                StringDecoder.decode(new byte[]{}, 210) + GameTimeRecorder.getInstance().getThisMonthAmount(GameLoginPlugin.mUserSsoid));
        return GameTimeRecorder.getInstance().getThisMonthAmount(GameLoginPlugin.mUserSsoid);
    }

    /**
     * Wraps the message and status in a Tag and hands the same object to the registry twice, first
     * through onResultReceived and then through dispatchResult, in that order.
     */
    public void postPayResult(String message, int localPayStatus) {
        Tag localPayResult = new Tag(message, localPayStatus);
        CallbackRegistry.getInstance().onResultReceived(localPayResult);
        CallbackRegistry.getInstance().dispatchResult(localPayResult);
    }
}
