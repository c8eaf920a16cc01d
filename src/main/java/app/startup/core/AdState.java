/*
 * Ordered start stages. The first resume after INITED moves through READY to DONE.
 */
package app.startup.core;

/** Where the SDK's start stands: initialised, ready (the game activity is up), done. */
public enum AdState {
    INITED,
    READY,
    DONE
}
