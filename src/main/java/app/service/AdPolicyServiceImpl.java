/*
 * Ad policy service that forwards every query and command to static PromoManager methods, so all
 * instances share PromoManager's state. init prepares that state, creates the SplashAdController
 * kept in group, and registers an SDK status listener. The controller loads its cached frequency
 * config at init when ads are enabled, and loads it again when the SDK reaches READY with START
 * and a config check passes.
 */
package app.service;

import android.app.Activity;

import com.config.AppConfig;
import com.razerdp.annotations.modules.ServiceImpl;

import java.lang.ref.WeakReference;

import app.android.util.LogHelper;
import app.startup.core.AdAction;
import app.startup.core.AdState;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.services.log.LogRecord;
import app.services.core.AdPolicy;

import org.json.JSONObject;

@ServiceImpl
public class AdPolicyServiceImpl implements AdPolicy {

    public SplashAdController group;

    /**
     * Static accessor used by init and by its anonymous listener. It returns null until init has
     * run, because nothing else assigns group.
     */
    public static SplashAdController getGroup(AdPolicyServiceImpl service) {
        return service.group;
    }
    @Override
    public boolean isEnabled() {
        return PromoManager.enabled;
    }

    @Override
    public int getInterval(String position, String adType) {
        return PromoManager.resolveInterval(position, adType);
    }

    @Override
    public boolean shouldShowAd(boolean force, String position, String adType) {
        return PromoManager.shouldShow(force, position, adType);
    }

    @Override
    public boolean isPremium(String position) {
        return PromoManager.isPremiumChannel(position);
    }

    @Override
    public void applyConfig(LogRecord logRecord, int uid, String position, String adType) {
        // Hands the record to PromoManager first, then schedules a close with no activity.
        PromoManager.setConfig(logRecord);
        PromoManager.scheduleClose(null, uid, position, adType);
    }

    @Override
    public void scheduleClose(int uid, String position, String adType) {
        PromoManager.scheduleClose(null, uid, position, adType);
    }

    @Override
    public void scheduleClose(WeakReference<Activity> activity, int uid, String position, String adType) {
        PromoManager.scheduleClose(activity, uid, position, adType);
    }

    @Override
    public JSONObject buildStats(String position, boolean shown) {
        return PromoManager.buildStatsJson(position, shown);
    }

    @Override
    public void logEvent(int type, String message) {
        PromoManager.logEvent(type, message);
    }

    /**
     * The controller is created before the listener is added because addStatusListener replays the
     * current status at once, and the listener may then use group. GameApplication calls this
     * before the SDK reaches INITED, so at that point nothing is replayed.
     */
    @Override
    public void init() {
        // 初始化配置
        PromoManager.initConfig();
        // 重置每日计数器
        PromoManager.resetDailyCounter();
        // 创建广告控制器
        group = new SplashAdController();
        
        // 注册状态监听器
        SdkManager.getSdk().addStatusListener(
            new SdkManager.StatusListener() {
                @Override
                public void onStatusChanged(AdState state, AdAction action) {
                    // Reacts only to the READY/START step, which SdkManager fires on the first
                    // activity resume after INITED.
                    if (state == AdState.READY
                            && action == AdAction.START) {
                        // Reloads the cached config only when the resolved config value equals the
                        // expected constant.
                        if (AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 17)).equals(StringDecoder.decode(new byte[]{}, 35))) {
                            getGroup(AdPolicyServiceImpl.this).loadCachedConfig();
                        }
                        // Logs one of two messages, depending on whether ads are enabled.
                        LogHelper.logTagged(SplashAdController.logTag, PromoManager.enabled
                                ? StringDecoder2.decode(new byte[]{}, 200) : StringDecoder.decode(new byte[]{}, 32));
                    }
                }
            }
        );
        
        // 如果广告功能开启，加载缓存配置
        if (PromoManager.enabled) {
            getGroup(this).loadCachedConfig();
        }
    }
}
