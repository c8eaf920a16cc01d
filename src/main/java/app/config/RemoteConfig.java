package app.config;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.web.WebActivity;

import app.promo.config.PromoConfig;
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
        return settings == null ? "" : settings.getString("agreement_tip", "");
    }

    public int getRetryLimit() {
        SharedPreferences settings = SdkManager.getSdk().getSettings();
        return settings == null ? 0 : settings.getInt("agreement_tip_mode", 0);
    }

    /** The privacy policy page. */
    public void openWebPage(Activity activity, int companyIndex) {
        openPage(activity, "agreement_privacy_url");
    }

    /** The user agreement page. */
    public void openAltPage(Activity activity, int companyIndex) {
        openPage(activity, "agreement_user_url");
    }

    /** The children's privacy page. */
    public void openDetailPage(Activity activity, int companyIndex) {
        openPage(activity, "agreement_child_url");
    }

    private void openPage(Activity activity, String urlSetting) {
        SharedPreferences settings = SdkManager.getSdk().getSettings();
        String url = settings == null ? "" : settings.getString(urlSetting, "");
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra(TextDecoder.decode(new byte[]{}, 205), TextUtils.isEmpty(url) ? PromoConfig.getInstance().getLinkUrl() : url));
    }

    public int getCode() {
        SharedPreferences settings = SdkManager.getSdk().getSettings();
        return settings == null ? -1 : settings.getInt("agreement_code", -1);
    }
}
