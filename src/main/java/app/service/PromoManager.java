/*
 * Decides whether a promotional item may be shown and closes it after a randomized delay, using
 * counters kept in KvStore and limits read from SplashAdController.adConfig. shouldShow checks the
 * enabled flag and two stored counters against adConfig values, and adds a random percentage roll
 * when isShow is false. scheduleClose then bumps the counters and posts a Runnable that either
 * finishes the activity or closes the native ad. The limit getters look first at per-channel
 * entries in optionsById, then at named strategies in getGroups(), and return 0 or -1 when
 * adConfig is null.
 */
package app.service;

import android.app.Activity;

import com.talmetec.dispatch.EventDispatcher;
import com.config.AppConfig;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import app.android.util.KvStore;
import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.config2.RemoteConfig;
import app.services.log.LogRecord;
import app.startup.core.AdAction;
import app.startup.core.AdState;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import ad.mediation.NativeAdProxy;

import org.json.JSONObject;

public class PromoManager {

    /**
     * Starts true and is overwritten by initConfig and its status listener; shouldShow refuses
     * whenever it is false.
     */
    public static boolean enabled = true;
    /**
     * Set by setConfig and closed then cleared by the delayed Runnable in scheduleClose, so one
     * stored record is closed at most once.
     */
    public static LogRecord config = null;

    /**
     * Compares today's date, formatted with the decoded pattern, with the stored date string; only
     * when they differ does it write 0 to a counter and store the new date, so further calls on
     * the same day do nothing.
     */
    public static void resetDailyCounter() {
        SimpleDateFormat dayFormat = new SimpleDateFormat(StringDecoder2.decode(new byte[]{}, 210));
        String today = dayFormat.format(new Date());
        String stored = KvStore.getString(StringDecoder2.decode(new byte[]{}, 147), "");
        if(!today.equals(stored)) {
            LogHelper.logDebugOnly(SplashAdController.logTag, SplashAdController.logTag + StringDecoder2.decode(new byte[]{}, 202) + KvStore.getInt(StringDecoder2.decode(new byte[]{}, 207), 0));
            KvStore.putInt(StringDecoder2.decode(new byte[]{}, 12), 0);
            // The date is formatted again from a fresh Date rather than reusing today, so a call
            // made across midnight can store the next day's value.
            KvStore.putString(StringDecoder2.decode(new byte[]{}, 123), dayFormat.format(new Date()));
            LogHelper.logDebugOnly(SplashAdController.logTag, SplashAdController.logTag + StringDecoder2.decode(new byte[]{}, 123));
        }
    }

