/*
 * Shows server-supplied login notices one at a time in a modal dialog, in descending id order.
 * parseNotices fills noticeMap, idList and the sorted ids array once per instance. showNext then
 * pops the highest id, applies that notice's show rule against counters kept in SpUtils, and
 * either shows it after a one-second delay or recurses to the next id. The dialog's button either
 * exits the app or calls showNext again, so the queue drains across clicks. The instance fields
 * are shared state between these calls.
 */
package app.crash.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fy.bywzl.nearme.gamecenter.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.startup.core.SdkManager;
import app.android.util.SpUtils;
import app.android.util.UiHandler;
import app.android.util.LogHelper;
import app.android.util.MainThreadRunner;
import app.promo.config.PromoConfig;
import app.services.ServiceLocator;
import app.services.core.AnalyticsService;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kept as a lazily created singleton so the parsed queue and the parsed flag survive between
 * showNext calls.
 */
public class LoginNoticeDialog {
    public Dialog dialog;
    public Button confirmButton;
    public TextView tipView;
    public TextView titleView;
    /**
     * Created on the first getInstance call and never reset.
     */
    public static LoginNoticeDialog instance;
    /**
     * Notices keyed by a string field of each JSON entry; an entry is removed once its notice has
     * been taken from the queue.
     */
    public HashMap<String, LoginNotice> noticeMap = new HashMap<>();
    /**
     * Working queue of notice ids, rebuilt from ids on each showNext call.
     */
    public List<Integer> idList = new ArrayList<>();
    /**
     * Remaining ids sorted largest first; showNext shrinks it by one per call until it is empty.
     */
    public Integer[] ids;
    /**
     * Unsorted snapshot of idList taken right after parsing.
     */
    public Object[] pendingIds;
    /**
     * Read by the posted runnables when they run, not when they are posted, so it holds whatever
     * showNext set last.
     */
    public LoginNotice currentNotice;
    /**
     * Set after the first parse attempt even if the input was empty or invalid, so later JSON
     * passed in is never parsed.
     */
    public boolean parsed;
    public static String logTag = StringDecoder2.decode(new byte[]{}, 108);

    public static LoginNoticeDialog getInstance() {
        if (instance == null) {
            instance = new LoginNoticeDialog();
        }
        return instance;
    }

