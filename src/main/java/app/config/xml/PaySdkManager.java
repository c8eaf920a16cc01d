/*
 * Manages the app's in-app payment channels. It reads XML configs from assets to learn channel
 * class names, handler class names and pay types, creates those classes by reflection, and
 * forwards orders and Activity and Application lifecycle events to channels that are initialized.
 * The start-up order matters: applicationAttachBaseContext runs initOnce (config parsing and
 * market type) before loadAppHandlers, and activityOnCreate later runs init, which builds the
 * channels from the parsed names. startPay checks each order, and an order it rejects goes through
 * processOrder to the listeners, analytics and the quota store. Results that arrive before any
 * PayResultListener is registered are queued in pendingOrders until addResultListener flushes
 * them.
 */
package app.config.xml;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.config.AppConfig;
import com.device.DeviceInfo;
import com.fy.bywzl.nearme.gamecenter.R;
import com.pay.fee.BasePaySdk;
import com.sdk.core.init.SdkInitializer;
import com.qq.e.base.IInApp;
import com.report.PayReporter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import analytics.AnalyticsHub;
import app.android.util.AssetConfig;
import app.android.util.DeviceUtils;
import app.android.util.KvStore;
import app.android.util.LogHelper;
import app.android.util.MainThreadRunner;
import app.android.util.SpUtils;
import app.android.util.UiHandler;
import app.data.records.BookInfo;
import app.data.records.Request;
import app.promo.config.PromoConfig;
import app.registry.InstanceCache;
import app.services.ServiceLocator;
import app.startup.core.SdkManager;
import app.task.TaskExecutor;
import app.text.StringHelper;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import static app.strings.decode.StringDecoder.decode;
import static app.strings.decode.StringDecoder2.decode2;

//支付
public class PaySdkManager extends InstanceCache {

    /**
     * SdkInitializer class names collected by loadPayConfig. The list is static, so it is shared
     * by every instance and cleared on each config load.
     */
    public static final List<String> appHandlerClassNames = new ArrayList<>();
    /**
     * BasePaySdk class names from the configs, without duplicates. init creates one channel for
     * each name that loads and has the right type.
     */
    public static final List<String> channelClassNames = new ArrayList<>();
    /**
     * Maps each config's pay-type string to its integer pay type, which is 1 when the number
     * element is absent. A repeated string overwrites the earlier entry. updateMarketType derives
     * marketType from the values.
     */
    public final HashMap<String, Integer> payTypeCounts = new HashMap<>();
    /**
     * Channels built by init, in config order. getPayChannel and payByType act on the first
     * channel whose pay type matches.
     */
    public final List<BasePaySdk> payChannels = new ArrayList<>();
    /**
     * Handlers built by loadAppHandlers. initChannel removes each one once it reports that it is
     * initialized.
     */
    public final List<SdkInitializer> appHandlers = new ArrayList<>();
    /**
     * Orders that requestOrder received while no result listener existed. addResultListener
     * dispatches them and then clears the list.
     */
    public final List<PayConfig> pendingOrders = new ArrayList<>();
    /**
     * Primary pay type chosen by updateMarketType; 0 means no primary channel.
     */
    public int marketType = 0;
    public Runnable certificationRunnable = null;
    public Runnable openExitGameRunnable = null; //退出游戏功能回调
    public Runnable moreGameRunnable = null; //更多游戏功能回调
    public Runnable exitGameRunnable = null;
    public Runnable forcedExitRunnable = null;
    public Runnable dialogLeftRunnable = null;
    public int defaultPayType = 0;
    /**
     * Last value passed to setPayType. It stays -1 until then, and getDefaultPayType resolves it
     * only when it is positive.
     */
    public int pendingPayType = -1;
    /**
     * URL of the last download started, so setPayType downloads again only when the configured URL
     * changes.
     */
    public String lastDownloadUrl = "";
    /**
     * Set inside init's lock so that channels are created only once.
     */
    public boolean initialized = false;
    /**
     * Set inside initOnce's lock so that the config is parsed only once.
     */
    public boolean initStarted = false;
    public boolean appHandlersLoaded = false;
    public PayChannelListener payListener = null;
    public List<PayResultListener> resultListeners = new ArrayList<>();
    /**
     * setCertificationState stops changing this once it is 2, and hasCertificationState treats any
     * positive value as set.
     */
    public int certificationState = 0;
    /**
     * Cached copy of the persisted pay type; 0 means it has not been read from KvStore yet.
     */
    public int savedPayType;
    public Runnable privilegeGameCallback;	//vivo特权页面回调
    public Runnable privilegeCallbackRunnable = null;
    public String logTag = decode(new byte[]{}, 76);
    /**
     * Default complete listener: it sends the order to the pay-type-13 channel, but only when that
     * channel exists and is initialized. processOrder calls it for version-1 orders that meet its
     * conditions.
     */
    public PayCompleteListener payCompleteListener = new PayCompleteListener() {
        @Override
        public void onOrderResult(PayConfig order) {
            BasePaySdk payChannel = getPayChannel(13);
            if (payChannel != null && payChannel.isInited()) {
                LogHelper.debug(logTag, decode(new byte[]{}, 55));
                payChannel.pay(SdkManager.getInstance().getActivity(), order);
            }
        }
    };
    /**
     * Quota store loaded in init. startPay rejects an order when checkQuota returns true, and
     * processOrder reports every result to it.
     */
    public QuotaManager payRecordStore = new QuotaManager();


