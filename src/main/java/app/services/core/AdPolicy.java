/*
 * Contract of the ad frequency policy: whether ads are on, the interval and show decision for each
 * position and ad type, premium checks, scheduling an ad's close with or without an activity,
 * stats JSON and event logging.
 */
package app.services.core;

import android.app.Activity;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import app.services.log.LogRecord;

/** Service role of the ad frequency and auto-close policy ({@code AdPolicyServiceImpl}). */
public interface AdPolicy {
    void init();

    boolean isEnabled();

    int getInterval(String position, String adType);

    boolean shouldShowAd(boolean force, String position, String adType);

    boolean isPremium(String position);

    void applyConfig(LogRecord record, int uid, String position, String adType);

    void scheduleClose(int uid, String position, String adType);

    void scheduleClose(WeakReference<Activity> activity, int uid, String position, String adType);

    JSONObject buildStats(String position, boolean shown);

    void logEvent(int type, String message);
}
