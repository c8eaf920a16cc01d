/*
 * Keeps per-user play-time and spending totals in SharedPreferences, resetting them when the
 * stored day or month no longer matches the current one, and offers static helpers for holiday
 * lookup, reading asset text, picking an activity name from a bundle and a reflection tweak. The
 * singleton's constructor seeds the stored day and month timestamps. saveTotalGameTimeToday and
 * saveThisMonthAmount then compare them with now through isToday and isThisMonth before either
 * adding to or replacing a total. Every preference access goes through PaySdkManager's context, so
 * that context must exist before getInstance or any store method is first called.
 */
package app.launch.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.login.plugin.core.GameLoginPlugin;
import com.nearme.game.sdk.GameCenterSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.android.util.LogHelper;
import app.config.xml.PaySdkManager;
import app.state.StateHolder;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameTimeRecorder {


    private boolean inited = false;
    public static final String TAG = null;
    private static GameTimeRecorder instance = null;
    private static final String SP_NAME_DAY = null;
    private static final String SP_NAME_MONTH = null;
    private static final String SP_NAME_COMMON = null;

    private GameTimeRecorder() {
        if (getDate() == 0) {
            setDate(System.currentTimeMillis());
        }
        if (getMonth() == 0) {
            setMonth(System.currentTimeMillis());
        }
    }

    /**
     * Each reflective step has its own try, so a failure in the first does not stop the second.
     * The first only looks up a class's single-String constructor and makes it accessible. The
     * second invokes a static no-argument declared method (null receiver) and sets a declared
     * boolean field on the object it returns to true.
     */
    public static void closeAndroidPDialog()
    {
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[] {}, 255), StringDecoder.decode(new byte[] {}, 110));
        Class clazz =  null;
        try {
            clazz = Class.forName(StringDecoder.decode(new byte[] {}, 48));
            Constructor m = clazz.getDeclaredConstructor(String.class);
            m.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cPD = Class.forName(StringDecoder.decode(new byte[] {}, 69));
            Method makeText = cPD.getDeclaredMethod(StringDecoder.decode(new byte[] {}, 163));
            makeText.setAccessible(true);
            Object result = makeText.invoke(null);
            Field field = cPD.getDeclaredField(StringDecoder2.decode(new byte[] {}, 154));
            field.setAccessible(true);
            field.setBoolean(result, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lazily builds the single instance on first call, which also runs the constructor's
     * preference seeding.
     */
    public static GameTimeRecorder getInstance() {
        if (instance == null) {
            instance = new GameTimeRecorder();
        }
        return instance;
    }

    /**
     * inited is set before any SDK work, so a second call returns at once even if the first call
     * threw partway through.
     */
    public void init(Context context) {
        if (inited) {
            return;
        }
        inited = true;
        LogHelper.logTagged(StringDecoder.decode(new byte[] {}, 14), StringDecoder.decode(new byte[] {}, 222));
        // OPPO SDK init
        String appKey = PaySdkManager.getInstance().getStringConfig(StringDecoder.decode(new byte[] {}, 157));
        // Passing the application context keeps the SDK from holding the caller's Activity.
        Context application = context.getApplicationContext();
        GameCenterSDK.init(appKey, application);
        // The plugin flag is raised only after GameCenterSDK.init returns normally.
        GameLoginPlugin.sOpInit = true;
    }

    /**
     * Lines are joined without separators, so asset lines "[{" and "}]" give "[{}]". On an
     * IOException the partial text is discarded and an empty string is returned.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            stringBuilder.delete(0, stringBuilder.length());
        }
        return stringBuilder.toString().trim();
    }

    /**
     * A non-null savedInstanceState wins over the intent's extras. With neither, the result stays
     * "". If the bundle lacks the key, Bundle.getString returns null.
     */
    public static String getOppoPluginActivityName(Bundle savedInstanceState, Intent intent)
    {
        Bundle bundle = null;
        String activityName = "";
        if (savedInstanceState == null) {
            if (intent != null) {
                bundle = intent.getExtras();
            }
        } else {
            bundle = savedInstanceState;
        }
        if (bundle != null) {
            activityName = bundle.getString(StringDecoder2.decode(new byte[] {}, 254));
        }
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[] {}, 196), StringDecoder2.decode(new byte[] {}, 154) + activityName);
        return activityName;
    }

    /**
     * Each array element must be an object holding both string keys, or JSONObject.getString
     * throws. The catch then returns the entries parsed so far, possibly none, but never null.
     */
    private static List<StateHolder> parseJSON2List(String data) {
        List<StateHolder> holidayList = new ArrayList<StateHolder>();
        try {
            JSONArray jsonArray = new JSONArray(data);
            for(int i = 0; i < jsonArray.length(); ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                StateHolder stateHolder = new StateHolder();
                stateHolder.setValue(jsonObject.getString(StringDecoder2.decode(new byte[] {}, 219)));
                stateHolder.setName(jsonObject.getString(StringDecoder.decode(new byte[] {}, 31)));
                holidayList.add(stateHolder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return holidayList;
    }

    /**
     * Holiday entries are matched first by year string, then their name text is split into day
     * tokens compared against an unpadded "month-day" form. Any failure, including a missing
     * context or unreadable asset, yields false.
     */
    public static boolean isHoliday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added: month 3, day 5 builds "3-5", which will not
        // match a token written as "03-05".
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        try {
            String json = getJson(PaySdkManager.getInstance().getContext(), StringDecoder.decode(new byte[] {}, 122));// 从资产文件夹里获取json串
            List<StateHolder> holidayList = parseJSON2List(json);
            if (holidayList == null) {
                return false;
            }
            for (StateHolder holiday : holidayList) {
                if (holiday.getValue().equals(String.valueOf(currentYear))) {
                    String dates = holiday.getName();
                    System.out.println(dates);
                    String[] fiveDay = dates.split(StringDecoder2.decode(new byte[] {}, 136));
                    for (int i = 0; i < fiveDay.length; ++i) {
                        System.out.println(fiveDay[i]);
                        if (fiveDay[i].equals(String.valueOf(currentMonth) + "-" + String.valueOf(currentDay))) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both timestamps go through the same pattern in the default time zone, so they are equal
     * exactly when the pattern renders them identically.
     */
    private boolean isThisMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, 50));
        String dateNow = sdf.format(new Date(System.currentTimeMillis()));
        String dateStored = sdf.format(new Date(getMonth()));
        return dateStored.compareTo(dateNow) == 0;
    }

    private boolean isToday() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder2.decode(new byte[] {}, 44));
        String dateNow = sdf.format(new Date(System.currentTimeMillis()));
        String dateStored = sdf.format(new Date(getDate()));
        return dateStored.compareTo(dateNow) == 0;
    }

    /**
     * Clearing through the editor empties the in-memory preferences. The file built from the
     * package name is then deleted if present.
     */
    private void removeSPByName(String name) {
        SharedPreferences prefs = PaySdkManager.getInstance().getContext().getSharedPreferences(name, 0);
        prefs.edit().clear().commit();
        File file = new File(StringDecoder.decode(new byte[] {}, 171) + PaySdkManager.getInstance().getContext().getPackageName().toString() + StringDecoder2.decode(new byte[] {}, 173), name);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * commit writes synchronously, so the stored timestamp is readable as soon as this returns.
     */
    public void setDate(long time) {
        LogHelper.logTagged(StringDecoder2.decode(new byte[] {}, 100), StringDecoder2.decode(new byte[] {}, 19) + time);
        SharedPreferences prefs = PaySdkManager.getInstance().getContext().getSharedPreferences(StringDecoder.decode(new byte[] {}, 248), 0);
        Editor edit = prefs.edit();
        edit.putLong(StringDecoder2.decode(new byte[] {}, 76), time);
        edit.commit();
    }

    /**
     * A stored value of 0 is the default when nothing was saved, which the constructor treats as
     * "not yet set".
     */
    public long getDate() {
        SharedPreferences prefs = PaySdkManager.getInstance().getContext().getSharedPreferences(StringDecoder.decode(new byte[] {}, 215), 0);
        long date = prefs.getLong(StringDecoder2.decode(new byte[] {}, 114), 0);
        return date;
    }

    public void setMonth(long time) {
        SharedPreferences prefs = PaySdkManager.getInstance().getContext().getSharedPreferences(StringDecoder.decode(new byte[] {}, 56), 0);
        Editor edit = prefs.edit();
        edit.putLong(StringDecoder.decode(new byte[] {}, 35), time);
        edit.commit();
    }

    public long getMonth() {
        SharedPreferences prefs = PaySdkManager.getInstance().getContext().getSharedPreferences(StringDecoder2.decode(new byte[] {}, 26), 0);
        long date = prefs.getLong(StringDecoder2.decode(new byte[] {}, 14), 0);
        return date;
    }

    /**
     * A null username throws on equals. An empty one is replaced by a fixed fallback key so
     * anonymous play still accumulates.
     */
    public void saveTotalGameTimeToday(String username, long timeCost) {
        long date = 0;
        if (username.equals("")) {
            username = StringDecoder2.decode(new byte[] {}, 214);
        }
        if (isToday()) {
            // Same day: the new time adds to the existing total, e.g. stored 300 plus timeCost 120
            // gives 420.
            date = getTotalGameTimeToday(username);
            // 如果今天已经保存数据，则把传进来的时间累加到日数据
            date += timeCost;
            LogHelper.logTagged(StringDecoder.decode(new byte[] {}, 120), StringDecoder2.decode(new byte[] {}, 30) + date);
        } else {
            // On a new day the old daily store is wiped before setDate, so later calls today take
            // the accumulate branch, and the total restarts at timeCost.
            removeSPByName(StringDecoder.decode(new byte[] {}, 55));
            setDate(System.currentTimeMillis());
            date = timeCost;
            LogHelper.logTagged(StringDecoder2.decode(new byte[] {}, 46), StringDecoder2.decode(new byte[] {}, 135) + date);
        }

        SharedPreferences prefs = PaySdkManager.getInstance().getContext().getSharedPreferences(StringDecoder2.decode(new byte[] {}, 170), 0);
        Editor edit = prefs.edit();
        // The key is the username plus a fixed suffix, giving each user a separate total.
        edit.putLong(username + StringDecoder.decode(new byte[] {}, 77), date);
        edit.commit();
    }

    /**
     * Returns 0 when the user has no saved total.
     */
    public long getTotalGameTimeToday(String username) {
        SharedPreferences prefs = PaySdkManager.getInstance().getContext().getSharedPreferences(StringDecoder.decode(new byte[] {}, 254), 0);
        long date = prefs.getLong(username + StringDecoder.decode(new byte[] {}, 137), 0);
        return date;
    }

    /**
     * Mirrors saveTotalGameTimeToday at month granularity, with an int amount instead of a long
     * time.
     */
    public void saveThisMonthAmount(String username, int amount) {
        if (username.equals("")) {
            username = StringDecoder.decode(new byte[] {}, 79);
        }
        if (isThisMonth()) {
            //当月
            amount = getThisMonthAmount(username) + amount;
            LogHelper.logTagged(StringDecoder.decode(new byte[] {}, 22), StringDecoder2.decode(new byte[] {}, 252) + amount);
        } else {
            //不是当月
            removeSPByName(StringDecoder.decode(new byte[] {}, 110));
            setMonth(System.currentTimeMillis());
            LogHelper.logTagged(StringDecoder.decode(new byte[] {}, 125), StringDecoder2.decode(new byte[] {}, 138) + amount);
        }
        SharedPreferences prefs = PaySdkManager.getInstance().getContext().getSharedPreferences(StringDecoder2.decode(new byte[] {}, 26), 0);
        Editor edit = prefs.edit();
        edit.putInt(username + StringDecoder2.decode(new byte[] {}, 240), amount);
        edit.commit();
    }

    /**
     * Returns 0 when nothing is stored for the user.
     */
    public int getThisMonthAmount(String username) {
        SharedPreferences prefs = PaySdkManager.getInstance().getContext().getSharedPreferences(StringDecoder.decode(new byte[] {}, 226), 0);
        int amount = prefs.getInt(username + StringDecoder2.decode(new byte[] {}, 206), 0);
        return amount;
    }
}
