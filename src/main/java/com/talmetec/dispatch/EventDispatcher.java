/*
 * Fans out app lifecycle, activity, level, payment and custom events to a list of
 * AnalyticsProvider objects, and mirrors some of them into AnalyticsHub as key behavior events.
 * Providers are found at attach time: loadPlugins parses XML config text from assets and keeps the
 * text of one tag per file, then loadPluginClass creates an instance of each named class that
 * implements AnalyticsProvider. The plugins list is filled only from applicationAttachBaseContext,
 * so every forwarding method reaches no provider until that has run. init runs once per instance,
 * guarded by initialized, and sends its start-up events through event.
 */
package com.talmetec.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.device.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.android.util.AssetConfig;
import gamesdk.core.base.platform.util.CountTracker;
import app.android.util.KvStore;
import app.registry.InstanceCache;
import analytics.AnalyticsHub;
import analytics.provider.AnalyticsProvider;
import app.text.StringHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Callers get the object through getInstance, which asks InstanceCache for the one registered
 * under this class, so initState, plugins and initialized belong to whatever instance it returns.
 */
public class EventDispatcher extends InstanceCache {
    // -1 木初始化 0 初始化失败 1初始化成功
    private int initState = -1;
    public static EventDispatcher getInstance() {
        return (EventDispatcher) InstanceCache.getInstance(EventDispatcher.class);
    }

