/*
 * Analytics lifecycle hooks. GameApplication calls onLoad then onAttachBaseContext while
 * attaching, and onInit then onApplicationCreate on create, each only when the role is registered.
 */
package app.services.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** Service role of the analytics lifecycle bridge ({@code analytics.ServiceBridge}). */
public interface AnalyticsBridge {
    void onLoad();

    void onInit(Context base);

    void onAttachBaseContext(Application application, Context base);

    void onApplicationCreate(Application application);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);
}
