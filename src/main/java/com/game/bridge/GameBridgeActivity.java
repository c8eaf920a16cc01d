/*
 * Connects a Unity game to the GameSdk layer and carries results back to the game. Calls from the
 * game side arrive as public methods, and most hand their arguments to the GameSdk instance, some
 * of them through MainThreadRunner.runOnMainThread. SDK results come back in three ways: as
 * EventBus events (ArgPack keyed by an int, CdKeyInfo, or plain String), through callback objects
 * that post ArgPack events, or straight from methods here. The subscribers turn each result into a
 * string and send it with UnityPlayer.UnitySendMessage. Each activity lifecycle callback is
 * forwarded to the LifecycleDelegate, whose Lifecycle GameSdk observes after init(). Successful
 * payments are kept in three in-memory lists that the game reads and clears.
 */
package com.game.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.qq.e.base.IStart;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.toast.DensityUtils;
import app.services.ServiceLocator;
import app.services.core.PayQuota;
import app.services.core.OverlayService;
import app.android.util.LogHelper;
import app.android.util.MainThreadRunner;
import app.android.util.StringCodec;
import app.promo.config.PromoConfig;
import app.text.StringHelper;
import app.lifecycle.ArgPack;
import app.lifecycle.CdKeyInfo;
import app.lifecycle.LifecycleDelegate;
import app.sdk.core.GameSdk;
import app.reflect.ActivityHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the LifecycleOwner by handing out gameLifecycle's Lifecycle, so anything that observes
 * getLifecycle() follows the states the delegate drives from the callbacks below.
 */
public class GameBridgeActivity extends UnityPlayerActivity implements LifecycleOwner, IStart {

    /**
     * Built with this activity at construction. Every lifecycle override forwards to it, and
     * getLifecycle() returns its Lifecycle, so the delegate's state is the one GameSdk sees once
     * init() adds it as an observer.
     */
    public LifecycleDelegate gameLifecycle = new LifecycleDelegate(this);
    /**
     * Default log tag for this activity's LogHelper calls. Several callbacks pass their own tag
     * from StringDecoder or StringDecoder2 instead.
     */
    private String TAG = StringDecoder2.decode(new byte[]{}, 84);
    /**
     * Assigned only in init(), which onCreate calls. onKeyDown, onKeyUp, onPause, onResume and
     * isExistModule use this field directly and throw a NullPointerException if they run before
     * onCreate; the other methods call GameSdk.getInstance() each time instead.
     */
    public GameSdk gameManager;
    /**
     * Number of taps counted in the current two-second window of the hidden corner view that
     * test() builds. onCreate resets it to 0, and the fifth tap inside the window resets it again.
     */
    private int clickTime;
    /**
     * Time in milliseconds at which the current tap window started. At 0, the first real tap
     * always opens a new window, because the current time is far more than 2000 ms past it.
     */
    private long clickStartTime;

    /**
     * Pay ids recorded when PayResultCallUnity sees its recording code. The game reads them with
     * GetPayList and removes them one at a time with ClearPayList. The list lives only as long as
     * this activity instance.
     */
    public ArrayList<Integer> payList = new ArrayList<>();

    //订单相关
    public ArrayList<String> tradeList = new ArrayList<>();
    public ArrayList<String> tradeInfoList = new ArrayList<>();

