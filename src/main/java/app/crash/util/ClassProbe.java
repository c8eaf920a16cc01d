/*
 * Reports whether any class named in a shared list can be loaded, logging the message of each
 * failed lookup. The list starts empty and is public and mutable; while it is empty, the check
 * returns false without trying anything.
 */
package app.crash.util;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public final class ClassProbe {
    public static final ClassProbe instance = new ClassProbe();
    public static final ArrayList<String> classNames = CollectionsKt.arrayListOf(new String[0]);

    public final boolean isPresent() {
        return isAnyPresent();
    }

    // True as soon as one of the listed classes can be loaded
    public final boolean isAnyPresent() {
        Iterator<String> it = classNames.iterator();
        while (it.hasNext()) {
            String next = it.next();
            try {
                // The single-argument forName also initializes the class. Errors other than
                // ClassNotFoundException are not caught and propagate to the caller.
                Class.forName(next);
                return true;
            } catch (ClassNotFoundException e) {
                String message = e.getMessage();
                if (message != null) {
                    // Exceptions without a message are not logged.
                    instance.logMessage(StringDecoder.decode(new byte[0], 224) + message);
                }
            }
        }
        return false;
    }

    public final void logMessage(String msg) {
        LogHelper.logDebug(StringDecoder2.decode(new byte[0], 10), msg);
    }

}
