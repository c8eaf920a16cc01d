/*
 * A singleton that owns three thread pools and runs a BaseTask on the pool chosen by an index.
 * Plain Runnables are wrapped in a task that sleeps for the delay, logs, then runs on the cached
 * pool.
 */
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.android.util.LogHelper;
import app.strings.decode.StringDecoder2;

public class TaskExecutor {

    public ExecutorService fixedPool = null; // 固定线程池
    public ExecutorService cachedPool = null; // 缓存线程池
    public ExecutorService singlePool = null; // 单线程池

    public TaskExecutor() {
        fixedPool = Executors.newFixedThreadPool(2);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    /**
     * Holder idiom: the JVM's class initialisation creates the instance lazily and thread-safely.
     */
    public static final class SingletonHolder {

        public static final TaskExecutor instance = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return instance;
        }
    }

    public static TaskExecutor getInstance() {
        return TaskExecutor.SingletonHolder.getInstance();
    }

    public void submit(BaseTask task) {
        submit(task, 2); // 缺省使用 cachedPool
    }

    public void execute(final Runnable runnable) {
        executeDelayed(runnable, 0);
    }

    /**
     * A null runnable is ignored. The delay is a sleep inside a pool thread, so that thread stays
     * busy while it waits.
     */
    public void executeDelayed(final Runnable runnable, final long delayMillis) {
        if (runnable != null) {
            // Seconds since the epoch, cast to int. It is used only in the log tag.
            int priority = (int) (System.currentTimeMillis() / 1000);
            BaseTask task = new BaseTask() {
                @Override
                public void doWork() {
                    try {
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    String logTag = StringDecoder2.decode(new byte[]{}, 124) + getPriority();
                    LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 121), logTag);
                    runnable.run();
                }
            };
            task.setPriority(priority);
            submit(task);
        }
    }


    /**
     * poolIndex：1 单线程池，2 缓存线程池，3 固定线程池，其他值不执行。
     */
    public void submit(final BaseTask task, int poolIndex) {
        ExecutorService pool = null;
        switch (poolIndex) {
            case 1:
                pool = singlePool;
                break;
            case 2:
                pool = cachedPool;
                break;
            case 3:
                pool = fixedPool;
                break;
            // Any other index returns before execute, so the task is dropped without running.
            default:
                return;

        }
        pool.execute(task);
    }
}
