/*
 * Restarts the update by passing the parent task's helper, activity, info and immediate flag to
 * UpdateDialogHelper.startUpdate.
 */
package app.update.dialog;

/**
 * 更新処理を開始するタスク。
 */
public class RetryTask implements Runnable {
    /** 親タスク */
    public final UpdateDialogTask task;

    /**
     * タスクを生成する。
     * @param task 親タスク
     */
    public RetryTask(UpdateDialogTask task) {
        this.task = task;
    }

    /**
     * 更新処理を開始する。
     */
    @Override
    public void run() {
        UpdateDialogHelper.startUpdate(this.task.helper, this.task.activity, this.task.info, this.task.immediate);
    }
}
