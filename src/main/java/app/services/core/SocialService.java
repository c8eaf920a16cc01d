/*
 * Social service hooks. GameApplication calls preInit while attaching and init on create; the
 * three activity hooks follow activity creation, resume and pause.
 */
package app.services.core;

import android.app.Activity;
import android.content.Context;

/** Service role of the social agents ({@code SocialServiceImpl}). */
public interface SocialService {
    void preInit();

    void init(Context context);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
