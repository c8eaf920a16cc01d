package app.state2;

/** The session's start time (ms), set when a session starts. */
public final class Counter {
    private static final Counter instance = new Counter();
    public long count;

    private Counter() {
    }

    public static Counter getInstance() {
        return instance;
    }
}
