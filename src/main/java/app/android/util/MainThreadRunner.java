/*
 * Runs a task at once on the main looper's thread; from any other thread it posts the task through
 * UiHandler.
 */
package app.android.util;

import android.os.Looper;

public class MainThreadRunner {
    public static void runOnMainThread(Runnable runnable) {
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (onMainThread) {
            runnable.run();
        } else {
            UiHandler.post(runnable);
        }
    }
}
