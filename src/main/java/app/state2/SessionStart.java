/*
 * Holds one process-wide start time in milliseconds; callers write and read startTime on the
 * shared instance.
 */
package app.state2;

/** The session's start time (ms), set when a session starts. */
public final class SessionStart {
    private static final SessionStart instance = new SessionStart();
    public long startTime;

    private SessionStart() {
    }

    public static SessionStart getInstance() {
        return instance;
    }
}
