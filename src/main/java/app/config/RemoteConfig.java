/*
 * Reads the agreement settings from the SDK's preferences on every call, so updates show at once.
 * When the SDK has no settings yet, each getter falls back to a default. The page openers all go
 * through openPage, which starts WebActivity with the chosen page in an extra.
 */
package app.config;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.web.WebActivity;

import app.strings.decode.StringDecoder;
import app.strings.decode.TextDecoder;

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
        // Missing settings and a missing key both yield an empty tip.
        return settings == null ? "" : settings.getString("agreement_tip", "");
    }

    public int getRetryLimit() {
        SharedPreferences settings = SdkManager.getSdk().getSettings();
        // Returns the stored tip mode, or 0 (no tip) when it is unset or there are no settings.
        return settings == null ? 0 : settings.getInt("agreement_tip_mode", 0);
    }

    /** The privacy policy page. */
    public void openWebPage(Activity activity, int companyIndex) {
        openPage(activity, StringDecoder.decode(new byte[]{}, 251));
    }

    /** The user agreement page. */
    public void openAltPage(Activity activity, int companyIndex) {
        openPage(activity, TextDecoder.decode(new byte[]{}, 254));
    }

    /** The children's privacy page: a privacy page too. */
    public void openDetailPage(Activity activity, int companyIndex) {
        // Passes the very same page as openWebPage, so both open identical content.
        openPage(activity, StringDecoder.decode(new byte[]{}, 251));
    }

    /** Opens the agreement page of that kind, which {@link WebActivity} reads from its asset. */
    private void openPage(Activity activity, String page) {
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, 157), page));
    }

    public int getCode() {
        SharedPreferences settings = SdkManager.getSdk().getSettings();
        return settings == null ? -1 : settings.getInt("agreement_code", -1);
    }
}
