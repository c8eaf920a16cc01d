/*
 * A closable ad record; close takes the same int uid the policy schedules with.
 */
package app.services.log;

/** An ad shown under the frequency policy, which the policy can close. */
public interface LogRecord {
    void close(int uid);
}
