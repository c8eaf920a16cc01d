/*
 * Service entry point that forwards every application and activity callback of AnalyticsBridge to
 * the shared AnalyticsHub. The base context passed to onInit is ignored.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.services.core.AnalyticsBridge;

@ServiceImpl
public class ServiceBridge implements AnalyticsBridge {

    @Override
    public void onInit(Context base) {
        AnalyticsHub.getInstance().init();
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        AnalyticsHub.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onApplicationCreate(Application application) {
        AnalyticsHub.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onAttachBaseContext(Application application, Context base) {
        AnalyticsHub.getInstance().applicationAttachBaseContext(application, base);
    }

    /**
     * Only forces the singleton hub to be created; nothing is initialized or loaded here.
     */
    @Override
    public void onLoad() {
        AnalyticsHub.getInstance();
    }

    @Override
    public void onActivityPause(Activity activity) {
        AnalyticsHub.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        AnalyticsHub.getInstance().activityOnResume(activity);
    }

    /**
     * Every activity create reaches all plugins and restarts the dispatcher's timers.
     */
    @Override
    public void onActivityCreate(Activity activity) {
        AnalyticsHub.getInstance().activityOnCreate(activity);
    }
}
