/*
 * A single process-wide flag with no locking, false at the start of each process.
 */
package app.debug.state;

/** Whether the debug screen was unlocked in this process. */
public final class DebugState {
    public static boolean unlocked;

    private DebugState() {
    }
}
