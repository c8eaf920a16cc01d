package app.services;

import app.services.core.ActivityResultHandler;
import app.services.core.ActivityTracker;
import app.services.core.AdActionHandler;
import app.services.core.AdLoader;
import app.services.core.AccountManager;
import app.services.core.AnalyticsTracker;
import app.services.core.ApiClient;
import app.services.core.AppEnvironment;
import app.services.core.CacheStore;
import app.services.core.ClickReceiver;
import app.services.core.ConfigLoader;
import app.services.core.ConfigReader;
import app.services.core.DialogPresenter;
import app.services.core.DownloadManager;
import app.services.core.ErrorReporter;
import app.services.core.FileStorage;
import app.services.core.ImageCache;
import app.services.core.IntentHandler;
import app.services.core.JsonParser;
import app.services.core.LoaderTask;
import app.services.core.Logger;
import app.services.core.NetworkMonitor;
import app.services.core.PlatformApi;
import app.services.core.PermissionChecker;
import app.services.core.ResourceLoader;
import app.services.core.ScreenRouter;
import app.services.core.ServiceApi;
import app.services.core.SettingsStore;
import app.services.core.ThemeManager;
import app.services.core.UserSession;
import app.services.core.ViewBinder;
import app.services.core.WindowHelper;

/**
 * Service Locator — удобный способ доступа к сервисам
 */
public class ServiceLocator {

    public static Logger logger = ActivityHolder.instance.get(Logger.class);
    public static ErrorReporter errorReporter = ActivityHolder.instance.get(ErrorReporter.class);

    public static AnalyticsTracker analyticsTracker = ActivityHolder.instance.get(AnalyticsTracker.class);
    public static ActivityTracker activityTracker = ActivityHolder.instance.get(ActivityTracker.class);

    public static FileStorage fileStorage = ActivityHolder.instance.get(FileStorage.class);
    public static ConfigReader networkClient = ActivityHolder.instance.get(ConfigReader.class);
    public static CacheStore cacheStore = ActivityHolder.instance.get(CacheStore.class);
    public static SettingsStore settingsStore = ActivityHolder.instance.get(SettingsStore.class);
    public static ImageCache imageCache = ActivityHolder.instance.get(ImageCache.class);
    public static JsonParser jsonParser = ActivityHolder.instance.get(JsonParser.class);

    public static PermissionChecker permissionChecker = ActivityHolder.instance.get(PermissionChecker.class);
    public static ViewBinder viewBinder = ActivityHolder.instance.get(ViewBinder.class);
    public static WindowHelper windowHelper = ActivityHolder.instance.get(WindowHelper.class);
    public static AdLoader eventBus = ActivityHolder.instance.get(AdLoader.class);
    public static ResourceLoader resourceLoader = ActivityHolder.instance.get(ResourceLoader.class);
    public static DialogPresenter dialogPresenter = ActivityHolder.instance.get(DialogPresenter.class);
    public static LoaderTask taskScheduler = ActivityHolder.instance.get(LoaderTask.class);

    public static ActivityResultHandler imageLoader = ActivityHolder.instance.get(ActivityResultHandler.class);
    public static IntentHandler preferences = ActivityHolder.instance.get(IntentHandler.class);
    public static ScreenRouter screenRouter = ActivityHolder.instance.get(ScreenRouter.class);
    public static ClickReceiver clickReceiver = ActivityHolder.instance.get(ClickReceiver.class);

    public static ServiceApi stringFormatter = ActivityHolder.instance.get(ServiceApi.class);
    public static ApiClient apiClient = ActivityHolder.instance.get(ApiClient.class);
    public static DownloadManager downloadManager = ActivityHolder.instance.get(DownloadManager.class);
    public static NetworkMonitor networkMonitor = ActivityHolder.instance.get(NetworkMonitor.class);

    public static UserSession userSession = ActivityHolder.instance.get(UserSession.class);
    public static AccountManager accountManager = ActivityHolder.instance.get(AccountManager.class);
    public static ConfigLoader configReader = ActivityHolder.instance.get(ConfigLoader.class);
    public static AdActionHandler localeManager = ActivityHolder.instance.get(AdActionHandler.class);
    public static ThemeManager themeManager = ActivityHolder.instance.get(ThemeManager.class);

    public static AppEnvironment appEnvironment = ActivityHolder.instance.get(AppEnvironment.class);
    public static PlatformApi platformApi = ActivityHolder.instance.get(PlatformApi.class);
}
