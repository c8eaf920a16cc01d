/*
 * Callback that hears either a success or a failure, which carries an int code and a message.
 */
package app.services.callback.listener;

/** Hears the login state results that the pay channel posts ({@code CallbackRegistry}). */
public interface ResultListener {
    void onSuccess();

    void onFailure(int code, String message);
}
