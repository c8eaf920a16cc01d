/*
 * Application entry that wires the SDK core and the optional services into the two process-start
 * callbacks. attachBaseContext first initialises SdkManager, then gives each registered service
 * its early hook. onCreate opens the key-value stores and promo config, runs each service's init
 * in a fixed order, starts the vendor ad SDK and finally sets the SDK status to INITED. Each role
 * is skipped when ServiceLocator holds null for it.
 */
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
import app.services.core.AdPolicy;
import app.services.core.AnalyticsService;
import app.services.core.AnalyticsBridge;
import app.services.core.PayLifecycle;
import app.services.core.SocialService;
import app.strings.decode.StringDecoder2;

/**
 * The app: creates the SDK core, opens the stores, and hands the application's attach and create
 * to the service of each role that is registered ({@link ServiceLocator}).
 */
public class GameApplication extends Application implements Configuration.Provider {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before any service hook, so getSdk().getApplication() is already set when the hooks
        // run. A repeat call with the same Application does nothing.
        SdkManager.getSdk().init(this);
        PayLifecycle pay = ServiceLocator.payLifecycle;
        if (pay != null) {
            pay.prepare();
            pay.onApplicationAttachBaseContext(this, base);
        }
        AnalyticsBridge analytics = ServiceLocator.analyticsBridge;
        if (analytics != null) {
            analytics.onLoad();
            analytics.onAttachBaseContext(this, base);
        }
        AnalyticsService analyticsService = ServiceLocator.analyticsService;
        if (analyticsService != null) {
            analyticsService.onAppAttachBaseContext(this, base);
        }
        SocialService social = ServiceLocator.socialService;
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

        PayLifecycle pay = ServiceLocator.payLifecycle;
        if (pay != null) {
            pay.init(this);
            pay.onApplicationCreate(this);
        }
        AnalyticsBridge analytics = ServiceLocator.analyticsBridge;
        if (analytics != null) {
            analytics.onInit(this);
            analytics.onApplicationCreate(this);
        }
        AnalyticsService analyticsService = ServiceLocator.analyticsService;
        if (analyticsService != null) {
            analyticsService.attachContext(this);
            analyticsService.initSdk();
            analyticsService.onAppCreate(this);
        }
        SocialService social = ServiceLocator.socialService;
        if (social != null) {
            social.init(this);
        }
        AdPolicy adPolicy = ServiceLocator.adPolicy;
        if (adPolicy != null) {
            // Runs after the other services and before INITED is set, so the status listener it
            // adds hears no status when it is registered.
            adPolicy.init();
        }
        // the vendor ad SDK, with the app id the manifest's meta-data keeps (read as the pay channel reads its key)
        MobAdInitializer.getInstance().requestInit(PaySdkManager.getInstance().getStringConfig(StringDecoder2.decode(new byte[]{}, 245)),
                this, () -> { });
        // Set last. The first activity resume after INITED moves the status to READY and then
        // DONE, and posts result 0.
        sdk.setStatus(AdState.INITED, AdAction.INIT);
    }

    /** WorkManager (the downloads) starts on demand with the default configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
