/*
 * One eager singleton holds the current activity, which initContext sets and ON_DESTROY clears,
 * and context() falls back to the SDK manager's context when none is held. Most methods read a
 * value from a helper, forward to a manager singleton, or call GameServer and post its answer on
 * the default EventBus under an integer key that tells the game which reply it is.
 * GameServer.request returns its answer directly, so each such method finishes its request before
 * it returns, on the caller's thread. Per-game state such as the key-input flags, the update
 * switches, the notice text and the survey results lives in plain fields of the one instance.
 */
package app.sdk.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.config.AppConfig;
import com.device.DeviceInfo;
import com.game.bridge.GameBridgeActivity;
import com.milelia.NoticeActivity;
import com.talmetec.dispatch.EventDispatcher;
import com.talvelia.Analytics;
import com.torletor.agent.SocialManager;
import com.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ad.mediation.AdManager;
import ad.mediation.AdSlot;
import app.ads.api.AdInfo;
import ad.mediation.NativeAdProxy;
import app.agreement.AgreementState;
import app.android.util.AssetChecker;
import app.android.util.ChannelReader;
import app.android.util.IpCityLoader;
import app.android.util.PermissionUtils;
import app.backend.GameServer;
import app.config.RemoteConfig;
import app.config.xml.ConfigParser;
import app.config.xml.PayConfig;
import app.config.xml.PaySdkManager;
import app.service.SplashAdController;
import app.services.ServiceLocator;
import app.crash.model.LoginNoticeDialog;
import app.display.cutout.DisplayCutoutHelper;
import app.identity.IdentitySdk;
import app.launch.config.GameTimeRecorder;
import app.lifecycle.ArgPack;
import app.lifecycle.CdKeyDialog;
import app.lifecycle.CdKeyInfo;
import app.notification.NotificationHelper;
import app.promo.config.PromoConfig;
import app.startup.bridge.DeviceId;
import app.startup.core.SdkManager;
import app.toast.ToastUtil;
import app.update.dialog.UpdateDialogHelper;
import app.update.dialog.UpdateInfo;
import app.util.AppUtils;

/**
 * The game's facade: each call of the Unity game lands here and hands on to the part of the SDK
 * that does that work. Answers go back to the game as EventBus posts that
 * {@link GameBridgeActivity} turns into Unity messages: {@link ArgPack} keys for requests,
 * {@link CdKeyInfo} for ad events. Backend requests go to {@link GameServer}.
 */
public class GameSdk implements LifecycleEventObserver {
    /**
     * Created eagerly; every caller shares this instance and its fields.
     */
    private static final GameSdk instance = new GameSdk();

    /** Ad event kinds of {@link CdKeyInfo#getAmount()}: clicked, finished. */
    private static final int AD_CLICKED = 0;
    private static final int AD_RESULT = 3;
    /** Request codes of the questionnaire and survey pages: the keys of their config answers. */
    private static final int QUESTION = 13;
    private static final int SURVEY = 16;

    /**
     * Held strongly and cleared only when ON_DESTROY reaches onStateChanged, so it is null before
     * initContext and after destroy; many methods then do nothing, or use context() instead.
     */
    private Activity activity;
    /**
     * At most one exit callback is held; setting a new one replaces the old.
     */
    private ExitCallback exitCallback;
    /**
     * One helper serves both downloadApp and getVerForNet, and getUpdateInfo reads its info back
     * from the same helper.
     */
    private final UpdateDialogHelper updateHelper = new UpdateDialogHelper();
    /**
     * The flag that takes effect; volatile because a delayed runnable may write it while other
     * threads read it.
     */
    private volatile boolean keyEnable = true;
    /** The input state the game chose, and the one before the last change. */
    private boolean key = true;
    private boolean previousKey = true;
    private boolean consumeOrderSwitch;
    private boolean authForceClose;
    private boolean forceUpdate;
    private boolean updateHidden;
    private int hideAdFlag;
    private int domainType;
    private String gameName = "";
    private String gameSystemUrl = "";
    private String sceneName = "";
    private String nodeInfo = "";
    private String reportUserData = "";
    /**
     * Replaced whole by each ohayooSetInitCallback; it starts as an empty array, so it is never
     * null.
     */
    private String[] ohayooInit = new String[0];
    /**
     * The last delayed key change, kept so the next setKeyEnable can cancel it; null until the
     * first delayed call.
     */
    private Runnable pendingKeyChange;
    /**
     * Filled by getGameNoticeConfig and shown by openActivityNotice; empty until the first fetch.
     */
    private String gameNotice = "";
    /**
     * Set to 1 by onActivityResult and never set back to 0 in this class, so once finished it
     * stays finished for the process.
     */
    private int questionResState;
    private int surveyResState;

    public static GameSdk getInstance() {
        return instance;
    }

    // ---- start and lifecycle ----

    /** The game activity is up: pay results go back to the game, consent is asked once. */
    public void initContext(GameBridgeActivity gameActivity) {
        // The activity is stored before the listeners are set, so a pay result or forced exit that
        // arrives right away already finds it.
        activity = gameActivity;
        // A forced exit from pay ends the app through the same applicationExit path as the game's
        // own exit.
        PaySdkManager.getInstance().setForcedExitRunnable(new Runnable() {
            @Override
            public void run() {
                applicationExit();
            }
        });
        PaySdkManager.getInstance().setPayListener(new PaySdkManager.PayChannelListener() {
            @Override
            public void onChannelReady(com.pay.fee.BasePaySdk channel) {
            }

            @Override
            public void onOrderResult(PayConfig order) {
                // Posts key 11 with status, payer id, retry count and order id, all as text; the
                // retry count holds the price that pay() stored in it.
                post(11, String.valueOf(order.getStatus()), order.getPayerId(),
                        String.valueOf(order.getRetryCount()), order.getOrderId());
            }
        });
        // Consent is asked through this context's agreement state; accepting needs nothing more
        // here, while dismissing ends the app.
        AgreementState.forContext(gameActivity).request(gameActivity, new AgreementState.Listener() {
            @Override
            public void onAccept() {
            }

            @Override
            public void onDismiss() {
                applicationExit();
            }
        });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Pausing puts key back to its value before the last setKeyEnable, while keyEnable, the
        // flag that takes effect, is left as it is.
        if (event == Lifecycle.Event.ON_PAUSE) {
            key = previousKey; // the lock while paused is not the game's choice
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // From here on context() falls back to the SDK manager's context, and methods that
            // need the activity do nothing.
            activity = null;
        }
    }

    private Context context() {
        // A held activity always wins over the SDK manager's context.
        return activity != null ? activity : SdkManager.getSdk().getAvailableContext();
    }

    private static void post(int key, Object... args) {
        // The key picks the reply; the values follow in the order given, and a call with no values
        // posts an empty list.
        EventBus.getDefault().post(new ArgPack(key, args));
    }

    /** Asks the backend and hands its answer to the game under {@code key} as (code, api, answer). */
    private static void request(int key, String api, Object... params) {
        JSONObject answer = GameServer.request(api, params);
        // Example: an answer of {"code":3} posts key, 3, api, then the whole answer text; an
        // answer with no code posts 0 in its place.
        post(key, answer.optInt("code"), api, answer.toString());
    }