    //权限组回调
    private void requestPermissionsCallUnity(int requestCode, String[] permissions, int[] grantResults, int code) {
        // Builds one small JSON object per permission by splicing the permission name and its
        // grant result between fixed fragments. It then wraps requestCode, the outcome code and
        // that array into one object and sends it to the game. The code comes from
        // onRequestPermissionsResult: 0 means all granted, 1 means denied with no rationale to
        // show, 2 means denied with a rationale, and 3 means a request code other than 1.
        try {
            JSONObject obj = new JSONObject();
            JSONArray array = new JSONArray();
            // Reads grantResults with the same index as permissions, so grantResults must be at
            // least as long as permissions; otherwise the ArrayIndexOutOfBoundsException lands in
            // the catch below and nothing reaches the game.
            for (int i = 0; i < permissions.length; i++) {
                // The spliced text is parsed as JSON on the next line. A permission name
                // containing a character that breaks the JSON syntax makes the JSONObject
                // constructor throw, and the catch then drops the whole callback rather than just
                // that entry.
                String per = StringDecoder2.decode(new byte[]{}, 78) + permissions[i] + StringDecoder.decode(new byte[]{}, 119) + grantResults[i] + StringDecoder.decode(new byte[]{}, 90);
                array.put(new JSONObject(per));
            }

            obj.put(StringDecoder2.decode(new byte[]{}, 233), requestCode);
            obj.put(StringDecoder2.decode(new byte[]{}, 10), code);
            obj.put(StringDecoder2.decode(new byte[]{}, 225), array);

            // Logs the exact payload before sending, so the log shows what the game should have
            // received.
            LogHelper.logDebug(TAG, StringDecoder2.decode(new byte[]{}, 44) + obj.toString());
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 14), StringDecoder2.decode(new byte[]{}, 119), obj.toString());
        } catch (Exception e) {
            // Any failure while building or sending is only printed. The game gets no permission
            // callback at all in that case, so game code waiting for one must not assume it will
            // arrive.
            e.printStackTrace();
        }
    }

    //AD点击响应跳转接口
    public void AdClickedCall(String ad_code) {
        // Reached from adevent when a CdKeyInfo event has amount 0. It passes the ad code through
        // unchanged as the message.
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 115), ad_code);
    }

    public void AdResultCall(boolean result, CdKeyInfo info) {
        // String.format fills the pattern's specifiers in this order: code, result, type, name,
        // label, title, extra, unused. By Formatter rules, surplus arguments are ignored, and a
        // pattern that asks for more than eight throws MissingFormatArgumentException.
        String fd = String.format(StringDecoder.decode(new byte[]{}, 109), info.getCode(), result, info.getType(),
                info.getName(), info.getLabel(), info.getTitle(), info.getExtra(), info.getUnused());
        // Two messages go out for each result: first the formatted summary, then the CdKeyInfo's
        // own toString() on a second target, so the game receives both forms.
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 12), StringDecoder2.decode(new byte[]{}, 88), fd);
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 212), info.toString());
    }

    public boolean CDKeyIsSupport() {
        // Reports whether the SDK supports CD keys, straight from GameSdk without any local state.
        return GameSdk.getInstance().CDKeyIsSupport();
    }

    //清除payList缓存数据
    public void ClearPayList(int payid) {
        // Removes only the first entry equal to payid and stops, so a pay id recorded twice needs
        // two calls to clear it. payList.get(i) == payid unboxes the Integer, so the comparison is
        // by value.
        for (int i = 0; i < payList.size(); i++) {
            if (payList.get(i) == payid) {
                payList.remove(i);
                break;
            }
        }
    }

    //清除tradeList缓存数据
    public void ClearTradeIdList(String tradeNo) {
        // Matches by substring because entries are "tradeNo + separator + payId". The first entry
        // whose text contains tradeNo anywhere is removed, and an empty tradeNo matches the first
        // entry because every string contains "".
        for (int i = 0; i < tradeList.size(); i++) {
            if (tradeList.get(i).contains(tradeNo)) {
                tradeList.remove(i);
                break;
            }
        }
    }

    //清除tradeInfoList缓存数据
    public void ClearTradeInfoList(String tradeNo) {
        // Same substring rule as ClearTradeIdList, applied to tradeInfoList. The two lists are
        // pruned independently, so clearing one leaves the matching entry in the other.
        for (int i = 0; i < tradeInfoList.size(); i++) {
            if (tradeInfoList.get(i).contains(tradeNo)) {
                tradeInfoList.remove(i);
                break;
            }
        }
    }

    //获取tradeList所有缓存数据
    public String[] GetLostTradeIdList() {
          // Copies the list into a new array sized at call time and logs each id. An empty list
          // gives a zero-length array, never null, and later changes to tradeList do not alter the
          // returned array.
          String[] tempIds = new String[tradeList.size()];
          for (int i = 0; i < tradeList.size(); i++) {
                LogHelper.logDebug(TAG,StringDecoder2.decode(new byte[]{}, 237) + tradeList.get(i));
                tempIds[i] = tradeList.get(i);
          }
          return tempIds;
    }

    //获取tradeInfoList所有缓存数据
    public String[] GetLostTradeInfoList() {
          // Same copy as GetLostTradeIdList but over tradeInfoList and without logging. Each
          // element still carries its tradeNo, pay id and price joined by the separators used in
          // PayResultCallUnity.
          String[] tempIds = new String[tradeInfoList.size()];
          for (int i = 0; i < tradeInfoList.size(); i++) {
                tempIds[i] = tradeInfoList.get(i);
          }
          return tempIds;
    }

    //获取payList所有缓存数据
    public int[] GetPayList() {
        // Unboxes each stored Integer into a fresh int array. An empty list yields an empty array.
        int[] tempIds = new int[payList.size()];
        for (int i = 0; i < payList.size(); i++) {
            tempIds[i] = payList.get(i);
        }
        return tempIds;
    }

    public void OpenWebGLGame(String gameUrl) {
        // Passes the game URL straight to the SDK.
        GameSdk.getInstance().OpenWebGLGame(gameUrl);
    }

    //支付结果回调 tradeno：本地记录对应支付请求的订单号
    public void PayResultCallUnity(String errorCode1, String tempPayId, String tempPrice, String tempTradeNo) {
        // tempResult starts empty and is filled only for the three codes checked below. For any
        // other errorCode1, the game receives only the separator and trade number appended at the
        // end.
        String tempResult = "";
        if (errorCode1.equals(StringDecoder.decode(new byte[]{}, 70))) {
            try {
                // A non-numeric tempPayId such as "abc" is logged and left out of payList, but the
                // two trade lists below still record it, because those adds sit outside this try.
                int paytempId = Integer.parseInt(tempPayId);
                payList.add(paytempId);
            } catch (NumberFormatException e) {
                LogHelper.logDebug(TAG, StringDecoder2.decode(new byte[]{}, 42) + tempPayId);
            }
            tradeList.add(tempTradeNo + StringDecoder.decode(new byte[]{}, 193) + tempPayId);
            tradeInfoList.add(tempTradeNo + StringDecoder.decode(new byte[]{}, 88) + tempPayId + StringDecoder2.decode(new byte[]{}, 249) + tempPrice);
            LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, 226) + tempTradeNo + StringDecoder.decode(new byte[]{}, 101) + tempPayId + StringDecoder2.decode(new byte[]{}, 135) + tempPrice);

            // The message for the recording code is payId, a separator, then price; the two other
            // codes below use the same shape with their own separators, so the game tells them
            // apart by separator.
            tempResult = tempPayId + StringDecoder2.decode(new byte[]{}, 154) + tempPrice;
        } else {
            if (errorCode1.equals(StringDecoder2.decode(new byte[]{}, 56))) {
                tempResult = tempPayId + StringDecoder2.decode(new byte[]{}, 145) + tempPrice;
            } else if (errorCode1.equals(StringDecoder2.decode(new byte[]{}, 115))) {
                tempResult = tempPayId + StringDecoder2.decode(new byte[]{}, 20) + tempPrice;
            }

        }
        // The trade number is appended for every errorCode1, including unrecognised ones, so the
        // game can always match the reply to its request.
        tempResult += StringDecoder.decode(new byte[]{}, 108) + tempTradeNo;
        LogHelper.logDebug(TAG, StringDecoder2.decode(new byte[]{}, 75) + tempResult);

        // Sends the assembled result to the game; this runs once for every call, whatever the
        // code.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 204), StringDecoder2.decode(new byte[]{}, 82), tempResult);
    }

    //统计奖励数据
    public void TJBonus(double tempS1, int tempS2) {
        // Passes the reward amount and count to the SDK's bonus method. The String-based overload
        // near the end of the class reaches a different bonus overload.
        GameSdk.getInstance().bonus(tempS1, tempS2);
    }

    //统计购买事件（购买的物品ID，数量，消耗的金额）
    public void TJBuy(String tempS, int tempNum, double tempCurrencyAmount) {
        // Purchase stats: item id, quantity and currency spent go to the SDK in the same order.
        GameSdk.getInstance().buy(tempS, tempNum, tempCurrencyAmount);
    }

    /////////////////////////////添加统计接口/////////////////////////////
    public void TJChargeResult(String resultInfo) {
        // Sends the charge result string to the SDK unchanged.
        GameSdk.getInstance().TJChargeResult(resultInfo);
    }

    //用户自定义事件
    public void TJCustomEvent(String eventId) {
        // Single-argument form. The overloads near the end of the class add a JSON-string map or a
        // HashMap.
        GameSdk.getInstance().TJCustomEvent(eventId);
    }

    public void TJEventValue(String eventId, HashMap<String, String> map, int op) {
        // Map-based event with an op count. TJEventValue(String, String, int) builds such a map
        // from JSON and calls the same SDK method.
        GameSdk.getInstance().TJEventValue(eventId, map, op);
    }

    //向统计后台报告现金支付信息
    public void TJPay(double money, double coin, int origin) {
        // Numeric form. The String overload further down parses both amounts with
        // Double.parseDouble first.
        GameSdk.getInstance().TJPay(money, coin, origin);

    }

    //统计玩家充值并购买物品
    public void TJPayAndBuy(double cashAmount, String item, int itemNumber, double priceInVirtualCurrency, int source) {
        // Numeric form of pay-and-buy. A String overload below parses the cash and coin amounts
        // itself.
        GameSdk.getInstance().TJPayAndBuy(cashAmount, item, itemNumber, priceInVirtualCurrency, source);

    }

    //统计用户支付金额
    public void TJPayCharge(String orderId, int amount, int origin) {
        // Fills in the pay type by asking the SDK for its default at call time, so the reported
        // type follows any later setPayWxFirst/setPayZfbFirst change.
        GameSdk.getInstance().reportPayResult(orderId, GameSdk.getInstance().getDefaultPayType(), amount, origin);

    }

    //统计用户数据
    public void TJProfileSignIn(String userId, String userType) {
        // Forwards the user id and type for sign-in stats.
        GameSdk.getInstance().profileSignIn(userId, userType);

    }

    //记录注销帐号操作
    public void TJProfileSignOff() {
        // Records sign-off with no arguments.
        GameSdk.getInstance().profileSignOff();

    }

    //统计玩家物品的使用情况
    public void TJUse(String item, int number, double price) {
        // Item use stats: item, count and price are forwarded unchanged.
        GameSdk.getInstance().use(item, number, price);
    }

    public void abConfigCallUnity(String b) {
        // Reached from event key 30. When b equals one fixed value, nothing goes to the game;
        // instead an AB-config request is started with a fixed argument. Every other value is
        // forwarded to the game as is.
        LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 77) + b);
        if (b.equals(StringDecoder.decode(new byte[]{}, 183))) {
            LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 35));
            ohayooGetAbConfig(StringDecoder.decode(new byte[]{}, 226));
        } else {
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 201), b);
        }

    }

    public void accountLevelUnity(String accountLevel) {
        // Reached from event keys 28 and 29. The "" + accountLevel concatenation turns a null
        // level into the text "null" instead of failing.
        LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 34)+accountLevel);
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 133), StringDecoder2.decode(new byte[]{}, 168), "" + accountLevel);

    }

    /**
     * EventBus delivers CdKeyInfo events here on the main thread. Amount 0 means an ad click and
     * goes to AdClickedCall. Amount 3 means an ad result, reported unless the action equals one
     * fixed name. Every other amount, and a null event, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adevent(CdKeyInfo cdkey) {
        if (cdkey != null) {
            String cdcode = cdkey.getCode();
            String actionName = cdkey.getAction();
            int adState = cdkey.getState();
            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 174) + cdkey.getAmount() + StringDecoder2.decode(new byte[]{}, 62) + cdcode);
            if (cdkey.getAmount() == 0) {
                AdClickedCall(cdcode);
            } else if (cdkey.getAmount() == 3) {
                if (!actionName.equals(StringDecoder.decode(new byte[]{}, 76))) {
                    LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 219) + adState);
                    // State 0 is reported as a successful result and any other state as a failure;
                    // both carry the full CdKeyInfo to the game.
                    if (adState == 0) {

                        AdResultCall(true, cdkey);
                    } else {

                        AdResultCall(false, cdkey);
                    }
                }
            }
        }
    }

    public void applicationExit() {
        // The SDK exit runs inside a Runnable handed to MainThreadRunner instead of on the
        // caller's thread; the same pattern is used by every wrapper that builds a Runnable.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().applicationExit();
            }
        });

    }

    public void authCertifyCallUnity(String info) {
        LogHelper.logDebugOnly(TAG, info);
        // Null or empty info skips parsing and is sent to the game wrapped between two fixed
        // fragments.
        if (TextUtils.isEmpty(info)) {
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 110), StringDecoder2.decode(new byte[]{}, 156) + info + StringDecoder.decode(new byte[]{}, 145));
        } else {
            // Defaults sent when fields are absent: statuscode 1 and ageStatus 0. For example,
            // valid JSON without the status key sends 1 and 0 with parsed true.
            int statuscode = 1;
            int ageStatus = 0;
            // Definitely assigned on both inner paths, which is why the inner try must set it in
            // the try and in the catch alike.
            boolean parsed;
            //解析成功、解析失败、意外异常三种情况各自回调Unity，意外异常回调后继续抛出
            try {
                try {
                    JSONObject jo = new JSONObject(info);
                    if (jo.has(StringDecoder.decode(new byte[]{}, 8))) {
                        // Only a status of 0 leads on to the data field. Any other value is sent
                        // as is, with ageStatus still 0.
                        statuscode = jo.getInt(StringDecoder2.decode(new byte[]{}, 156));
                        if (statuscode == 0) {
                            if (jo.has(StringDecoder2.decode(new byte[]{}, 109))) {
                                String dataInfo = jo.getString(StringDecoder.decode(new byte[]{}, 199));
                                // The data field holds Base64 text that must decode to JSON
                                // carrying the age field. If the decoded text is not JSON, the
                                // JSONException comes after statuscode was already set, so the
                                // game gets statuscode 0, ageStatus 0 and the failure target.
                                String de = StringCodec.decodeBase64(dataInfo);
                                JSONObject jo2 = new JSONObject(de);
                                if (jo2.has(StringDecoder.decode(new byte[]{}, 166))) {
                                    ageStatus = jo2.getInt(StringDecoder.decode(new byte[]{}, 13));
                                }
                            }
                        }
                    }
                    parsed = true;
                } catch (JSONException e) {
                    LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 12));
                    // JSON errors are expected input problems; they choose the failure message
                    // below instead of escaping.
                    parsed = false;
                }
            } catch (Throwable t) {
                // Any other Throwable, such as a runtime error from decoding, still sends a reply
                // with whatever values were parsed so far, then is rethrown to the caller.
                UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 180), StringDecoder2.decode(new byte[]{}, 95), statuscode + StringDecoder.decode(new byte[]{}, 182) + info + StringDecoder2.decode(new byte[]{}, 190) + ageStatus);
                throw t;
            }
            // The success and failure replies carry the same fields (statuscode, the raw info,
            // ageStatus) but go to different targets, so the game learns from the target whether
            // info parsed.
            if (parsed) {
                UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 191), statuscode + StringDecoder2.decode(new byte[]{}, 7) + info + StringDecoder2.decode(new byte[]{}, 167) + ageStatus);
            } else {
                UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 57), statuscode + StringDecoder.decode(new byte[]{}, 0) + info + StringDecoder.decode(new byte[]{}, 28) + ageStatus);
            }
        }
    }

    public int authState() {
        // Returns the SDK's current auth state without caching.
        return GameSdk.getInstance().authState();
    }

    /////////////////////////////添加统计接口/////////////////////////////
    public void cashMoney(int money, String orderId, String moneyType, float exchangeRate, int chargeReason) {
        // Forwards the cash amount, order id, money type, exchange rate and charge reason in that
        // order.
        GameSdk.getInstance().cashMoney(money, orderId, moneyType, exchangeRate, chargeReason);
    }

    public void certification(String name, String pid) {
        // Passes name and id straight to the SDK for certification.
        GameSdk.getInstance().certification(name, pid);
    }

    public void checkAndShowDialogIfBlacklist() {
        // The SDK decides whether to show the dialog; nothing here reads a result.
        GameSdk.getInstance().checkAndShowDialogIfBlacklist();
    }

    //hasCutout
    public boolean checkHasCutout() throws IllegalAccessException, InvocationTargetException {
        // Declares the checked reflection exceptions of the SDK call, so the caller must handle
        // IllegalAccessException and InvocationTargetException.
        return GameSdk.getInstance().checkHasCutout();
    }

    //订单重复检测
    public void checkOrderId(String orderId) {
        // The result of the duplicate check is not returned here; this only triggers it in the
        // SDK.
        GameSdk.getInstance().checkOrderId(orderId);
    }

    public void closeAccount() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Runs the account close through MainThreadRunner, like the other UI-facing
                // wrappers.
                GameSdk.getInstance().closeAccount();
            }
        });
    }

    public void closeAd(final String style) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // style is final so the anonymous Runnable can capture it.
                GameSdk.getInstance().closeAd(style);
            }
        });
    }

    public void closeAutoPos(String input) {
        // Called directly, not through MainThreadRunner.
        GameSdk.getInstance().closeAutoPos(input);
    }

    //关闭广告（广告ID）
    public void closeMSGAD(String ad) {
        // Closes the message ad identified by the given string.
        GameSdk.getInstance().closeMSGAD(ad);
    }

    //消耗充值订单
    public String consumePayOrder(String orderId) {
        // Returns the SDK's reply string for consuming the order; getConsumeOrderSwitch and
        // setConsumeOrderSwitch read and set the matching switch.
        return GameSdk.getInstance().consumePayOrder(orderId);
    }

    public void coolSplashCallUnity(String resultCode, String taskName) {
        // Reached from event key 25. The log and the message both join resultCode and taskName
        // with a fixed separator.
        LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 45) + resultCode + StringDecoder2.decode(new byte[]{}, 6) + taskName);
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 51), resultCode + StringDecoder.decode(new byte[]{}, 79) + taskName);
    }

    //调试接口
    public void d(String tag, String msg) {
        // Lets the game write a debug log line through the SDK using its own tag.
        GameSdk.getInstance().d(tag, msg);
    }

    //下载app接口
    public void downloadApp(String gurl) {
        // Passes the download URL to the SDK.
        GameSdk.getInstance().downloadApp(gurl);
    }

    /**
     * Main-thread EventBus subscriber that routes ArgPack events by key to the *CallUnity methods.
     * Each case casts getArgs() elements by position, so the poster must supply at least that many
     * values of those types, or a ClassCastException or ArrayIndexOutOfBoundsException is thrown
     * here. Keys 10 and 19, and keys above 31, have no case and are dropped without any action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ArgPack eventMsg) {
        if (eventMsg != null) {
            Object[] picks = eventMsg.getArgs();
            switch (eventMsg.getKey()) {
                case 20:
                    // Key 20 expects a Boolean then a String, matching onAdStart's parameters.
                    onAdStart((boolean) picks[0], (String) picks[1]);
                    break;
                case 30:
                    abConfigCallUnity((String) picks[0]);
                    break;
                case 31:
                    // For key 31, element 0 is the command and also picks which branch runs. The
                    // second pair of commands needs only three elements and gets empty strings for
                    // the last two. Both other branches read five elements, so a three-element
                    // pack for them throws on picks[3].
                    String str = (String) picks[0];
                    if (str.equals(StringDecoder.decode(new byte[]{}, 74))||
                            str.equals(StringDecoder2.decode(new byte[]{}, 149))){
                        ohayooInitCallBack((String) picks[0], (String) picks[1],(String) picks[2],(String) picks[3],(String) picks[4]);

                    }else if (str.equals(StringDecoder2.decode(new byte[]{}, 147))||
                            str.equals(StringDecoder2.decode(new byte[]{}, 133))){
                        ohayooInitCallBack((String) picks[0], (String) picks[1],(String) picks[2],"","");
                    }else{
                        ohayooInitCallBack((String) picks[0], (String) picks[1],(String) picks[2],(String) picks[3],(String) picks[4]);
                    }
                    break;
                // Keys 28 and 29 both end in accountLevelUnity, so the game cannot tell them
                // apart.
                case 28:
                    accountLevelUnity((String) picks[0]);
                    break;
                case 29:
                    accountLevelUnity((String) picks[0]);
                    break;
                case 0:
                    // Key 0 comes from login's callback and carries only the Boolean result.
                    loginResultCallUnity((Boolean) picks[0]);
                    break;
                // Key 1 is posted by getUserInfo and key 2 by loginAndGetUserInfo; both carry a
                // result and a tip and reach the same method.
                case 1:
                case 2:
                    getUserInfoResultCallUnity((Boolean) picks[0], (String) picks[1]);
                    break;
                case 27:
                    questionnaireUnity((Boolean) picks[0]);
                    break;
                case 9:
                    // Keys 9 and 18 carry no arguments; their methods send an empty message.
                    requestGetSceneNameCallUnity();
                    break;
                case 13:
                    requestQuestionCallUnity((String) picks[0], (String) picks[1]);
                    break;
                case 16:
                    requestSurveyCallUnity((String) picks[0], (String) picks[1]);
                    break;
                case 3:
                    requestPushInfoCallUnity((Boolean) picks[0]);
                    break;
                case 23:
                    // The (int) cast on an Object unboxes an Integer, so a null or non-Integer
                    // element throws here instead of in the target method.
                    reportUserDataCallUnity((String) picks[0], (int) picks[1], (String) picks[2]);
                    break;
                case 6:
                    requestIntegralDataCallUnity((String) picks[0], (String) picks[1]);
                    break;
                case 7:
                    requestNetCashInfoCallUnity((int) picks[0], (String) picks[1], (String) picks[2]);
                    break;
                case 5:
                    // Key 5 passes two ints then data; requestCashInfoCallUnity puts data first in
                    // the message.
                    requestCashInfoCallUnity((int) picks[0], (int) picks[1], (String) picks[2]);
                    break;
                case 8:
                    requestInviteInfoCallUnity((int) picks[0], (String) picks[1], (String) picks[2]);
                    break;
                case 15:
                    requestPvpInfoCallUnity((int) picks[0], (String) picks[1], (String) picks[2]);
                    break;
                case 17:
                    requestApkUpdateCallUnity((String) picks[0]);
                    break;
                case 12:
                    requestHbGroupInfoCallUnity((int) picks[0], (String) picks[1], (String) picks[2]);
                    break;
                case 14:
                    requestCDKeyCallUnity((String) picks[0], (String) picks[1], (String) picks[2]);
                    break;
                case 4:
                    // Key 4's first element is accepted but requestGameParamCallUnity sends only
                    // the int code.
                    requestGameParamCallUnity((String) picks[0], (int) picks[1]);
                    break;
                case 11:
                    // Key 11 is the payment result path, the one that fills payList and the trade
                    // lists.
                    PayResultCallUnity((String) picks[0], (String) picks[1], (String) picks[2], (String) picks[3]);
                    break;
                case 21:
                    msgAdResultCall((String) picks[0]);
                    break;
                case 22:
                    // Key 22 is posted by openWxCustomer's callback with the two strings it read
                    // from the SDK JSON.
                    openWxCustomerResultCallUnity((String) picks[0], (String) picks[1]);
                    break;
                case 24:
                    // Key 24 carries the raw auth JSON string that authCertifyCallUnity parses.
                    authCertifyCallUnity((String) picks[0]);
                    break;
                case 25:
                    coolSplashCallUnity((String) picks[0], (String) picks[1]);
                    break;
                case 26:
                    unshippedCallUnity((String) picks[0], (String) picks[1]);
                    break;
                case 18:
                    requestGetNodeInfoCallUnity();
                    break;
            }
        }
    }

    //广告曝光接口
    public void exposure(String style, String target) {
        // Reports an ad exposure for the given style and target.
        GameSdk.getInstance().exposure(style, target);
    }

    //游戏失败
    public void failLevel(final String level, final String fail) {
        // The level name and fail reason are final so the Runnable can capture them.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().failLevel(level, fail);
            }
        });
    }

    //游戏成功
    public void finishLevel(final String level, final String duration) {
        // Same MainThreadRunner pattern as failLevel, with a duration.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().finishLevel(level, duration);
            }
        });
    }

    public void gameHolidays() {
        // Forwards with no arguments and reads no result.
        GameSdk.getInstance().gameHolidays();
    }

    //绑定接口
    public void gameSystemBind(String methodId, String name, String idCard, String ksToken, String tjToken, int tokenType) {
        // Forwards all six bind values, including the token type, in order.
        GameSdk.getInstance().gameSystemBind(methodId, name, idCard, ksToken, tjToken, tokenType);
    }

    //登录
    public void gameSystemLogin(String channel, String userToken, String uuid, String lSn, int methodId, int gender, int age, int power, HashMap<String, String> gameUid, String nickName, String icon, String trackToken) {
        // Passes the fixed code 1001, the same one gameSystemRegister and both later
        // gameSystemLogin overloads use.
        GameSdk.getInstance().gameSystemLogin(1001, channel, userToken, uuid, lSn, methodId, gender, age, power, gameUid, nickName, icon, trackToken);

    }

    //查询
    public void gameSystemQuery(String inUid, String methodId, String ksToken, String tjToken, int tokenType, int gender, int age, int power, HashMap<String, String> gameUid, String nickName, String icon, String trackToken) {
        // Reuses the SDK login overload with the fixed code 1002. inUid, methodId, ksToken,
        // tjToken and tokenType take the slots that login fills with channel, userToken, uuid, lSn
        // and methodId.
        GameSdk.getInstance().gameSystemLogin(1002, inUid, methodId, ksToken, tjToken, tokenType, gender, age, power, gameUid, nickName, icon, trackToken);
    }

    //注册接口
    public void gameSystemRegister(String userToken, String uuid, String lSn, int gender, int age, int power, int methodId, HashMap<String, String> gameUid, String nickName, String icon, String trackToken) {
        // Same code 1001 as login, but with an empty channel; methodId is moved ahead of gender to
        // fit the SDK parameter order.
        GameSdk.getInstance().gameSystemLogin(1001, "", userToken, uuid, lSn, methodId, gender, age, power, gameUid, nickName, icon, trackToken);

    }

    //上报
    public void gameSystemReport(String userToken, int level, int power, int methodId, HashMap<String, String> gameUid, String channel, String trackToken) {
        // Uses the fixed code 2001. gameUid comes before channel here, while the String-based
        // overload near the end passes gameUid last to a different SDK overload.
        GameSdk.getInstance().gameSystemReport(2001, userToken, level, power, methodId, gameUid, channel, trackToken);

    }

    public void getAccountInfo() {
        // Triggers the account info fetch; the reply does not come back through this method's
        // return value.
        GameSdk.getInstance().getAccountInfo();
    }

    public void getAccountLevel() {
        // Starts the level fetch; the level reaches the game through event keys 28/29 and
        // accountLevelUnity.
        GameSdk.getInstance().getAccountLevel();
    }

    public String getAdPositionParam(String adPosition, String paramName) {
        // Looks up one named parameter of an ad position from the SDK.
        return GameSdk.getInstance().getAdPositionParam(adPosition, paramName);
    }

    //android id
    public String getAndroidId() {
        // Device and app identity getters return SDK values with no caching here.
        return GameSdk.getInstance().getAndroidId();
    }

    //获取appkey
    public String getAppKey() {
        return GameSdk.getInstance().getAppKey();
    }

    //获取appname
    public String getAppName() {
        return GameSdk.getInstance().getAppName();
    }

    //获取appid
    public String getAppid() {
        return GameSdk.getInstance().getAppid();
    }

    //读取文件
    public String getAssetsFileData(String fileName) {
        // Returns the SDK's string read of the named asset; openZfbDp uses this to load a
        // deep-link URL.
        return GameSdk.getInstance().getAssetsFileData(fileName);
    }

    public boolean getAuditSwitch() {
        return GameSdk.getInstance().getAuditSwitch();
    }

    public String getAutoNodeInfo() {
        return GameSdk.getInstance().getAutoNodeInfo();
    }

    public int getBannerHeight(String adPosition) {
        // Returns the banner height the SDK reports for this ad position.
        return GameSdk.getInstance().getBannerHeight(adPosition);
    }

    public void getBlackConfig(String config_url) {
        GameSdk.getInstance().getBlackConfig(config_url);
    }

    public int getButtonType(int type) {
        // Maps a button type through the SDK and returns its int.
        return GameSdk.getInstance().getButtonType(type);
    }

    public String getBuyChannel() {
        return GameSdk.getInstance().getBuyChannel();
    }

    public String getBuyUserId() {
        return GameSdk.getInstance().getBuyUserId();
    }

    public String getCLsn() {
        return GameSdk.getInstance().getCLsn();
    }

    public void getCashConfig() {
        GameSdk.getInstance().getCashConfig();
    }

    public String getChannel() {
        return GameSdk.getInstance().getChannel();
    }

    public int getChargeStatus() {
        return GameSdk.getInstance().getChargeStatus();
    }

    public void getChatList() {
        GameSdk.getInstance().getChatList();
    }

    public String getCity() {
        return GameSdk.getInstance().getCity();
    }

    //获取config属性值
    public String getConfigValue(String key) {
        // Reads one config value by key; getConfigVigameValue and getCustomSwitch below are
        // similar label-keyed lookups.
        return GameSdk.getInstance().getConfigValue(key);
    }

    public String getConfigVigameValue(String configLabel) {
        return GameSdk.getInstance().getConfigVigameValue(configLabel);
    }

    //消耗充值订单开关是否开启
    public boolean getConsumeOrderSwitch() {
        return GameSdk.getInstance().getConsumeOrderSwitch();
    }

    public int getCurBatteryLev() {
        return GameSdk.getInstance().getCurBatteryLev();
    }

    public String getCustomSwitch(String switchLabel) {
        return GameSdk.getInstance().getCustomSwitch(switchLabel);
    }

    public String getDefaultFeeInfo() {
        return GameSdk.getInstance().getDefaultFeeInfo();
    }

    public String getDefaultFeeItem(int feeid) {
        // Int fee id form. A String fee id overload near the end of the class calls the SDK's
        // String version.
        return GameSdk.getInstance().getDefaultFeeItem(feeid);
    }

    public int getDefaultPayType() {
        return GameSdk.getInstance().getDefaultPayType();
    }

    public void getDhmInfo(String constId) {
        GameSdk.getInstance().getDhmInfo(constId);
    }

    public String getDnid() {
        return GameSdk.getInstance().getDnid();
    }

    //获取设备开机到当前的时间
    public long getElapsedRealtime() {
        // Returns the SDK's uptime value as a long.
        return GameSdk.getInstance().getElapsedRealtime();
    }

    public String getFeeInfoByType(int type) {
        return GameSdk.getInstance().getFeeInfoByType(type);
    }

    public String getFeeItemByTypeAndId(int type, int feetypeid) {
        // Int fee-type-id form; an overload near the end takes the id as a String.
        return GameSdk.getInstance().getFeeItemByTypeAndId(type, feetypeid);
    }

    public void getGameNoticeConfig() {
        GameSdk.getInstance().getGameNoticeConfig();
    }

    public int getGiftCtrlFlagUse(int flag) {
        return GameSdk.getInstance().getGiftCtrlFlagUse(flag);
    }

    public void getHbGroupMsg(int modCode, String appId) {
        // Sends the module code and app id; the reply reaches the game through event key 12.
        GameSdk.getInstance().getHbGroupMsg(modCode, appId);
    }

    public int getHideAdFlag() {
        // Returns the SDK's hide-ad flag; setHideAdFlag sets it.
        return GameSdk.getInstance().getHideAdFlag();
    }

    public String getHostUrl(String modCode, String appId) {
        return GameSdk.getInstance().getHostUrl(modCode, appId);
    }

    public String getImei() {
        return GameSdk.getInstance().getImei();
    }

    public String getImsi() {
        return GameSdk.getInstance().getImsi();
    }

    public void getIntegralData() {
        // Starts the integral fetch; results reach the game through event key 6.
        GameSdk.getInstance().getIntegralData();
    }

    public void getInviteDevoteList(int page, int pageSize) {
        // Paged request: page and pageSize are forwarded without range checks.
        GameSdk.getInstance().getInviteDevoteList(page, pageSize);
    }

    public void getInviteDrawList(int page, int pageSize) {
        GameSdk.getInstance().getInviteDrawList(page, pageSize);
    }

    public void getInviteInfo() {
        GameSdk.getInstance().getInviteInfo();
    }

    //获取手机ip
    public String getIp() {
        return GameSdk.getInstance().getIp();
    }

    public int getIsHarmonyOs() {
        return GameSdk.getInstance().getIsHarmonyOs();
    }

    //获取系统输入状态
    public boolean getKeyEnable() {
        // The same SDK key state gates onKeyDown and onKeyUp.
        return GameSdk.getInstance().getKeyEnable();
    }

    /**
     * Returns the delegate's Lifecycle, not a lifecycle owned by this activity, so init()
     * registers GameSdk against the delegate's states.
     */
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return gameLifecycle.getLifecycle();
    }

    public String getLaunchOption() {
        // Returns the SDK's launch option string.
        return GameSdk.getInstance().getLaunchOption();
    }

    public void getLoginNoticeConfig() {
        GameSdk.getInstance().getLoginNoticeConfig();
    }

    public void getLostOrderData() {
        // Starts the lost-order fetch; getLostOrderDataV3 below is the V3 form.
        GameSdk.getInstance().getLostOrderData();
    }

    public void getLostOrderDataV3() {
        GameSdk.getInstance().getLostOrderDataV3();
    }

    public String getLsn() {
        return GameSdk.getInstance().getLsn();
    }

    public void getMailConfig(String host) {
        GameSdk.getInstance().getMailConfig(host);
    }

    public int getMarketType() {
        return GameSdk.getInstance().getMarketType();
    }

    public int getMusicVolume() {
        return GameSdk.getInstance().getMusicVolume();
    }

    public String getNativeData(String key) {
        // Reads one key from the SDK's native data.
        return GameSdk.getInstance().getNativeData(key);
    }

    public int getNetState() {
        return GameSdk.getInstance().getNetState();
    }

    public String getOaid() {
        return GameSdk.getInstance().getOaid();
    }

    public String getOpenGLVersion() {
        return GameSdk.getInstance().getOpenGLVersion();
    }

    public void getOrderData(String tradeId) {
        // Order lookup by trade id; the V3 form follows.
        GameSdk.getInstance().getOrderData(tradeId);
    }

    public void getOrderDataV3(String tradeId) {
        GameSdk.getInstance().getOrderDataV3(tradeId);
    }

    //获取包名
    public String getPkgName() {
        return GameSdk.getInstance().getPkgName();
    }

    public String getPrjid() {
        return GameSdk.getInstance().getPrjid();
    }

    public void getProdouctData() {
        GameSdk.getInstance().getProdouctData();
    }

    public void getProdouctDataV3() {
        GameSdk.getInstance().getProdouctDataV3();
    }

    public int getQuestionResState() {
        // Returns the SDK's questionnaire result state as an int.
        return GameSdk.getInstance().getQuestionResState();
    }

    public void getQuestionWinConfig() {
        GameSdk.getInstance().getQuestionWinConfig();
    }

    public String getRedPacketSwitch() {
        return GameSdk.getInstance().getRedPacketSwitch();
    }

    //主动查询上报用户数据配置
    public void getReportUserData() {
        // Starts the query; the answer reaches the game through event key 23 and
        // reportUserDataCallUnity.
        GameSdk.getInstance().getReportUserData();
    }

    //获取刘海屏挖孔安全区域
    public String getScreenSafeRect() throws IllegalAccessException, InvocationTargetException {
        // Also declares the checked reflection exceptions, so the caller must handle them.
        return GameSdk.getInstance().getScreenSafeRect();
    }

    public String getSignature() {
        return GameSdk.getInstance().getSignature();
    }

    public String getSubChannel() {
        return GameSdk.getInstance().getSubChannel();
    }

    public int getSurveyResState() {
        // Survey counterpart of getQuestionResState.
        return GameSdk.getInstance().getSurveyResState();
    }

    public void getSurveyVerForNet() {
        GameSdk.getInstance().getSurveyVerForNet();
    }

    public void getSurveyWinConfig() {
        GameSdk.getInstance().getSurveyWinConfig();
    }

    public String getTasksActvitys() {
        return GameSdk.getInstance().getTasksActvitys();
    }

    public String getUnshippedOrderList() {
        // Returns the list directly; getUnshippedOrderListInThread starts a fetch whose reply
        // travels through event key 26.
        return GameSdk.getInstance().getUnshippedOrderList();
    }

    public void getUnshippedOrderListInThread() {
        GameSdk.getInstance().getUnshippedOrderListInThread();
    }

    public String getUpdateInfo() {
        return GameSdk.getInstance().getUpdateInfo();
    }

    public void getUserInfo(int cachePolicy) {
        // The callback posts ArgPack key 1 instead of calling the game directly, so the reply goes
        // through event(ArgPack) on the main thread, whatever thread the SDK calls back on.
        GameSdk.getInstance().getUserInfo(cachePolicy, new GameSdk.ResultCallback() {
            @Override
            public void onResult(boolean result, String tip) {
                EventBus.getDefault().post(new ArgPack(1, result, tip));
            }
        });
    }

    /**
     * Reached from keys 1 and 2. The info text gets one of two fixed suffixes chosen by result,
     * and the tip is logged before sending.
     */
    public void getUserInfoResultCallUnity(boolean result, String info) {
        String sendmsg;
        if (result) {
            sendmsg = info + StringDecoder2.decode(new byte[]{}, 200);
        } else {
            sendmsg = info + StringDecoder.decode(new byte[]{}, 200);
        }
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 167) + sendmsg);
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 80), StringDecoder2.decode(new byte[]{}, 234), sendmsg);
    }

    public void getUserSysInfo(String type) {
        // Passes the info type string to the SDK.
        GameSdk.getInstance().getUserSysInfo(type);
    }

    public String getUuid() {
        return GameSdk.getInstance().getUuid();
    }

    public void getVerForNet() {
        GameSdk.getInstance().getVerForNet();
    }

    public String getVerName() {
        return GameSdk.getInstance().getVerName();
    }

    public int getVideoLimitOpenNum() {
        // Returns the SDK's video limit count.
        return GameSdk.getInstance().getVideoLimitOpenNum();
    }

    //获取微信的信息
    public void getWeChatInfo(int usrspp) {
        // Forwards the int selector for the WeChat info request.
        GameSdk.getInstance().getWeChatInfo(usrspp);

    }

    //获取wifi ssid
    public String getWifiSSID() {
        return GameSdk.getInstance().getWifiSSID();
    }

    public String getXyxConfigString() {
        // Returns the SDK's config as a string.
        return GameSdk.getInstance().getXyxConfigString();
    }

    // --------------------- 相关权限获取信息 -------------------------------
    public boolean grantedPermission(String permission) {
        // Checks one permission through the SDK. requestPermissionsCallUnity reports results of
        // requests through onRequestPermissionsResult.
        return GameSdk.getInstance().grantedPermission(permission);
    }

    public void hideUpdateWin() {
        // Also called from onCreate when PromoConfig asks to hide the update window.
        GameSdk.getInstance().hideUpdateWin();
    }

    //实名身份验证
    public boolean identityCardVerification(String realName) {
        // Returns the SDK's verdict for the given name.
        return GameSdk.getInstance().identityCardVerification(realName);
    }

    public void init() {
        // Order matters: the activity is handed to ActivityHelper, the SDK gets its context, and
        // only then does the SDK join the Lifecycle as an observer, so it has a context before any
        // lifecycle event reaches it.
        ActivityHelper.getInstance().setActivity(this);
        gameManager = GameSdk.getInstance();
        gameManager.initContext(this);
        getLifecycle().addObserver(gameManager);
    }

    public void initGameConfig(int icon) {
        // Passes the icon resource int to the SDK config.
        GameSdk.getInstance().initGameConfig(icon);

    }

    public void inviteADReport(int time) {
        // Invite-related calls pass their arguments to the SDK unchanged and read no result.
        GameSdk.getInstance().inviteADReport(time);
    }

    public void inviteBindWX(String wxHead, String wxId, String wxName, String accessToken) {
        GameSdk.getInstance().inviteBindWX(wxHead, wxId, wxName, accessToken);
    }

    public void inviteGetRankInfo() {
        GameSdk.getInstance().inviteGetRankInfo();
    }

    public void inviteLogin() {
        GameSdk.getInstance().inviteLogin();
    }

    public void invitePassReport(int userId) {
        GameSdk.getInstance().invitePassReport(userId);
    }

    public void inviteShare() {
        GameSdk.getInstance().inviteShare();
    }

    public void inviteVisit() {
        GameSdk.getInstance().inviteVisit();
    }

    public void inviteWithDraw(int level, float payNum) {
        // Forwards the level and the float amount.
        GameSdk.getInstance().inviteWithDraw(level, payNum);
    }

    //*******************************support**************************************************
    public boolean isAdBeOpenInLevel(String codeName, int level) {
        // Asks whether the named ad is enabled at this level.
        return GameSdk.getInstance().isAdBeOpenInLevel(codeName, level);
    }

    public boolean isAdReady(String codeName) {
        // Readiness of the named ad as the SDK reports it.
        return GameSdk.getInstance().isAdReady(codeName);
    }

    /**
     * 检测是否支持广告
     */
    public boolean isAdTypeExist(String type) {
        // Whether the SDK supports the given ad type.
        return GameSdk.getInstance().isAdTypeExist(type);
    }

    //判断计费点ID是否存在
    public boolean isBillingPointExist(String inputType) {
        // Whether the SDK knows the billing point id.
        return GameSdk.getInstance().isBillingPointExist(inputType);
    }

    public boolean isExistModule(String perform) {
        // Unlike its neighbours this uses gameManager, so it needs init() to have run.
        return gameManager.isExistModule(perform);
    }

    /**
     * 检测是否开启更多游戏按钮
     */
    public boolean isMoreGameBtn() {
        // Whether the SDK has the more-games button on.
        return GameSdk.getInstance().isMoreGameBtn();
    }

    public boolean isPatch() {
        return GameSdk.getInstance().isPatch();
    }

    public boolean isPayReady() {
        // Pay readiness as the SDK reports it.
        return GameSdk.getInstance().isPayReady();
    }

    public boolean isSupportExit() {
        return GameSdk.getInstance().isSupportExit();
    }

    public boolean isSupportSocialAgent(int Result) {
        // Passes the int through and returns the SDK's answer.
        return GameSdk.getInstance().isSupportSocialAgent(Result);
    }

    //上传kafka数据
    public void kafkaReport(int type, String log) {
        // Forwards the type and log text for upload.
        GameSdk.getInstance().kafkaReport(type, log);
    }

    /**
     * 账号系统接口
     */
    public void login(int code) {
        // Only the Boolean result is posted, as key 0; the tip from the SDK is dropped, so
        // loginResultCallUnity never sees it.
        GameSdk.getInstance().login(code, new GameSdk.ResultCallback() {
            @Override
            public void onResult(boolean result, String tip) {
                EventBus.getDefault().post(new ArgPack(0, result));
            }
        });
    }

    public void loginAndGetUserInfo(int code) {
        // Posts key 2 with both values, reaching the same path as getUserInfo.
        GameSdk.getInstance().loginAndGetUserInfo(code, new GameSdk.ResultCallback() {
            @Override
            public void onResult(boolean result, String tip) {
                EventBus.getDefault().post(new ArgPack(2, result, tip));
            }
        });
    }

    /**
     * Sends one of two fixed strings picked by result; nothing else about the login is passed.
     */
    public void loginResultCallUnity(boolean result) {
        String sendmsg;
        if (result) {
            sendmsg = StringDecoder.decode(new byte[]{}, 213);
        } else {
            sendmsg = StringDecoder2.decode(new byte[]{}, 98);
        }

        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 38), sendmsg);
    }

    /**
     * Reached from key 21; passes the result string to the game unchanged.
     */
    public void msgAdResultCall(String result) {
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 43), StringDecoder2.decode(new byte[]{}, 61) + result);
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 250), StringDecoder2.decode(new byte[]{}, 72), result);
    }

    public String nativeGetConfigString() {
        // Returns the SDK's native config string.
        return GameSdk.getInstance().nativeGetConfigString();
    }

    public void netCashAwardCoins(int coins) {
        // Forwards the coin count to the SDK.
        GameSdk.getInstance().netCashAwardCoins(coins);
    }

    public void netCashBindAL(String openId) {
        GameSdk.getInstance().netCashBindAL(openId);
    }

    //绑定微信
    public void netCashBindWX(String wxHead, String wxName, String account, String accessToken) {
        // Forwards the head, name, account and access token in order.
        GameSdk.getInstance().netCashBindWX(wxHead, wxName, account, accessToken);

    }

    public void netCashCustomWithDraw(String title, float moneyType) {
        // Forwards the title and the float value.
        GameSdk.getInstance().netCashCustomWithDraw(title, moneyType);
    }

    public void netCashEnterWallet() {
        GameSdk.getInstance().netCashEnterWallet();
    }

    public void netCashGetCoins() {
        GameSdk.getInstance().netCashGetCoins();
    }

    public void netCashGetNewWithDraw(String openId, String accessToken, float amount) {
        GameSdk.getInstance().netCashGetNewWithDraw(openId, accessToken, amount);
    }

    //领取储蓄罐
    public void netCashGetPiggly() {
        // Starts the collection; no result comes back here.
        GameSdk.getInstance().netCashGetPiggly();
    }

    //获取储蓄罐信息
    public void netCashGetPigglyInfo() {
        GameSdk.getInstance().netCashGetPigglyInfo();
    }

    public void netCashGetRecordRequire(String withDrawId) {
        GameSdk.getInstance().netCashGetRecordRequire(withDrawId);
    }

    public void netCashGetRequireWithDraw(String openId, String accessToken, int amount) {
        // Int amount form; a float-amount overload near the end calls another SDK overload.
        GameSdk.getInstance().netCashGetRequireWithDraw(openId, accessToken, amount);
    }

    public void netCashGetUserInfo(String accessToken, String refreshToken) {
        GameSdk.getInstance().netCashGetUserInfo(accessToken, refreshToken);

    }

    public void netCashGetWithDrawConfig() {
        GameSdk.getInstance().netCashGetWithDrawConfig();
    }

    public void netCashLimitWithdraw(int tx, float row) {
        // Uses a fixed order name from StringDecoder. The three-argument overload near the end
        // lets the caller supply it.
        GameSdk.getInstance().netCashLimitWithdraw(StringDecoder.decode(new byte[]{}, 254), tx, row);
    }

    public void netCashLogin() {
        GameSdk.getInstance().netCashLogin();
    }

    public void netCashQuickAward(int giftType, String openId, int count) {
        // Forwards the gift type, open id and count.
        GameSdk.getInstance().netCashQuickAward(giftType, openId, count);
    }

    public void netCashWXLogin(String accessToken, String refreshToken, String sd, String wc) {
        // Forwards both tokens and the two extra strings.
        GameSdk.getInstance().netCashWXLogin(accessToken, refreshToken, sd, wc);
    }

    public void netCashWithDrawCoins(String coins, int title, float type) {
        // Coins go as a String, then the int and the float.
        GameSdk.getInstance().netCashWithDrawCoins(coins, title, type);
    }

    public void netCashWithdraw(int cash, float money) {
        // Fixed order name like netCashLimitWithdraw; the three-argument overload near the end
        // takes the name from the caller.
        GameSdk.getInstance().netCashWithdraw(StringDecoder.decode(new byte[]{}, 196), cash, money);
    }

    public void notifyNotification(final int id, final String text, final long time, final int repeat, final HashMap<String, String> maps) {
        // All five values are final so the Runnable can capture them for scheduling through
        // MainThreadRunner.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().notifyNotification(id, text, time, repeat, maps);
            }
        });

    }

    public void ohayooGetAbConfig(String userSp) {
        // Starts the AB config request; abConfigCallUnity also calls this with a fixed argument.
        GameSdk.getInstance().ohayooGetAbConfig(userSp);
    }

    //ohayoo初始化回调
    public void ohayooInitCallBack(String cmd, String key1, String key2, String key3, String key4) {
        // Chooses among five paths by cmd. The first two commands log and hand all four keys to
        // ohayooSetInitCallback. The third sends key1 and key2 to the game, and the fourth sends
        // all four keys. Any other command is sent to the game on its own.
        LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 147)+cmd);
        if (cmd.equals(StringDecoder.decode(new byte[]{}, 241))) {
            LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 82));
            LogHelper.logTagged(TAG, StringDecoder2.decode(new byte[]{}, 112)+key1);
            LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 180)+key2);
            LogHelper.logTagged(TAG, StringDecoder2.decode(new byte[]{}, 19)+key2);
            LogHelper.logTagged(TAG, StringDecoder2.decode(new byte[]{}, 226)+key2);
            GameSdk.getInstance().ohayooSetInitCallback(cmd, key1, key2, key3, key4);
        } else if (cmd.equals(StringDecoder2.decode(new byte[]{}, 238))) {
            LogHelper.logTagged(TAG, StringDecoder2.decode(new byte[]{}, 50));
            LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 147)+key1);
            LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 31)+key2);
            GameSdk.getInstance().ohayooSetInitCallback(cmd, key1, key2, key3, key4);
        } else if (cmd.equals(StringDecoder.decode(new byte[]{}, 32))) {
            LogHelper.logTagged(TAG, StringDecoder2.decode(new byte[]{}, 39));
            // Only key1 and key2 reach the game, joined by a fixed separator; event key 31 fills
            // the last two with empty strings for some commands.
            UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 9), StringDecoder2.decode(new byte[]{}, 39), key1+StringDecoder.decode(new byte[]{}, 102)+key2);
        } else if (cmd.equals(StringDecoder2.decode(new byte[]{}, 136))) {
            LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 154));
            // All four keys are joined with three separators, so the game must split the message
            // on them in this order.
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 140), StringDecoder2.decode(new byte[]{}, 254), key1+StringDecoder.decode(new byte[]{}, 134)+key2+StringDecoder.decode(new byte[]{}, 191)+key3+StringDecoder.decode(new byte[]{}, 12)+key4);
        } else {
            LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 177));
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 117), StringDecoder2.decode(new byte[]{}, 122), cmd);
        }
    }


    public void ohayooSetInitCallback() {
        // Calls the SDK's five-string callback setter with every value empty.
        GameSdk.getInstance().ohayooSetInitCallback("", "", "", "", "");
    }

    // ======================================生命周期=======================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // super runs first so UnityPlayerActivity handles the result before the delegate sees it.
        super.onActivityResult(requestCode, resultCode, intent);
        gameLifecycle.onActivityResult(this, requestCode, resultCode, intent);
    }

    public void onAdStart(boolean ads, String start) {
        // Joins "true" or "false" with a fixed separator and the start string. Reached from event
        // key 20.
        String mg = Boolean.toString(ads) + StringDecoder.decode(new byte[]{}, 63) + start;
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 186), StringDecoder2.decode(new byte[]{}, 117) + mg);
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 149), StringDecoder2.decode(new byte[]{}, 172), mg);
    }

    @Override
    public void onBackPressed() {
        // Sends the back press only to the delegate and does not call super, so the default back
        // handling of the activity does not run from here.
        gameLifecycle.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Both services are static fields on ServiceLocator that may be unset. Each is told about
        // the change only when present, so a missing one is skipped instead of failing.
        PayQuota dialogPresenter = ServiceLocator.payQuota;
        if (dialogPresenter != null) {
            dialogPresenter.onConfigChanged();
        }

        OverlayService platformApi = ServiceLocator.overlayService;
        if (platformApi != null) {
            platformApi.onConfigChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is set before super.onCreate. An exception from PromoConfig is swallowed,
        // leaving the default orientation.
        try {
            //横竖屏适配
            setRequestedOrientation(PromoConfig.getInstance().getMode());
        } catch (Exception e) {
        }
        // Resets the hidden tap counters on every creation.
        clickStartTime =0;
        clickTime =0;
        // Registering with EventBus right after super and before init() lets events the SDK posts
        // during init reach this activity; EventBus does not keep posts made while no subscriber
        // is registered.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        init();

        //如果没有特殊要求，都使用LifecycleDelegate去实现对声明周期的处理
        gameLifecycle.onCreate(savedInstanceState, this);
        // Both PromoConfig update flags are optional. Any exception while reading them is ignored,
        // and setForceUpdate is called only when force is true.
        try {
            if (PromoConfig.getInstance().isHideUpdate()) {
                hideUpdateWin();
            }
            //强制更新
            boolean force = PromoConfig.getInstance().isForceUpdate();
            if (force) {
                GameSdk.getInstance().setForceUpdate(force);
            }
        } catch (Exception e) {

        }

        // When the SDK reports an exit, the Unity player held by UnityPlayerActivity is destroyed.
        GameSdk.getInstance().setExitCallBack(new GameSdk.ExitCallback() {
            @Override
            public void onExit() {
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, 253));
                // Kill Unity
                mUnityPlayer.destroy();
            }
        });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then EventBus unregisters, so no more ArgPack or String
        // events reach this instance, and the delegate is torn down last.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        gameLifecycle.onDestroy();
    }

    /**
     * When GameSdk reports keys disabled, returns false without calling super, so the event is not
     * consumed and the Unity player's key handling is skipped. It depends on gameManager, set in
     * init().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断手机输入状态
        if (!gameManager.getKeyEnable()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same gate as onKeyDown for key release.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //判断手机输入状态
        if (!gameManager.getKeyEnable()) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // super first, then the delegate gets the new intent with this activity.
        super.onNewIntent(intent);
        gameLifecycle.onNewIntent(this, intent);
    }

    public void onPageEnd(final String values) {
        // Page tracking goes through MainThreadRunner; onPageStart below follows the same pattern.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().onPageEnd(values);
            }
        });
    }

    public void onPageStart(final String values) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().onPageStart(values);
            }
        });
    }

    @Override
    public void onPause() {
        // super.onPause runs first, then keys are disabled with a second argument of 0, and only
        // then is the delegate paused.
        super.onPause();

        //禁用按键输入
        gameManager.setKeyEnable(false, 0);

        gameLifecycle.onPause(this);
    }

    /**
     * Request code 1 is the only one that gets the granted or denied analysis; every other code is
     * reported to the game with outcome 3 and returns before super is called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        if (requestCode != 1) {
            requestPermissionsCallUnity(requestCode, permissions, results, 3);
            return;
        }

        // For code 1 on API levels below M, nothing is sent to the game, but super still runs
        // below.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isPermissionOn = true;
            // Any single denied entry makes the whole request count as denied; for example,
            // results {granted, denied} give outcome 1 or 2, never 0.
            for (int i = 0; i < permissions.length; i++) {
                if (results[i] == PackageManager.PERMISSION_DENIED) {
                    isPermissionOn = false;
                }
            }

            if (isPermissionOn) {
                requestPermissionsCallUnity(requestCode, permissions, results, 0);
            } else {
                // Only the first permission's rationale decides the outcome: false gives 1 and
                // true gives 2. permissions must be non-empty for this call.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    requestPermissionsCallUnity(requestCode, permissions, results, 1);
                } else {
                    requestPermissionsCallUnity(requestCode, permissions, results, 2);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, results);
    }

    @Override
    public void onResume() {
        // Resume order: super, restore keys, resume the delegate, force a focus update, then add
        // the tap view.
        super.onResume();

        //处理键盘状态
        gameManager.setKeyEnable(gameManager.isKey(), 600);

        gameLifecycle.onResume(this);

        // Calls the focus handler with true directly, so the delegate's ad visibility is set to
        // visible on resume even before the system reports focus.
        onWindowFocusChanged(true);
        // Each resume calls test(), and each call adds a new transparent view with its own
        // listener on top of the content.
        test();
    }

    @Override
    public void onStart() {
        super.onStart();
        // super first, then the delegate.
        gameLifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // super first, then the delegate.
        gameLifecycle.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


        // The focus flag decides ad visibility through the delegate; onResume also calls this with
        // true.
        gameLifecycle.applyAdVisibility(hasFocus);

        LogHelper.logDebug(TAG, StringDecoder2.decode(new byte[]{}, 148));

    }

    //打开游戏公告接口
    public void openActivityNotice() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Same MainThreadRunner pattern for opening the notice page.
                GameSdk.getInstance().openActivityNotice();
            }
        });
    }

    public void openActivityPage() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openActivityPage();
            }
        });
    }

    //打开网页，第一个参数为地址，第二个参数为标题
    public void openActivityWeb(final String gurl, final String glabel) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // URL and title are final so the Runnable can capture them.
                GameSdk.getInstance().openActivityWeb(gurl, glabel);
            }
        });
    }

    public void openAd(final String style) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Single-style form. A five-argument overload near the end passes size and
                // position.
                GameSdk.getInstance().openAd(style);
            }
        });

    }

    public void openAppraise() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openAppraise();
            }
        });
    }

    //认证
    public void openAuth() {
        // Called directly, without MainThreadRunner.
        GameSdk.getInstance().openAuth();
    }

    public void openAutoPos(String input) {
        // Direct call, like closeAutoPos.
        GameSdk.getInstance().openAutoPos(input);
    }

    public void openClientCenter(String adid, String path, boolean mode) {
        // Forwards the ad id, path and mode flag.
        GameSdk.getInstance().openClientCenter(adid, path, mode);
    }

    public void openDB() {
        GameSdk.getInstance().openDB();
    }

    public int openDeepLink(String url) {
        // Returns the SDK's int result for the link; openZfbDp uses the same call.
        return GameSdk.getInstance().openDeepLink(url);
    }

    public void openDialogWeb(final String url, final String name) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // URL and name are captured for the dialog opened through MainThreadRunner.
                GameSdk.getInstance().openDialogWeb(url, name);
            }
        });
    }

    public void openExitGame() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openExitGame();
            }
        });
    }

    public void openFeedback() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openFeedback();
            }
        });
    }

    public void openInnerUrl(final String url) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Inner URL opening goes through MainThreadRunner.
                GameSdk.getInstance().openInnerUrl(url);
            }
        });
    }

    public void openIntegralActivity() {
        // Direct call; openNewIntegralActivity takes a flag and the V3 form a name.
        GameSdk.getInstance().openIntegralActivity();
    }

    public void openMarket(final String gurl) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The market URL is captured for the Runnable.
                GameSdk.getInstance().openMarket(gurl);
            }
        });

    }

    public void openMarketPlus(final String url, final String src) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openMarketPlus(url, src);
            }
        });

    }

    public void openMiniProgram(final String id, final String path) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Forwards the program id and path through MainThreadRunner.
                GameSdk.getInstance().openMiniProgram(id, path);
            }
        });

    }

    public void openMoreGame() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openMoreGame();
            }
        });

    }

    //打开积分界面
    public void openNewIntegralActivity(String flag) {
        GameSdk.getInstance().openNewIntegralActivity(flag);
    }

    public void openNewIntegralActivityV3(String gname) {
        GameSdk.getInstance().openNewIntegralActivityV3(gname);
    }

    public boolean openNotificationSettings() {
        // Returns whether the SDK reports the settings page as opened.
        return GameSdk.getInstance().openNotificationSettings();
    }

    //打开隐私政策协议h5页面
    public void openPrivacyPolicy() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openPrivacyPolicy();
            }
        });
    }

    public void openQuestionH5(String questionid) {
        // Question and survey pages are opened directly with their id.
        GameSdk.getInstance().openQuestionH5(questionid);
    }

    public void openQuestionnaire(String questionid) {
        GameSdk.getInstance().openQuestionnaire(questionid);
    }

    //排行榜接口
    public void openRank() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openRank();
            }
        });
    }

    public void openSurveyH5(String surveyid) {
        GameSdk.getInstance().openSurveyH5(surveyid);
    }

    public void openUrl(final String url) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The URL is captured for the Runnable.
                GameSdk.getInstance().openUrl(url);
            }
        });
    }

    //打开用户协议页面
    public void openUserAgreement() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openUserAgreement();
            }
        });
    }

    //打开用户协议h5页面
    public void openUserAgreementByWeb() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openUserAgreementByWeb();
            }
        });
    }

    public void openUserAgreementNoCompany() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openUserAgreementNoCompany();
            }
        });
    }

    public void openWxCustomer(String unionId, String openId) {
        GameSdk.getInstance().openWxCustomer(unionId, openId, new GameSdk.ResultCallback() {
            @Override
            public void onResult(boolean result, String data) {
                // Both fields default to "" so the game still gets a key-22 event when data is not
                // JSON. getString throws for a missing key, so if the first key is found and the
                // second is missing, ul keeps its value and kf stays empty. The result flag is not
                // passed on.
                String ul = "";
                String kf = "";
                try {
                    JSONObject jo = new JSONObject(data);
                    ul = jo.getString(StringDecoder2.decode(new byte[]{}, 65));
                    kf = jo.getString(StringDecoder2.decode(new byte[]{}, 186));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posting to EventBus instead of calling the game directly moves delivery to the
                // main thread through event(ArgPack).
                EventBus.getDefault().post(
                        new ArgPack(22, ul, kf)
                );
            }
        });
    }

    public void openWxCustomerResultCallUnity(String type, String ku) {
        // Joins the two strings from key 22 with one fixed separator.
        StringBuilder sb = new StringBuilder();
        sb.append(type)
                .append(StringDecoder.decode(new byte[]{}, 158))
                .append(ku);
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 137), StringDecoder2.decode(new byte[]{}, 84) + sb.toString());
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 14), sb.toString());
    }

    //原生广告接口
    public void openYsAd(String gjson, int ad_w, int ad_h, int ad_x, int ad_y) {
        // The parameters are not declared final, but the anonymous Runnable can capture them
        // because they are never reassigned.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().openYsAd(gjson, ad_w, ad_h, ad_x, ad_y);
            }
        });
    }

    public int openZfbDp() {
        // The deep-link URL is the content of an asset whose name comes from StringDecoder; the
        // SDK's int result is returned as is.
        String url = getAssetsFileData(StringDecoder.decode(new byte[]{}, 26));
        return GameSdk.getInstance().openDeepLink(url);
    }

    //支付
    public void orderPay(final int t) {
        // Single-id payment form. Many overloads near the end cover other argument sets, and all
        // of them go through MainThreadRunner.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().orderPay(t);
            }
        });

    }

    //带支付类型的支付
    public void orderPayWithType(final int t, final int paymentType, final int billCycleNum, final String agreement) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Int-based form through MainThreadRunner. The String fee-id overload near the end
                // calls the SDK directly instead.
                GameSdk.getInstance().orderPayWithType(t, paymentType, billCycleNum, agreement);
            }
        });
    }

    //从本地文件拉取启动包（本地启动包列表的文件名）
    public void pullLaunchAppList(String filename) {
        // Names the local file holding the launch app list.
        GameSdk.getInstance().pullLaunchAppList(filename);
    }

    //广告数据上报（广告类型）
    public void pvpAdReport(int t) {
        GameSdk.getInstance().pvpAdReport(t);
    }

    //绑定微信
    public void pvpBindWX(String head, String name, String pid) {
        // Forwards head, name and pid for the bind.
        GameSdk.getInstance().pvpBindWX(head, name, pid);

    }

    //开启游戏(类型)
    public void pvpGameStart(String gameType) {
        GameSdk.getInstance().pvpGameStart(gameType);
    }

    public void pvpLogin(String accessToken, String refreshToken, String unionId) {
        GameSdk.getInstance().pvpLogin(accessToken, refreshToken, unionId);
    }

    //领取奖励
    public void pvpReceiveAward(String gameType) {
        GameSdk.getInstance().pvpReceiveAward(gameType);
    }

    //门票个数上报（门票类型，门票数量）
    public void pvpTicketReport(int tt, int tn) {
        // Forwards the ticket type, then the count.
        GameSdk.getInstance().pvpTicketReport(tt, tn);
    }

    //提现
    public void pvpWithDraw(String amount) {
        // The amount is passed as a String.
        GameSdk.getInstance().pvpWithDraw(amount);
    }

    public void pvpWithDrawList(int page, int pageSize) {
        // Page and pageSize are forwarded unchecked.
        GameSdk.getInstance().pvpWithDrawList(page, pageSize);
    }

    public void questionnaireUnity(boolean result) {
        // Reached from key 27. "" + result gives the text "true" or "false" as the message.
        LogHelper.logDebugOnly(TAG, StringDecoder.decode(new byte[]{}, 109) + result);
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 45), StringDecoder2.decode(new byte[]{}, 98), "" + result);
    }

    public boolean redeemEnable() {
        // Whether redeeming is enabled, as the SDK reports.
        return GameSdk.getInstance().redeemEnable();
    }

    public void replenishmentPayOrder() {
        // Starts order replenishment; results arrive through the order lists and callbacks, not
        // here.
        GameSdk.getInstance().replenishmentPayOrder();
    }

    public void reportAbTestAction(String tag) {
        GameSdk.getInstance().reportAbTestAction(tag);
    }

    public void reportBalance(int cashBal, int pointBal) {
        // Forwards the cash and point balances as ints.
        GameSdk.getInstance().reportBalance(cashBal, pointBal);
    }

    public void reportIntegral(String kind) {
        GameSdk.getInstance().reportIntegral(kind);
    }

    //上报用户数据（数据）
    public void reportUserData(String data) {
        // Sends raw data; reportUserDataCallUnity relays the answer.
        GameSdk.getInstance().reportUserData(data);
    }

    public void reportUserDataCallUnity(String type, int code, String log) {
        // Reached from key 23. The message is type, the flag chosen by code == 0, and log, joined
        // by '#'; for example, code 0 gives type#<first flag>#log, and any other code gives the
        // second flag.
        LogHelper.logDebugOnly(TAG, log);
        String bl;
        if (code == 0) {
            bl = StringDecoder.decode(new byte[]{}, 108);
        } else {
            bl = StringDecoder.decode(new byte[]{}, 124);
        }

        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 160), StringDecoder2.decode(new byte[]{}, 120),
                type + "#" + bl + "#" + log);
    }

    //game info
    public void reportUserGameInfo(String route,String roleid,int roleLevel,String roleName,String rolePartyName,String gender,int power,int vipLevel,String label
    ) {
        // Forwards every role field in the order received.
        GameSdk.getInstance().reportUserGameInfo(route,roleid,roleLevel,roleName,rolePartyName,gender,power,vipLevel,label);
    }

    public void requestApkUpdateCallUnity(String result) {
        // Reached from key 17; passes the result string unchanged.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 212), StringDecoder2.decode(new byte[]{}, 99), result);
    }

    public void requestCDKeyCallUnity(String errorCode, String useStatus, String useCode) {
        // Reached from key 14; joins errorCode, useStatus and useCode with two fixed separators in
        // that order.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 138),
                errorCode + StringDecoder.decode(new byte[]{}, 125) + useStatus + StringDecoder2.decode(new byte[]{}, 117) + useCode);
    }

    public void requestCashInfoCallUnity(int errorCode, int count, String data) {
        // Puts data first, then errorCode and count, which is not the parameter order; the game
        // must split in message order.
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 35), StringDecoder2.decode(new byte[]{}, 238),
                data + StringDecoder.decode(new byte[]{}, 107) + errorCode + StringDecoder.decode(new byte[]{}, 248) + count);
    }

    public void requestGameParamCallUnity(String gameid, int code) {
        // gameid is accepted but not sent; the game receives only the code, as text.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 24), StringDecoder2.decode(new byte[]{}, 78), "" + code);
    }

    public void requestGetNodeInfoCallUnity() {
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 160));
        // Sends an empty message, so the game receives only the call itself; key 18 leads here.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 203), StringDecoder2.decode(new byte[]{}, 246), "");
    }

    public void requestGetSceneNameCallUnity() {
        // Same empty-message shape as the node info call, for key 9.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 176), "");
    }

    public void requestHbGroupInfoCallUnity(int mode, String adid, String path) {
        // Joins mode, adid and path in parameter order.
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 243), StringDecoder2.decode(new byte[]{}, 12),
                mode + StringDecoder.decode(new byte[]{}, 203) + adid + StringDecoder2.decode(new byte[]{}, 20) + path);
    }

    public void requestIntegralDataCallUnity(String result, String message) {
        // Result and message joined by one separator, for key 6.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 74), StringDecoder2.decode(new byte[]{}, 69),
                result + StringDecoder2.decode(new byte[]{}, 166) + message);
    }

    public void requestInviteInfoCallUnity(int errorCode, String click, String data) {
        // Joins errorCode, click and data, for key 8.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 46), StringDecoder2.decode(new byte[]{}, 22),
                errorCode + StringDecoder2.decode(new byte[]{}, 206) + click + StringDecoder2.decode(new byte[]{}, 22) + data);
    }

    public void requestNetCashInfoCallUnity(int errorCode, String loginType, String cash) {
        // Joins errorCode, loginType and cash, for key 7.
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 100), StringDecoder2.decode(new byte[]{}, 168),
                errorCode + StringDecoder.decode(new byte[]{}, 173) + loginType + StringDecoder2.decode(new byte[]{}, 177) + cash);
    }

    //申请权限
    public void requestPermissions(String permission) {
        // Starts the request through the SDK; the grant reply comes through
        // onRequestPermissionsResult.
        GameSdk.getInstance().requestPermissions(permission);
    }

    public void requestPushInfoCallUnity(boolean pushSwitch) {
        String bl;
        // The switch becomes one of two fixed strings, not "true"/"false".
        if (pushSwitch) {
            bl = StringDecoder.decode(new byte[]{}, 247);
        } else {
            bl = StringDecoder2.decode(new byte[]{}, 230);
        }
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 140), bl);
    }

    public void requestPvpInfoCallUnity(int errorCode, String info, String msg) {
        // Joins errorCode, info and msg, for key 15.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 238),
                errorCode + StringDecoder2.decode(new byte[]{}, 212) + info + StringDecoder2.decode(new byte[]{}, 206) + msg);
    }

    public void requestQuestionCallUnity(String errorCode, String msg) {
        // Error code and message joined by one separator, for key 13.
        UnityPlayer.UnitySendMessage(StringDecoder2.decode(new byte[]{}, 107), StringDecoder2.decode(new byte[]{}, 174),
                errorCode + StringDecoder.decode(new byte[]{}, 248) + msg);
    }

    public void requestSurveyCallUnity(String errorCode, String msg) {
        // Survey counterpart of requestQuestionCallUnity, for key 16.
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 35), errorCode + StringDecoder2.decode(new byte[]{}, 234) + msg);
    }

    public void requestXyxConfig(String url) {
        // Passes the config URL to the SDK.
        GameSdk.getInstance().requestXyxConfig(url);
    }

    //阿里云上传视频图片
    public void setALiYunUpData(String path) {
        // Passes the local path for upload.
        GameSdk.getInstance().setALiYunUpData(path);
    }

    public void setAccountId(String type) {
        GameSdk.getInstance().setAccountId(type);
    }

    public void setAuthForceClose(boolean force) {
        GameSdk.getInstance().setAuthForceClose(force);
    }

    //设置公共参数
    public void setCommonParameter(String json) {
        // The JSON string is passed to the SDK unparsed.
        GameSdk.getInstance().setCommonParameter(json);
    }

    //设置消耗充值订单开关
    public void setConsumeOrderSwitch(boolean iswitch) {
        // Setter paired with getConsumeOrderSwitch.
        GameSdk.getInstance().setConsumeOrderSwitch(iswitch);
    }

    public void setDebug(boolean debug) {
        GameSdk.getInstance().setDebug(debug);
    }

    public void setDomainType(int flag) {
        GameSdk.getInstance().setDomainType(flag);
    }

    //设置游戏名
    public void setGameName(String gname) {
        GameSdk.getInstance().setGameName(gname);
    }

    public void setGameSystemUrl(String url) {
        // The second URL is a fixed value from StringDecoder2. The two-argument overload near the
        // end lets the caller choose both.
        GameSdk.getInstance().setGameSystemUrl(url, StringDecoder2.decode(new byte[]{}, 38));
    }

    public void setHideAdFlag(int adlabel) {
        // Setter paired with getHideAdFlag.
        GameSdk.getInstance().setHideAdFlag(adlabel);
    }

    public void setKeyEnable(boolean flag) {
        // Uses the same 0 second argument as onPause, so the game's key setting has the same
        // effect as pausing. onResume later puts back gameManager.isKey().
        GameSdk.getInstance().setKeyEnable(flag, 0);
    }

    public void setLogFlag(boolean state) {
        GameSdk.getInstance().setLogFlag(state);
    }

    public void setNodeInfo(String call) {
        GameSdk.getInstance().setNodeInfo(call);
    }

    //支付类型微信支付优先
    public void setPayWxFirst() {
        // Sets the SDK's payment-type preference; the default later read by TJPayCharge comes from
        // the SDK.
        GameSdk.getInstance().setPayWxFirst();
    }

    //支付类型支付宝支付优先
    public void setPayZfbFirst() {
        GameSdk.getInstance().setPayZfbFirst();
    }

    //设置场景名称
    public void setSceneName(String name) {
        // Sets the scene name; the game is asked for it through key 9.
        GameSdk.getInstance().setSceneName(name);
    }

    //初始化统计参数
    public void setTjParameter(String ad) {
        GameSdk.getInstance().setTjParameter(ad);
    }

    public void setTrackArtifact(String key) {
        GameSdk.getInstance().setTrackArtifact(key);
    }

    public void share(final HashMap<String, String> params) {

        // The map itself is captured, so changes the caller makes before the Runnable runs are
        // visible to the SDK.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().share(params);
            }
        });
    }

    //手机震动
    public void shockPhone() {
        // Vibration calls pass straight through; the duration is a long.
        GameSdk.getInstance().shockPhone();
    }

    //设置震动时间
    public void shockPhoneTime(long time) {
        GameSdk.getInstance().shockPhoneTime(time);
    }

    public void showCdKeyDialog(String url) {
        // Passes the URL for the CD key dialog.
        GameSdk.getInstance().showCdKeyDialog(url);

    }

    //显示广告
    public void showMsgAD(String style, String place) {
        // Shows the message ad for the given style and place.
        GameSdk.getInstance().showMsgAD(style, place);
    }

    //显示充值失败界面
    public void showPayFailDialog() {
        GameSdk.getInstance().showPayFailDialog();
    }

    public void showTipDialog(final String title, final String content) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Title and content are captured for the dialog.
                GameSdk.getInstance().showTipDialog(title, content);
            }
        });

    }

    public void showToast(final String content) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The toast text is captured for the Runnable.
                GameSdk.getInstance().showToast(content);
            }
        });
    }

    public void showYXDebugDialog() {
        // Calls ActivityHelper's activity method; init() handed it this activity earlier.
        ActivityHelper.getInstance().callActivityMethod();
    }

    public void startLevel(final String levels) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Level start goes through MainThreadRunner, like finishLevel and failLevel.
                GameSdk.getInstance().startLevel(levels);
            }
        });
    }

    public void sumbitRankData(final String namespace, final int component, final int layout, final int targetSdkVersion, final int index) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The five values are captured and forwarded in order.
                GameSdk.getInstance().sumbitRankData(namespace, component, layout, targetSdkVersion, index);
            }
        });

    }

    //右上角透明区域，2秒内连续点击5次通过反射调用配置的类与方法
    public void test() {
        // Builds a transparent view 10 dp wide and 60 dp tall at the top-right corner. Five taps
        // within 2000 ms of the first tap load a class named by StringHelper's decoded text and
        // call a one-argument method on it with this activity. For example, taps at 0, 400, 800,
        // 1200 and 1600 ms fire on the fifth; a fifth tap at 2100 ms instead starts a new window
        // with a count of 1.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // The window is measured from its first tap, not from the previous tap, so slow
                // tapping restarts the count.
                if (currentTime - clickStartTime < 2000) {
                    clickTime += 1;

                    if (clickTime >= 5) {
                        // Both counters reset before the reflective call, so a failure below does
                        // not leave the counter at five.
                        clickTime = 0;
                        clickStartTime = 0;
                        LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, 103));
                        String val = StringHelper.shared().decodeText(StringDecoder.decode(new byte[]{}, 84));
                        LogHelper.logDebug(TAG, StringDecoder2.decode(new byte[]{}, 6) + val);
                        try {
                            // Class.forName uses the decoded text as a fully qualified name. A
                            // missing class throws ClassNotFoundException, which the catch below
                            // logs.
                            Class<?> mClass = Class.forName(val);
                            // newInstance needs an accessible no-argument constructor; otherwise
                            // it throws and the catch logs it.
                            Object instance = mClass.newInstance();
                            String methodName = StringHelper.shared().replaceIn(StringDecoder.decode(new byte[]{}, 81),
                                    StringDecoder.decode(new byte[]{}, 121));
                            // If StringHelper.replaceIn yields an empty name, a fixed method name
                            // is used instead. The method must be public and take exactly one
                            // Activity.
                            Method md = mClass.getMethod(TextUtils.isEmpty(methodName) ? StringDecoder.decode(new byte[]{}, 235) : methodName,
                                    Activity.class);
                            // Invokes on the new instance with this activity. An exception thrown
                            // inside arrives wrapped in InvocationTargetException and is logged.
                            md.invoke(instance, GameBridgeActivity.this);
                        } catch (Exception e) {
                            LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, 255) + e.toString());
                        }
                    }
                } else {
                    // A tap outside the window starts a new one counting that tap as 1.
                    clickTime = 1;
                    clickStartTime = currentTime;
                }

                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, 69) + clickTime);

            }
        });

        // Size is converted from dp so the tap area has the same physical size across screen
        // densities.
        FrameLayout.LayoutParams layoutParams =new FrameLayout.LayoutParams(
                DensityUtils.dpToPx(this,10),
                DensityUtils.dpToPx(this,60));
        layoutParams.gravity =Gravity.RIGHT | Gravity.TOP;
        // addContentView places the view above existing content without replacing the Unity view.
        addContentView(frameLayout,layoutParams);
    }

    public void unshippedCallUnity(String result, String msg) {
        // Reached from key 26. result and msg are wrapped in fixed fragments before sending.
        LogHelper.logDebugOnly(TAG, StringDecoder.decode(new byte[]{}, 252) + result + StringDecoder2.decode(new byte[]{}, 175) + msg);
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 169),
                StringDecoder2.decode(new byte[]{}, 112) + result + StringDecoder.decode(new byte[]{}, 117) + msg);
    }

    //广告更新
    public void updateADCfg() {
        // Triggers an ad config refresh with no arguments.
        GameSdk.getInstance().updateADCfg();
    }

    //更新订单
    public void updateOrderState(String tradeId) {
        // Order state update by trade id; the V3 form follows.
        GameSdk.getInstance().updateOrderState(tradeId);
    }

    public void updateOrderStateV3(String tradeId) {
        GameSdk.getInstance().updateOrderStateV3(tradeId);
    }

    public void useCDKey(String key) {
        // Passes the key for redemption; requestCDKeyCallUnity relays the outcome for key 14.
        GameSdk.getInstance().useCDKey(key);
    }

    public String wordFilter(String value) {
        // Returns the SDK's filtered text; wordFilterUpdate refreshes the filter.
        return GameSdk.getInstance().wordFilter(value);
    }

    public void wordFilterUpdate() {
        GameSdk.getInstance().wordFilterUpdate();
    }

    public void xyxAdClickExposure(boolean isClick, String time) {
        // Forwards the click flag and time string.
        GameSdk.getInstance().xyxAdClickExposure(isClick, time);
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////

    public void TJBonus(String tempS, int tempNum, double tempCurrencyAmount, int origin) {
        // String-item form of bonus with an origin; it reaches a different SDK overload from the
        // (double, int) form.
        GameSdk.getInstance().bonus(tempS, tempNum, tempCurrencyAmount, origin);
    }

    public void TJCustomEvent(String eventKey, String map) {
        // Map is a JSON string here; TJEventValue(String, String, int) shows how such text becomes
        // a HashMap.
        GameSdk.getInstance().TJCustomEvent(eventKey, map);
    }

    //记录自定义事件（事件ID，map参数json字符串，事件数）
    public void TJEventValue(String event_key, String map_value, int map_num) {

        // An empty or null map_value reports nothing at all. Otherwise each JSON key becomes a map
        // entry with getString's text form, and empty keys are skipped.
        try {
            if (!TextUtils.isEmpty(map_value)) {
                HashMap<String, String> smap = new HashMap<>();
                JSONObject mjo = new JSONObject(map_value);
                Iterator iter = mjo.keys();
                while (iter.hasNext()) {
                    Object key = iter.next();
                    Object value = mjo.getString(key.toString());
                    if (!TextUtils.isEmpty(key.toString())) {
                        smap.put(key.toString(), value.toString());
                    }
                }
                // map_num -1 turns the call into a custom event; any other value is sent as the
                // count. For example, {"lv":"3"} with -1 calls TJCustomEvent(event_key, {lv=3}).
                if (map_num == -1) {
                    GameSdk.getInstance().TJCustomEvent(event_key, smap);
                } else {
                    GameSdk.getInstance().TJEventValue(event_key, smap, map_num);
                }
            }
        } catch (Exception e) {
            // A JSON parse error, or any other exception, is printed and nothing is reported.
            e.printStackTrace();
        }
    }

    //向统计后台报告现金支付信息
    public void TJPay(String cash, String coin, int origin) {
        // Both strings are parsed with Double.parseDouble, and nothing catches its errors: "" or
        // text throws NumberFormatException, and null throws NullPointerException, to the caller.
        GameSdk.getInstance().TJPay(Double.parseDouble(cash), Double.parseDouble(coin), origin);

    }

    //统计玩家充值并购买物品
    public void TJPayAndBuy(String cashAmount, String item, int itemNumber, String coinAmount, int source) {

        // Same parsing rules as TJPay(String, String, int) for cashAmount and coinAmount.
        GameSdk.getInstance().TJPayAndBuy(Double.parseDouble(cashAmount), item, itemNumber, Double.parseDouble(coinAmount), source);
    }

    public void gameSystemLogin(String userToken, String uuid, String lSn, int gender, int age, int power, int methodId, HashMap<String, String> gameUid, String nickName, String icon, String trackToken) {
        // Same as gameSystemRegister: code 1001, empty channel, methodId moved ahead of gender.
        GameSdk.getInstance().gameSystemLogin(1001, "", userToken, uuid, lSn, methodId, gender, age, power, gameUid, nickName, icon, trackToken);
    }

    public void gameSystemQuery(String inUid, String methodId, String ksToken, String tjToken, int tokenType, int gender, int age, int power, String gameUid, String nickName, String icon, String trackToken) {
        // Passes gameUid as a String, which selects a different SDK overload from the HashMap
        // version.
        GameSdk.getInstance().gameSystemLogin(1002, inUid, methodId, ksToken, tjToken, tokenType, gender, age, power, gameUid, nickName, icon, trackToken);
    }

    public void gameSystemReport(String userToken, int level, int power, int methodId, String channel, String trackToken, String gameUid) {
        // gameUid comes last here, matching the String overload of the SDK report call.
        GameSdk.getInstance().gameSystemReport(2001, userToken, level, power, methodId, channel, trackToken, gameUid);
    }

    public String getDefaultFeeItem(String feeId) {
        // String fee id form, reaching the SDK's String overload.
        return GameSdk.getInstance().getDefaultFeeItem(feeId);
    }

    public String getFeeItemByTypeAndId(int feeItemType, String feeId) {
        // String fee id form of the type-and-id lookup.
        return GameSdk.getInstance().getFeeItemByTypeAndId(feeItemType, feeId);
    }

    public void netCashGetRequireWithDraw(String accessToken, String refreshToken, float amount) {
        // Float amount form; the SDK overload is chosen by the float type.
        GameSdk.getInstance().netCashGetRequireWithDraw(accessToken, refreshToken, amount);
    }

    public void netCashLimitWithdraw(String orderName, int price, float num) {
        // The caller supplies the order name, unlike the two-argument form that uses a fixed one.
        GameSdk.getInstance().netCashLimitWithdraw(orderName, price, num);

    }

    public void netCashWithdraw(String orderName, int price, float num) {
        // Caller-named counterpart of netCashWithdraw(int, float).
        GameSdk.getInstance().netCashWithdraw(orderName, price, num);
    }

    //广告 自定义宽高
    public void openAd(final String value, final int ad_type, final int ad_w, final int ad_h, final int ad_x) {
        // Adds ad type, width, height and x to the single-style openAd, going through
        // MainThreadRunner.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // All five values are captured final.
                GameSdk.getInstance().openAd(value, ad_type, ad_w, ad_h, ad_x);
            }
        });
    }

    //问题反馈接口
    public void openFeedback(final String values) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Feedback with one value; a two-value form follows later.
                GameSdk.getInstance().openFeedback(values);
            }
        });
    }

    //原生广告接口，限制尺寸
    public void openYsAd(final String value, final int ad_type, final int ad_w, final int ad_h, final int ad_x, final int ad_y) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The six-argument form goes to openYsAdLimitSize, not openYsAd.
                GameSdk.getInstance().openYsAdLimitSize(value, ad_type, ad_w, ad_h, ad_x, ad_y);
            }
        });
    }

    public void orderPay(final int payId, final int payType) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Pay id and pay type form through MainThreadRunner.
                GameSdk.getInstance().orderPay(payId, payType);
            }
        });
    }

    public void orderPayWithType(String feeId, int feeItemType, int toPage, String jumpUrl) {
        // Called directly, unlike the int-based orderPayWithType, which uses MainThreadRunner.
        GameSdk.getInstance().orderPayWithType(feeId, feeItemType, toPage, jumpUrl);
    }

    public void setGameSystemUrl(String devUrl, String productUrl) {
        // Both URLs come from the caller; the one-argument form fixes the second.
        GameSdk.getInstance().setGameSystemUrl(devUrl, productUrl);
    }

    public void share(String message) {
        // Every JSON key is copied into the map with getString's text form before scheduling.
        // Malformed JSON is printed and nothing is shared.
        try {
            JSONObject jb = new JSONObject(message);
            Iterator<String> it = jb.keys();
            final HashMap<String, String> hm = new HashMap<>();
            while (it.hasNext()) {
                String key = it.next();
                String value = jb.getString(key);
                hm.put(key, value);
            }
            // The map is built on the calling thread, and only the SDK share call goes through
            // MainThreadRunner.
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    GameSdk.getInstance().share(hm);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void TJCustomEvent(String eventKey, HashMap<String, String> map) {
        // HashMap form; TJEventValue calls the same SDK method when map_num is -1.
        GameSdk.getInstance().TJCustomEvent(eventKey, map);
    }

    //登录
    public void gameSystemLogin(String userToken, String uuid, String artifact, int loginType, int sex, int age, int vocation, String growIO, String color, String icon, String ksMobile) {
        // Code 1001 with an empty channel; growIO is a String here, which selects another SDK
        // overload.
        GameSdk.getInstance().gameSystemLogin(1001, "", userToken, uuid, artifact, loginType, sex, age, vocation, growIO, color, icon, ksMobile);
    }

    public void gameSystemQuery(String ksToken) {
        // Query needing only ksToken: code 1002, with the other slots set to empty strings or 0.
        GameSdk.getInstance().gameSystemLogin(1002, ksToken, "", "", "", 0, 0, 0, 0, "", "", "", "");
    }

    public void openFeedback(final String values, final String adName) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Both values are captured for the Runnable.
                GameSdk.getInstance().openFeedback(values, adName);
            }
        });
    }

    public void orderPay(final int t, final String adid) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Every orderPay overload from here on only captures its arguments and calls the
                // matching SDK overload through MainThreadRunner. Which SDK overload runs is
                // decided by the argument types at compile time.
                GameSdk.getInstance().orderPay(t, adid);
            }
        });
    }

    public void orderPay(final int t, final int paymentType, final String agreement) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Pay id, payment type and agreement form.
                GameSdk.getInstance().orderPay(t, paymentType, agreement);
            }
        });
    }

    public void orderPay(final int payId, final int payType, final int jumpType, final String jumpUrl) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Adds a jump type and URL to the pay id and pay type.
                GameSdk.getInstance().orderPay(payId, payType, jumpType, jumpUrl);
            }
        });
    }

    public void orderPay(final int payType, final int payId, final String phone, final String address, final int payNum, final String feeId, final String price, final String channelId) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Full form with phone, address, count, fee id, price and channel.
                GameSdk.getInstance().orderPay(payType, payId, phone, address, payNum, feeId, price, channelId);
            }
        });
    }

    public void orderPay(final int payType, final int payId, final String phone, final String address, final int payNum, final String feeId, final String price, final String channelId, final String paySuccessPage) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Same as the previous form plus a success page.
                GameSdk.getInstance().orderPay(payType, payId, phone, address, payNum, feeId, price, channelId, paySuccessPage);
            }
        });
    }

    public void orderPay(final HashMap<String, String> map) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Map-only form; the map is captured, not copied.
                GameSdk.getInstance().orderPay(map);
            }
        });
    }

    public void orderPay(final int t, final HashMap<String, String> map) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Pay id plus map.
                GameSdk.getInstance().orderPay(t, map);
            }
        });
    }

    public void orderPay(final String name) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Name-based forms follow, keyed by a String name instead of an int id.
                GameSdk.getInstance().orderPay(name);
            }
        });
    }

    public void orderPay(final String name, final int paymentType) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Name plus payment type.
                GameSdk.getInstance().orderPay(name, paymentType);
            }
        });
    }

    public void orderPay(final String name, final String adid) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Name plus ad id.
                GameSdk.getInstance().orderPay(name, adid);
            }
        });
    }

    public void orderPay(final String name, final int prType, final String agreement) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Name, type and agreement.
                GameSdk.getInstance().orderPay(name, prType, agreement);
            }
        });
    }

    public void orderPay(final String name, final int payId, final int payType, final String agreement) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Name, pay id, pay type and agreement.
                GameSdk.getInstance().orderPay(name, payId, payType, agreement);
            }
        });
    }

    public void orderPay(final String name, final int payId, final String phone, final String address, final int payNum, final String feeId, final String price, final String channelId) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Name-based full form with phone, address and price.
                GameSdk.getInstance().orderPay(name, payId, phone, address, payNum, feeId, price, channelId);
            }
        });
    }

    public void orderPay(final String name, final int payId, final String phone, final String address, final int payNum, final String feeId, final String price, final String channelId, final String paySuccessPage) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Name-based full form plus a success page.
                GameSdk.getInstance().orderPay(name, payId, phone, address, payNum, feeId, price, channelId, paySuccessPage);
            }
        });
    }

    /**
     * Main-thread EventBus subscriber for plain String events. Three fixed markers are tested in
     * order, and the first one found in the message wins. The message is then split on that
     * branch's separator, and element 1 is sent to the game, so the separator must appear at least
     * once, or logmsg[1] throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String eventMsg) {
        if (!TextUtils.isEmpty(eventMsg) && eventMsg.contains(StringDecoder2.decode(new byte[]{}, 204))) {
            // String.split treats the separator as a regular expression, and trailing empty pieces
            // are dropped, so text ending right after the separator also leaves no element 1.
            String[] logmsg = eventMsg.split(StringDecoder.decode(new byte[]{}, 87));
            String reg = logmsg[1];
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 82), reg);

        } else if (!TextUtils.isEmpty(eventMsg) && eventMsg.contains(StringDecoder.decode(new byte[]{}, 109))) {
            String[] logmsg = eventMsg.split(StringDecoder2.decode(new byte[]{}, 252));
            String rep = logmsg[1];
            // Unlike the first branch, element 1 goes out behind a fixed prefix; the third branch
            // does the same with its own prefix.
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 110), StringDecoder2.decode(new byte[]{}, 191) + rep);

        } else if (!TextUtils.isEmpty(eventMsg) && eventMsg.contains(StringDecoder2.decode(new byte[]{}, 0))) {
            String[] logmsg = eventMsg.split(StringDecoder.decode(new byte[]{}, 57));
            String uin = logmsg[1];
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 134), StringDecoder2.decode(new byte[]{}, 226) + uin);

        }
    }

}
