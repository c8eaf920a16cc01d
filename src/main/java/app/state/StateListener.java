/*
 * Callback pair signalling that state became ready or was reset.
 */
package app.state;

public interface StateListener {

    void onReady();

    void onReset();
}
