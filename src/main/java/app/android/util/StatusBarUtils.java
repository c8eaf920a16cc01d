/*
 * Looks up a dimension resource by decoded name, type and package and returns its size in pixels.
 */
package app.android.util;

import android.content.Context;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId =
                context
                        .getResources()
                        .getIdentifier(StringDecoder.decode(new byte[]{}, 216),
                                StringDecoder.decode(new byte[]{}, 215),
                                StringDecoder2.decode(new byte[]{}, 145));
        // getIdentifier returns 0 when no such resource exists, so the result stays 0 in that
        // case.
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
