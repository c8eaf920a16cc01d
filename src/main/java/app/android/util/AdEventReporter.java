/*
 * Sends analytics events through the shared analytics service and does nothing while that service
 * is unset. One method reports a module with a 1 or 0 native check result; the other adds a task
 * name to the caller's map and sends it.
 */
package app.android.util;

import android.content.Context;

import com.brareto.NativeBridge;

import app.services.ServiceLocator;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import java.util.HashMap;

public class AdEventReporter {

    public static void reportIsHasAdEvent(Context context, String module) {
        // The native check result is sent as the string "1" or "0".
        int valid = NativeBridge.sJJksWmtdGUuX(module) ? 1 : 0;
        if (ServiceLocator.analyticsService != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decode(new byte[]{}, 212), module);
            params.put(StringDecoder.decode(new byte[]{}, 186), "" + valid);

            ServiceLocator.analyticsService.trackEvent(context, StringDecoder2.decode(new byte[]{}, 231), params);
        }
    }
    public static void reportX2Data(Context context, String taskName, HashMap<String, String> data) {
        if (ServiceLocator.analyticsService != null) {
            // This writes into the caller's own map, so the caller sees the added entry.
            data.put(StringDecoder2.decode(new byte[]{}, 209), taskName);
            ServiceLocator.analyticsService.trackEvent(context, StringDecoder.decode(new byte[]{}, 83), data);
        }
    }
}