    /**
     * Checks once whether AnalyticsHub.getInstance() can be obtained: the state moves from -1 to 0
     * before the attempt and to 1 only if it returns without throwing. A throw leaves 0, so later
     * calls skip the hub without retrying; with 1 each call forwards action and values to
     * keyBehaviorEvent.
     */
    public void recordBehavior(String action, HashMap<String, String> additionalValues) {
        if (initState == -1) {
            initState = 0;
            try {
                AnalyticsHub.getInstance();
                initState = 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (initState == 1) {
            AnalyticsHub.getInstance().keyBehaviorEvent(action, additionalValues);
        }
    }

    // 自动加载使用到的plugin实现对象
    private final List<AnalyticsProvider> plugins = new ArrayList<AnalyticsProvider>();
    /**
     * Each entry from AssetConfig is parsed as XML text, not as a path, and the text of the first
     * element under the root matching a decoded tag name is kept once, in first-seen order. A null
     * or empty list returns with no plugins loaded; an IO or parse exception stops the loop, but
     * names found before it are still loaded.
     */
    private void loadPlugins(Context context) {
        List<String> classList = new ArrayList<String>();
        try {
            List<String> xmlList = AssetConfig.listConfigFiles(context, StringHelper.shared().decodeText(StringDecoder2.decode(new byte[] {}, 74)));
            if (xmlList == null || xmlList.size() == 0) {
                return;
            }

            for (String xml : xmlList) {
                // A new DocumentBuilder is made per file; getBytes uses the platform default
                // charset.
                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes()));
                Element element = document.getDocumentElement();
                if (null == element) continue;
                Node lastNode = element.getElementsByTagName(StringDecoder2.decode(new byte[] {}, 50)).item(0);
                if (lastNode == null) continue;
                element = (Element) (lastNode);
                if (element != null) {
                    if (!classList.contains(element.getTextContent())) {
                        classList.add(element.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        // Loading sits outside the try so that a failure in a later file does not discard names
        // already collected.
        for (String cls : classList) {
            loadPluginClass(cls, context);
        }
    }

    /**
     * Loads the class with this class's loader and builds it through its no-argument constructor
     * only when it implements AnalyticsProvider. A null name returns early; a class that is
     * missing or fails to construct with any Exception is skipped silently.
     */
    private void loadPluginClass(String name, Context context) {
        if (name == null) return;
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            Class detector = AnalyticsProvider.class;
            Class plugin = classLoader.loadClass(name);
            if (detector.isAssignableFrom(plugin)) {
                AnalyticsProvider pluginObj = (AnalyticsProvider) plugin.newInstance();
                plugins.add(pluginObj);
            }
        } catch (Exception e) {
        }
    }

    // 应用程序入口

    public void applicationAttachBaseContext(Application application, Context parentContext) {
        // Each call appends newly created providers to plugins without clearing it, so this is
        // expected once per process, before any other forwarding method.
        loadPlugins(application);
        for (AnalyticsProvider plugin : plugins) {
            plugin.applicationAttachBaseContext(application);
        }
    }

    /**
     * Only reaches providers already loaded by applicationAttachBaseContext; with an empty list
     * nothing happens.
     */
    public void applicationOnCreate(Application application) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.applicationOnCreate(application);
        }
    }

    // 初始化流程

    private boolean initialized = false;
    public void init(Context context) {
        // The flag is set before providers run, so a repeat call returns even if a provider threw
        // the first time.
        if (initialized) return;
        initialized = true;
        for (AnalyticsProvider plugin : plugins) {
            plugin.init(context);
        }
        // When the stored int is still 0, the default when absent, a 1 is written under a second
        // decoded key and a one-time event fires; the event after it fires on every first init of
        // this instance.
        if (KvStore.getInt(StringDecoder2.decode(new byte[] {}, 77), 0) == 0) {
            KvStore.putInt(StringDecoder2.decode(new byte[] {}, 209), 1);
            event(context, StringDecoder.decode(new byte[] {}, 47));
        }
        event(context, StringDecoder.decode(new byte[] {}, 154));
    }

    // Activity回调

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Lifecycle callbacks forward unchanged to each provider in list order with no catch, so a
        // provider exception propagates and stops the remaining providers.
        for (AnalyticsProvider plugin : plugins) {
            plugin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onResume(activity);
        }
    }

    public void crashUpload(String jobType, HashMap<String, Object> parameter) {
        // A Throwable from any provider is caught outside the loop, so providers after the failing
        // one are not called for this job.
        try {
            for (AnalyticsProvider plugin : plugins) {
                plugin.crashUpload(jobType, parameter);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void realTimeUpload(String jobType, HashMap<String, Object> parameter) {
        try {
            for (AnalyticsProvider plugin : plugins) {
                plugin.realTimeUpload(jobType, parameter);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void event(Context context, String key, HashMap<String, String> additionalValues) {
        try {
            // Each provider and AnalyticsHub get a separate copy, so none can change the caller's
            // map or each other's values. A null map makes this copy throw, which the catch
            // prints, and nothing is sent.
            HashMap<String, String> tempAdditionalValues = new HashMap<>(additionalValues);
            for (AnalyticsProvider plugin : plugins) {
                plugin.event(context, key, new HashMap<>(tempAdditionalValues));
            }
            recordBehavior(key, new HashMap<>(tempAdditionalValues));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public void event(Context context, String eventId, String labelName) {
        if (labelName == null) {
            event(context, eventId);
            return;
        }
        // With a label, every provider gets the label form and AnalyticsHub gets a one-entry map
        // of eventId to labelName; a null label falls back to the id-only event.
        for (AnalyticsProvider plugin : plugins) {
            plugin.event(context, eventId, labelName);
        }
        HashMap<String, String> additionalValues = new HashMap<String, String>(1);
        additionalValues.put(eventId, labelName);
        recordBehavior(eventId, additionalValues);
    }
    public void event(Context context, String eventId) {
        // Ids that are non-empty and start with a decoded prefix get count attributes and go
        // through the map form; all other ids, null and empty included, go to the providers'
        // id-only event and to AnalyticsHub with null values.
        if (!(TextUtils.isEmpty(eventId) || !eventId.startsWith(StringDecoder2.decode(new byte[] {}, 52)))) {
            HashMap<String, String> additionalValues = new HashMap<>();
            int count = CountTracker.getInstance().getCount();
            // Counts above 40 are capped: "40" goes under one key and a fixed marker value under
            // another; otherwise the raw count goes under a third key. A count of 57 stores "40"
            // plus the marker, while 12 stores "12".
            if (count > 40) {
                String values = 40 + "";
                additionalValues.put(StringDecoder2.decode(new byte[] {}, 178), values);
                additionalValues.put(StringDecoder2.decode(new byte[] {}, 56), StringDecoder2.decode(new byte[] {}, 182));
            } else {
                String values = count + "";
                additionalValues.put(StringDecoder2.decode(new byte[] {}, 251), values);
            }
            // The uncapped count is always added under a further key, so 57 still reaches
            // providers as "57" there.
            String values = count + "";
            additionalValues.put(StringDecoder2.decode(new byte[] {}, 78), values);
            event(context, eventId, additionalValues);
        } else {
            for (AnalyticsProvider plugin : plugins) {
                plugin.event(context, eventId);
            }
            recordBehavior(eventId, null);
        }
    }

    public void eventValue(Context context, String key, HashMap<String, String> additionalValues, int num) {
        for (AnalyticsProvider plugin : plugins) {
            // Passes the caller's own map to each provider, and nothing is mirrored to
            // AnalyticsHub.
            plugin.eventValue(context, key, additionalValues, num);
        }
    }

    /**
     * Adds the Wi-Fi SSID, music volume, battery status and battery level from DeviceInfo as
     * strings; a caller's map is changed in place and keeps these entries afterwards. Nothing is
     * recorded in AnalyticsHub.
     */
    public void limitedEvent(Context context, String eventId, HashMap<String, String> additionalValues) {
        if (additionalValues == null) {
            additionalValues = new HashMap<>();
        }
        String wifiSsid = DeviceInfo.getWifiSsid();
        additionalValues.put(StringDecoder.decode(new byte[] {}, 173), wifiSsid);

        String musicVolume = DeviceInfo.getMusicVolume() + "";
        additionalValues.put(StringDecoder2.decode(new byte[] {}, 116), musicVolume);

        String batteryStatus = DeviceInfo.getBatteryStatus() + "";
        additionalValues.put(StringDecoder.decode(new byte[] {}, 91), batteryStatus);

        String batteryLevel = DeviceInfo.getBatteryLevel() + "";
        additionalValues.put(StringDecoder.decode(new byte[] {}, 102), batteryLevel);

        for (AnalyticsProvider plugin : plugins) {
            plugin.event(context, eventId, additionalValues);
        }
    }

    public void onPageEnd(String pageName) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onPageEnd(pageName);
        }
    }

    public void onPageStart(String pageName) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onPageStart(pageName);
        }
    }

    /**
     * Bonus, buy, pay and use events go only to providers, never to AnalyticsHub.
     */
    public void bonus(double coinAmount, int source) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.bonus(coinAmount, source);
        }
    }

    public void bonus(String item, int amount, double coinAmount, int source) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.bonus(item, amount, coinAmount, source);
        }
    }

    public void buy(String item, int amount, double coinAmount) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.buy(item, amount, coinAmount);
        }
    }

    public void failLevel(String mapName, String mode) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.failLevel(mapName, mode);
        }
        // The behavior action is a decoded prefix joined to the map name, so "forest" records
        // prefix plus "forest"; mode is not included.
        recordBehavior(StringDecoder2.decode(new byte[] {}, 255) + mapName, null);
    }

    public void finishLevel(String mapName, String mode) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.finishLevel(mapName, mode);
        }
        recordBehavior(StringDecoder2.decode(new byte[] {}, 5) + mapName, null);
    }

    public void pay(double cashAmount, double virtualCoinAmount, int source) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.pay(cashAmount, virtualCoinAmount, source);
        }
    }

    public void pay(double cashAmount, String item, int amount, double price, int source) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.pay(cashAmount, item, amount, price, source);
        }
    }

    public void profileSignIn(String userID) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.profileSignIn(userID);
        }
    }

    public void profileSignIn(String provider, String userID) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.profileSignIn(provider, userID);
        }
    }

    public void profileSignOff() {
        for (AnalyticsProvider plugin : plugins) {
            plugin.profileSignOff();
        }
    }

    public void setAccountId(String id) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.setAccountId(id);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> launchEvent) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.setFirstLaunchEvent(context, launchEvent);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.setOpenGLContext(gl);
        }
    }

    public void setPlayerLevel(int level) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.setPlayerLevel(level);
        }
        // The level number is appended after a decoded prefix, so level 7 records the prefix
        // followed by "7".
        recordBehavior(StringDecoder2.decode(new byte[] {}, 51) + level, null);
    }

    public void startLevel(String mapName) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.startLevel(mapName);
        }
        recordBehavior(StringDecoder2.decode(new byte[] {}, 219) + mapName, null);
    }

    public void use(String item, int amount, double price) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.use(item, amount, price);
        }
    }

    /**
     * The same params map goes to every provider without copying, so a provider that changes it
     * affects those after it.
     */
    public void trackCommonParameter(Map<String, Object> params) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.trackCommonParameter(params);
        }
    }

    public void trackCustomParameter(String custom) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.trackCustomParameter(custom);
        }
    }
}
