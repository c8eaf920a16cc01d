package app.config.xml;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

import app.services.core.IntentHandler;

@ServiceImpl
public class LifecycleServiceImpl implements IntentHandler {
    @Override
    public void onApplicationAttachBaseContext(Application application, Context context) {
        PaySdkManager.getInstance3().applicationAttachBaseContext(application, context);
    }

    @Override
    public void init2(Context context) {
        PaySdkManager.getInstance3().init(context);
    }

    @Override
    public void onApplicationCreate(Application application) {
        PaySdkManager.getInstance3().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        PaySdkManager.getInstance3().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        PaySdkManager.getInstance3().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        PaySdkManager.getInstance3().activityOnPause(activity);
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        PaySdkManager.getInstance3().activityOnNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PaySdkManager.getInstance3().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void prepare() {
        PaySdkManager.getInstance3();
    }
}