    public static PaySdkManager getInstance() {
        // The cast assumes InstanceCache keeps one PaySdkManager per class, so every caller shares
        // the same state.
        return (PaySdkManager) InstanceCache.getInstance(PaySdkManager.class);
    }

    public void setMoreGameRunnable(Runnable runnable) {
        this.moreGameRunnable = runnable;
    }

    //下载文件 存到内置存储中
    public void downloadFile(String savePath, String url) {
        // Any exception during connection or copying ends the method silently, and the caller gets
        // no signal.
        try {
            System.currentTimeMillis();
            URL url1 = new URL(url);
            URLConnection c = url1.openConnection();
            c.setConnectTimeout(15000);
            c.connect();
            // The default name is the URL's last path segment, for example "c.xml" for
            // ".../b/c.xml". It is replaced below when a response header matches the pattern.
            String filename = url.substring(url.lastIndexOf(decode(new byte[]{}, 159)) + 1);
            String fileID = c.getHeaderField(decode2(new byte[]{}, 206));
            if (fileID != null) {
                Pattern p = Pattern.compile(decode2(new byte[]{}, 81));
                Matcher m = p.matcher(fileID);
                if (m.find()) {
                    // The first capture group of the header match becomes the file name.
                    filename = m.group(1);
                }
            }
            InputStream is = c.getInputStream();
            int fileSize = c.getContentLength();
            if (fileSize <= 0 && is == null) {
                throw new RuntimeException(decode2(new byte[]{}, 185));
            }
            File file = new File(savePath);
            if (!file.exists()) {
                // Creates the save directory and any missing parents before the target file is
                // opened.
                file.mkdirs();
            }
            File target = new File(savePath + decode(new byte[]{}, 247) + filename);
            String basePath = file.getCanonicalPath();
            // A trailing separator is added so that a sibling directory such as "/files2" does not
            // pass the prefix test for "/files".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            // The target must resolve inside the save directory. A name whose ".." segments escape
            // it is refused, and nothing is written.
            if (!target.getCanonicalPath().startsWith(basePath)) {
                is.close();
                return;
            }
            FileOutputStream fos = new FileOutputStream(target);
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            is.close();
            fos.close();
        } catch (Exception e) {
        }
    }

    public void reportGameInfoToChannels(String server, String ogId, int ogLevel,
                                  String ogName, String og_vip, String gameName,
                                  int gameLevel, int totalPayMoney, String ogLevelMax) {
        // Only initialized channels receive the player info; the others are skipped without error.
        for (BasePaySdk payChannel : payChannels) {
            if (payChannel.isInited()) {
                payChannel.reportUserGameInfo(server, ogId, ogLevel, ogName, og_vip,
                        gameName, gameLevel, totalPayMoney, ogLevelMax);
            }
        }
    }

    //选择支付渠道
    public int resolvePayType(int n) {
        // target stays 0, so a branch whose channel cannot be found or initialized returns 0,
        // meaning no pay type.
        int target = 0;

        // Requests 0 and 1 fall back to the market type. The other requests map to channels as
        // 2→1, 3→3, 4→5, 5→6, 6→7, 8→2, 10→10 and 11→11. For example, n=4 returns 5 only if
        // payByType(5) succeeds, and returns 0 otherwise. payByType also initializes the channel
        // as a side effect.
        if (n == 0 || 1 == n) {
            target = getFallbackPayType();
        } else if (2 == n) {
            if (payByType(1)) {
                return 1;
            }
            return target;
        } else if (3 == n) {
            if (payByType(3)) {
                return 3;
            }
            return target;
        } else if (4 == n) {
            if (payByType(5)) {
                return 5;
            }
            return target;
        } else if (5 == n) {
            if (payByType(6)) {
                return 6;
            }
            return target;
        } else if (6 == n) {
            if (payByType(7)) {
                return 7;
            }
            return target;
        } else if (8 == n) {
            if (payByType(2)) {
                return 2;
            }
            return target;
        } else if (10 == n) {
            if (!payByType(10)) {
                return target;
            }
            return 10;
        } else if (11 == n) {
            if (payByType(11)) {
                return 11;
            }
            return target;
        } else if (12 == n) {  //主渠道
            // Unlike the branches above, requests 12 and 13 fall back to getFallbackPayType
            // instead of 0.
            if (payByType(marketType)) {
                return marketType;
            }
            return getFallbackPayType();
        } else if (13 == n) {
            if (payByType(13)) {
                return 13;
            }
            return getFallbackPayType();
        } else if (14 == n) {
            // Request 14 maps to 10 without checking that a type-10 channel exists.
            return 10;
        } else {
            // Unlisted requests such as 7 or 9 resolve to 0.
            return target;
        }
        return target;
    }