    private static String answer(String api, Object... params) {
        return GameServer.request(api, params).toString();
    }

    /** Hands the backend's answer to the game as a text event. */
    private static void postAnswer(String api, Object... params) {
        // Posts a bare String rather than an ArgPack, so it reaches subscribers of String, not the
        // ArgPack ones.
        EventBus.getDefault().post(answer(api, params));
    }

    // ---- pay, orders, fees ----

    /** An order of the game's values: the channel's fee item fills what the game left out. */
    private void pay(int payId, int payType, String price, String name) {
        PayConfig order = new PayConfig();
        // A price text is rounded to a whole number and kept in the retry count; a null or empty
        // price gives 0, which lets the fee item fill it in.
        order.setPayType(payType);
        order.setRetryCount(parseInt(price));
        pay(order, payId, name);
    }

    private void pay(PayConfig order, int payId, String feeKey) {
        PaySdkManager pay = PaySdkManager.getInstance();
        // A positive pay type is mapped by resolvePayType; zero or negative picks the channel
        // default.
        order.setPayType(order.getPayType() > 0 ? pay.resolvePayType(order.getPayType()) : pay.getDefaultPayType());
        // A payId of 0 leaves any payer id already in the order, such as one that came from the
        // map constructor.
        if (payId > 0) {
            order.setPayerId(String.valueOf(payId));
        }
        // The lookup uses the resolved pay type, so the fee file read is that of the chosen
        // channel.
        ConfigParser.Item item = feeItem(order.getPayType(), payId, feeKey);
        // The fee item's price is used only when the order has none above zero: a price of 6 from
        // the game wins over the item's.
        if (item != null && order.getRetryCount() <= 0) {
            order.setRetryCount(parseInt(item.getText()));
        }
        if (TextUtils.isEmpty(order.getPayerName())) {
            // The name falls back in order to the fee item's label, then to the payer id when no
            // fee key was given, and otherwise to the fee key itself.
            order.setPayerName(item != null ? item.getLabel() : TextUtils.isEmpty(feeKey) ? order.getPayerId() : feeKey);
        }
        if (TextUtils.isEmpty(order.getDescription())) {
            order.setDescription(order.getPayerId());
        }
        if (TextUtils.isEmpty(order.getOrderId())) {
            // The current millisecond time becomes the id, so two orders made in the same
            // millisecond get the same id.
            order.setOrderId(String.valueOf(System.currentTimeMillis()));
        }
        if (TextUtils.isEmpty(order.getRegion())) {
            order.setRegion(order.getOrderId()); // the order number the channel sends
        }
        // The result comes back through the pay listener set in initContext, as key 11.
        pay.startPay(order);
    }

    /** The fee item of the pay id (or of the fee key) in the channel's fee info. */
    private ConfigParser.Item feeItem(int payType, int payId, String feeKey) {
        com.pay.fee.BasePaySdk channel = PaySdkManager.getInstance().getPayChannel(payType);
        // No channel, or a channel without a fee file name, means no item, and the order keeps
        // only the game's own values.
        if (channel == null || TextUtils.isEmpty(channel.getFeeInfoFileName())) {
            return null;
        }
        ConfigParser fees = new ConfigParser();
        // The fee file is parsed anew on every order; nothing is cached between calls.
        fees.parse(context(), channel.getFeeInfoFileName());
        if (!TextUtils.isEmpty(feeKey)) {
            // With a fee key, a positive payId picks the item matching both key and id; otherwise
            // the first item of that key is used.
            return payId > 0 ? fees.findItem(feeKey, payId) : fees.findFirstItem(feeKey);
        }
        // Without a fee key, the first item whose code equals payId wins; with payId 0 that is an
        // item of code 0, if the file has one.
        for (ConfigParser.Item item : fees.items) {
            if (item.getCode() == payId) {
                return item;
            }
        }
        return null;
    }

