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
import app.services.core.AdActionHandler;

import org.json.JSONObject;

@ServiceImpl
public class LogServiceImpl implements AdActionHandler {

    public SplashAdController group;

    public static SplashAdController getGroup(LogServiceImpl logServiceImpl) {
        return logServiceImpl.group;
    }
    @Override
    public boolean isEnabled() {
        return PromoManager.enabled;
    }

    @Override
    public int getInterval(String str, String str2) {
        return PromoManager.resolveInterval(str, str2);
    }

    @Override
    public boolean shouldShowAd(boolean z, String str, String str2) {
        return PromoManager.shouldShow(z, str, str2);
    }

    @Override
    public boolean isPremium(String str) {
        return PromoManager.isPremiumChannel(str);
    }

    @Override
    public void applyConfig(LogRecord logRecord, int i, String str, String str2) {
        PromoManager.setConfig(logRecord);
        PromoManager.scheduleClose(null, i, str, str2);
    }

    @Override
    public void scheduleClose(int i, String str, String str2) {
        PromoManager.scheduleClose(null, i, str, str2);
    }

    @Override
    public void scheduleClose(WeakReference<Activity> weakReference, int i, String str, String str2) {
        PromoManager.scheduleClose(weakReference, i, str, str2);
    }

    @Override
    public JSONObject buildStats(String str, boolean z) {
        return PromoManager.buildStatsJson(str, z);
    }

    @Override
    public void logEvent(int i, String str) {
        PromoManager.logEvent(i, str);
    }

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
                    if (state == AdState.READY
                            && action == AdAction.START) {
                        if (AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 17)).equals(StringDecoder.decode(new byte[]{}, 35))) {
                            getGroup(LogServiceImpl.this).loadCachedConfig();
                        }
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
