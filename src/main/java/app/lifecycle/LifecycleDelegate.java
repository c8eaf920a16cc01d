/*
 * Each activity callback first advances the registry and then reaches the pay, social and
 * analytics hooks held in ServiceLocator, skipping any that is null. Start, stop and destroy go
 * instead to the manager singletons directly. The activity given to onCreate is kept and reused by
 * onStart, onStop and onDestroy, which take none of their own, so onCreate has to run first or
 * those calls pass null. Resume, pause, new-intent and result calls use the activity they receive.
 * The owner hands this registry out through getLifecycle, so its observers see the events in
 * exactly the order this class is called.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.talmetec.dispatch.EventDispatcher;
import com.torletor.agent.SocialManager;

import analytics.AnalyticsHub;
import app.config.xml.PaySdkManager;
import app.sdk.core.GameSdk;
import app.services.ServiceLocator;
import app.services.core.AnalyticsService;
import app.services.core.AnalyticsBridge;
import app.services.core.PayLifecycle;
import app.services.core.SocialService;
import app.services.core.OverlayService;

/**
 * The game activity's lifecycle: moves its {@link LifecycleRegistry} through each event and hands
 * each event to the services of the roles (pay, social, analytics), and to the classes behind
 * them where a role has no hook for it.
 */
public class LifecycleDelegate {
    /**
     * Owned here and driven only by the calls below; observers added through getLifecycle get each
     * event synchronously inside handleLifecycleEvent.
     */
    private final LifecycleRegistry registry;
    /**
     * Set only by onCreate and read by onStart, onStop and onDestroy.
     */
    private Activity activity;

    public LifecycleDelegate(LifecycleOwner owner) {
        registry = new LifecycleRegistry(owner);
    }

    public Lifecycle getLifecycle() {
        return registry;
    }

    public void onCreate(Bundle savedInstanceState, Activity activity) {
        this.activity = activity;
        // The registry moves first, so its observers see ON_CREATE before any service reacts to
        // the new activity.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Each role service may be unregistered; a null one is skipped rather than treated as an
        // error, so the game runs with any subset of them.
        PayLifecycle pay = ServiceLocator.payLifecycle;
        if (pay != null) {
            pay.onActivityCreate(activity);
        }
        SocialService social = ServiceLocator.socialService;
        if (social != null) {
            social.onActivityCreated(activity);
        }
        AnalyticsBridge analytics = ServiceLocator.analyticsBridge;
        if (analytics != null) {
            analytics.onActivityCreate(activity);
        }
        AnalyticsService analyticsService = ServiceLocator.analyticsService;
        if (analyticsService != null) {
            analyticsService.onActivityCreate(activity);
        }
    }

    public void onStart() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Uses the activity kept by onCreate; pay and social are reached through their managers,
        // not through ServiceLocator.
        PaySdkManager.getInstance().activityOnStart(activity);
        SocialManager.getInstance().activityonStart(activity);
    }

    public void onResume(Activity activity) {
        // Same order as onCreate: registry first, then pay, social, and the two analytics
        // services, each only when present.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        PayLifecycle pay = ServiceLocator.payLifecycle;
        if (pay != null) {
            pay.onActivityResume(activity);
        }
        SocialService social = ServiceLocator.socialService;
        if (social != null) {
            social.onActivityResumed(activity);
        }
        AnalyticsBridge analytics = ServiceLocator.analyticsBridge;
        if (analytics != null) {
            analytics.onActivityResume(activity);
        }
        AnalyticsService analyticsService = ServiceLocator.analyticsService;
        if (analyticsService != null) {
            analyticsService.onActivityResume(activity);
        }
    }

    public void onPause(Activity activity) {
        // Pause mirrors resume in both order and null checks, so a service registered after resume
        // still gets the pause.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        PayLifecycle pay = ServiceLocator.payLifecycle;
        if (pay != null) {
            pay.onActivityPause(activity);
        }
        SocialService social = ServiceLocator.socialService;
        if (social != null) {
            social.onActivityPaused(activity);
        }
        AnalyticsBridge analytics = ServiceLocator.analyticsBridge;
        if (analytics != null) {
            analytics.onActivityPause(activity);
        }
        AnalyticsService analyticsService = ServiceLocator.analyticsService;
        if (analyticsService != null) {
            analyticsService.onActivityPause(activity);
        }
    }

    public void onStop() {
        // Only the social manager is told of a stop; pay and analytics get no stop call here.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        SocialManager.getInstance().activityOnStop(activity);
    }

    public void onDestroy() {
        // The registry reaches ON_DESTROY before any SDK is told, so observers see destroy while
        // the services are still up; the event dispatcher is told last.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        PaySdkManager.getInstance().activityOnDestroy(activity);
        SocialManager.getInstance().activityOnDestroy(activity);
        AnalyticsBridge analytics = ServiceLocator.analyticsBridge;
        if (analytics != null) {
            analytics.onActivityDestroy(activity);
        }
        EventDispatcher.getInstance().activityOnDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        // New intents reach pay (which gets the intent alone) and the social manager; the registry
        // gets no event for them.
        PayLifecycle pay = ServiceLocator.payLifecycle;
        if (pay != null) {
            pay.onActivityNewIntent(intent);
        }
        SocialManager.getInstance().activityOnNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Every result goes to pay, social, the analytics hub, the event dispatcher and GameSdk,
        // in that order. GameSdk gets only the two codes, not the data, and acts only on its
        // questionnaire and survey request codes.
        PayLifecycle pay = ServiceLocator.payLifecycle;
        if (pay != null) {
            pay.onActivityResult(activity, requestCode, resultCode, data);
        }
        SocialManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
        AnalyticsHub.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
        EventDispatcher.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
        GameSdk.getInstance().onActivityResult(requestCode, resultCode);
    }

    /** The back key: the game's exit flow. */
    public void onDetach() {
        PaySdkManager.getInstance().openExitGame();
    }

    /** The window gained or lost focus: the promo overlay follows it. */
    public void applyAdVisibility(boolean hasFocus) {
        // The overlay shows while the window has focus and hides when it loses it; with no overlay
        // service registered nothing happens.
        OverlayService platform = ServiceLocator.overlayService;
        if (platform != null) {
            platform.setOverlayVisible(hasFocus);
        }
    }
}
