/*
 * Base type for reflectively loaded classes that only need one initialization call with the
 * application.
 */
package analytics;

import android.app.Application;

public abstract class ActivityHolder {
    public abstract boolean init(Application application);
}
