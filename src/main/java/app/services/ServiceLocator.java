/*
 * Static shortcuts to shared services: each field holds the object returned by
 * ActivityHolder.instance.get for its interface class. All of them are read once, when this class
 * is first initialized, so the first use of any field runs every lookup. ActivityHolder.instance
 * must already be set by then; a null instance throws during static initialization, which Java
 * reports as ExceptionInInitializerError and then as NoClassDefFoundError on every later use of
 * this class.
 */
package app.services;

import app.services.core.ActivityResultHandler;
import app.services.core.ActivityTracker;
import app.services.core.AdPolicy;
import app.services.core.AnalyticsService;
import app.services.core.PopupAdPolicy;
import app.services.core.AnalyticsTracker;
import app.services.core.AnalyticsBridge;
import app.services.core.AppEnvironment;
import app.services.core.CacheStore;
import app.services.core.ClickReceiver;
import app.services.core.ConfigLoader;
import app.services.core.ConfigReader;
import app.services.core.PayQuota;
import app.services.core.DownloadManager;
import app.services.core.ErrorReporter;
import app.services.core.FileStorage;
import app.services.core.ImageCache;
import app.services.core.PayLifecycle;
import app.services.core.JsonParser;
import app.services.core.LoaderTask;
import app.services.core.SocialService;
import app.services.core.NetworkMonitor;
import app.services.core.OverlayService;
import app.services.core.PermissionChecker;
import app.services.core.ResourceLoader;
import app.services.core.ScreenRouter;
import app.services.core.ServiceApi;
import app.services.core.SettingsStore;
import app.services.core.ThemeManager;
import app.services.core.UserSession;
import app.services.core.PayInitListener;
import app.services.core.WindowHelper;

/**
 * Service Locator — удобный способ доступа к сервисам
 */
public class ServiceLocator {

    /**
     * Each value is a snapshot taken at class initialization; if the holder later maps a class to
     * another object, the field here keeps the old one.
     */
    public static SocialService socialService = ActivityHolder.instance.get(SocialService.class);
    public static ErrorReporter errorReporter = ActivityHolder.instance.get(ErrorReporter.class);

    public static AnalyticsTracker analyticsTracker = ActivityHolder.instance.get(AnalyticsTracker.class);
    public static ActivityTracker activityTracker = ActivityHolder.instance.get(ActivityTracker.class);

    /**
     * Storage, config, cache and parsing services share the same single lookup path, so a missing
     * entry in the holder shows up here as whatever get returns for it.
     */
    public static FileStorage fileStorage = ActivityHolder.instance.get(FileStorage.class);
    public static ConfigReader configReader = ActivityHolder.instance.get(ConfigReader.class);
    public static CacheStore cacheStore = ActivityHolder.instance.get(CacheStore.class);
    public static SettingsStore settingsStore = ActivityHolder.instance.get(SettingsStore.class);
    public static ImageCache imageCache = ActivityHolder.instance.get(ImageCache.class);
    public static JsonParser jsonParser = ActivityHolder.instance.get(JsonParser.class);

    /**
     * Permission, payment, window and loader services are resolved in the same pass, so they
     * follow the same initialization-order rule as the fields above.
     */
    public static PermissionChecker permissionChecker = ActivityHolder.instance.get(PermissionChecker.class);
    public static PayInitListener payInitListener = ActivityHolder.instance.get(PayInitListener.class);
    public static WindowHelper windowHelper = ActivityHolder.instance.get(WindowHelper.class);
    public static AnalyticsService analyticsService = ActivityHolder.instance.get(AnalyticsService.class);
    public static ResourceLoader resourceLoader = ActivityHolder.instance.get(ResourceLoader.class);
    public static PayQuota payQuota = ActivityHolder.instance.get(PayQuota.class);
    public static LoaderTask loaderTask = ActivityHolder.instance.get(LoaderTask.class);

    /**
     * Activity result, payment lifecycle, routing and click handling are looked up by their
     * interface class, so the holder needs an entry under exactly that class.
     */
    public static ActivityResultHandler activityResultHandler = ActivityHolder.instance.get(ActivityResultHandler.class);
    public static PayLifecycle payLifecycle = ActivityHolder.instance.get(PayLifecycle.class);
    public static ScreenRouter screenRouter = ActivityHolder.instance.get(ScreenRouter.class);
    public static ClickReceiver clickReceiver = ActivityHolder.instance.get(ClickReceiver.class);

    /**
     * Network-facing and download services are captured once too; replacing them at runtime needs
     * a change in the holder and in these fields.
     */
    public static ServiceApi serviceApi = ActivityHolder.instance.get(ServiceApi.class);
    public static AnalyticsBridge analyticsBridge = ActivityHolder.instance.get(AnalyticsBridge.class);
    public static DownloadManager downloadManager = ActivityHolder.instance.get(DownloadManager.class);
    public static NetworkMonitor networkMonitor = ActivityHolder.instance.get(NetworkMonitor.class);

    /**
     * Fields are declared in a fixed order, and Java runs these initializers top to bottom, so
     * lookups happen in the order written.
     */
    public static UserSession userSession = ActivityHolder.instance.get(UserSession.class);
    public static PopupAdPolicy popupAdPolicy = ActivityHolder.instance.get(PopupAdPolicy.class);
    public static ConfigLoader configLoader = ActivityHolder.instance.get(ConfigLoader.class);
    public static AdPolicy adPolicy = ActivityHolder.instance.get(AdPolicy.class);
    public static ThemeManager themeManager = ActivityHolder.instance.get(ThemeManager.class);

    public static AppEnvironment appEnvironment = ActivityHolder.instance.get(AppEnvironment.class);
    public static OverlayService overlayService = ActivityHolder.instance.get(OverlayService.class);
}