    /**
     * Counts the show first, then picks a delay in seconds of lower plus a random value below
     * upper, where upper is the gap between two limits; channels accepted by isPremiumChannel read
     * the ranges through getAdLimit, all others read through getSessionLimit.
     */
    public static void scheduleClose(final WeakReference<Activity> activityRef, final int uid, final String channel, String key) {
        incrementCounters();
        int delay;
        Random rng = new Random();
        int upper;
        int lower;

        if(isPremiumChannel(channel)) {
            upper = getAdLimit(channel, key, StringDecoder2.decode(new byte[]{}, 250)) - getAdLimit(channel, key, StringDecoder2.decode(new byte[]{}, 220));
            lower = getAdLimit(channel, key, StringDecoder.decode(new byte[]{}, 242));
        } else {
            upper = getSessionLimit(channel, key, StringDecoder2.decode(new byte[]{}, 241)) - getSessionLimit(channel, key, StringDecoder.decode(new byte[]{}, 190));
            lower = getSessionLimit(channel, key, StringDecoder2.decode(new byte[]{}, 75));
        }
        // Random.nextInt needs a positive bound, so an upper of zero or less becomes 1 and the
        // delay is exactly lower. Example: limits 10 and 3 give upper 7, and with lower 3 the
        // delay is 3 to 9 seconds; if every limit is 0 the delay is 0.
        delay = (lower + rng.nextInt(upper <= 0 ? 1 : upper));

        LogHelper.logTagged(SplashAdController.logTag, StringDecoder.decode(new byte[]{}, 123) + delay);
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When no activity was given or it has been collected, the native ad is closed by
                // uid instead of finishing an activity.
                if(activityRef == null || activityRef.get() == null) {
                    NativeAdProxy.getInstance().closeNativeAd(uid);
                } else {
                    // For one decoded channel, the SDK's current activity's task is sent to the
                    // back before the referenced activity is finished.
                    if(channel.equals(StringDecoder.decode(new byte[]{}, 82))) {
                        SdkManager.getSdk().getCurrentActivity().moveTaskToBack(true);
                    }
                    activityRef.get().finish();
                }
                // Runs after either branch, and clearing the field stops a later Runnable from
                // closing the same record twice.
                if(config != null) {
                    config.close(uid);
                    config = null;
                }
            }
        }, delay * 1000);
    }

    /**
     * Reads two counters with default 0, pre-increments them and writes them back, so the logged
     * value is the count after this show.
     */
    public static void incrementCounters() {
        int daily = KvStore.getInt(StringDecoder2.decode(new byte[]{}, 127), 0);
        int total = KvStore.getInt(StringDecoder2.decode(new byte[]{}, 102), 0);
        KvStore.putInt(StringDecoder2.decode(new byte[]{}, 119), ++daily);
        KvStore.putInt(StringDecoder2.decode(new byte[]{}, 190), ++total);

        LogHelper.logTagged(SplashAdController.logTag, StringDecoder2.decode(new byte[]{}, 10) + daily);
    }

    /**
     * With isShow true only the enabled flag and both limits are checked. Otherwise a roll of 0 to
     * 99 must also fall below the percentage from getDelay: 30 passes for rolls 0 to 29, 0 never
     * passes, and 100 or more always passes the roll.
     */
    public static boolean shouldShow(boolean isShow, String channel, String key) {
        if(isShow) {
            if(enabled && underTotalLimit() && underDailyLimit()) {
                return true;
            }
        } else {
            Random rng = new Random();
            // The roll is drawn and logged before any limit is checked, so it happens even when a
            // limit already blocks the show.
            int flag = rng.nextInt(100);
            int percent = PromoManager.getDelay(channel, key);
            LogHelper.logTagged(SplashAdController.logTag, StringDecoder.decode(new byte[]{}, 14) + percent + StringDecoder2.decode(new byte[]{}, 65) + flag);
            if(enabled && underTotalLimit() && underDailyLimit() && flag < percent) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing adConfig counts as over the limit, which blocks shouldShow. Otherwise the stored
     * count must be strictly below getState(), so a count equal to the limit fails.
     */
    public static boolean underDailyLimit() {
        if(SplashAdController.adConfig == null) {
            LogHelper.logTagged(SplashAdController.logTag, StringDecoder2.decode(new byte[]{}, 197));
            return false;
        } else {
            LogHelper.logTagged(SplashAdController.logTag, StringDecoder.decode(new byte[]{}, 71) + KvStore.getInt(StringDecoder.decode(new byte[]{}, 184), 0) + StringDecoder2.decode(new byte[]{}, 178) + SplashAdController.adConfig.getState());
            return KvStore.getInt(StringDecoder.decode(new byte[]{}, 140), 0) < SplashAdController.adConfig.getState();
        }
    }

    /**
     * Same rule as underDailyLimit, but the stored count is compared with getMode().
     */
    public static boolean underTotalLimit() {
        if(SplashAdController.adConfig == null) {
            LogHelper.logTagged(SplashAdController.logTag, StringDecoder.decode(new byte[]{}, 182));
            return false;
        } else {
            LogHelper.logTagged(SplashAdController.logTag, StringDecoder.decode(new byte[]{}, 6) + KvStore.getInt(StringDecoder.decode(new byte[]{}, 74), 0) + StringDecoder2.decode(new byte[]{}, 80) + SplashAdController.adConfig.getMode());
            return KvStore.getInt(StringDecoder2.decode(new byte[]{}, 15), 0) < SplashAdController.adConfig.getMode();
        }
    }

    /**
     * Calls equals on the decoded strings, so a null channel returns false instead of throwing.
     */
    public static boolean isPremiumChannel(String channel) {
        return StringDecoder.decode(new byte[]{}, 219).equals(channel) || StringDecoder2.decode(new byte[]{}, 87).equals(channel);
    }

    /**
     * Gives the percentage used by shouldShow. A per-channel index of -1, or no entry for the
     * channel, falls back to the strategy limit for key; an empty optionsById returns 0 without
     * trying that fallback.
     */
    public static int getDelay(String channel, String key) {
        if(SplashAdController.adConfig == null) {
            return 0;
        } else if(SplashAdController.adConfig.optionsById.size() > 0) {
            if(SplashAdController.adConfig.optionsById.containsKey(channel)) {
                int delay = SplashAdController.adConfig.optionsById.get(channel).index;
                return delay == -1 ? getFallbackLimit(key) : delay;
            }
            return getFallbackLimit(key);
        } else {
            return 0;
        }
    }

    /**
     * One decoded type selects the per-channel min and any other type selects max. Unlike
     * getDelay, an empty optionsById still falls back to the strategy values for key.
     */
    public static int getSessionLimit(String channel, String key, String type) {
        if(SplashAdController.adConfig == null) {
            return 0;
        } else if(SplashAdController.adConfig.optionsById.size() > 0) {
            return SplashAdController.adConfig.optionsById.containsKey(channel) ? (type.equals(StringDecoder2.decode(new byte[]{}, 85)) ? SplashAdController.adConfig.optionsById.get(channel).min : SplashAdController.adConfig.optionsById.get(channel).max) : getLimitFromMap(key, type);
        } else {
            return getLimitFromMap(key, type);
        }
    }

    /**
     * The secondary range is tried first for one decoded channel, then the primary range for
     * another; any other channel, or a range that is absent, yields 0.
     */
    public static int getAdLimit(String channel, String key, String type) {
        if(SplashAdController.adConfig == null) {
            return 0;
        } else {
            RemoteConfig.Threshold adLimit = null;
            if(SplashAdController.adConfig.getSecondaryRange() != null && StringDecoder2.decode(new byte[]{}, 167).equals(channel)) {
                adLimit = SplashAdController.adConfig.getSecondaryRange();
            } else if(SplashAdController.adConfig.getPrimaryRange() != null && StringDecoder2.decode(new byte[]{}, 7).equals(channel)) {
                adLimit = SplashAdController.adConfig.getPrimaryRange();
            }
            // One decoded type selects max and any other selects min, the reverse of
            // getSessionLimit's test.
            return adLimit == null ? 0 : (type.equals(StringDecoder2.decode(new byte[]{}, 202)) ? adLimit.max : adLimit.min);
        }
    }

    /**
     * Uses the per-channel value and replaces -1 with the strategy count for key. A missing
     * strategy gives 0, so -1 reaches the caller only when adConfig is null or the stored count
     * itself is -1.
     */
    public static int resolveInterval(String channel, String key) {
        if(SplashAdController.adConfig == null) {
            return -1;
        } else {
            int interval = SplashAdController.adConfig.optionsById.size() > 0 && SplashAdController.adConfig.optionsById.containsKey(channel) ? SplashAdController.adConfig.optionsById.get(channel).value : -1;
            if(interval == -1) interval = PromoManager.getTimesShown(key);
            LogHelper.logDebugOnly(SplashAdController.logTag, SplashAdController.logTag + StringDecoder.decode(new byte[]{}, 91) + interval);
            return interval;
        }
    }

    /**
     * Returns the named strategy's count, and 0 if adConfig, the groups or the named entry is
     * missing or the strategy list is empty; resolveInterval passes key here.
     */
    public static int getTimesShown(String channel) {
        return SplashAdController.adConfig != null && SplashAdController.adConfig.getGroups() != null && SplashAdController.adConfig.getGroups().strategies.size() > 0 && SplashAdController.adConfig.getGroups().strategiesByName.containsKey(channel) ? SplashAdController.adConfig.getGroups().strategiesByName.get(channel).count : 0;
    }

    /**
     * Same guards as getTimesShown, but returns the strategy's limit; getDelay uses it as its
     * fallback percentage.
     */
    public static int getFallbackLimit(String channel) {
        return SplashAdController.adConfig != null && SplashAdController.adConfig.getGroups() != null && SplashAdController.adConfig.getGroups().strategies.size() > 0 && SplashAdController.adConfig.getGroups().strategiesByName.containsKey(channel) ? SplashAdController.adConfig.getGroups().strategiesByName.get(channel).limit : 0;
    }

    /**
     * One decoded type selects sessionLimit and any other selects maxTimes, with 0 when the
     * strategy cannot be found.
     */
    public static int getLimitFromMap(String key, String type) {
        return SplashAdController.adConfig != null && SplashAdController.adConfig.getGroups() != null && SplashAdController.adConfig.getGroups().strategies.size() > 0 && SplashAdController.adConfig.getGroups().strategiesByName.containsKey(key) ? (type.equals(StringDecoder2.decode(new byte[]{}, 208)) ? SplashAdController.adConfig.getGroups().strategiesByName.get(key).sessionLimit : SplashAdController.adConfig.getGroups().strategiesByName.get(key).maxTimes) : 0;
    }

    /**
     * When the flag is true, a fixed four-entry object is returned without reading adConfig. If a
     * put throws, control falls through to the config path and keeps the partly filled object. A
     * null adConfig returns null, and a missing strategy returns the object without strategy
     * fields.
     */
    public static JSONObject buildStatsJson(String channel, boolean key) {
        JSONObject jsonObject = new JSONObject();
        if(key) { // 开关判断
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 238), StringDecoder2.decode(new byte[]{}, 232));
                jsonObject.put(StringDecoder2.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 24));
                jsonObject.put(StringDecoder2.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 7));
                jsonObject.put(StringDecoder2.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 79));
                return jsonObject;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if(SplashAdController.adConfig == null) {
            return null;
        } else {
            if(SplashAdController.adConfig.getGroups() != null && SplashAdController.adConfig.getGroups().strategies.size() > 0 && SplashAdController.adConfig.getGroups().strategiesByName.containsKey(channel)) {
                RemoteConfig.Strategy strategy = SplashAdController.adConfig.getGroups().strategiesByName.get(channel);

                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 150), strategy.name);
                    jsonObject.put(StringDecoder2.decode(new byte[]{}, 152), strategy.maxTimes);
                    jsonObject.put(StringDecoder2.decode(new byte[]{}, 99), strategy.count);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 119), strategy.interval);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return jsonObject;
        }
    }

    /**
     * Reads the flag once at once and registers a listener that reads it again after the SDK
     * reports INITED for INIT. The return value reflects only the first read, and every call
     * registers one more listener.
     */
    public static boolean initConfig() {
        enabled = AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 46)).equals(StringDecoder2.decode(new byte[]{}, 9));
        SdkManager.getSdk().addStatusListener(new SdkManager.StatusListener() {
            @Override
            public void onStatusChanged(AdState state, AdAction action) {
                if(state == AdState.INITED && action == AdAction.INIT) {
                    enabled = AppConfig.resolveConfig(StringDecoder2.decode(new byte[]{}, 74)).equals(StringDecoder.decode(new byte[]{}, 144));
                    LogHelper.logTagged(SplashAdController.logTag, enabled ? StringDecoder.decode(new byte[]{}, 112) : StringDecoder.decode(new byte[]{}, 188));
                }
            }
        });
        LogHelper.logTagged(SplashAdController.logTag, enabled ? StringDecoder.decode(new byte[]{}, 167) : StringDecoder2.decode(new byte[]{}, 184));
        return enabled;
    }

    public static void setConfig(LogRecord record) {
        config = record;
    }

    /**
     * Sends uniqueId as a string together with channel in a map to EventDispatcher, using the
     * SDK's available context.
     */
    public static void logEvent(int uniqueId, String channel) {
        HashMap map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, 212), uniqueId + "");
        map.put(StringDecoder2.decode(new byte[]{}, 109), channel);
        EventDispatcher.getInstance().event(SdkManager.getSdk().getAvailableContext(), StringDecoder.decode(new byte[]{}, 2), map);
    }

    static {
        // These calls run once when the class loads, and their results are discarded.
        StringDecoder.decode(new byte[]{}, 137);
        StringDecoder2.decode(new byte[]{}, 78);
        StringDecoder2.decode(new byte[]{}, 86);
        StringDecoder2.decode(new byte[]{}, 37);
        StringDecoder2.decode(new byte[]{}, 19);
    }

}
