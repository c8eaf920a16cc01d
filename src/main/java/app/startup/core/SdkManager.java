/*
 * Process-wide SDK core that GameApplication initialises and that registers itself for the
 * Application's activity callbacks. Created and destroyed activities maintain a list of weak
 * references, and each resume replaces the current-activity reference. getActivity therefore
 * prefers the last resumed activity and falls back to the newest living created one. Status and
 * result are stored under the object's lock and pushed to listeners outside it, and late listeners
 * receive the stored value at once. The first resume after INITED drives the status through READY
 * and DONE and posts result 0. Settings and user ids live in one private SharedPreferences file.
 */
package app.startup.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.android.util.LogHelper;
import app.promo.config.DomConfig;
import app.promo.config.PromoConfig;
import app.promo.config.RemoteConfig;

/**
 * The SDK core: one per process, created by the Application. It holds the Application, tracks the
 * live activities (the current one is the last resumed, the top one the last created), keeps the
 * SDK settings, the remote config and the user state, and tells its listeners each status change.
 */
public final class SdkManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Preferences file name; every settings read and write goes through getSettings.
     */
    private static final String SETTINGS = "sdk_settings";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_ANDROID_ID = "android_id";
    private static final String KEY_USER_STATE = "user_state";

    /**
     * Created eagerly at class load; getSdk and getInstance both return this instance.
     */
    private static final SdkManager sdk = new SdkManager();

    private Application application;
    /**
     * Weak references let destroyed or collected activities drop out without this list keeping
     * them alive. The list keeps creation order.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> currentActivity;
    /**
     * Copy-on-write lists let setStatus and setResult iterate without the lock while listeners are
     * still being added.
     */
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<ResultCallback> resultCallbacks = new CopyOnWriteArrayList<>();
    private AdState state;
    private AdAction action;
    /**
     * Null means no result has been posted yet, so a late callback gets nothing replayed.
     */
    private Integer result;
    private RemoteConfig config;
    private DomConfig domConfig;

    private SdkManager() {
    }

    public static SdkManager getSdk() {
        return sdk;
    }

    public static SdkManager getInstance() {
        return sdk;
    }

    /** Called once by the Application: holds it and tracks its activities. */
    public synchronized void init(Application app) {
        // A second call with the same Application is ignored. A different Application resets all
        // tracked state and listeners before this object registers for its callbacks.
        if (application == app) {
            return;
        }
        application = app;
        activities.clear();
        currentActivity = null;
        config = null;
        state = null;
        action = null;
        result = null;
        statusListeners.clear();
        resultCallbacks.clear();
        Reporter.markStart();
        app.registerActivityLifecycleCallbacks(this);
    }

    public boolean isInitialized() {
        return application != null;
    }

    /**
     * True once the project's native library is loaded. That library is not in this build and
     * nothing loads it, so the checks that need it are skipped.
     */
    public boolean isReady() {
        return false;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    /** The current activity when there is one, else the Application. */
    public Context getAvailableContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : application;
    }

    public synchronized Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public synchronized Activity getTopActivity() {
        // Scans back from the newest created activity, skipping cleared references. With [A, B]
        // where B was collected, A is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    /** Makes an activity the current one (dialog activities hand themselves in). */
    public synchronized void setActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** The screen orientation the game runs in, from the promo config. */
    public int getOrientation() {
        return PromoConfig.getInstance().getMode();
    }

    public Activity getActivity() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : getTopActivity();
    }

    public SharedPreferences getSettings() {
        // Null until init has run, and every reader below treats null as no stored value.
        return application == null ? null : application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    public synchronized RemoteConfig getConfig() {
        // Loaded lazily on the first call after init, then cached. If loading yields null, the
        // next call tries again.
        if (config == null && application != null) {
            config = RemoteConfig.loadConfig(getAvailableContext());
        }
        return config;
    }

    /** The SDK's own dom config, when the host has handed one in; callers read the file otherwise. */
    public DomConfig getDomConfig() {
        return domConfig;
    }

    public Object getLoader() {
        return getClass().getClassLoader();
    }

    public void setLogEnabled(boolean enabled) {
        LogHelper.setDebugEnabled(enabled);
    }

    /** Keeps the user's attribution ids and state; {@code DeviceInfo.getOaidCache} reads the OAID. */
    public void syncUserState(String oaid, String androidId, int userState) {
        SharedPreferences settings = getSettings();
        if (settings != null) {
            // apply writes in the background, and the three values are stored together in one
            // edit.
            settings.edit().putString(KEY_OAID, oaid).putString(KEY_ANDROID_ID, androidId)
                    .putInt(KEY_USER_STATE, userState).apply();
        }
    }

    public String getOaid() {
        SharedPreferences settings = getSettings();
        return settings == null ? "" : settings.getString(KEY_OAID, "");
    }

    /** Forgets the user's state. */
    public void logout() {
        SharedPreferences settings = getSettings();
        if (settings != null) {
            settings.edit().remove(KEY_OAID).remove(KEY_ANDROID_ID).remove(KEY_USER_STATE).apply();
        }
    }

    /** A listener added late hears the status the SDK is in now. */
    public void addStatusListener(StatusListener listener) {
        AdState nowState;
        AdAction nowAction;
        // Adding the listener and taking the snapshot share one lock. The replay happens after the
        // lock is released, so the listener runs without the monitor held.
        synchronized (this) {
            statusListeners.add(listener);
            nowState = state;
            nowAction = action;
        }
        if (nowState != null) {
            listener.onStatusChanged(nowState, nowAction);
        }
    }

    public void addResultCallback(ResultCallback callback) {
        Integer now;
        synchronized (this) {
            resultCallbacks.add(callback);
            now = result;
        }
        if (now != null) {
            callback.onResult(now);
        }
    }

    /**
     * Listeners run on the calling thread, in the order they were added, after the new pair is
     * stored.
     */
    public void setStatus(AdState newState, AdAction newAction) {
        synchronized (this) {
            state = newState;
            action = newAction;
        }
        for (StatusListener listener : statusListeners) {
            listener.onStatusChanged(newState, newAction);
        }
    }

    /** The result of the SDK's start, handed to every ResultCallback. */
    public void setResult(int code) {
        synchronized (this) {
            result = code;
        }
        for (ResultCallback callback : resultCallbacks) {
            callback.onResult(code);
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Appended at the end, which makes it the top activity until a newer one is created.
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        boolean first;
        synchronized (this) {
            currentActivity = new WeakReference<>(activity);
            // Only the first resume after INITED counts, because the status then moves on to DONE
            // and later resumes only update the current activity. Before GameApplication sets
            // INITED, resumes trigger nothing.
            first = state == AdState.INITED;
        }
        if (first) {
            setStatus(AdState.READY, AdAction.START);
            setStatus(AdState.DONE, AdAction.DONE);
            // Listeners hear READY/START and then DONE/DONE, and only after that do result
            // callbacks receive 0.
            setResult(0);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Walks backwards so removals do not shift indices not yet visited, and also prunes any
        // references already cleared.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
        // The current activity is cleared only when it is the one being destroyed.
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }

    public interface StatusListener {
        void onStatusChanged(AdState state, AdAction action);
    }

    public interface ResultCallback {
        void onResult(int resultCode);
    }
}