    private static int parseInt(String value) {
        try {
            // Accepts decimals and rounds half up: "5.5" gives 6, while "abc", null or empty text
            // gives 0.
            return TextUtils.isEmpty(value) ? 0 : (int) Math.round(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Every orderPay overload ends in the same two pay methods: ids and pay types go through as
     * given, a fee id or name becomes the fee key, and a price passes through parseInt.
     */
    public void orderPay(int payId) {
        pay(payId, 0, null, null);
    }

    public void orderPay(int payId, int payType) {
        pay(payId, payType, null, null);
    }

    public void orderPay(int payId, String adId) {
        pay(payId, 0, null, null);
    }

    public void orderPay(int payId, int payType, String agreement) {
        pay(payId, payType, null, null);
    }

    public void orderPay(int payId, int payType, int jumpType, String jumpUrl) {
        pay(payId, payType, null, null);
    }

    /**
     * In these two overloads payType comes first and payId second, the other way round from the
     * overloads above.
     */
    public void orderPay(int payType, int payId, String phone, String address, int payNum, String feeId, String price, String channelId) {
        pay(payId, payType, price, feeId);
    }

    public void orderPay(int payType, int payId, String phone, String address, int payNum, String feeId, String price, String channelId, String successPage) {
        pay(payId, payType, price, feeId);
    }

    /**
     * The map fills the order's fields; with payId 0 the payer id stays as the map set it.
     */
    public void orderPay(HashMap<String, String> map) {
        pay(new PayConfig(map), 0, null);
    }

    public void orderPay(int payId, HashMap<String, String> map) {
        pay(new PayConfig(map), payId, null);
    }

    public void orderPay(String name) {
        pay(0, 0, null, name);
    }

    public void orderPay(String name, int payType) {
        pay(0, payType, null, name);
    }

    public void orderPay(String name, String adId) {
        pay(0, 0, null, name);
    }

    public void orderPay(String name, int payType, String agreement) {
        pay(0, payType, null, name);
    }

    public void orderPay(String name, int payId, int payType, String agreement) {
        pay(payId, payType, null, name);
    }

    /**
     * Passes name as the fee key and price as the order's price, with the channel's default pay
     * type.
     */
    public void orderPay(String name, int payId, String phone, String address, int payNum, String feeId, String price, String channelId) {
        pay(payId, 0, price, name);
    }

    public void orderPay(String name, int payId, String phone, String address, int payNum, String feeId, String price, String channelId, String successPage) {
        pay(payId, 0, price, name);
    }

    public void orderPayWithType(int payId, int payType, int billCycleNum, String agreement) {
        pay(payId, payType, null, null);
    }

    /**
     * feeId is the fee key here, and feeItemType the pay type.
     */
    public void orderPayWithType(String feeId, int feeItemType, int toPage, String jumpUrl) {
        pay(0, feeItemType, null, feeId);
    }

    public boolean isPayReady() {
        // Ready means only that the default pay type has a channel; its fee file is not checked.
        return PaySdkManager.getInstance().getPayChannel(getDefaultPayType()) != null;
    }

    public int getDefaultPayType() {
        return PaySdkManager.getInstance().getDefaultPayType();
    }

    public int getMarketType() {
        return PaySdkManager.getInstance().getMarketType();
    }

    public void setPayWxFirst() {
        // setPayWxFirst sets pay type 11 and setPayZfbFirst sets 10 as the preferred type in the
        // pay manager.
        PaySdkManager.getInstance().setPayType(11);
    }

    public void setPayZfbFirst() {
        PaySdkManager.getInstance().setPayType(10);
    }

    private String feeInfo() {
        com.pay.fee.BasePaySdk channel = PaySdkManager.getInstance().getPayChannel(getDefaultPayType());
        // A missing channel gives empty text rather than null.
        return channel == null ? "" : channel.getFeeInfoString();
    }

    public String getDefaultFeeInfo() {
        return feeInfo();
    }

    public String getDefaultFeeItem(int id) {
        return feeInfo();
    }

    public String getDefaultFeeItem(String id) {
        return feeInfo();
    }

    public String getFeeInfoByType(int payType) {
        com.pay.fee.BasePaySdk channel = PaySdkManager.getInstance().getPayChannel(payType);
        return channel == null ? "" : channel.getFeeInfoString();
    }

    public String getFeeItemByTypeAndId(int payType, int id) {
        return getFeeInfoByType(payType);
    }

    public String getFeeItemByTypeAndId(int payType, String id) {
        return getFeeInfoByType(payType);
    }

    public boolean isBillingPointExist(String id) {
        // Tests whether the id text appears anywhere in the default channel's fee info; empty fee
        // info gives false for any non-empty id.
        return feeInfo().contains(id);
    }

    public int getChargeStatus() {
        // 1 when the default pay type has a channel, else 0.
        return isPayReady() ? 1 : 0;
    }

    public void showPayFailDialog() {
        showTipDialog("", "");
    }

    public void checkOrderId(String orderId) {
        // Key 26 carries every order reply, and its first value tells which request it answers,
        // here the order id itself.
        post(26, orderId, answer("checkOrder", orderId));
    }

    public String consumePayOrder(String orderId) {
        return answer("consumeOrder", orderId);
    }

    public boolean getConsumeOrderSwitch() {
        return consumeOrderSwitch;
    }

    public void setConsumeOrderSwitch(boolean on) {
        consumeOrderSwitch = on;
    }

    public void replenishmentPayOrder() {
        // Fixed tags such as replenish, lost or product take the place of an order id as the first
        // value of key 26.
        post(26, "replenish", answer("replenishOrders"));
    }

    public void getLostOrderData() {
        post(26, "lost", answer("lostOrders"));
    }

    public void getLostOrderDataV3() {
        post(26, "lostV3", answer("lostOrdersV3"));
    }

    public void getOrderData(String orderId) {
        post(26, "order", answer("order", orderId));
    }

    public void getOrderDataV3(String orderId) {
        post(26, "orderV3", answer("orderV3", orderId));
    }

    public void getProdouctData() {
        post(26, "product", answer("products"));
    }

    public void getProdouctDataV3() {
        post(26, "productV3", answer("productsV3"));
    }

    public String getUnshippedOrderList() {
        return answer("unshippedOrders");
    }

    public void getUnshippedOrderListInThread() {
        // Runs the request on the calling thread, then posts key 26 tagged unshipped with the
        // answer text.
        post(26, "unshipped", getUnshippedOrderList());
    }

    public void updateOrderState(String orderId) {
        // The answer is dropped, and the game gets no reply for this call.
        answer("updateOrder", orderId);
    }

    public void updateOrderStateV3(String orderId) {
        answer("updateOrderV3", orderId);
    }

    public void cashMoney(int amount, String account, String name, float money, int type) {
        JSONObject answer = GameServer.request("cashMoney", amount, account, name, money, type);
        // Key 5 carries the code, the amount asked for and the answer text; getCashConfig posts
        // the same shape with 0 in the amount's place.
        post(5, answer.optInt("code"), amount, answer.toString());
    }

    // ---- ads ----

    private static void adEvent(String position, int kind, int state) {
        // Only position, state and kind vary between events; every other field of the CdKeyInfo is
        // fixed.
        EventBus.getDefault().post(new CdKeyInfo(position, 0, position, "", "", position, state, kind, 0, "", false));
    }

    /** Shows the ad of that position (a native ad from the ad hub); its events reach the game. */
    public void openAd(String position) {
        AdManager.getAdManager().showAdByName(position);
    }

    public void openAd(String position, int width, int height, int x, int y) {
        // Size and place are set before the show, so the shown ad uses them.
        AdManager.getAdManager().setAdSize(position, width, height, x, y);
        openAd(position);
    }

    public void openYsAd(String position, int width, int height, int x, int y) {
        AdManager.getAdManager().setAdSize(position, width, height, x, y);
        openAd(position);
    }

    public void openYsAdLimitSize(String position, int width, int height, int x, int y, int limit) {
        AdManager.getAdManager().setAdSize(position, width, height, x, y);
        openAd(position);
    }

    public void openAutoPos(String position) {
        openAd(position);
    }

    public void showMsgAD(String position, String params) {
        openAd(position);
        // Key 21 is posted once the show call has returned.
        post(21, position);
    }

    public void closeAd(String position) {
        // Closing goes to the native ad service directly, while opening goes through the ad
        // manager.
        NativeAdProxy.getInstance().nativeAdService.closeNativeAD(position);
    }

    public void closeAutoPos(String position) {
        closeAd(position);
    }

    public void closeMSGAD(String position) {
        closeAd(position);
    }

    /** The hub's slot of a position, or null for a blank one. */
    private static AdSlot adSlot(String position) {
        List<AdSlot> slots = AdManager.getAdManager().getAdsByNames(position);
        // Only the first slot registered under a name counts.
        return slots.isEmpty() ? null : slots.get(0);
    }

    /** True once an ad was loaded for the position (it is in the native-ad store) and is not shown yet. */
    public boolean isAdReady(String position) {
        AdSlot slot = adSlot(position);
        // Both are required: the slot's ready status, and native data stored under the slot's id;
        // either one alone gives false.
        return slot != null && slot.getStatus() == AdSlot.STATUS_READY
                && NativeAdProxy.getInstance().getNativeData(slot.getId()) != null;
    }

    public boolean isAdTypeExist(String type) {
        return AdManager.getAdManager().hasAdType(type);
    }

    /** The ad-frequency policy's interval for the position is the level its ads open from. */
    public boolean isAdBeOpenInLevel(String position, int level) {
        AdSlot slot = adSlot(position);
        // No slot gives -1, and so false; an interval of 3 opens ads from level 3 on, and a
        // negative interval never opens them.
        int from = slot == null ? -1 : ServiceLocator.adPolicy.getInterval(position, slot.getAdType());
        return from >= 0 && level >= from;
    }

    public String getAdPositionParam(String position, String key) {
        AdSlot slot = adSlot(position);
        return slot == null ? "" : slot.getString(key);
    }

    /** The height of the ad view placed for the position, 0 when none is. */
    public int getBannerHeight(String position) {
        android.view.ViewGroup layer = AdManager.getAdManager().getAdLayout(position);
        // Only the first child's height counts, and it stays 0 until that child has been laid out.
        return layer == null || layer.getChildCount() == 0 ? 0 : layer.getChildAt(0).getHeight();
    }

    public int getHideAdFlag() {
        return hideAdFlag;
    }

    public void setHideAdFlag(int flag) {
        hideAdFlag = flag;
    }

    /** The ad-frequency policy's daily limit of ad opens, 0 without its config. */
    public int getVideoLimitOpenNum() {
        return SplashAdController.adConfig == null ? 0 : SplashAdController.adConfig.getState();
    }

    public void exposure(String style, String target) {
        HashMap<String, String> values = new HashMap<>();
        values.put("target", target);
        // The style becomes the event name, and the target is sent in the values map under target.
        EventDispatcher.getInstance().event(context(), style, values);
    }

    /** The hub keeps the backend's ad config. */
    public void updateADCfg() {
        // The request runs on the calling thread, and its answer becomes the manager's config
        // whatever code it holds.
        AdManager.getAdManager().setConfig(GameServer.request("adConfig"));
    }

    public void requestXyxConfig(String param) {
        answer("xyxConfig", param);
    }

    public String getXyxConfigString() {
        return answer("xyxConfig");
    }

    public void xyxAdClickExposure(boolean click, String position) {
        // A click reports kind 0 and anything else kind 3, both with state 0.
        adEvent(position, click ? AD_CLICKED : AD_RESULT, 0);
    }

    // ---- analytics ----

    public void bonus(double coins, int source) {
        EventDispatcher.getInstance().bonus(coins, source);
    }

    public void bonus(String item, int amount, double coins, int source) {
        EventDispatcher.getInstance().bonus(item, amount, coins, source);
    }

    public void buy(String item, int amount, double coins) {
        EventDispatcher.getInstance().buy(item, amount, coins);
    }

    public void use(String item, int amount, double coins) {
        EventDispatcher.getInstance().use(item, amount, coins);
    }

    public void TJChargeResult(String result) {
        EventDispatcher.getInstance().event(context(), result);
    }

    public void TJCustomEvent(String event) {
        EventDispatcher.getInstance().event(context(), event);
    }

    public void TJCustomEvent(String event, String json) {
        // This overload goes to Analytics directly, while the other custom-event calls go through
        // the dispatcher.
        Analytics.reportEventJson(event, json);
    }

    public void TJCustomEvent(String event, HashMap<String, String> values) {
        EventDispatcher.getInstance().event(context(), event, values);
    }

    public void TJEventValue(String event, HashMap<String, String> values, int value) {
        EventDispatcher.getInstance().eventValue(context(), event, values, value);
    }

    public void TJPay(double cash, double coins, int source) {
        EventDispatcher.getInstance().pay(cash, coins, source);
    }

    public void TJPayAndBuy(double cash, String item, int amount, double price, int source) {
        EventDispatcher.getInstance().pay(cash, item, amount, price, source);
    }

    public void reportPayResult(String result, int a, int b, int c) {
        // Only the result text is reported, as a custom event through TJChargeResult.
        TJChargeResult(result);
    }

    public void profileSignIn(String provider, String userId) {
        EventDispatcher.getInstance().profileSignIn(provider, userId);
    }

    public void profileSignOff() {
        EventDispatcher.getInstance().profileSignOff();
    }

    public void startLevel(String level) {
        EventDispatcher.getInstance().startLevel(level);
    }

    public void finishLevel(String level, String mode) {
        EventDispatcher.getInstance().finishLevel(level, mode);
    }

    public void failLevel(String level, String mode) {
        EventDispatcher.getInstance().failLevel(level, mode);
    }

    public void onPageStart(String page) {
        EventDispatcher.getInstance().onPageStart(page);
    }

    public void onPageEnd(String page) {
        EventDispatcher.getInstance().onPageEnd(page);
    }

    public void setAccountId(String id) {
        EventDispatcher.getInstance().setAccountId(id);
    }

    public void setCommonParameter(String json) {
        // Values keep their JSON types (numbers, booleans, nested objects) instead of being turned
        // into text; text that is not a JSON object leaves the map empty, and the empty map is
        // still sent.
        HashMap<String, Object> params = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, object.get(key));
            }
        } catch (Exception ignored) {
        }
        EventDispatcher.getInstance().trackCommonParameter(params);
    }

