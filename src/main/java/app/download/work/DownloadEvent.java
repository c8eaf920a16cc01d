/*
 * Carries one download status update from the worker to EventBus subscribers; each constructor
 * fills a different subset of fields and leaves the rest at 0 or null.
 */
package app.download.work;

public class DownloadEvent {
    public long taskId;
    public String message;
    /**
     * The worker posts 0 when streaming starts, 1 for each new percentage, 2 on completion with
     * the file path as message, and 3 on failure with the error text.
     */
    public int state;
    public int progress;

    public DownloadEvent(long taskId, int state, int progress, int percent) {
        this.taskId = taskId;
        this.state = state;
        this.progress = progress;
    }

    public DownloadEvent(long taskId, int state, String message) {
        this.taskId = taskId;
        this.state = state;
        this.message = message;
    }

    public DownloadEvent(long taskId, int state, int progress, String message) {
        this.taskId = taskId;
        this.state = state;
        this.progress = progress;
        this.message = message;
    }

    public DownloadEvent(long taskId, int state, int progress, long loc) {
        this.taskId = taskId;
        this.state = state;
        this.progress = progress;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getProgress() {
        return progress;
    }
}
