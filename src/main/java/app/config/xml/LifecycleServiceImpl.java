/*
 * Implements PayLifecycle by forwarding each application and activity lifecycle callback,
 * unchanged, to the PaySdkManager singleton, so all state lives in that manager. Every call goes
 * through getInstance, so the manager is created on first use.
 */
package app.config.xml;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

import app.services.core.PayLifecycle;

@ServiceImpl
public class LifecycleServiceImpl implements PayLifecycle {
    @Override
    public void onApplicationAttachBaseContext(Application application, Context context) {
        PaySdkManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void init(Context context) {
        PaySdkManager.getInstance().init(context);
    }

    @Override
    public void onApplicationCreate(Application application) {
        PaySdkManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        PaySdkManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        PaySdkManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        PaySdkManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        PaySdkManager.getInstance().activityOnNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PaySdkManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void prepare() {
        // Calls getInstance only to create the manager early; nothing else is invoked.
        PaySdkManager.getInstance();
    }
}
