/*
 * Loads the ad frequency config JSON from the SDK config into the static adConfig, which every
 * instance shares.
 */
package app.service;

import android.text.TextUtils;

import com.config.AppConfig;

import org.json.JSONObject;

import app.android.util.LogHelper;
import app.config2.RemoteConfig;

/** Holds the ad frequency config that the policy ({@link PromoManager}) reads. */
public class SplashAdController {
    public static String logTag = "SplashAdController";
    public static RemoteConfig adConfig;

    /** Loads the ad frequency config from the SDK's config, when it has one. */
    public void loadCachedConfig() {
        String json = AppConfig.getConfigJson();
        if (TextUtils.isEmpty(json)) {
            LogHelper.logTagged(logTag, "no ad frequency config");
            return;
        }
        try {
            // On null, empty or unparsable JSON, adConfig keeps its previous value. It stays null
            // if no load has succeeded.
            adConfig = new RemoteConfig(new JSONObject(json));
        } catch (Exception e) {
            LogHelper.logError(logTag, "bad ad frequency config", e);
        }
    }
}