    public final int getFallbackPayType() {
        // Returns marketType only when its channel can be initialized, and 0 otherwise. When
        // marketType is 0 the result is 0 either way.
        if (payByType(marketType)) {
            return marketType;
        }
        return 0;
    }

    public void startPay(final PayConfig order) {
        // All checks and the pay call run on the main thread. The checks run in order: quota,
        // count, channel existence, then channel initialization. Each rejection sets status 1 and
        // goes through processOrder, so listeners still receive the failed order.
        MainThreadRunner.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                int retryCount = order.getRetryCount();
                int payType = order.getPayType();
                // The pay type is persisted before any check, so rejected orders also update the
                // saved type.
                savePayType(payType);

                // checkQuota returning true rejects the order.
                if (payRecordStore != null && payRecordStore.checkQuota(retryCount)) {
                    LogHelper.debug(logTag, decode(new byte[]{}, 202) + retryCount);
                    order.setStatus(1);
                    order.setStatusMessage(decode2(new byte[]{}, 47));
                    processOrder(order);
                    return;
                }

                // A count of zero or less, for example 0, is rejected before any channel is looked
                // up.
                if (retryCount <= 0) {
                    LogHelper.debug(logTag, decode(new byte[]{}, 161) + retryCount);
                    order.setStatus(1);
                    order.setStatusMessage(decode(new byte[]{}, 203));
                    processOrder(order);
                    return;
                }

                // Select the pay channel according to the pay type
                BasePaySdk payChannel = getPayChannel(payType);
                // Rejects both a missing channel and a channel that reports pay type 0.
                if (payChannel == null || payChannel.getPayType() == 0) {
                    LogHelper.debug(logTag, decode2(new byte[]{}, 222) + (payChannel != null ? "" + payChannel.getPayType() : ""));
                    order.setStatus(1);
                    order.setStatusMessage(decode2(new byte[]{}, 51));
                    processOrder(order);
                    return;
                }

                // Pay info is applied before the init check, so a rejected order still carries the
                // channel's details.
                order.applyPayInfo(payChannel);
                if (!payChannel.isInited()) {
                    LogHelper.debug(logTag, decode(new byte[]{}, 127));
                    // Initialization of a channel that is not ready starts now, but this order is
                    // still rejected, so the caller must retry once init has finished.
                    payChannel.init(SdkManager.getInstance().getAvailableContext());
                    order.setStatus(1);
                    order.setStatusMessage(decode(new byte[]{}, 230));
                    processOrder(order);
                    return;
                }

                // Call the pay channel to execute pay request
                LogHelper.debug(logTag, decode(new byte[]{}, 29) + order.getDescription());
                LogHelper.debug(logTag, decode(new byte[]{}, 182) + payChannel.getPayType());
                payChannel.pay(SdkManager.getInstance().getActivity(), order);
            }
        });
    }

    public void handlePayIntent(Request request, BookInfo purchaseInfo) {
        if (request != null && purchaseInfo != null) {
            // A purchase code found in SyncManager is removed and the intent is ignored, so each
            // stored code suppresses one intent.
            if (SyncManager.getInstance().containsValue(decode2(new byte[]{}, 27), purchaseInfo.getCode())) {
                SyncManager.getInstance().removeValue(decode2(new byte[]{}, 111), purchaseInfo.getCode());
                return;
            }

            // Only cached requests are turned into an order and sent through requestOrder.
            if (request.isCached()) {
                PayConfig payConfig = DeviceInfoHelper.buildInfo(purchaseInfo);
                getInstance().requestOrder(payConfig);
                LogHelper.debug(logTag, decode(new byte[]{}, 238));
            }
        }
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        // Precondition: the drawable needs a positive intrinsic width and height, because
        // createBitmap rejects sizes of zero or less. Drawables without intrinsic size report -1.
        Bitmap bitmap = Bitmap
                .createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas, or the drawable would draw at its old bounds, possibly
        // empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public final void updateMarketType() {
        // No configured pay types gives market type 0.
        if (payTypeCounts.isEmpty()) {
            marketType = 0;
            return;
        }

        // The first value that is not 10, 11 or 13 wins. HashMap iteration order is not defined,
        // so with several such values the choice is arbitrary.
        for (String key : payTypeCounts.keySet()) {
            Integer payType = payTypeCounts.get(key);
            if (payType != 13 && payType != 11 && payType != 10) {
                marketType = payType;
                return;
            }
        }

        // Only types 10, 11 and 13 remain here. For example, {a:11, b:10} gives 13, {a:11} gives
        // 11, and {a:13} alone gives 0.
        boolean mixed = payTypeCounts.containsValue(10) &&
                payTypeCounts.containsValue(11);
        if (mixed) {
            marketType = 13;
        } else if (payTypeCounts.containsValue(11)) {
            marketType = 11;
        } else if (payTypeCounts.containsValue(10)) {
            marketType = 10;
        } else {
            marketType = 0;
        }

    }

    public ProgressDialog progressDialog = null;

    public void dismissProgress() {
        if (progressDialog == null || progressDialog.isShowing()) {
            LogHelper.debug(logTag, decode2(new byte[]{}, 183));
            // Dismissal runs on the main thread. The field is cleared so that showProgress creates
            // a fresh dialog next time.
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
            });
        }
    }

    public void setForcedExitRunnable(Runnable forcedExitRunnable) {
        this.forcedExitRunnable = forcedExitRunnable;
    }


    public void loadAppHandlers() {
        //防止经常调用造成创建多个实例
        synchronized (this) {
            if (appHandlersLoaded)
                return;

            // The flag is set before loading, so a handler class that fails to load is not retried
            // on later calls.
            appHandlersLoaded = true;

            for (String handlerName : appHandlerClassNames) {
                ClassLoader loader = getClass().getClassLoader();
                try {
                    Class c = SdkInitializer.class;
                    // Each class needs an accessible no-argument constructor for newInstance. A
                    // class that fails to load, is not an SdkInitializer, or throws while being
                    // created is skipped silently.
                    Class subClazz = loader.loadClass(handlerName);
                    //判断Class是否隶属于其他Class
                    if (!c.isAssignableFrom(subClazz)) {
                        continue;
                    }
                    SdkInitializer initializer = (SdkInitializer) subClazz.newInstance();
                    appHandlers.add(initializer);
                } catch (Exception ignored) {
                }
            }
        }
    }


    public BasePaySdk getPayChannel(int type) {
        // Linear search; the first channel with the type wins, and null is returned when none
        // matches.
        for (BasePaySdk pc : payChannels) {
            if (pc.getPayType() == type)
                return pc;
        }
        return null;
    }

    /**
     * onChannelReady is called for initialized channels by notifyPayListener and setPayListener,
     * and onOrderResult is called by processOrder for orders of version 1 or 2.
     */
    public interface PayChannelListener {

        void onChannelReady(BasePaySdk channel);

        void onOrderResult(PayConfig order);
    }

    public interface CertificationListener {

    }

    public interface PayResultListener {
        void onOrderResult(PayConfig order);
    }

    public interface PayCompleteListener {
        void onOrderResult(PayConfig order);
    }

    public interface PayFailListener {
        void onOrderResult(PayConfig order);

        void onFail();
    }

    public void addResultListener(PayResultListener listener) {
        // A null listener is ignored. Duplicates are allowed, so a listener added twice receives
        // every result twice.
        if (listener == null) {
            return;
        }

        resultListeners.add(listener);

        // Queued orders are delivered to every registered listener, including the one just added,
        // and then dropped.
        if (pendingOrders != null && pendingOrders.size() > 0) {
            for (PayConfig order : pendingOrders) {
                dispatchResult(order);
            }
            pendingOrders.clear();
        }

    }

    public void savePayType(int payType) {
        // The value is written to KvStore only when it differs from the stored one.
        int payTypeSaved = KvStore.getInt(decode(new byte[]{}, 108), 0);
        if (payTypeSaved == 0 || payTypeSaved != payType) {
            KvStore.putInt(decode2(new byte[]{}, 45), payType);
        }
        savedPayType = payType;
        // Pay types 10 and 11 also increase SyncManager's retry count, which activityOnResume
        // decreases.
        if (11 == payType || 10 == payType) {
            SyncManager.getInstance().incrementRetryCount();
        }
    }

    public final void loadPayConfig(Context context) {
        // The lists and the map are cleared first, so a reload replaces earlier results instead of
        // merging with them.
        appHandlerClassNames.clear();
        channelClassNames.clear();
        payTypeCounts.clear();

        try {
            //AssetConfig从asset目录下读取名字符合的.xml文件的内容并以String形式返回
            List<String> configs = AssetConfig.listConfigFiles(context, StringHelper.shared().decodeText(decode2(new byte[]{}, 231)));
            // A missing or empty config list returns early, so logPayConfig does not run.
            if (configs != null && configs.size() != 0) {
                LogHelper.debug(logTag, decode2(new byte[]{}, 82) + configs.size());
                for (String config : configs) {
                    // Each config string is parsed as a DOM document, and only the first element
                    // of each tag name is read.
                    Element root = DocumentBuilderFactory.newInstance()
                            .newDocumentBuilder().parse(new ByteArrayInputStream(config.getBytes()))
                            .getDocumentElement();
                    if (root == null) {
                        continue;
                    }

                    Element element = (Element) root.getElementsByTagName(decode2(new byte[]{}, 160)).item(0);
                    if (element != null && !channelClassNames.contains(element.getTextContent())) {
                        channelClassNames.add(element.getTextContent());
                    }

                    element = (Element) root.getElementsByTagName(decode2(new byte[]{}, 244)).item(0);
                    if (element != null && !appHandlerClassNames.contains(element.getTextContent())) {
                        appHandlerClassNames.add(element.getTextContent());
                    }

                    // Defaults to 1 when the config has no pay-type number element.
                    int payType = 1;
                    String strPayType = "";
                    element = (Element) root.getElementsByTagName(decode(new byte[]{}, 215)).item(0);
                    if (element != null) {
                        strPayType = element.getTextContent();
                    }

                    element = (Element) root.getElementsByTagName(decode(new byte[]{}, 57)).item(0);
                    if (element != null && element.getTextContent() != null && element.getTextContent().length() > 0) {
                        // A value that is not numeric throws NumberFormatException out of this
                        // method, because only IO, parser and SAX exceptions are caught.
                        payType = Integer.parseInt(element.getTextContent());
                    }

                    // Configs without a pay-type string add nothing to payTypeCounts.
                    if (strPayType.length() > 0) {
                        payTypeCounts.put(strPayType, payType);
                    }
                }
            } else {
                LogHelper.debug(logTag, decode2(new byte[]{}, 216));
                return;
            }
        } catch (IOException e) {
            // The catch is outside the loop, so a failure in one config skips all remaining
            // configs. logPayConfig still runs afterwards.
            LogHelper.error(logTag, decode(new byte[]{}, 47) + e.getMessage());
        } catch (ParserConfigurationException e) {
            LogHelper.error(logTag, decode2(new byte[]{}, 8) + e.getMessage());
        } catch (SAXException e) {
            LogHelper.error(logTag, decode(new byte[]{}, 157) + e.getMessage());
        }

        logPayConfig();
    }

    public void activityOnActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        // Only initialized channels receive activity results.
        for (BasePaySdk pc : payChannels) {
            if (pc.isInited()) {
                pc.onActivityResult(act, requestCode, resultCode, data);
            }
        }
    }

    public void activityOnCreate(Activity activity) {
        // The launch intent is forwarded only after init has already run and only to IInApp
        // activities. The init call below does nothing after the first time.
        if (initialized && activity.getIntent() != null && (activity instanceof IInApp)) {
            activityOnNewIntent(activity.getIntent());
        }

        init(activity);
    }

    public void activityOnDestroy(Activity activity) {
        for (BasePaySdk pc : payChannels) {
            if (pc.isInited()) {
                pc.onDestroy(activity);
            }
        }
    }

    public void activityOnNewIntent(Intent intent) {
        for (BasePaySdk pc : payChannels) {
            if (pc.isInited()) {
                pc.onNewIntent(intent);
            }
        }
    }

    public void activityOnPause(Activity activity) {
        for (BasePaySdk pc : payChannels) {
            if (pc.isInited()) {
                pc.onPause(activity);
            }
        }

        // SyncManager is released on every pause, after all the channels have handled it.
        SyncManager.getInstance().release();
    }

    public void activityOnResume(Activity activity) {
        for (BasePaySdk pc : payChannels) {
            if (pc.isInited()) {
                pc.onResume(activity);
            }
        }

        // Reverses the increment that savePayType makes for pay types 10 and 11.
        SyncManager.getInstance().decrementRetryCount();
    }

    public void activityOnStart(Activity activity) {
        for (BasePaySdk pc : payChannels) {
            if (pc.isInited()) {
                pc.onStart(activity);
            }
        }
    }

    public void applicationAttachBaseContext(Application app, Context context) {
        // initOnce must run first, because the handler class names come from loadPayConfig.
        initOnce(app);
        loadAppHandlers();
        for (SdkInitializer handler : appHandlers) {
            handler.attachBaseContext(app, context);
        }
    }

    public void applicationOnCreate(Application app) {
        // Depends on applicationAttachBaseContext having loaded the handlers; otherwise the list
        // is empty and nothing runs.
        for (SdkInitializer handler : appHandlers) {
            handler.onCreate(app);
        }
    }

    public Application getApplication() {
        return SdkManager.getInstance().getApplication();
    }

    public int getDefaultPayType() {
        // When setPayType has run but no default is set yet, the pending type is resolved now.
        if (defaultPayType == 0 && pendingPayType > 0) {
            setDefaultPayType(resolvePayType(pendingPayType));
        }
        // A set market type overrides any default below 10. For example, with marketType 5, a
        // default of 3 gives 5 and a default of 11 gives 11. When marketType is 0, the default is
        // returned.
        if (getMarketType() != 0 && defaultPayType < 10) {
            return getMarketType();
        } else
            return defaultPayType;
    }

    public int getMarketType() {
        return marketType;
    }

    public void init(Context context) {
        //防止经常调用造成创建多个实例
        synchronized (this) {
            //锁内继续得判断一次
            if (initialized)
                return;
            initialized = true;
            // The quota store is loaded from its fixed key before any channel is created.
            payRecordStore.load(decode2(new byte[]{114,77,87,105,119,54,55,76,108,79,83,70,47,75,80,82,116,78,101,52,121,113,52,61,10}, 218));
            // Needs channelClassNames from initOnce; if no config was parsed, no channels are
            // created.
            for (String channelClassName : channelClassNames) {
                ClassLoader loader = getClass().getClassLoader();
                try {
                    Class c = BasePaySdk.class;
                    Class subClazz = loader.loadClass(channelClassName);
                    if (c.isAssignableFrom(subClazz)) {
                        BasePaySdk pc = (BasePaySdk) subClazz.newInstance();
                        payChannels.add(pc);
                    }
                } catch (Exception ignored) {
                }
            }

            boolean hasCertChannel = false;
            for (BasePaySdk pc : payChannels) {
                // Channels with pay attribute 1 are not initialized here; payByType or initChannel
                // initializes them later on demand.
                if (pc.getPayAttribute() != 1) {
                    initChannel(pc);
                } else if (!hasCertChannel) {
                    hasCertChannel = true;
                }
            }
            SyncManager.getInstance().init(context);
            // SpUtils gets SdkManager's available context, not the context passed to init.
            SpUtils.init(getContext());
            if(ServiceLocator.payInitListener!=null){
                // The listener learns whether any channel has pay type 104, 106, 107 or 113.
                boolean isInit = hasCertificationChannel(payChannels);
                ServiceLocator.payInitListener.setInitFlag(isInit);
            }
        }
    }


    public boolean isCertificationed() {
        // True whenever no exitGameRunnable has been registered.
        return exitGameRunnable == null ? true : false;
    }

    public boolean isExitGame() {
        // A device identifier containing the configured value makes this true no matter which
        // callbacks are set.
        if (DeviceInfo.getDeviceImei().contains(decode(new byte[]{}, 120))) {
            return true;
        }
        return openExitGameRunnable != null || certificationRunnable != null || openExitGameRunnable != null;
    }

    public boolean isMoreGame() {
        return moreGameRunnable != null;
    }


    public void notifyPayListener(BasePaySdk payChannelSdk) {
        if (payListener != null) {
            payListener.onChannelReady(payChannelSdk);
        }
    }

    public void showProgress() {
        // A dialog is created only when none is showing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            LogHelper.debug(logTag, decode2(new byte[]{}, 78));
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Without a current activity no dialog is shown. The title and message depend
                    // on the device country code.
                    if (SdkManager.getInstance().getActivity() != null) {
                        if (!DeviceInfo.getCountryCode().equals(decode(new byte[]{}, 185))) {
                            progressDialog = ProgressDialog.show(SdkManager.getInstance().getActivity(), decode(new byte[]{}, 3), decode(new byte[]{}, 218));
                        } else {
                            progressDialog = ProgressDialog.show(SdkManager.getInstance().getActivity(), decode2(new byte[]{}, 206), decode(new byte[]{}, 156));
                        }
                    }
                }
            });
        }
    }

    public String getStringConfig(String key) {
        String value = DeviceUtils.getMetaDataString(SdkManager.getInstance().getAvailableContext(), key);
        // Drops the first three characters of meta-data values longer than three; for example,
        // "abc123" becomes "123". Shorter, empty or null values are returned unchanged.
        if (!TextUtils.isEmpty(value) && value.length() > 3) {
            return value.substring(3);
        }
        return value;
    }

    public void requestOrder(final PayConfig order) {
        LogHelper.info(logTag, decode(new byte[]{}, 130));

        // Analytics runs after 4 seconds, separate from the listener dispatch below.
        // sendPayRequest records the order only if its status is 0.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendPayRequest(order);
            }
        }, 4000L);

        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // With no listeners registered, the order is queued for addResultListener. It is
                // reported to PayReporter in either case.
                boolean hasListeners = (resultListeners != null && !resultListeners.isEmpty());
                if (hasListeners) {
                    dispatchResult(order);
                } else {
                    pendingOrders.add(order);
                }
                PayReporter.reportOrder(PayConfig.toMap(order));
            }
        });
    }

    public boolean payByType(int type) {
        // Returns the result of initChannel for the first matching channel: true if it is already
        // initialized or its init succeeds. Returns false when no channel has the type.
        for (BasePaySdk pc : payChannels) {
            if (pc.getPayType() == type) {
                return initChannel(pc);
            }
        }
        return false;
    }


    public void showExitDialog() {
        LinearLayout dialog_layout = (LinearLayout) LayoutInflater.from(SdkManager.getInstance().getAvailableContext()).inflate(R.layout.q9m, null);
        ImageView iv_icon = (ImageView) dialog_layout.findViewById(R.id.ftf);
        TextView tv_tittle = (TextView) dialog_layout.findViewById(R.id.tv_tittle);
        TextView tv_desc = (TextView) dialog_layout.findViewById(R.id.tv_desc);
        TextView tv_left_btn = (TextView) dialog_layout.findViewById(R.id.tv_left_btn);
        TextView tv_right_btn = (TextView) dialog_layout.findViewById(R.id.tv_right_btn);

        final Dialog dialog = new Dialog(SdkManager.getInstance().getAvailableContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        // 设置隐藏弹窗的导航栏
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        dialog.getWindow().setAttributes(wl);
        // 300 dp is clamped to 90% of the screen width when it is wider. For example, 300 dp at 3x
        // density is 900 px, which becomes 648 px on a 720 px screen.
        int width = app.message.DisplayUtils.DensityUtils.dpToPx(SdkManager.getInstance().getAvailableContext(), 300.0f);
        // 窗口大小设置
        if (null != dialog.getWindow()) {
            DisplayMetrics dm = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (width > dm.widthPixels) {
                width = dm.widthPixels * 9 / 10;
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        dialog.setContentView(dialog_layout, params);
        LogHelper.debug(logTag, decode2(new byte[]{}, 119));

        // The app icon is hidden when the promo config value matches; otherwise it is drawn from
        // the package icon.
        if (PromoConfig.getInstance().getRawValue(decode2(new byte[]{}, 39)).equalsIgnoreCase(decode2(new byte[]{}, 195))) {
            iv_icon.setVisibility(View.INVISIBLE);
        } else {
            iv_icon.setImageBitmap(getAppIconBitmap());
        }
        tv_tittle.setText(decode(new byte[]{}, 234));
        tv_desc.setText(decode2(new byte[]{}, 242));
        tv_left_btn.setText(decode2(new byte[]{}, 172));
        tv_right_btn.setText(decode(new byte[]{}, 44));
        /*中文系统多语言处理*/
        if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
            tv_tittle.setText(decode(new byte[]{}, 46));
            tv_desc.setText(decode(new byte[]{}, 227));
            tv_left_btn.setText(decode(new byte[]{}, 173));
            tv_right_btn.setText(decode2(new byte[]{}, 194));
        }

        tv_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button prefers dialogLeftRunnable and otherwise uses
                // forcedExitRunnable. It does not dismiss the dialog itself.
                if (dialogLeftRunnable != null) {
                    dialogLeftRunnable.run();
                } else if (forcedExitRunnable != null) {
                    forcedExitRunnable.run();
                } else {
                    return;
                }
            }
        });

        tv_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not cancelable, so this button is the only way the dialog closes
                // itself.
                dialog.dismiss();
            }
        });

		// The logout button is shown only when the device identifier contains the configured
		// value.
		if (DeviceInfo.getDeviceImei().contains(decode(new byte[]{}, 158))){
			TextView logout = (TextView) dialog_layout.findViewById(R.id.tv_logout);
			logout.setVisibility(View.VISIBLE);
			logout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SdkManager.getInstance().logout();

				}
			});
		}

        dialog.show();
    }

    public void setPayType(int payType) {
        // Resolution runs only when the requested type changes. It runs later on the main thread,
        // where getDefaultPayType may also resolve the pending type.
        if (pendingPayType != payType) {
            pendingPayType = payType;
            final int n = payType;
            MainThreadRunner.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    int realPayType = resolvePayType(n);
                    if (realPayType != getDefaultPayType()) {
                        setDefaultPayType(realPayType);
                    }
                }
            });
        }
        String downloadUrl = AppConfig.getConfigValue(decode(new byte[]{}, 24));
        // The download starts on a background executor only for a non-empty URL that differs from
        // the previous one. The file is saved in the app's files directory.
        if (downloadUrl.length() > 0 && !lastDownloadUrl.equals(downloadUrl)) {
            lastDownloadUrl = downloadUrl;
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    downloadFile(getApplication().getFilesDir().getAbsolutePath(), downloadUrl);
                }
            });
        }
    }

    public final void logPayConfig() {
        // Logs each configured channel and handler class name, or a notice when a list is empty.
        if (!channelClassNames.isEmpty()) {
            for (String clsName : channelClassNames) {
                LogHelper.debug(logTag, decode(new byte[]{}, 7) + clsName);
            }
        } else {
            LogHelper.debug(logTag, decode(new byte[]{}, 74));
        }

        if (!appHandlerClassNames.isEmpty()) {
            for (String clsName : appHandlerClassNames) {
                LogHelper.debug(logTag, decode(new byte[]{}, 20) + clsName);
            }
        } else {
            LogHelper.debug(logTag, decode2(new byte[]{}, 124));
        }

    }

    public void setPayListener(PayChannelListener listener) {
        this.payListener = listener;
        // Channels that are already initialized are reported at once, so a listener registered
        // late does not miss them.
        if (listener != null) {
            for (BasePaySdk pc : payChannels) {
                if (pc != null && pc.isInited()) {
                    payListener.onChannelReady(pc);
                }
            }
        }
    }

    public void setCertificationState(int value) {
        // Once the state reaches 2 it is locked and later values are ignored.
        if (certificationState != 2) {
            certificationState = value;
        }
    }

    public final Bitmap getAppIconBitmap() {
        Drawable appIcon = getApplication().getPackageManager().getApplicationIcon(getApplication().getApplicationInfo());
        LogHelper.debug(logTag, decode2(new byte[]{}, 94) + appIcon.getClass().getName());
        // A BitmapDrawable's own bitmap is returned directly; any other drawable is drawn into a
        // new bitmap.
        if (appIcon instanceof BitmapDrawable) {
            return ((BitmapDrawable) appIcon).getBitmap();
        }
        return drawableToBitmap(appIcon);
    }

    public final void dispatchResult(PayConfig order) {
        if (resultListeners.isEmpty()) {
            return;
        }

        for (PayResultListener listener : resultListeners) {
            // Null entries in the listener list are skipped.
            if (listener == null) {
                continue;
            }
            listener.onOrderResult(order);
        }
    }


    public void setDefaultPayType(int defaultPayType) {
        this.defaultPayType = defaultPayType;
    }

    public Context getContext() {
        return SdkManager.getInstance().getAvailableContext();
    }

    public boolean hasCertificationState() {
        return certificationState > 0;
    }

    public void setPayCompleteListener(PayCompleteListener listener) {
        this.payCompleteListener = listener;
    }

    public int getSavedPayType() {
        // A persisted value of 0 is indistinguishable from "not read", so KvStore is read again on
        // every call.
        if (savedPayType == 0) {
            savedPayType = KvStore.getInt(decode(new byte[]{}, 187), 0);
        }
        return savedPayType;
    }

    public void processOrder(final PayConfig order) {

        LogHelper.info(logTag, decode2(new byte[]{}, 54));
        // Analytics runs first and synchronously, before any listener callback.
        sendPayRequest(order);

        // Version-1 orders go to payListener. They go to the complete listener only when a
        // certification state is set, the status is non-zero and the pay attribute is 1; with the
        // default listener, that sends the order to the type-13 channel. Version-2 orders go only
        // to payListener, and other versions get no callbacks.
        if (order.getVersion() == 1) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (payListener != null) {
                        payListener.onOrderResult(order);
                    }
                    if (hasCertificationState() && order.getStatus() != 0 && order.getPayAttribute() == 1) {
                        payCompleteListener.onOrderResult(order);
                    }
                }
            });
        } else if (order.getVersion() == 2) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (payListener != null) {
                        payListener.onOrderResult(order);
                    }
                }
            });
        }

        // The quota store is updated at once on the calling thread, usually before the posted
        // callbacks run.
        if (payRecordStore != null) {
            payRecordStore.onPayResult(order);
        }
    }

    public void sendPayRequest(PayConfig order) {
        LogHelper.info(logTag, decode(new byte[]{}, 114) + order.getStatus());
        // Only status-0 orders are recorded. The amount is the count divided by 100, so 600
        // records 6.0.
        if (order.getStatus() == 0) {
            try {
                AnalyticsHub.getInstance().pay(order.getRetryCount() / 100.0F, order.getDescription(), 1,
                        order.getRetryCount(), order.getPayType());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public void initOnce(Context context) {
        //防止经常调用造成创建多个实例
        synchronized (this) {
            //锁内继续得判断一次
            if (initStarted) return;
            initStarted = true;
            loadPayConfig(context);
            // The market type is derived right after parsing, so it reflects only the configs
            // loaded here.
            updateMarketType();
            LogHelper.debug(logTag, decode2(new byte[]{}, 224) + marketType);
        }
    }

    public final boolean initChannel(BasePaySdk channel) {
        // An initialized channel reports its fee info only when init has fully finished, and an
        // empty string otherwise.
        if (channel.isInited()) {
            if (channel.isInitFinished()) {
                PayReporter.reportPayType(channel.getPayType(), channel.getFeeInfoString());
            } else {
                PayReporter.reportPayType(channel.getPayType(), "");
            }
            return true;
        }
        // The application handler must be initialized first
        Iterator<SdkInitializer> iterator = appHandlers.iterator();
        while (iterator.hasNext()) {
            SdkInitializer handler = iterator.next();
            // Initialized handlers are pruned. An uninitialized handler with the same pay type
            // blocks the channel. For example, a type-5 channel returns false while its type-5
            // handler is not ready; once that handler reports ready it is removed, and the
            // channel's init can proceed.
            if (handler.isInited()) {
                iterator.remove();
            } else if (handler.getPayType() == channel.getPayType()) {
                return false;
            }
        }
        return channel.init(SdkManager.getInstance().getAvailableContext());
    }

    public final boolean hasCertificationChannel(List<BasePaySdk> channels) {
        if (channels == null || channels.size() == 0) return false;
        for (int i = 0; i < channels.size(); i++) {
            int payType = channels.get(i).getPayType();
            // Any one of the four pay types is enough to return true.
            if (payType == 104 || payType == 106 ||
                    payType == 107 || payType == 113 ) {
                return true;
            }
        }
        return false;
    }


    public boolean openAppraise() {
        // Opens the device brand's store page for this app's own package.
        return openMarket(DeviceInfo.getPackageName());
    }

    public boolean openMarket(String pkgName) {
        return DeviceInfo.openBrandStore(SdkManager.getInstance().getActivity(), pkgName);
    }


    public void openMoreGame() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, and does nothing when no callback is set.
                if (moreGameRunnable != null)
                    moreGameRunnable.run();
            }
        });
    }

    public void openExitGame() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Priority order: the exit callback, then the certification callback, then the
                // built-in exit dialog.
                if (openExitGameRunnable != null) {
                    openExitGameRunnable.run();
                } else if (certificationRunnable != null) {
                    certificationRunnable.run();
                } else {
                    showExitDialog();
                }

            }
        });
    }

    public void openCertification(final CertificationListener l) {
        setCCertificationListener(l);

        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The certification flow runs exitGameRunnable on the main thread, if one is set.
                if (exitGameRunnable != null) {
                    exitGameRunnable.run();
                }
            }
        });
    }


    public void setvivoPrivilegeGame(Runnable runnable){
        this.privilegeGameCallback=runnable;
        // Storing the callback also runs privilegeCallbackRunnable at once, if one is set.
        if(privilegeCallbackRunnable!=null){
            privilegeCallbackRunnable.run();
        }
    }


    public void setOpenExitGameCallback(Runnable runnable) {
        this.openExitGameRunnable = runnable;
    }

    public void setCCertificationListener(CertificationListener l) {
    }

}