    public void setTjParameter(String custom) {
        EventDispatcher.getInstance().trackCustomParameter(custom);
    }

    public void setTrackArtifact(String artifact) {
        EventDispatcher.getInstance().trackCustomParameter(artifact);
    }

    public void setSceneName(String name) {
        sceneName = name;
        // The name is stored, and key 9 is posted with no values.
        post(9);
    }

    public void kafkaReport(int type, String json) {
        answer("kafka", type, json);
    }

    public void reportAbTestAction(String action) {
        answer("abTest", action);
    }

    public void reportBalance(int coins, int diamonds) {
        answer("balance", coins, diamonds);
    }

    public void reportUserData(String data) {
        reportUserData = data;
        // Key 23 carries an action tag, a 0 and the data; getReportUserData posts the same shape
        // with the stored data.
        post(23, "report", 0, data);
    }

    public void getReportUserData() {
        post(23, "get", 0, reportUserData);
    }

    public void reportUserGameInfo(String server, String roleId, int roleLevel, String roleName, String vip,
                                   String gameName, int gameLevel, int totalPay, String maxLevel) {
        PaySdkManager.getInstance().reportGameInfoToChannels(server, roleId, roleLevel, roleName, vip, gameName, gameLevel, totalPay, maxLevel);
    }

    // ---- login, account, real name ----

    private static app.ads.api.ResultCallback answerTo(final ResultCallback callback) {
        // Turns an ad-api result into the two-value callback: success only for a non-null result
        // whose code is 0, with the extras as JSON text, or empty text for a null result.
        return new app.ads.api.ResultCallback() {
            @Override
            public void onResult(AdInfo result) {
                callback.onResult(result != null && result.getCode() == 0,
                        result == null ? "" : new JSONObject(result.getExtras()).toString());
            }
        };
    }

    public void login(int type, ResultCallback callback) {
        // Both login calls take the same path through the social manager, and neither posts
        // anything on the bus.
        SocialManager.getInstance().login(type, answerTo(callback));
    }

    public void loginAndGetUserInfo(int type, ResultCallback callback) {
        SocialManager.getInstance().login(type, answerTo(callback));
    }

    public void getUserInfo(int type, ResultCallback callback) {
        SocialManager.getInstance().updateUserInfo(type, answerTo(callback));
    }

    public void getAccountInfo() {
        // The stored device id goes with the request, and key 29 carries the answer text alone.
        post(29, answer("accountInfo", DeviceId.getInstance().getDeviceId()));
    }

    public void getAccountLevel() {
        post(28, answer("accountLevel", DeviceId.getInstance().getDeviceId()));
    }

    public void closeAccount() {
        SdkManager.getSdk().logout();
    }

    public String getBuyChannel() {
        return getChannel();
    }

    public String getBuyUserId() {
        return getUuid();
    }

    public String getCLsn() {
        return getUuid();
    }

    public String getLsn() {
        return getUuid();
    }

    public void getUserSysInfo(String param) {
        // Key 1 always carries true first, whatever code the answer holds.
        post(1, true, answer("userSysInfo", param));
    }

    public void gameSystemLogin(int cmd, String a, String b, String c, String d, int e, int f, int g, int h,
                                HashMap<String, String> extra, String i, String j, String k) {
        // The api name is the game-system base followed by login, so setGameSystemUrl has to run
        // first; before it the name is just login. A null extra map is sent as null, otherwise as
        // a JSON object.
        post(31, String.valueOf(cmd), answer(gameSystemUrl + "login", cmd, a, b, c, d, e, f, g, h, extra == null ? null : new JSONObject(extra), i, j, k), "", "", "");
    }

