package app.services.core;

import android.app.Activity;
import android.content.Context;

/** Service role of the ad SDK's start ({@code AdServiceImpl}). */
public interface Logger {
    void preInit();

    void init3(Context context);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
