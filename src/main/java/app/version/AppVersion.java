/*
 * Detects app updates by comparing the installed package's version code and name with copies kept
 * in SpUtils storage. loadVersionCode queries PackageManager once and caches both values in static
 * fields. isVersionChanged and saveVersion both call it first, so the cached name is filled before
 * it is compared or stored.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.android.util.SpUtils;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class AppVersion {
    public static long versionCode = -1;
    public static String versionName = "";

    // 检查版本是否变化
    public static boolean isVersionChanged(Context context) {
        // If either stored entry is absent, as before the first save, a change is reported without
        // querying the package.
        if (!SpUtils.contains(StringDecoder.decode(new byte[]{}, 94), "") || !SpUtils.contains(StringDecoder2.decode(new byte[]{}, 200), "")) {
            return true;
        }
        long currentVersionCode = loadVersionCode(context);
        long savedVersionCode = SpUtils.getLong(StringDecoder2.decode(new byte[]{}, 54), "", -1);
        String savedVersionName = SpUtils.getString(StringDecoder.decode(new byte[]{}, 42), "", "");

        return currentVersionCode != savedVersionCode || !versionName.equals(savedVersionName);
    }

    // 加载版本号
    public static long loadVersionCode(Context context) {
        // -1 marks the code as not yet loaded. After a failed lookup it stays -1, so the next call
        // tries again.
        if (versionCode == -1) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                // getLongVersionCode exists only from API 28. Older releases provide just the int
                // versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = pi.getLongVersionCode();
                } else {
                    versionCode = pi.versionCode;
                }
                versionName = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // versionName keeps its previous value here, which is the empty string if it was
                // never loaded.
                versionCode = -1;
            }
        }
        return versionCode;
    }

    // 保存版本信息
    public static void saveVersion(Context context) {
        long currentVersionCode = loadVersionCode(context);
        // Records the current values so that later checks compare against this install.
        SpUtils.putLong(StringDecoder2.decode(new byte[]{}, 122), "", currentVersionCode);
        SpUtils.putString(StringDecoder.decode(new byte[]{}, 42), "", versionName);
    }
}
