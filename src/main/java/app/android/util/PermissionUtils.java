/*
 * Checks and requests Android runtime permissions, with separate paths for releases before and
 * after Marshmallow.
 */
package app.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasManifestPermission(Context c, String p) {
        try {
            // This checks only whether the manifest requests the permission, not whether it has
            // been granted; a failed package lookup counts as not requested.
            PackageInfo i = c.getPackageManager().getPackageInfo(c.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            String[] l = i.requestedPermissions;
            if (l != null) {
                for (String e : l) {
                    if (e.equals(p)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static void requestPermissions(Activity a, String... p) {
        if (p != null && p.length > 0) {
            try {
                // The request code is fixed at 1, so the activity's result callback cannot tell
                // these requests apart by code; errors from the request are ignored.
                ActivityCompat.requestPermissions(a, p, 1);
            } catch (Exception e) {
            }
        }
    }

    public static boolean hasAllPermissions(Context c, String... p) {
        // An empty list returns true, and the loop stops at the first permission that is not
        // granted.
        for (String e : p) {
            if (!hasPermission(c, e)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context c, String p) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(c, p) == PackageManager.PERMISSION_GRANTED;
        }
        // Before Marshmallow, the package manager's check for this package decides whether the
        // permission is granted.
        return c.getPackageManager().checkPermission(p, c.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
