/*
 * A Runnable base that wraps the subclass's doWork between optional listener start and end
 * callbacks. It also holds a plain priority value.
 */
package app.task;

public abstract class BaseTask implements Runnable {

    public TaskListener listener;
    public int priority = 0;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void run() {
        if (null != listener) {
            listener.onTaskStart(this);
        }

        // If doWork throws, onTaskEnd is skipped and the exception leaves run.
        doWork();

        if (null != listener) {
            listener.onTaskEnd(this);
        }
    }

    public abstract void doWork();
}
