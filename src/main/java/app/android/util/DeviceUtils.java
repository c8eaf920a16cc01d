package app.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.math.BigDecimal;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

/**
 * Device, network and resource utilities
 */
public final class DeviceUtils {

    // =============================================================================
    // Resource Helpers
    // =============================================================================

    /**
     * Looks up a resource identifier by a fixed name and type.
     *
     * @param context The context to use for resource lookup.
     * @return The resource ID, or 0 if context is null.
     */
    public static int getResourceIdentifier(Context context) {
        if (context != null) {
            return getResourceId(context, StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 94));
        }
        return 0;
    }

    // =============================================================================
    // Network Type Detection
    // =============================================================================

    /**
     * Gets a name for the active network type, based on its subtype for cellular networks.
     *
     * @param context The context to use for connectivity service.
     * @return The network type name, or empty string when there is no connection.
     */
    public static String getNetworkType(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 15));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                if (networkInfo.getTypeName().toLowerCase().equals(StringDecoder2.decode(new byte[]{}, 21))) {
                    return StringDecoder.decode(new byte[]{}, 94);
                } else {
                    String cellularNetType = StringDecoder2.decode(new byte[]{}, 135);
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            cellularNetType = StringDecoder2.decode(new byte[]{}, 64);
                            break;

                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            cellularNetType = StringDecoder.decode(new byte[]{}, 168);
                            break;

                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            cellularNetType = StringDecoder.decode(new byte[]{}, 158);
                            break;

                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            cellularNetType = StringDecoder.decode(new byte[]{}, 215);
                            break;

                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                            cellularNetType = StringDecoder2.decode(new byte[]{}, 45);
                            break;

                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                            cellularNetType = StringDecoder2.decode(new byte[]{}, 57);
                            break;

                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            cellularNetType = StringDecoder2.decode(new byte[]{}, 7);
                            break;

                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            cellularNetType = StringDecoder.decode(new byte[]{}, 58);
                            break;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            cellularNetType = StringDecoder.decode(new byte[]{}, 147);
                            break;

                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            cellularNetType = StringDecoder.decode(new byte[]{}, 172);
                            break;

                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            cellularNetType = StringDecoder.decode(new byte[]{}, 134);
                            break;
                    }

                    return cellularNetType;
                }
            }
        }

        return "";
    }

    // =============================================================================
    // Math Helpers
    // =============================================================================

    /**
     * Divides two double values with specified scale and rounding.
     *
     * @param v1    Dividend.
     * @param v2    Divisor.
     * @param scale Decimal places for result.
     * @return The division result rounded to specified scale using ROUND_HALF_UP.
     */
    public static double divideWithScale(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // =============================================================================
    // Package/Meta-Data Helpers
    // =============================================================================

    /**
     * Gets resource identifier from package resources.
     *
     * @param context  The context to use for package manager.
     * @param variable The resource name.
     * @param type     The resource type (e.g., "drawable", "string").
     * @return The resource ID, or 0 if not found or context is null.
     */
    public static int getResourceId(Context context, String variable, String type) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                Resources res = pm.getResourcesForApplication(context.getPackageName());
                return res.getIdentifier(variable, type, context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Gets meta-data string value from application info.
     *
     * @param context The context to use for package manager and package name.
     * @param key     The meta-data key.
     * @return The meta-data value as string, or empty string if not found.
     */
    public static String getMetaDataString(Context context, String key) {
        String result = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData.get(key) != null) {
                result = "" + ai.metaData.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // =============================================================================
    // Immersive Mode
    // =============================================================================

    /**
     * Enables sticky immersive mode on API 19+ devices.
     * Hides navigation bar and status bar until user swipes.
     *
     * Uses:
     * - SYSTEM_UI_FLAG_FULLSCREEN: Hides status bar
     * - SYSTEM_UI_FLAG_HIDE_NAVIGATION: Hides navigation bar
     * - SYSTEM_UI_FLAG_IMMERSIVE_STICKY: Swipe to reveal bars
     * - SYSTEM_UI_FLAG_LAYOUT_*: Keeps layout stable
     *
     * @param activity The activity to enable immersive mode on
     */
    public static void enableImmersiveMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                            | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    // =============================================================================
    // Large Screen Detection
    // =============================================================================

    /**
     * Checks if the device has a large screen.
     * Large screens have LARGE or XLARGE layout size.
     *
     * @param context The context to check
     * @return true for large screens
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
