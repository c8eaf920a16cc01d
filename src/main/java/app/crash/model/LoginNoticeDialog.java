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
import app.services.core.AdLoader;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginNoticeDialog {
    public Dialog dialog;
    public Button confirmButton;
    public TextView tipView;
    public TextView titleView;
    public static LoginNoticeDialog instance;
    public HashMap<String, CrashInfo> noticeMap = new HashMap<>();
    public List<Integer> idList = new ArrayList<>();
    public Integer[] ids;
    public Object[] pendingIds;
    public CrashInfo currentNotice;
    public boolean parsed;
    public static String logTag = StringDecoder2.decode(new byte[]{}, 108);

    public static LoginNoticeDialog getInstance() {
        if (instance == null) {
            instance = new LoginNoticeDialog();
        }
        return instance;
    }

    public void showNext(String str) {
        if (dialog != null) {
            dialog.dismiss();
        }
        parseNotices(str);
        if (!hasNotices(str)||ids.length<=0) {
            return;
        }
        idList = new ArrayList<>(Arrays.asList(ids));
        currentNotice = null;
        for (Map.Entry<String,CrashInfo> crashInfo : noticeMap.entrySet()) {
            if (crashInfo.getValue().getTimestamp() == idList.get(0)) {
                currentNotice=crashInfo.getValue();
            }
        }
        LogHelper.logDebugOnly(logTag,StringDecoder2.decode(new byte[]{}, 167) + idList);
        idList.remove(0);
        if (currentNotice != null) {
            noticeMap.remove(currentNotice.getMessage());
        }
        ids = toIntegerArray(idList.toArray());
        LogHelper.logDebugOnly(logTag,StringDecoder.decode(new byte[]{}, 246) + ids);

        if (currentNotice != null) {
            LogHelper.logDebugOnly(logTag,StringDecoder.decode(new byte[]{}, 49) + currentNotice.getMessage() +
                    StringDecoder.decode(new byte[]{}, 134) + currentNotice.getCount());
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    switch (currentNotice.getCount()) {
                        case 1001:
                            // shown only once
                            if (!SpUtils.getBoolean(logTag,StringDecoder2.decode(new byte[]{}, 15) + currentNotice.getMessage(), false)) {
                                SpUtils.putBoolean2(logTag,StringDecoder2.decode(new byte[]{}, 81) + currentNotice.getMessage(), true);
                                UiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showDialog(currentNotice,str);
                                    }
                                }, 1000L);
                            } else {
                                showNext(str);
                            }
                            break;
                        case 1002:
                            // shown once per day of the year
                            int cachedDate = SpUtils.getInt(logTag,StringDecoder2.decode(new byte[]{}, 137) + currentNotice.getMessage(), -1);
                            int currentDate = Calendar.getInstance().get(6);
                            if (cachedDate == -1 || cachedDate != currentDate) {
                                SpUtils.putInt2(logTag,StringDecoder2.decode(new byte[]{}, 222) + currentNotice.getMessage(), currentDate);
                                LogHelper.logDebugOnly(logTag,StringDecoder.decode(new byte[]{}, 147) + SpUtils.getInt(logTag,StringDecoder2.decode(new byte[]{}, 73), 0));
                                UiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showDialog(currentNotice,str);
                                    }
                                }, 1000L);
                            } else {
                                showNext(str);
                            }
                            break;
                        case 1003:
                            // shown up to the configured number of times
                            int cached = SpUtils.getInt(logTag,StringDecoder.decode(new byte[]{}, 196) + currentNotice.getMessage(), 0);
                            if (cached < currentNotice.getSize()) {
                                SpUtils.putInt2(logTag,StringDecoder2.decode(new byte[]{}, 207) + currentNotice.getMessage(), cached + 1);
                                LogHelper.logDebugOnly(logTag,StringDecoder2.decode(new byte[]{}, 50) + SpUtils.getInt(logTag,StringDecoder.decode(new byte[]{}, 249) + currentNotice.getMessage(), 0));
                                UiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showDialog(currentNotice,str);
                                    }
                                }, 1000L);
                            } else {
                                showNext(str);
                            }
                            break;
                    }
                }
            });
        }
    }

    public boolean hasNotices(String str) {
        if (TextUtils.isEmpty(str)) {
            LogHelper.logTagged(logTag,StringDecoder2.decode(new byte[]{}, 161));
            return false;
        } else {
            try {
                JSONObject jSONObject =new JSONObject(str) ;
                String jSONObjectStr = jSONObject.toString();
                if (jSONObjectStr.contains(StringDecoder.decode(new byte[]{}, 222))) {
                    return !noticeMap.isEmpty();
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            return false;
        }
    }

    public Integer[] toIntegerArray(Object[] objArr) {
        Integer[] isArr = new Integer[objArr.length];
        for (int i = 0; i < objArr.length; i++) {
            isArr[i] = (Integer) objArr[i];
        }
        return isArr;
    }

    public final void exitApp() {
        Activity activity =  SdkManager.getSdk().getCurrentActivity();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 28));
        if (Build.VERSION.SDK_INT >= 21) {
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
        System.exit(0);
    }

    public void showDialog(final CrashInfo crashInfo,final String str) {
        int i = Build.VERSION.SDK_INT;
        Activity activity =  SdkManager.getSdk().getCurrentActivity();
        if (activity != null && i >= 17 && !activity.isFinishing() && !activity.isDestroyed()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode(new byte[]{}, 91), crashInfo.getMessage());
            hashMap.put(StringDecoder2.decode(new byte[]{}, 83), StringDecoder2.decode(new byte[]{}, 135));
            trackEvent(activity,hashMap);
            PromoConfig.getInstance().loadConfigFile(activity);
            this.dialog = new Dialog(activity, R.style.kpr);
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
            this.tipView.setText(crashInfo.getName());
            this.titleView.setText(crashInfo.getPath());
            tipView.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (crashInfo.getCode() == 1) {
                this.confirmButton.setText(R.string.ebb);
            } else if (crashInfo.getCode() == 2) {
                this.confirmButton.setText(R.string.oi4);
            }
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (crashInfo.getCode() == 1) {
                        forceExit(LoginNoticeDialog.this);
                    } else if (crashInfo.getCode() == 2) {
                        showNext(str);
                    }
                    dialog.cancel();
                }
            });
            this.dialog.setContentView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
            LinearLayout linearLayout = (LinearLayout) relativeLayout.findViewById(R.id.ll_container);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.height = -2;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            this.dialog.show();
        }
    }

    public final void parseNotices(String str) {
        if (!this.parsed) {
            if (!TextUtils.isEmpty(str)) {
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.toString().contains(StringDecoder.decode(new byte[]{ -95, -50, -87, -64, -82, -32, -113, -5, -110, -15, -108 }, 205))) {
                        JSONArray optJSONArray = jSONObject.optJSONObject(StringDecoder2.decode(new byte[]{}, 196)).optJSONArray(StringDecoder.decode(new byte[]{}, 16));
                        LogHelper.logDebugOnly(logTag,StringDecoder2.decode(new byte[]{}, 19) + optJSONArray.length());
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            CrashInfo crashInfo = new CrashInfo();
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                            crashInfo.setMessage(optJSONObject.optString(StringDecoder2.decode(new byte[]{}, 40), StringDecoder2.decode(new byte[]{}, 71)));
                            crashInfo.setName(optJSONObject.optString(StringDecoder2.decode(new byte[]{}, 30), ""));
                            crashInfo.setPath(optJSONObject.optString(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 32)));
                            crashInfo.setTimestamp(Integer.parseInt(optJSONObject.optString(StringDecoder2.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 122))));
                            int parseInt = Integer.parseInt(optJSONObject.optString(StringDecoder2.decode(new byte[]{}, 109), StringDecoder2.decode(new byte[]{}, 18)));
                            crashInfo.setCode(parseInt);
                            crashInfo.setCount(Integer.parseInt(optJSONObject.optString(StringDecoder.decode(new byte[]{}, 185), StringDecoder2.decode(new byte[]{}, 96))));
                            if (crashInfo.getCount() == 1003) {
                                crashInfo.setSize(Integer.parseInt(optJSONObject.optString(StringDecoder2.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 131))));
                            }
                            noticeMap.put(optJSONObject.optString(StringDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 88)), crashInfo);
                            idList.add(Integer.parseInt(optJSONObject.optString(StringDecoder2.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 22))));
                        }
                        pendingIds = idList.toArray();
                        ids = toIntegerArray(pendingIds);
                        LogHelper.logDebugOnly(logTag,StringDecoder.decode(new byte[]{}, 77) + pendingIds.length + StringDecoder2.decode(new byte[]{}, 97) + ids.length);
                        // sort ids in descending order
                        int i2 = 0;
                        while (i2 < ids.length) {
                            int i3 = i2 + 1;
                            for (int i4 = i3; i4 < ids.length; i4++) {
                                if (ids[i2] < ids[i4]) {
                                    int i5 = ids[i2];
                                    ids[i2] = ids[i4];
                                    ids[i4] = i5;
                                }
                            }
                            i2 = i3;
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

    public static Dialog getDialog(LoginNoticeDialog loginNoticeDialog) {
        return loginNoticeDialog.dialog;
    }

    public static void trackEvent(Context context, HashMap<String,String> hashMap) {
        AdLoader mEventBus = ServiceLocator.eventBus;
        if (mEventBus != null) {
            mEventBus.trackEvent(context, StringDecoder.decode(new byte[]{}, 24), hashMap);
        }
    }

    public static CrashInfo getCurrentNotice(LoginNoticeDialog loginNoticeDialog) {
        return loginNoticeDialog.currentNotice;
    }

    public static void forceExit(LoginNoticeDialog loginNoticeDialog) {
        loginNoticeDialog.exitApp();
    }
}
