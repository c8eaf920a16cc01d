/*
 * Loads analytics plugins named by bundled config and fans app lifecycle, event and payment calls
 * out to them. loadRemoteConfig lists config files, parses each one as XML and collects class
 * names into two static lists. applicationOnCreate loads the "create" list at once, while init
 * loads the "startup" list, both through loadPlugin. Calls then go to every retained
 * AnalyticsAdapter and, for lifecycle and key events, on to LifecycleDispatcher and
 * AnalyticsManager. The application field must be set before config is read or plugins are built,
 * because both pass it along.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvelia.Analytics;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import app.android.util.AssetConfig;
import app.android.util.KvStore;
import app.android.util.LogHelper;
import app.promo.config.PromoConfig;
import app.registry.InstanceCache;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.text.StringHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AnalyticsHub extends InstanceCache {
    /**
     * Static, so they are shared by every instance; loadRemoteConfig clears and refills them, and
     * its contains checks keep each class name at most once.
     */
    private static final List<String> startupClasses = new ArrayList<String>();
    private static final List<String> createClasses = new ArrayList<String>();
    /**
     * In-memory value returned by getActiveFlag only when reading the remote or stored flag
     * throws.
     */
    private int activeFlag = 0;
    /**
     * Holds only adapters whose init returned true. ActivityHolder instances are initialized and
     * then dropped.
     */
    private final List<AnalyticsAdapter> plugins = new ArrayList<AnalyticsAdapter>();
    /**
     * Makes init run its body once per instance, even if it is called repeatedly.
     */
    private boolean initialized = false;
    private Application application = null;

    public static AnalyticsHub getInstance() {
        // InstanceCache keeps one object per class, so the cast returns the shared hub.
        return (AnalyticsHub) InstanceCache.getInstance(AnalyticsHub.class);
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsAdapter plugin: plugins) {
            plugin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Plugins see onCreate before LifecycleDispatcher starts its usage timers.
     */
    public void activityOnCreate(Activity activity) {
        for (AnalyticsAdapter plugin: plugins) {
            plugin.onCreate(activity);
        }
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 108));
        LifecycleDispatcher.getManager().notifyCreate();
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsAdapter plugin: plugins) {
            plugin.onDestroy(activity);
        }
        // The dispatcher stops timers only for its configured activity, but every plugin is told
        // about every activity.
        LifecycleDispatcher.getManager().onActivityDestroy(activity);
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsAdapter plugin: plugins) {
            plugin.onPause(activity);
        }
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 201));
        LifecycleDispatcher.getManager().notifyPause();
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsAdapter plugin: plugins) {
            plugin.onResume(activity);
        }
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 11), StringDecoder2.decode(new byte[]{}, 67));
        LifecycleDispatcher.getManager().notifyResume();
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        this.application = application;
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 52));
    }

    /**
     * Application is stored before loadRemoteConfig runs, because that method returns early with
     * both lists emptied when it is null. Only create classes load here; startup classes wait for
     * init.
     */
    public void applicationOnCreate(Application application) {
        this.application = application;
        loadRemoteConfig();
        for (String clazzName : createClasses) {
            loadPlugin(clazzName);
        }
        String message = StringDecoder.decode(new byte[]{}, 85) + createClasses.size() + StringDecoder2.decode(new byte[]{}, 99) + startupClasses.size();
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 71), message);
    }

    /**
     * Plugin-only path: unlike the map overload, it does not log, copy data, or reach
     * LifecycleDispatcher or AnalyticsManager.
     */
    public void event(String value, final String data) {
        for (AnalyticsAdapter plugin: plugins) {
            plugin.event(getApplication(), value, data);
        }
    }

    public void event(String id, HashMap<String, String> values) {
        // A null map becomes empty, so the rest of the method never dereferences null.
        if (values == null) {
            values = new HashMap<String, String>();
        }
        String message = StringDecoder.decode(new byte[]{}, 233) + id + StringDecoder.decode(new byte[]{}, 9) + values.toString();
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 56), message);
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            if (values.size() > 0) {
                map.putAll(values);
            }
            for (AnalyticsAdapter plugin : plugins) {
                // Each plugin gets its own copy, so a plugin that changes its map cannot affect
                // later plugins or the map sent afterwards. For example, {a=1} reaches every
                // plugin as a fresh {a=1}.
                plugin.event(getApplication(), id, new HashMap<String, String>(map));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        keyBehaviorEvent(id, map);
        AnalyticsManager.getInstance().sendEvent(id, map);
    }

    /**
     * A non-empty remote value wins and is saved through saveActiveFlag. Otherwise the stored int
     * is returned, defaulting to 0. A non-numeric remote value such as "abc" makes parseInt throw,
     * so the catch returns the in-memory activeFlag.
     */
    public int getActiveFlag() {
        try {
            String strFlag = PromoConfig.getInstance().getRawValue(StringDecoder2.decode(new byte[]{}, 161));
            if (!TextUtils.isEmpty(strFlag)) {
                int flag = Integer.parseInt(strFlag);
                LifecycleDispatcher.getManager().saveActiveFlag(flag);
                return flag;
            }
            int storedFlag = KvStore.getInt(StringDecoder.decode(new byte[]{}, 162), 0);
            return storedFlag;
        } catch (Throwable e) {
            e.printStackTrace();
            String message = StringDecoder.decode(new byte[]{}, 254) + e;
            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 80), message);
            return this.activeFlag;
        }
    }

    public Application getApplication() {
        return this.application;
    }

    public void init() {
        // The log line sits before the guard, so it is written on every call, including repeated
        // ones.
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 226), StringDecoder2.decode(new byte[]{}, 9));
        if (initialized) {
            return;
        }
        initialized = true;
        // Startup plugins load only after Analytics.start. Their init receives whatever
        // application is set at that moment.
        Analytics.start();
        loadStartupClasses();
        LifecycleDispatcher.getManager().init();
    }

    private void loadRemoteConfig() {
        // Lists are cleared first, so any early return below leaves both empty rather than holding
        // stale names.
        startupClasses.clear();
        createClasses.clear();

        if (application == null) { return;
        }
        try {
            String decoded = StringHelper.shared().decodeText(StringDecoder.decode(new byte[]{}, 249));
            String path;
            List<String> files = null;
            try {
                path = StringDecoder.decode(new byte[]{}, 142);
                LogHelper.logDebugOnly(path, StringDecoder2.decode(new byte[]{}, 215) + decoded);
                // If listing fails, the method returns with both lists empty and no plugin names.
                files = AssetConfig.listConfigFiles(application, decoded);
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
            try {
                String TAG = StringDecoder2.decode(new byte[]{}, 219);
                LogHelper.logTagged(TAG, StringDecoder.decode(new byte[]{}, 136) + files.size());
                // A single try surrounds the whole loop, so a malformed file stops parsing of the
                // rest while keeping names already collected.
                for (int i = 0; i < files.size(); i++) {
                    String value = files.get(i);
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    // getBytes uses the platform default charset to turn each file's text back
                    // into bytes for the XML parser.
                    InputStream inputStream = new ByteArrayInputStream(value.getBytes());
                    Document document = builder.parse(inputStream);
                    Element ele = document.getDocumentElement();
                    if (ele != null) {
                        NodeList nodeList = ele.getElementsByTagName(StringDecoder.decode(new byte[]{}, 110));
                        // item(0) returns null when the tag is absent, so a file may supply a
                        // startup name, a create name, both or neither; only the first match of
                        // each tag counts.
                        Element startupNode = (Element) nodeList.item(0);
                        if (startupNode != null && !startupClasses.contains(startupNode.getTextContent())) {
                            startupClasses.add(startupNode.getTextContent());
                        }
                        nodeList = ele.getElementsByTagName(StringDecoder.decode(new byte[]{}, 163));
                        Element createNode = (Element) nodeList.item(0);
                        if (createNode != null && !createClasses.contains(createNode.getTextContent())) {
                            createClasses.add(createNode.getTextContent());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    public boolean isQueryEventTrigger(String eventId) {
        return AnalyticsManager.getInstance().getBoolPref(eventId);
    }

    private void loadStartupClasses() {
        for (String clazz : startupClasses) {
            loadPlugin(clazz);
        }
    }

    /**
     * Returns true once a class of either supported type is instantiated, even when an adapter's
     * init returns false and the adapter is not kept. Unknown types, lookup failures and
     * constructor failures return false.
     */
    private boolean loadPlugin(String clazzName) {
        if (clazzName == null) {
            return false;
        }

        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 136), clazzName);
        try {
            Class<?> baseClazz = AnalyticsAdapter.class;
            Class<?> pluginClass = Class.forName(clazzName);
            if (baseClazz.isAssignableFrom(pluginClass)) {
                // newInstance needs an accessible no-argument constructor; otherwise it throws and
                // ends up in the catch below.
                AnalyticsAdapter plugin = (AnalyticsAdapter) pluginClass.newInstance();
                if (plugin.init(application)) {
                    plugins.add(plugin);
                }
                return true;
            } else if (ActivityHolder.class.isAssignableFrom(pluginClass)) {
                ActivityHolder holder = (ActivityHolder) pluginClass.newInstance();
                // The result is ignored and the holder is not retained.
                holder.init(application);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void pay(double money, double priceLocal, int iso) {
        for (AnalyticsAdapter plugin: plugins) {
            plugin.pay(money, priceLocal, iso);
        }
    }

    public void pay(double money, String currencyType, int virtualCurrencyAmount, double price, int orderQuantity) {
        for (AnalyticsAdapter plugin: plugins) {
            plugin.pay(money, currencyType, virtualCurrencyAmount, price, orderQuantity);
        }
    }

    /**
     * Query methods here delegate straight to AnalyticsManager's stored preferences and counters.
     */
    public int queryAdTypeDisPlayCount(String adType) {
        return AnalyticsManager.getInstance().getIntPref(adType);
    }

    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String adType) {
        return AnalyticsManager.getInstance().getCount(adType);
    }

    public long queryEventTriggerNewTime(String eventId) {
        return AnalyticsManager.getInstance().getLongPref(eventId);
    }

    public void setActiveFlag(int flag) {
        // Persists the flag as well as keeping it in memory, so getActiveFlag can still fall back
        // to this value when reading fails.
        this.activeFlag = flag;
        LifecycleDispatcher.getManager().saveActiveFlag(this.activeFlag);
    }

    public void setAppointEventListener(AnalyticsManager.EventCallback listener) {
        AnalyticsManager.getInstance().addListener(listener);
    }

    public void keyBehaviorEvent(String eventId, HashMap<String, String> values) {
        // Null values become an empty map before logging and forwarding to the event dispatcher.
        if (values == null) {
            values = new HashMap<String, String>();
        }
        String message = StringDecoder.decode(new byte[]{}, 70) + eventId + StringDecoder.decode(new byte[]{}, 41) + values;
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 236), message);
        LifecycleDispatcher.getManager().event(eventId, values);
    }

    public void registerMonitorEvent(ArrayList<String> eventIds) {
        AnalyticsManager.getInstance().sendBatch(eventIds);
    }
}
