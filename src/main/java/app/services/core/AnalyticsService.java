/*
 * Analytics service hooks. GameApplication calls onAppAttachBaseContext while attaching, then
 * attachContext, initSdk and onAppCreate in that order on create. trackEvent and uploadCrash take
 * string-keyed maps of parameters and extras.
 */
package app.services.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

/** Service role of the analytics service for other modules ({@code AnalyticsServiceImpl}). */
public interface AnalyticsService {
    void initSdk();

    void attachContext(Context context);

    void onAppAttachBaseContext(Application application, Context context);

    void onAppCreate(Application application);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void trackEvent(Context context, String event, HashMap<String, String> params);

    void uploadCrash(String message, HashMap<String, Object> extras);
}
