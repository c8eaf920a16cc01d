/*
 * Callback interface that passes a Request and its BookInfo through onConfigChanged.
 */
package app.callback;

import app.data.records.BookInfo;
import app.data.records.Request;

public interface ConfigListener {
        void onConfigChanged(Request orderParams, BookInfo bookItem);
}
