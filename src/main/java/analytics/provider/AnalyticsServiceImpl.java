/*
 * Implements AnalyticsService by forwarding every call to the EventDispatcher singleton, so this
 * class keeps no state of its own. Each method maps one service hook to a dispatcher method, often
 * under a different name. For example, attachContext calls init and uploadCrash calls crashUpload.
 */
package analytics.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.talmetec.dispatch.EventDispatcher;
import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import app.services.core.AnalyticsService;

@ServiceImpl
public class AnalyticsServiceImpl implements AnalyticsService {
    @Override
    public void initSdk() {
        // Only obtains the singleton so that it gets created.
        EventDispatcher.getInstance();
    }

    @Override
    public void trackEvent(Context context, String event, HashMap<String, String> values) {
        EventDispatcher.getInstance().event(context, event, values);
    }

    @Override
    public void onActivityPause(Activity activity) {
        EventDispatcher.getInstance().activityOnPause(activity);
    }

    @Override
    public void attachContext(Context context) {
        // The dispatcher's init is reached only through this hook. initSdk does not call it.
        EventDispatcher.getInstance().init(context);
    }

    @Override
    public void onAppCreate(Application application) {
        EventDispatcher.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        EventDispatcher.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        EventDispatcher.getInstance().activityOnResume(activity);
    }

    @Override
    public void onAppAttachBaseContext(Application application, Context context) {
        // The dispatcher receives both the application and the context passed in.
        EventDispatcher.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void uploadCrash(String message, HashMap<String, Object> extras) {
        EventDispatcher.getInstance().crashUpload(message, extras);
    }
}
