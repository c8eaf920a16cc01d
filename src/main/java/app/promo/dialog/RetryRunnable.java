/*
 * Posted by ShowCallback after the delay; it calls showIfAllowed on the callback's manager with
 * the callback's dispatch flag.
 */
package app.promo.dialog;

public class RetryRunnable implements Runnable{

    public final ShowCallback showCallback;

    public RetryRunnable(ShowCallback showCallback) {
        this.showCallback = showCallback;
    }
    @Override
    public void run() {
        showCallback.manager.showIfAllowed(showCallback.dispatch);
    }
}
