package app.startup.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import ads.mobad.init.MobAdInitializer;
import app.android.util.KvStore;
import app.android.util.SpUtils;
import app.config.xml.PaySdkManager;
import app.promo.config.PromoConfig;
import app.services.ServiceLocator;
import app.services.core.AdActionHandler;
import app.services.core.AdLoader;
import app.services.core.ApiClient;
import app.services.core.IntentHandler;
import app.services.core.Logger;
import app.strings.decode.StringDecoder2;

/**
 * The app: creates the SDK core, opens the stores, and hands the application's attach and create
 * to the service of each role that is registered ({@link ServiceLocator}).
 */
public class GameApplication extends Application implements Configuration.Provider {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkManager.getSdk().init(this);
        IntentHandler pay = ServiceLocator.preferences;
        if (pay != null) {
            pay.prepare();
            pay.onApplicationAttachBaseContext(this, base);
        }
        ApiClient analytics = ServiceLocator.apiClient;
        if (analytics != null) {
            analytics.onLoad();
            analytics.onAttachBaseContext(this, base);
        }
        AdLoader analyticsService = ServiceLocator.eventBus;
        if (analyticsService != null) {
            analyticsService.onAppAttachBaseContext(this, base);
        }
        Logger social = ServiceLocator.logger;
        if (social != null) {
            social.preInit();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkManager sdk = SdkManager.getSdk();
        KvStore.init(this);
        SpUtils.init(this);
        PromoConfig.getInstance().loadConfigFile(this);

        IntentHandler pay = ServiceLocator.preferences;
        if (pay != null) {
            pay.init2(this);
            pay.onApplicationCreate(this);
        }
        ApiClient analytics = ServiceLocator.apiClient;
        if (analytics != null) {
            analytics.onInit(this);
            analytics.onApplicationCreate(this);
        }
        AdLoader analyticsService = ServiceLocator.eventBus;
        if (analyticsService != null) {
            analyticsService.attachContext(this);
            analyticsService.initSdk();
            analyticsService.onAppCreate(this);
        }
        Logger social = ServiceLocator.logger;
        if (social != null) {
            social.init3(this);
        }
        AdActionHandler adPolicy = ServiceLocator.localeManager;
        if (adPolicy != null) {
            adPolicy.init();
        }
        // the vendor ad SDK, with the app id the manifest's meta-data keeps (read as the pay channel reads its key)
        MobAdInitializer.getInstance().requestInit(PaySdkManager.getInstance().getStringConfig(StringDecoder2.decode(new byte[]{}, 245)),
                this, () -> { });
        sdk.setStatus(AdState.INITED, AdAction.INIT);
    }

    /** WorkManager (the downloads) starts on demand with the default configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