    public void gameSystemLogin(int cmd, String a, String b, String c, String d, int e, int f, int g, int h,
                                String i, String j, String k, String l) {
        post(31, String.valueOf(cmd), answer(gameSystemUrl + "login", cmd, a, b, c, d, e, f, g, h, i, j, k, l), "", "", "");
    }

    public void gameSystemReport(int cmd, String a, int b, int c, int d, HashMap<String, String> extra, String e, String f) {
        // The report answer is dropped; the game gets no reply.
        answer(gameSystemUrl + "report", cmd, a, b, c, d, extra == null ? null : new JSONObject(extra), e, f);
    }

    public void gameSystemReport(int cmd, String a, int b, int c, int d, String e, String f, String g) {
        answer(gameSystemUrl + "report", cmd, a, b, c, d, e, f, g);
    }

    public void gameSystemBind(String a, String b, String c, String d, String e, int f) {
        answer(gameSystemUrl + "bind", a, b, c, d, e, f);
    }

    public void setGameSystemUrl(String devUrl, String productUrl) {
        // A null or empty product URL falls back to the dev URL.
        gameSystemUrl = TextUtils.isEmpty(productUrl) ? devUrl : productUrl;
    }

    public void certification(String name, String idNumber) {
        // Key 24 carries the backend's answer text alone.
        post(24, answer("certification", name, idNumber));
    }

    /** A name of two to fifteen Chinese characters, optionally with the middle dot. */
    public boolean identityCardVerification(String realName) {
        // The range is the common CJK block plus the middle dot: a two-character name passes,
        // while one character, Latin letters or a space fail, and a name made only of dots passes.
        return realName != null && realName.matches("^[\\u4e00-\\u9fa5·]{2,15}$");
    }

    public int authState() {
        return PaySdkManager.getInstance().isCertificationed() ? 1 : 0;
    }

    public void openAuth() {
        // The listener overrides no method, so nothing is posted to the game from here.
        PaySdkManager.getInstance().openCertification(new PaySdkManager.CertificationListener() {
        });
    }

    public void setAuthForceClose(boolean close) {
        authForceClose = close;
    }

    public void ohayooGetAbConfig(String key) {
        // Key 30 carries the answer text alone.
        post(30, answer("abConfig", key));
    }

    /** Keeps the publisher SDK's init values that the game gives. */
    public void ohayooSetInitCallback(String a, String b, String c, String d, String e) {
        ohayooInit = new String[]{a, b, c, d, e};
    }

    // ---- config and app identity ----

    public String getConfigValue(String key) {
        return AppConfig.getConfigValue(key);
    }

    public String getConfigVigameValue(String key) {
        return AppConfig.getConfigValue(key);
    }

    public String getCustomSwitch(String key) {
        return AppConfig.getConfigValue(key);
    }

    public String nativeGetConfigString() {
        return AppConfig.getConfigJson();
    }

    public boolean getAuditSwitch() {
        // Only the exact text 1 turns the switch on; any other value, or none, is off.
        return "1".equals(AppConfig.getConfigValue("audit"));
    }

    public String getRedPacketSwitch() {
        return AppConfig.getConfigValue("redPacket");
    }

    public int getButtonType(int id) {
        // The config key is button followed by the id, e.g. button3; its value goes through
        // parseInt, so a missing value gives 0.
        return parseInt(AppConfig.getConfigValue("button" + id));
    }

    public int getGiftCtrlFlagUse(int id) {
        return parseInt(AppConfig.getConfigValue("gift" + id));
    }

