/*
 * Callback taking an int code, source and message strings, and an extra map.
 */
package analytics.report;

import java.util.HashMap;

public interface ResultListener {
    void onResult(int success, String source, String message, HashMap<String, Object> extra);
}
