/*
 * Static helpers: the full display width, read from the system resources whatever the app context,
 * and an event report that carries the slot name under the key position.
 */
package ad.view.helper;

import android.app.Application;
import android.content.res.Resources;

import java.util.HashMap;

import ad.mediation.AdSlot;
import com.talmetec.dispatch.EventDispatcher;

/** Screen facts for ad views, and the hook that reports a splash ad's events. */
public final class AdHelper {
    private AdHelper() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static void onAttach(Application application, String event, AdSlot slot) {
        // Without an application nothing is reported.
        if (application == null) {
            return;
        }
        HashMap<String, String> values = new HashMap<>();
        // A null slot reports an empty position.
        values.put("position", slot == null ? "" : slot.getSlotName());
        EventDispatcher.getInstance().event(application, event, values);
    }
}
