/*
 * Steps paired with AdState: INIT goes with INITED, START with READY, and DONE with DONE.
 */
package app.startup.core;

/** The step that moved the SDK to its {@link AdState}. */
public enum AdAction {
    INIT,
    START,
    DONE
}
