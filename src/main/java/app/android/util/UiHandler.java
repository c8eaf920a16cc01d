/*
 * Static shortcuts that delegate each call to the MessageDispatcher singleton; the delay is in
 * milliseconds, and getInstance exposes the dispatcher itself.
 */
package app.android.util;

import app.message.MessageDispatcher;

/** Posts work to the main thread through the app's main-looper handler. */
public final class UiHandler {
    private UiHandler() {
    }

    public static MessageDispatcher getInstance() {
        return MessageDispatcher.getInstance();
    }

    public static void post(Runnable runnable) {
        getInstance().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getInstance().postDelayed(runnable, delayMillis);
    }
}
