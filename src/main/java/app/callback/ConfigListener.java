package app.callback;

import app.data.records.BookInfo;
import app.data.records.Request2;

public interface ConfigListener {
        void onConfigChanged(Request2 orderParams, BookInfo bookItem);
}
