/*
 * Sends analytics events to the Umeng agent, adding device identifiers and timing values to each
 * one. The public report methods build a map through buildTimedParams, which starts from
 * buildBaseParams, and pass it to sendEvent. sendEvent merges the device fields again through
 * withCommonParams and hands the result to MobclickAgent. reportCustom is the exception: it goes
 * to ServiceLocator's analytics service instead. init should run first, because it records
 * startTimeMillis, which the elapsed-seconds field is measured from.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.device.DeviceInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.startup.core.SdkManager;
import app.startup.core.Reporter;
import app.android.util.LogHelper;
import app.android.util.DeviceUtils;
import app.services.ServiceLocator;
import app.crash.callback.CrashCallback;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class AnalyticsReporter {
   public static final String TAG = StringDecoder.decode(new byte[]{}, 97);
   /**
    * Set once by init; until then it is 0, so elapsed time counts from the epoch.
    */
   private static long startTimeMillis;
   /**
    * Makes init run its setup only on the first call.
    */
   private static boolean initialized;
   /**
    * Refreshed only by reportPage, and only when the page name matches one fixed name.
    */
   private static String wifiSsid = "";

   /**
    * A durationSecs of 0 makes buildTimedParams measure the duration from Reporter's start time
    * instead.
    */
   public static void reportWithDuration(String event, int durationSecs) {
      Log.i(StringDecoder2.decode(new byte[]{}, 228), StringDecoder2.decode(new byte[]{}, 157) + event);
      HashMap<String, Object> params = buildTimedParams(event, durationSecs);
      sendEvent(event, params);
   }

   /**
    * Every Throwable, including a missing class or method, is caught and logged, so a failed
    * lookup doesn't stop init from finishing.
    */
   private static void initCrashSdk() {
      try {
         CrashCallback callback = new CrashCallback();
         // Registers the crash callback through a class looked up by name
         Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, 80));
         Method initMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, 8), ICrashClient.class);
         initMethod.invoke(null, callback);
         LogHelper.log(StringDecoder.decode(new byte[]{}, 102), StringDecoder2.decode(new byte[]{}, 247));
      } catch (Throwable t) {
         t.printStackTrace();
         LogHelper.log(StringDecoder2.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 54) + t);
      }
   }

   /**
    * Extras are merged after the timed fields, so an extra with the same key replaces the computed
    * value.
    */
   public static void reportEventWithExtras(String key, Map<String, Object> extras) {
      HashMap<String, Object> params = buildTimedParams(key, 0);
      if (extras != null) {
         params.putAll(extras);
      }
      sendEvent(key, params);
   }

   /**
    * Bypasses Umeng and sends a two-entry map through the service's uploadCrash; if no service is
    * registered, the event is dropped without notice.
    */
   public static void reportCustom(String eventName) {
      Log.d(StringDecoder.decode(new byte[]{}, 86), StringDecoder2.decode(new byte[]{}, 215) + eventName);
      if (ServiceLocator.analyticsService != null) {
         HashMap<String, Object> map = new HashMap<>();
         map.put(StringDecoder.decode(new byte[]{}, 148), eventName);
         map.put(StringDecoder2.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 130));
         ServiceLocator.analyticsService.uploadCrash(StringDecoder2.decode(new byte[]{}, 160), map);
      }
   }

   public static void reportPage(String pageName) {
      if (StringDecoder2.decode(new byte[]{}, 157).equals(pageName)) {
         wifiSsid = DeviceInfo.getWifiSsid();
      }
      HashMap<String, Object> params = buildTimedParams(pageName, 0);
      sendEvent(pageName, params);
   }

   /**
    * The Android id and carrier name are always put, even when empty. The two other ids are put
    * only when non-empty. Input entries are copied last, so they override device fields that share
    * a key.
    */
   public static HashMap<String, Object> buildBaseParams(Map<String, String> input) {
      HashMap<String, Object> result = new HashMap<>();
      result.put(StringDecoder.decode(new byte[]{}, 32), DeviceInfo.getAndroidId());
      if (!TextUtils.isEmpty(DeviceInfo.getStoredSecondaryId())) {
         result.put(StringDecoder2.decode(new byte[]{}, 104), DeviceInfo.getStoredSecondaryId());
      }
      if (!TextUtils.isEmpty(DeviceInfo.getOaidCache())) {
         result.put(StringDecoder2.decode(new byte[]{}, 213), DeviceInfo.getOaidCache());
      }
      result.put(StringDecoder.decode(new byte[]{}, 52), DeviceInfo.getCarrierName());
      if (input != null) {
         for (String key : input.keySet()) {
            Object value = input.get(key);
            result.put(key, value);
         }
      }
      return result;
   }

   public static void sendEvent(String event, Map<String, Object> params) {
      Log.i(StringDecoder2.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 187) + event + StringDecoder.decode(new byte[]{}, 13) + params);
      // Without a context the event is dropped. A null params map sends the event with no
      // attributes at all.
      Context context = SdkManager.getSdk().getAvailableContext();
      if (context != null) {
         if (params != null) {
            HashMap<String, Object> paramsMap = withCommonParams(params);
            MobclickAgent.onEventObject(context, event, paramsMap);
         } else {
            MobclickAgent.onEvent(context, event);
         }
      }
   }

   /** A copy for the Umeng agent: no null values, and each value a number or text. */
   public static HashMap<String, Object> sanitize(HashMap<String, Object> params) {
      HashMap<String, Object> result = new HashMap<>();
      for (Map.Entry<String, Object> e : params.entrySet()) {
         Object value = e.getValue();
         if (e.getKey() != null && value != null) {
            result.put(e.getKey(), value instanceof Number ? value : String.valueOf(value));
         }
      }
      return result;
   }

   /**
    * Adds the same device fields as buildBaseParams under its own keys. The caller's entries are
    * copied afterwards and win on any shared key.
    */
   public static HashMap<String, Object> withCommonParams(Map<String, Object> params) {
      HashMap<String, Object> result = new HashMap<>();
      result.put(StringDecoder.decode(new byte[]{}, 161), DeviceInfo.getAndroidId());
      if (!TextUtils.isEmpty(DeviceInfo.getStoredSecondaryId())) {
         result.put(StringDecoder.decode(new byte[]{}, 138), DeviceInfo.getStoredSecondaryId());
      }
      if (!TextUtils.isEmpty(DeviceInfo.getOaidCache())) {
         result.put(StringDecoder.decode(new byte[]{}, 111), DeviceInfo.getOaidCache());
      }
      result.put(StringDecoder.decode(new byte[]{}, 29), DeviceInfo.getCarrierName());
      if (params != null) {
         for (String key : params.keySet()) {
            Object value = params.get(key);
            result.put(key, value);
         }
      }
      return result;
   }

   /**
    * Produces elapsed seconds since init plus a duration field stored both as a number and as
    * text.
    */
   private static HashMap<String, Object> buildTimedParams(String event, int durationSecs) {
      HashMap<String, Object> result = buildBaseParams(null);
      long now = System.currentTimeMillis();
      // Integer division truncates, so 1999 ms gives 1. A negative result, from the clock moving
      // back, is clamped to 0 below.
      int elapsedSeconds = (int) ((now - startTimeMillis) / 1000);
      if (elapsedSeconds < 0) {
         elapsedSeconds = 0;
      }
      result.put(StringDecoder2.decode(new byte[]{}, 98), elapsedSeconds);
      int effectiveDuration = durationSecs;
      // For example, if Reporter's start time was 12,500 ms ago, effectiveDuration becomes 12.
      if (durationSecs == 0) {
         long startTime = Reporter.getStartTime();
         effectiveDuration = (int) (System.currentTimeMillis() - startTime) / 1000;
      }
      // Durations above 40 are reported as capped at 40
      if (effectiveDuration > 40) {
         result.put(StringDecoder.decode(new byte[]{}, 98), 40);
         result.put(StringDecoder2.decode(new byte[]{}, 43), "" + 40);
         result.put(StringDecoder2.decode(new byte[]{}, 114), StringDecoder2.decode(new byte[]{}, 108));
      } else {
         result.put(StringDecoder2.decode(new byte[]{}, 242), effectiveDuration);
         result.put(StringDecoder2.decode(new byte[]{}, 243), "" + effectiveDuration);
      }
      return result;
   }

   public static void init(Context context) {
      if (initialized) {
         return;
      }
      initialized = true;
      // Recorded before any SDK setup, so elapsed seconds start from the first init call.
      startTimeMillis = System.currentTimeMillis();
      UMGameAgent.init(context);
      // The app key and channel come from manifest meta-data. UMConfigure.init below receives them
      // along with an empty push secret.
      String appKey = DeviceUtils.getMetaDataString(context, StringDecoder2.decode(new byte[]{}, 47));
      String channel = DeviceUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 218));
      String imei = DeviceInfo.getDeviceImei();
      LogHelper.log(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 12) + imei);
      UMConfigure.init(context, appKey, channel, 1, "");
      UMConfigure.setLogEnabled(true);
      UMConfigure.setProcessEvent(true);
      // Manual page mode means pages are recorded only through explicit calls, not collected
      // automatically.
      MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
      // The crash SDK is set up last; its failures are caught inside initCrashSdk.
      initCrashSdk();
   }
}
