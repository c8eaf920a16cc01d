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
        ServerClock.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void init2(Context context) {
        ServerClock.getInstance().init(context);
    }

    @Override
    public void onApplicationCreate(Application application) {
        ServerClock.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        ServerClock.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        ServerClock.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        ServerClock.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        ServerClock.getInstance().activityOnNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ServerClock.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void prepare() {
        ServerClock.getInstance();
    }
}