    /**
     * Each call consumes exactly one id, so recursion on a skipped notice moves on to the next id.
     * The recursion ends when hasNotices fails or ids is empty.
     */
    public void showNext(String noticeJson) {
        // Closes any dialog still on screen before a new one can be scheduled.
        if (dialog != null) {
            dialog.dismiss();
        }
        parseNotices(noticeJson);
        // hasNotices is checked first, and it returns false while noticeMap is empty, so
        // ids.length is only read after a parse has stored entries.
        if (!hasNotices(noticeJson)||ids.length<=0) {
            return;
        }
        // Because ids is sorted descending, index 0 is the largest remaining id; for ids [9, 4, 2]
        // notice 9 is chosen and ids becomes [4, 2].
        idList = new ArrayList<>(Arrays.asList(ids));
        currentNotice = null;
        // Scans every entry; if two notices share an id, the last one iterated wins.
        for (Map.Entry<String,LoginNotice> entry : noticeMap.entrySet()) {
            if (entry.getValue().getId() == idList.get(0)) {
                currentNotice=entry.getValue();
            }
        }
        LogHelper.logDebugOnly(logTag,StringDecoder2.decode(new byte[]{}, 167) + idList);
        // The id is dropped even when no notice matched it, so an unmatched id is skipped rather
        // than retried.
        idList.remove(0);
        if (currentNotice != null) {
            noticeMap.remove(currentNotice.getKey());
        }
        ids = toIntegerArray(idList.toArray());
        LogHelper.logDebugOnly(logTag,StringDecoder.decode(new byte[]{}, 246) + ids);

        if (currentNotice != null) {
            LogHelper.logDebugOnly(logTag,StringDecoder.decode(new byte[]{}, 49) + currentNotice.getKey() +
                    StringDecoder.decode(new byte[]{}, 134) + currentNotice.getShowRule());
            // The show-rule checks and SpUtils writes run on the main thread; any rule value other
            // than the three cases does nothing and does not advance the queue.
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    switch (currentNotice.getShowRule()) {
                        case 1001:
                            // shown only once
                            if (!SpUtils.getBoolean(logTag,StringDecoder2.decode(new byte[]{}, 15) + currentNotice.getKey(), false)) {
                                SpUtils.putBoolean(logTag,StringDecoder2.decode(new byte[]{}, 81) + currentNotice.getKey(), true);
                                UiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showDialog(currentNotice,noticeJson);
                                    }
                                }, 1000L);
                            } else {
                                // Already shown: fall through to the next id without showing
                                // anything.
                                showNext(noticeJson);
                            }
                            break;
                        case 1002:
                            // shown once per day of the year
                            int cachedDate = SpUtils.getInt(logTag,StringDecoder2.decode(new byte[]{}, 137) + currentNotice.getKey(), -1);
                            int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                            // -1 means no day was stored yet. For example, if the stored day is
                            // 45, another call on day 45 skips the notice, while a call on day 46
                            // stores 46 and shows it.
                            if (cachedDate == -1 || cachedDate != currentDate) {
                                SpUtils.putInt(logTag,StringDecoder2.decode(new byte[]{}, 222) + currentNotice.getKey(), currentDate);
                                LogHelper.logDebugOnly(logTag,StringDecoder.decode(new byte[]{}, 147) + SpUtils.getInt(logTag,StringDecoder2.decode(new byte[]{}, 73), 0));
                                UiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showDialog(currentNotice,noticeJson);
                                    }
                                }, 1000L);
                            } else {
                                showNext(noticeJson);
                            }
                            break;
                        case 1003:
                            // shown up to the configured number of times
                            int cached = SpUtils.getInt(logTag,StringDecoder.decode(new byte[]{}, 196) + currentNotice.getKey(), 0);
                            // With a limit of 3, stored counts 0, 1 and 2 show the notice and
                            // raise the count; at 3 it is skipped. A limit of 0 or less never
                            // shows it.
                            if (cached < currentNotice.getShowLimit()) {
                                SpUtils.putInt(logTag,StringDecoder2.decode(new byte[]{}, 207) + currentNotice.getKey(), cached + 1);
                                LogHelper.logDebugOnly(logTag,StringDecoder2.decode(new byte[]{}, 50) + SpUtils.getInt(logTag,StringDecoder.decode(new byte[]{}, 249) + currentNotice.getKey(), 0));
                                UiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showDialog(currentNotice,noticeJson);
                                    }
                                }, 1000L);
                            } else {
                                showNext(noticeJson);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Returns true only for non-empty, valid JSON whose text contains a fixed marker, and only
     * while noticeMap still has entries. A JSONException yields false.
     */
    public boolean hasNotices(String noticeJson) {
        if (TextUtils.isEmpty(noticeJson)) {
            LogHelper.logTagged(logTag,StringDecoder2.decode(new byte[]{}, 161));
            return false;
        } else {
            try {
                JSONObject json =new JSONObject(noticeJson) ;
                if (json.toString().contains(StringDecoder.decode(new byte[]{}, 222))) {
                    return !noticeMap.isEmpty();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Every element must be an Integer or the cast throws ClassCastException; an empty input gives
     * an empty array.
     */
    public Integer[] toIntegerArray(Object[] values) {
        Integer[] result = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (Integer) values[i];
        }
        return result;
    }

    /**
     * Ends the whole app: it removes the app's tasks on API 21 and above, finishes the current
     * activity, then terminates the process.
     */
    public final void exitApp() {
        Activity activity =  SdkManager.getSdk().getCurrentActivity();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 28));
        // getAppTasks needs API 21, so on older versions only the activity finish and process exit
        // run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null) {
                for (ActivityManager.AppTask appTask : appTasks) {
                    LogHelper.logDebugOnly(logTag,StringDecoder.decode(new byte[]{}, 23) + appTask.getTaskInfo());
                    appTask.finishAndRemoveTask();
                }
            }
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        // Kills the process, so code after a call to this method never runs.
        System.exit(0);
    }

    /**
     * Silently does nothing when there is no live current activity or the API level is below 17,
     * because isDestroyed needs API 17.
     */
    public void showDialog(final LoginNotice notice,final String noticeJson) {
        Activity activity =  SdkManager.getSdk().getCurrentActivity();
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !activity.isFinishing() && !activity.isDestroyed()) {
            HashMap<String, String> values = new HashMap<>();
            // Reports an analytics event carrying the notice key and a fixed value before the
            // dialog is built.
            values.put(StringDecoder.decode(new byte[]{}, 91), notice.getKey());
            values.put(StringDecoder2.decode(new byte[]{}, 83), StringDecoder2.decode(new byte[]{}, 135));
            trackEvent(activity,values);
            // Loads the promo config so the style index picked below is current; index 0 selects
            // one layout, any other value selects the other.
            PromoConfig.getInstance().loadConfigFile(activity);
            this.dialog = new Dialog(activity, R.style.kpr);
            // Not cancelable by back press or outside touch, so the button is the only way out.
            dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
            RelativeLayout relativeLayout ;
            if (PromoConfig.getInstance().getStyleIndex()==0){
               relativeLayout=(RelativeLayout) activity.getLayoutInflater().inflate(R.layout.s5b, null);
            }else {
               relativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.u_d, null);
            }
            this.tipView =(TextView)relativeLayout.findViewById(R.id.login_notice_tip);
            this.titleView =(TextView)relativeLayout.findViewById(R.id.login_notice_title);
            this.confirmButton =(Button) relativeLayout.findViewById(R.id.login_notice_confirm);
            this.tipView.setText(notice.getTip());
            this.titleView.setText(notice.getTitle());
            tipView.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Button actions other than 1 or 2 keep the layout's default label, and a click only
            // cancels the dialog.
            if (notice.getButtonAction() == 1) {
                this.confirmButton.setText(R.string.ebb);
            } else if (notice.getButtonAction() == 2) {
                this.confirmButton.setText(R.string.oi4);
            }
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Action 1 exits the process, so the cancel after it is never reached. Action
                    // 2 schedules the next notice, whose dialog is created a second later, so the
                    // cancel below still closes this one.
                    if (notice.getButtonAction() == 1) {
                        forceExit(LoginNoticeDialog.this);
                    } else if (notice.getButtonAction() == 2) {
                        showNext(noticeJson);
                    }
                    dialog.cancel();
                }
            });
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the root fills the window and the
            // content container wraps its height, centred.
            this.dialog.setContentView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
            LinearLayout linearLayout = (LinearLayout) relativeLayout.findViewById(R.id.ll_container);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.height = -2;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            this.dialog.show();
        }
    }

    /**
     * Runs its body once per instance. The notice list is read from a nested object only when the
     * JSON text contains a fixed marker. A non-numeric id, button action, rule or limit throws
     * NumberFormatException, which the JSONException handler does not catch.
     */
    public final void parseNotices(String noticeJson) {
        if (!this.parsed) {
            if (!TextUtils.isEmpty(noticeJson)) {
                try {
                    JSONObject json = new JSONObject(noticeJson);
                    if (json.toString().contains(StringDecoder.decode(new byte[]{ -95, -50, -87, -64, -82, -32, -113, -5, -110, -15, -108 }, 205))) {
                        // optJSONObject and optJSONArray return null on a missing key, so the JSON
                        // must hold both levels.
                        JSONArray noticeArray = json.optJSONObject(StringDecoder2.decode(new byte[]{}, 196)).optJSONArray(StringDecoder.decode(new byte[]{}, 16));
                        LogHelper.logDebugOnly(logTag,StringDecoder2.decode(new byte[]{}, 19) + noticeArray.length());
                        for (int i = 0; i < noticeArray.length(); i++) {
                            LoginNotice notice = new LoginNotice();
                            JSONObject noticeObject = noticeArray.optJSONObject(i);
                            notice.setKey(noticeObject.optString(StringDecoder2.decode(new byte[]{}, 40), StringDecoder2.decode(new byte[]{}, 71)));
                            notice.setTip(noticeObject.optString(StringDecoder2.decode(new byte[]{}, 30), ""));
                            notice.setTitle(noticeObject.optString(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 32)));
                            notice.setId(Integer.parseInt(noticeObject.optString(StringDecoder2.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 122))));
                            notice.setButtonAction(Integer.parseInt(noticeObject.optString(StringDecoder2.decode(new byte[]{}, 109), StringDecoder2.decode(new byte[]{}, 18))));
                            notice.setShowRule(Integer.parseInt(noticeObject.optString(StringDecoder.decode(new byte[]{}, 185), StringDecoder2.decode(new byte[]{}, 96))));
                            // A limit is read only for rule 1003; for other rules it keeps
                            // LoginNotice's default.
                            if (notice.getShowRule() == 1003) {
                                notice.setShowLimit(Integer.parseInt(noticeObject.optString(StringDecoder2.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 131))));
                            }
                            // The map key is read from its own field, separate from the one stored
                            // through setKey.
                            noticeMap.put(noticeObject.optString(StringDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 88)), notice);
                            idList.add(Integer.parseInt(noticeObject.optString(StringDecoder2.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 22))));
                        }
                        // ids starts in JSON order and is then sorted in place, while pendingIds
                        // keeps the original order.
                        pendingIds = idList.toArray();
                        ids = toIntegerArray(pendingIds);
                        LogHelper.logDebugOnly(logTag,StringDecoder.decode(new byte[]{}, 77) + pendingIds.length + StringDecoder2.decode(new byte[]{}, 97) + ids.length);
                        // sort ids in descending order
                        int i = 0;
                        // Each position is swapped with every later, larger value. For [2, 9, 4],
                        // i=0 gives [9, 2, 4], then i=1 gives [9, 4, 2].
                        while (i < ids.length) {
                            int next = i + 1;
                            for (int j = next; j < ids.length; j++) {
                                if (ids[i] < ids[j]) {
                                    int swap = ids[i];
                                    ids[i] = ids[j];
                                    ids[j] = swap;
                                }
                            }
                            i = next;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.parsed = true;
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Static accessors take the instance explicitly, in the same way forceExit is used from the
     * click listener.
     */
    public static Dialog getDialog(LoginNoticeDialog loginNoticeDialog) {
        return loginNoticeDialog.dialog;
    }

    /**
     * Sends a fixed event name with the given values. When ServiceLocator has no analytics
     * service, the event is dropped without error.
     */
    public static void trackEvent(Context context, HashMap<String,String> values) {
        AnalyticsService analyticsService = ServiceLocator.analyticsService;
        if (analyticsService != null) {
            analyticsService.trackEvent(context, StringDecoder.decode(new byte[]{}, 24), values);
        }
    }

    public static LoginNotice getCurrentNotice(LoginNoticeDialog loginNoticeDialog) {
        return loginNoticeDialog.currentNotice;
    }

    /**
     * Used by the button listener to reach exitApp on the enclosing instance.
     */
    public static void forceExit(LoginNoticeDialog loginNoticeDialog) {
        loginNoticeDialog.exitApp();
    }
}
