/*
 * Pay channel lifecycle hooks. GameApplication calls prepare then onApplicationAttachBaseContext
 * while attaching, and init then onApplicationCreate on create. The activity, new-intent and
 * activity-result hooks take the arguments of the matching activity callbacks.
 */
package app.services.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/** Service role of the pay channel's lifecycle ({@code LifecycleServiceImpl}). */
public interface PayLifecycle {
    void prepare();

    void init(Context context);

    void onApplicationAttachBaseContext(Application application, Context context);

    void onApplicationCreate(Application application);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityNewIntent(Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
