package app.config;

import android.content.SharedPreferences;

import app.startup.core.SdkManager;

/**
 * The agreement and age-tip config that the SDK keeps in its settings: the tip text, the tip mode
 * (0 none, 1..3 the age ratings) and the agreement code (-1 when none was given).
 */
public final class RemoteConfig {
    private static final RemoteConfig shared = new RemoteConfig();

    private RemoteConfig() {
    }

    public static RemoteConfig getShared() {
        return shared;
    }

    public String getMessage() {
        SharedPreferences settings = SdkManager.getSdk().getSettings();
        return settings == null ? "" : settings.getString("agreement_tip", "");
    }

    public int getRetryLimit() {
        SharedPreferences settings = SdkManager.getSdk().getSettings();
        return settings == null ? 0 : settings.getInt("agreement_tip_mode", 0);
    }

    public int getCode() {
        SharedPreferences settings = SdkManager.getSdk().getSettings();
        return settings == null ? -1 : settings.getInt("agreement_code", -1);
    }
}