    public boolean isExistModule(String className) {
        try {
            // Class.forName also runs the class's static initializer, and any error thrown there
            // counts as absent, since Throwable is caught.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean isPatch() {
        return false;
    }

    public String getLaunchOption() {
        // The launch data URI of the activity's intent, as text; empty when there is no activity,
        // intent or data.
        return activity == null || activity.getIntent() == null || activity.getIntent().getData() == null
                ? "" : activity.getIntent().getData().toString();
    }

    public String getTasksActvitys() {
        return activity == null ? "" : activity.getLocalClassName();
    }

    public String getHostUrl(String key, String def) {
        String url = PromoConfig.getInstance().getRawValue(key);
        // An empty or missing config value gives the default.
        return TextUtils.isEmpty(url) ? def : url;
    }

    public void setDomainType(int type) {
        domainType = type;
    }

    public String getNativeData(String key) {
        return PromoConfig.getInstance().getRawValue(key);
    }

    public String getAssetsFileData(String path) {
        return AssetChecker.read(path, context());
    }

    public void initGameConfig(int icon) {
        // Key 4 carries the app label and the icon id.
        post(4, getAppName(), icon);
    }

    public void setGameName(String name) {
        gameName = name;
    }

    public void pullLaunchAppList(String fileName) {
        answer("launchApps", fileName);
    }

    public String getAutoNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(String info) {
        nodeInfo = info;
        // Key 18 has no values; the info stays readable through getAutoNodeInfo.
        post(18);
    }

    public void getBlackConfig(String param) {
        postAnswer("blackList", param);
    }

    /** A tip dialog with the backend's answer when it refuses this player. */
    public void checkAndShowDialogIfBlacklist() {
        JSONObject answer = GameServer.request("blackList");
        // A missing code reads as 0, so no dialog shows; any other nonzero code shows the whole
        // answer text.
        if (answer.optInt("code") != 0) {
            showTipDialog("", answer.toString());
        }
    }

    public void getMailConfig(String param) {
        postAnswer("mail", param);
    }

    public void gameHolidays() {
        // Sends whether today is a holiday by GameTimeRecorder; the answer is dropped.
        answer("holidays", GameTimeRecorder.isHoliday(new Date()));
    }

    public String getPrjid() {
        return getAppid();
    }

    public String getAppid() {
        return DeviceInfo.getPackageName();
    }

    public String getAppKey() {
        return DeviceInfo.getAppKey();
    }

    public String getAppName() {
        Context c = context();
        // Uses context(), so it works before initContext as long as the SDK manager has a context.
        return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
    }

    public String getChannel() {
        return ChannelReader.getPrimaryChannel(context());
    }

    public String getSubChannel() {
        return ChannelReader.getSecondaryChannel(context());
    }

    public String getVerName() {
        return DeviceInfo.getVersionName();
    }

    public String getPkgName() {
        return DeviceInfo.getPackageName();
    }

    /** SHA-1 of the app's signing certificate, in hex. */
    @SuppressLint("PackageManagerGetSignatures")
    public String getSignature() {
        try {
            Context c = context();
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed, so an app signed by several certificates reports
            // the first one.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so the 20-byte SHA-1 gives 40 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure here gives empty text rather than an exception.
            return "";
        }
    }

    // ---- device ----

    public String getAndroidId() {
        return DeviceInfo.getAndroidId();
    }

    public String getImei() {
        return DeviceInfo.getDeviceImei();
    }

    public String getImsi() {
        return DeviceInfo.getStoredCarrierId();
    }

    public String getOaid() {
        return DeviceInfo.getOaidCache();
    }

    public String getDnid() {
        return DeviceId.getInstance().getDeviceId();
    }

    public String getUuid() {
        return DeviceInfo.getOrCreateDeviceId();
    }

    public String getIp() {
        return IpCityLoader.getInstance().getCachedIp();
    }

    public String getCity() {
        return IpCityLoader.getInstance().getCachedCity();
    }

    public String getWifiSSID() {
        return DeviceInfo.getWifiSsid();
    }

    /** 0 none, 1 wifi, 2 mobile. */
    public int getNetState() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than wifi, such as ethernet, counts as mobile.
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public int getCurBatteryLev() {
        return DeviceInfo.getBatteryLevel();
    }

    public int getMusicVolume() {
        return DeviceInfo.getMusicVolume();
    }

    public String getOpenGLVersion() {
        // Needs a current GL context on the calling thread; a null from glGetString becomes empty
        // text.
        String version = GLES20.glGetString(GLES20.GL_VERSION);
        return version == null ? "" : version;
    }

    public int getIsHarmonyOs() {
        // Any non-empty value of that system property gives 1.
        return DeviceInfo.getSystemProperty("hw_sc.build.platform.version").isEmpty() ? 0 : 1;
    }

    public long getElapsedRealtime() {
        return DeviceInfo.getElapsedRealtime();
    }

    public boolean getKeyEnable() {
        return keyEnable;
    }

    public boolean isKey() {
        // isKey is the game's latest choice, while getKeyEnable is the flag in force, which may
        // still wait on a delay.
        return key;
    }

    /** Turns the game's key input on or off, now or after {@code delayMillis}. */
    public void setKeyEnable(final boolean enable, int delayMillis) {
        // previousKey keeps the value from before this call, so a pause can go back to it.
        previousKey = key;
        key = enable;
        app.android.util.UiHandler.getInstance().removeCallbacks(pendingKeyChange); // a later call wins
        if (delayMillis <= 0) {
            // A zero or negative delay applies the change at once.
            keyEnable = enable;
            return;
        }
        pendingKeyChange = new Runnable() {
            @Override
            public void run() {
                keyEnable = enable;
            }
        };
        // Example: setKeyEnable(false, 500) makes isKey false at once and getKeyEnable false 500
        // ms later, unless another call comes in between.
        app.android.util.UiHandler.postDelayed(pendingKeyChange, delayMillis);
    }

    public void shockPhone() {
        shockPhoneTime(200);
    }

    @SuppressLint("MissingPermission")
    public void shockPhoneTime(long millis) {
        Vibrator vibrator = (Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE);
        // No vibrator, or a zero or negative time, does nothing.
        if (vibrator == null || millis <= 0) {
            return;
        }
        // From API 26 a one-shot effect is used; older versions take the plain duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    // ---- notifications ----

    /** Shows {@code text} after {@code delaySeconds} (again every {@code repeatSeconds} when > 0). */
    public void notifyNotification(int id, String text, long delaySeconds, int repeatSeconds, HashMap<String, String> extras) {
        if (delaySeconds <= 0) {
            // Without a delay the notice shows at once, with the id used both as tag text and as
            // the notification id.
            NotificationHelper.getInstance(context()).show(getAppName(), text, String.valueOf(id), id, 1);
            return;
        }
        Context c = context();
        AlarmManager alarms = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        Intent show = new Intent(c, NoticeActivity.class).putExtra(app.strings.decode.StringDecoder2.decode(new byte[]{}, 124), text);
        // The id is the request code, so a second notice with the same id updates the first one's
        // intent and replaces its alarm.
        PendingIntent pending = PendingIntent.getActivity(c, id, show, PendingIntent.FLAG_UPDATE_CURRENT);
        // delaySeconds is a long, so the product stays in long arithmetic; a delay of 60 fires one
        // minute from now.
        long at = System.currentTimeMillis() + delaySeconds * 1000;
        if (repeatSeconds > 0) {
            // 1000L keeps repeatSeconds times 1000 in long arithmetic, so long intervals don't
            // overflow an int.
            alarms.setRepeating(AlarmManager.RTC_WAKEUP, at, repeatSeconds * 1000L, pending);
        } else {
            alarms.set(AlarmManager.RTC_WAKEUP, at, pending);
        }
    }

    public boolean openNotificationSettings() {
        Context c = context();
        // NEW_TASK is added because context() may not be an activity.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, c.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Returns false when no settings screen handles the intent, instead of letting
        // startActivity throw.
        if (intent.resolveActivity(c.getPackageManager()) == null) {
            return false;
        }
        c.startActivity(intent);
        return true;
    }

    // ---- cutout and permissions ----

    public boolean checkHasCutout() throws IllegalAccessException, InvocationTargetException {
        // False without an activity; the helper's reflection errors pass on to the caller.
        return activity != null && DisplayCutoutHelper.hasCutout(activity);
    }

    /** The safe area as "left,top,right,bottom". */
    public String getScreenSafeRect() throws IllegalAccessException, InvocationTargetException {
        if (activity == null) {
            return "";
        }
        Rect rect = DisplayCutoutHelper.getSafeInsets(activity);
        return rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
    }

    public boolean grantedPermission(String permission) {
        return PermissionUtils.hasPermission(context(), permission);
    }

    public void requestPermissions(String permissions) {
        if (activity != null) {
            // Permissions come as one comma-separated string; nothing is trimmed, so a space after
            // a comma stays in the next name.
            PermissionUtils.requestPermissions(activity, permissions.split(","));
        }
    }

    // ---- exit ----

    public void setExitCallBack(ExitCallback callback) {
        exitCallback = callback;
    }

    public void applicationExit() {
        // The game's callback runs first, then killApp with the held activity; with no activity
        // only the callback runs.
        if (exitCallback != null) {
            exitCallback.onExit();
        }
        if (activity != null) {
            AppUtils.killApp(activity);
        }
    }

    public boolean isSupportExit() {
        return PaySdkManager.getInstance().isExitGame();
    }

    public void openExitGame() {
        PaySdkManager.getInstance().openExitGame();
    }

    // ---- web pages and links ----

    private void openWeb(String url, String title) {
        // Request code -1 asks for no result, so these pages never reach onActivityResult.
        openWeb(url, -1);
    }

    /** Opens the page; with a request code its result comes back to {@link #onActivityResult}. */
    private void openWeb(String url, int requestCode) {
        Context c = context();
        Intent intent = new Intent(c, WebActivity.class)
                .putExtra(app.strings.decode.TextDecoder.decode(new byte[]{}, 205), url);
        // From an activity the page starts for a result; from another context it needs NEW_TASK
        // and gives no result.
        if (c instanceof Activity) {
            ((Activity) c).startActivityForResult(intent, requestCode);
            return;
        }
        c.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void OpenWebGLGame(String url) {
        openWeb(url, "");
    }

    public void openActivityWeb(String url, String title) {
        openWeb(url, title);
    }

    public void openDialogWeb(String url, String title) {
        openWeb(url, title);
    }

    public void openUrl(String url) {
        // DeviceInfo is given the held activity before each open.
        DeviceInfo.initialize(activity);
        DeviceInfo.openUri(url);
    }

    public void openInnerUrl(String url) {
        openWeb(url, "");
    }

    public void openActivityPage() {
        openWeb(PromoConfig.getInstance().getLinkUrl(), "");
    }

    public void openPrivacyPolicy() {
        if (activity != null) {
            RemoteConfig.getShared().openWebPage(activity, 0);
        }
    }

    public void openUserAgreement() {
        if (activity != null) {
            RemoteConfig.getShared().openAltPage(activity, 0);
        }
    }

    public void openUserAgreementByWeb() {
        openUserAgreement();
    }

    public void openUserAgreementNoCompany() {
        openUserAgreement();
    }

    /** 1 when an app took the link, 0 otherwise. */
    public int openDeepLink(String uri) {
        DeviceInfo.initialize(activity);
        // The boolean from openUri becomes 1 or 0.
        return DeviceInfo.openUri(uri) ? 1 : 0;
    }

    // ---- market, more games, downloads, update ----

    public void openMarket(String packageName) {
        PaySdkManager.getInstance().openMarket(packageName);
    }

    public void openMarketPlus(String packageName, String marketPackage) {
        PaySdkManager.getInstance().openMarket(packageName);
    }

    public void openAppraise() {
        PaySdkManager.getInstance().openAppraise();
    }

    public void openMoreGame() {
        PaySdkManager.getInstance().openMoreGame();
    }

    public boolean isMoreGameBtn() {
        return PaySdkManager.getInstance().isMoreGame();
    }

    public void downloadApp(String url) {
        // Only with an activity; the info is type 2, with the URL as description and its last path
        // segment as file name, which is null for a URL with no path.
        if (activity != null) {
            UpdateInfo info = new UpdateInfo(null);
            info.type = "2";
            info.downloadUrl = url;
            info.description = url;
            info.fileName = android.net.Uri.parse(url).getLastPathSegment();
            UpdateDialogHelper.startUpdate(updateHelper, activity, info, true);
        }
    }

    public String getUpdateInfo() {
        UpdateInfo info = UpdateDialogHelper.getUpdateInfo(updateHelper);
        return info == null ? "" : info.getDescription();
    }

    /** Asks the backend for the newest version; when its answer holds a newer one, the update prompts. */
    public void getVerForNet() {
        // The current version name goes with the request, and key 17 carries the raw answer before
        // any parsing.
        String answer = answer("version", getVerName());
        post(17, answer);
        UpdateInfo info;
        try {
            // The answer's values are turned into text for UpdateInfo; an answer that is not a
            // JSON object stops here, after the post.
            info = new UpdateInfo(textMap(new JSONObject(answer)));
        } catch (Exception e) {
            return; // the answer holds no version
        }
        // Prompts only with an activity, when hideUpdateWin was never called, and when the
        // answer's version code is above the installed one.
        if (activity != null && !updateHidden && info.getVersionCode() > DeviceInfo.getVersionCode()) {
            if (forceUpdate) {
                // setForceUpdate(true) makes the offer type 1.
                info.type = "1";
            }
            UpdateDialogHelper.startUpdate(updateHelper, activity, info, false);
        }
    }

    private static HashMap<String, String> textMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    public void hideUpdateWin() {
        // Never cleared in this class, so once set no later version check prompts in this process.
        updateHidden = true;
    }

    public void setForceUpdate(boolean force) {
        forceUpdate = force;
    }

    // ---- social ----

    public void share(HashMap<String, String> info) {
        SocialManager.getInstance().share(info);
    }

    public boolean isSupportSocialAgent(int type) {
        return SocialManager.getInstance().isSupportSocialAgent(type);
    }

    public void openMiniProgram(String userName, String path) {
        SocialManager.getInstance().launchMiniProgram(1, userName, path);
    }

    public void openWxCustomer(String corpId, String url, ResultCallback callback) {
        SocialManager.getInstance().openWxCustomer(corpId, url, answerTo(callback));
    }

    public void getWeChatInfo(int type) {
        HashMap<String, String> info = SocialManager.getInstance().getUserInfo(type);
        // Key 2 carries true and the info as JSON when the manager has it, otherwise false and
        // empty text.
        post(2, info != null, info == null ? "" : new JSONObject(info).toString());
    }

    public void getChatList() {
        postAnswer("chatList");
    }

    public void getHbGroupMsg(int type, String param) {
        // Key 12 carries the backend code, the api name and the answer.
        request(12, "hbGroup", type, param);
    }

    public void openRank() {
        postAnswer("rank");
    }

    public void sumbitRankData(String name, int a, int b, int c, int d) {
        answer("rankData", name, a, b, c, d);
    }

    public void openFeedback() {
        openFeedback("", "");
    }

    public void openFeedback(String param) {
        openFeedback(param, "");
    }

    public void openFeedback(String a, String b) {
        // Every feedback overload opens the feedback link from the promo config; an empty link
        // still opens the page.
        openWeb(getHostUrl("feedback", ""), "");
    }

    public void openClientCenter(String a, String b, boolean c) {
        openWeb(getHostUrl("client", ""), "");
    }

    // ---- cash, invite, PvP ----

    public void getCashConfig() {
        JSONObject answer = GameServer.request("cashConfig");
        post(5, answer.optInt("code"), 0, answer.toString());
    }

    /**
     * Each netCash call posts key 7 as code, api name and answer, the api name being the method's
     * own name; both getRequireWithDraw overloads share one name.
     */
    public void netCashAwardCoins(int coins) { request(7, "netCashAwardCoins", coins); }
    public void netCashBindAL(String account) { request(7, "netCashBindAL", account); }
    public void netCashBindWX(String a, String b, String c, String d) { request(7, "netCashBindWX", a, b, c, d); }
    public void netCashCustomWithDraw(String a, float b) { request(7, "netCashCustomWithDraw", a, b); }
    public void netCashEnterWallet() { request(7, "netCashEnterWallet"); }
    public void netCashGetCoins() { request(7, "netCashGetCoins"); }
    public void netCashGetNewWithDraw(String a, String b, float c) { request(7, "netCashGetNewWithDraw", a, b, c); }
    public void netCashGetPiggly() { request(7, "netCashGetPiggly"); }
    public void netCashGetPigglyInfo() { request(7, "netCashGetPigglyInfo"); }
    public void netCashGetRecordRequire(String a) { request(7, "netCashGetRecordRequire", a); }
    public void netCashGetRequireWithDraw(String a, String b, float c) { request(7, "netCashGetRequireWithDraw", a, b, c); }
    public void netCashGetRequireWithDraw(String a, String b, int c) { request(7, "netCashGetRequireWithDraw", a, b, c); }
    public void netCashGetUserInfo(String a, String b) { request(7, "netCashGetUserInfo", a, b); }
    public void netCashGetWithDrawConfig() { request(7, "netCashGetWithDrawConfig"); }
    public void netCashLimitWithdraw(String a, int b, float c) { request(7, "netCashLimitWithdraw", a, b, c); }
    public void netCashLogin() { request(7, "netCashLogin"); }
    public void netCashQuickAward(int a, String b, int c) { request(7, "netCashQuickAward", a, b, c); }
    public void netCashWXLogin(String a, String b, String c, String d) { request(7, "netCashWXLogin", a, b, c, d); }
    public void netCashWithDrawCoins(String a, int b, float c) { request(7, "netCashWithDrawCoins", a, b, c); }
    public void netCashWithdraw(String a, int b, float c) { request(7, "netCashWithdraw", a, b, c); }

    /**
     * The invite calls share key 8 in the same code, api, answer shape.
     */
    public void getInviteInfo() { request(8, "inviteInfo"); }
    public void getInviteDevoteList(int page, int size) { request(8, "inviteDevoteList", page, size); }
    public void getInviteDrawList(int page, int size) { request(8, "inviteDrawList", page, size); }
    public void inviteADReport(int a) { request(8, "inviteADReport", a); }
    public void inviteBindWX(String a, String b, String c, String d) { request(8, "inviteBindWX", a, b, c, d); }
    public void inviteGetRankInfo() { request(8, "inviteGetRankInfo"); }
    public void inviteLogin() { request(8, "inviteLogin"); }
    public void invitePassReport(int a) { request(8, "invitePassReport", a); }
    public void inviteShare() { request(8, "inviteShare"); }
    public void inviteVisit() { request(8, "inviteVisit"); }
    public void inviteWithDraw(int a, float b) { request(8, "inviteWithDraw", a, b); }

    /**
     * The PvP calls share key 15 in the same shape.
     */
    public void pvpAdReport(int a) { request(15, "pvpAdReport", a); }
    public void pvpBindWX(String a, String b, String c) { request(15, "pvpBindWX", a, b, c); }
    public void pvpGameStart(String a) { request(15, "pvpGameStart", a); }
    public void pvpLogin(String a, String b, String c) { request(15, "pvpLogin", a, b, c); }
    public void pvpReceiveAward(String a) { request(15, "pvpReceiveAward", a); }
    public void pvpTicketReport(int a, int b) { request(15, "pvpTicketReport", a, b); }
    public void pvpWithDraw(String a) { request(15, "pvpWithDraw", a); }
    public void pvpWithDrawList(int a, int b) { request(15, "pvpWithDrawList", a, b); }

    // ---- points, CD-keys, surveys ----

    public boolean CDKeyIsSupport() {
        return "1".equals(AppConfig.getConfigValue("CDKeyIsSupport"));
    }

    public boolean redeemEnable() {
        return "1".equals(AppConfig.getConfigValue("redeemEnable"));
    }

    public void showCdKeyDialog(String param) {
        if (activity == null) {
            return;
        }
        // The dialog needs the activity, so without one nothing shows.
        final CdKeyDialog dialog = new CdKeyDialog(activity, android.R.style.Theme_Dialog);
        dialog.setCallback(new CdKeyDialog.CdKeyCallback() {
            @Override
            public void startUseCDKey(String key) {
                // The key is redeemed first and the dialog closed after; the reply comes as key
                // 14.
                useCDKey(key);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void useCDKey(String key) {
        JSONObject answer = GameServer.request("cdKey", key);
        // Key 14 carries the key, the code as text and the answer; getDhmInfo posts the same shape
        // with its parameter in the key's place.
        post(14, key, String.valueOf(answer.optInt("code")), answer.toString());
    }

    public void getDhmInfo(String param) {
        JSONObject answer = GameServer.request("cdKeyInfo", param);
        post(14, param, String.valueOf(answer.optInt("code")), answer.toString());
    }

    public void getIntegralData() {
        // Key 6 carries 0 as text, then the answer.
        post(6, "0", answer("integral"));
    }

    public void reportIntegral(String data) {
        answer("reportIntegral", data);
    }

    public void openIntegralActivity() {
        openWeb(getHostUrl("integral", ""), "");
    }

    public void openNewIntegralActivity(String url) {
        openWeb(url, "");
    }

    public void openNewIntegralActivityV3(String url) {
        openWeb(url, "");
    }

    /** 1 once the player finished the questionnaire (or survey) page. */
    public int getQuestionResState() {
        return questionResState;
    }

    public int getSurveyResState() {
        return surveyResState;
    }

    /** The questionnaire and survey pages answer with a result; a reward (2) means finished. */
    public void onActivityResult(int requestCode, int resultCode) {
        // Result 2 is the only finished case: request 13 with result 2 sets questionResState to 1
        // and posts key 27 with true, while result 1 changes nothing and posts false.
        boolean finished = resultCode == 2;
        if (requestCode == QUESTION && finished) {
            questionResState = 1;
        } else if (requestCode == SURVEY && finished) {
            surveyResState = 1;
        }
        // Any other request code posts nothing.
        if (requestCode == QUESTION || requestCode == SURVEY) {
            post(27, finished);
        }
    }

    public void getQuestionWinConfig() {
        post(13, "0", answer("questionConfig"));
    }

    public void getSurveyWinConfig() {
        post(16, "0", answer("surveyConfig"));
    }

    public void getSurveyVerForNet() {
        post(16, "0", answer("surveyVersion"));
    }

    public void openQuestionH5(String url) {
        // Opened with the QUESTION code, so its result reaches onActivityResult through the
        // lifecycle delegate.
        openWeb(url, QUESTION);
    }

    public void openQuestionnaire(String url) {
        openWeb(url, QUESTION);
    }

    public void openSurveyH5(String url) {
        openWeb(url, SURVEY);
    }

    // ---- notices, dialogs, text ----

    public void getLoginNoticeConfig() {
        LoginNoticeDialog.getInstance().showNext(answer("loginNotice"));
    }

    public void getGameNoticeConfig() {
        // Only stored here; openActivityNotice shows it, and before the first call it shows empty
        // text.
        gameNotice = answer("gameNotice");
    }

    /** The banner shows the notice the backend gave. */
    public void openActivityNotice() {
        Context c = context();
        Intent intent = new Intent(c, NoticeActivity.class).putExtra(app.strings.decode.StringDecoder2.decode(new byte[]{}, 124), gameNotice);
        // NEW_TASK is needed only when the start comes from a context that is not an activity.
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    public void openDB() {
        answer("db");
    }

    public void setALiYunUpData(String data) {
        answer("upload", data);
    }

    public void showTipDialog(String title, String message) {
        if (activity != null) {
            // Needs the held activity, so without one nothing shows.
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public void showToast(String text) {
        ToastUtil.showToast(context(), text);
    }

    /** The text when the backend lets it through, else masked. */
    public String wordFilter(String text) {
        // A nonzero code masks every character except line breaks, which . does not match: abc
        // becomes ***.
        return GameServer.request("wordFilter", text).optInt("code") == 0 ? text : text.replaceAll(".", "*");
    }

    public void wordFilterUpdate() {
        postAnswer("wordFilterUpdate");
    }

    // ---- debug ----

    public void d(String tag, String message) {
        app.android.util.LogHelper.logDebug(tag, message);
    }

    public void setLogFlag(boolean on) {
        // setLogFlag and setDebug both switch the SDK log.
        SdkManager.getSdk().setLogEnabled(on);
    }

    public void setDebug(boolean on) {
        SdkManager.getSdk().setLogEnabled(on);
    }

    /**
     * Answers login, user-info and customer-service calls; the result is true only when the ad-api
     * result had code 0.
     */
    public interface ResultCallback {
        void onResult(boolean result, String tip);
    }

    /**
     * Called from applicationExit before killApp runs.
     */
    public interface ExitCallback {
        void onExit();
    }
}
