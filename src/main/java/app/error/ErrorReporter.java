/*
 * Puts a plain dialog with one OK button over a live activity.
 */
package app.error;

import android.app.Activity;
import android.app.AlertDialog;

import com.device.DeviceInfo;

/** Shows the debug report (device ids and the values the SDK collected) over an activity. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Activity activity) {
        // A null or finishing activity gets no dialog, because showing one over a finishing window
        // can fail with a window token error.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(DeviceInfo.getDebugInfo())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
