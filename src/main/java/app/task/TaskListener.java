/*
 * Callbacks fired around each BaseTask's work.
 */
package app.task;

public interface TaskListener {

    void onTaskStart(BaseTask task);

    void onTaskEnd(BaseTask task);
}
