/*
 * Tracks download requests and schedules each one as a WorkManager job run by DownloadWorker. A
 * caller builds a TaskRequest, passes it to startTask, which records its per-url flags and hands
 * it to enqueueTask; that method picks a target file, derives a numeric task id from the url and
 * enqueues unique work tagged with that id. Listeners registered by task id get DownloadEvents
 * that EventBus delivers on the main thread. Cancelling by url or by id stops the tagged work and
 * drops the matching entries from the shared maps.
 */
package app.download.work;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.io.File;
import java.util.HashMap;

import app.android.util.LogHelper;
import app.android.util.SpUtils;
import app.notification.NotificationHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadManager {
    /**
     * Holds the manager made by the first getInstance call.
     */
    public static DownloadManager instance;
    public Context appContext;
    /**
     * Requests keyed by the url-hash task id from enqueueTask; a later request with the same url
     * replaces the earlier one.
     */
    public HashMap<Long, TaskRequest> tasks;
    /**
     * Maps each url to its request's allowMobile value, written in startTask.
     */
    public HashMap<String, Boolean> flagsByName;
    /**
     * Maps each url to its request's resumable value; cancelTask reads it to decide whether to
     * cancel the url's notification.
     */
    public HashMap<String, Boolean> enabledByName;
    public HashMap<Long, TaskListener> listeners;

    public DownloadManager(Context context) {
        appContext = context;
        tasks = new HashMap<>();
        flagsByName = new HashMap<>();
        enabledByName = new HashMap<>();
        listeners = new HashMap<>();
        // Registration lets EventBus call onMessageEvent; it is never undone here, so the manager
        // stays reachable from the default bus.
        EventBus.getDefault().register(this);
    }

    /**
     * Only the first call's context is stored; contexts passed later are ignored.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Cancels by url: looks up the task id, cancels the notification if the url's resumable flag
     * is true, cancels the tagged work, then drops the id from tasks and listeners and the url
     * from both flag maps.
     */
    public void cancelTask(String name) {
        try {
            // Find the task whose url matches; 0 when none does
            long taskId = 0L;
            HashMap<Long, TaskRequest> taskMap = this.tasks;
            if (taskMap != null) {
                for (long id : taskMap.keySet()) {
                    String uri = TaskRequest.getUrl(tasks.get(id));
                    if (!TextUtils.isEmpty(uri) && name.equals(uri)) {
                        taskId = id;
                        break;
                    }
                }
            }
            HashMap<String, Boolean> enabledMap = enabledByName;
            if (enabledMap != null && enabledMap.containsKey(name) && enabledByName.get(name)) {
                NotificationHelper.getInstance(appContext).cancelByKey(name);
            }
            // When no task matched, taskId is still 0, so this cancels work tagged "0".
            WorkManager.getInstance(appContext).cancelAllWorkByTag(String.valueOf(taskId));
            HashMap<Long, TaskListener> listenerMap = this.listeners;
            if (listenerMap != null && listenerMap.containsKey(taskId)) {
                this.listeners.remove(taskId);
            }
            HashMap<Long, TaskRequest> remainingTasks = this.tasks;
            if (remainingTasks != null && remainingTasks.containsKey(taskId)) {
                this.tasks.remove(taskId);
            }
            HashMap<String, Boolean> flagMap = this.flagsByName;
            if (flagMap != null && flagMap.containsKey(name)) {
                this.flagsByName.remove(name);
            }
            HashMap<String, Boolean> enabledFlags = this.enabledByName;
            if (enabledFlags != null && enabledFlags.containsKey(name)) {
                this.enabledByName.remove(name);
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Stops the work and drops the listener but leaves the request in tasks, so enqueueTask can
     * overwrite it right after.
     */
    public final void cancelTaskById(long taskId) {
        WorkManager.getInstance(appContext).cancelAllWorkByTag(String.valueOf(taskId));
        HashMap<Long, TaskListener> listenerMap = this.listeners;
        if (listenerMap != null && listenerMap.containsKey(taskId)) {
            this.listeners.remove(taskId);
        }
    }

    /**
     * A listener added under an id replaces any earlier one for that id.
     */
    public void addListener(long taskId, TaskListener listener) {
        listeners.put(taskId, listener);
    }

    /**
     * Returns the task id from enqueueTask, or 0 when the request is null.
     */
    public long startTask(TaskRequest request) {
        if (request != null) {
            String uri = TaskRequest.getUrl(request);
            flagsByName.put(uri, TaskRequest.getAllowMobile(request));
            enabledByName.put(uri, TaskRequest.getResumable(request));

            // A missing or empty unique id is filled with the current time in milliseconds, so it
            // is always set before enqueueing.
            if (TextUtils.isEmpty(TaskRequest.getUniqueId(request))) {
                request.setUniqueId(String.valueOf(System.currentTimeMillis()));
            }
            return enqueueTask(request);
        }
        return 0;
    }

    /**
     * Assumes a non-null url; a null url fails at indexOf with a NullPointerException.
     */
    public final long enqueueTask(TaskRequest request) {
        String uniqueId = TaskRequest.getUniqueId(request);
        String directory = TaskRequest.getDirectory(request);
        String uri = TaskRequest.getUrl(request);
        String fileName = "";
        // The file name is the url text after the last separator, but only when the url holds the
        // marker checked here; otherwise it stays empty and the file is the directory itself.
        if (uri.indexOf(StringDecoder2.decode(new byte[]{}, 224)) != -1) {
            fileName = uri.substring(uri.lastIndexOf(StringDecoder.decode(new byte[]{}, 86)) + 1);
        }
        if (fileName.contains(StringDecoder2.decode(new byte[]{}, 80))) {
            // replaceAll treats its first argument as a regular expression, so every match of that
            // pattern is removed from the name.
            fileName = fileName.replaceAll(StringDecoder.decode(new byte[]{}, 24), "");
        }
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 86) + fileName);
        File file;
        if (!TextUtils.isEmpty(directory)) {
            file = new File(directory, fileName);
        } else {
            file = new File(getCacheRoot(appContext), fileName);
        }
        // Creates missing parent folders so the worker can write the file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Task id is the url's hash truncated to an int
        long hashLong = (int) (NotificationHelper.getInstance(appContext).hashBytes(uri.getBytes()) & 4294967295L);
        // A second request for the same url cancels the running work first, so the KEEP policy
        // below does not discard the new request.
        if (tasks.containsKey(hashLong)) {
            cancelTaskById(hashLong);
        }
        tasks.put(hashLong, request);
        Data inputData = new Data.Builder()
                .putString(StringDecoder2.decode(new byte[]{}, 60), uri)
                .putString(StringDecoder.decode(new byte[]{}, 124), file.getPath())
                .putLong(StringDecoder.decode(new byte[]{}, 106), hashLong)
                .putBoolean(StringDecoder.decode(new byte[]{}, 11), TaskRequest.getResumable(request))
                .putInt(StringDecoder2.decode(new byte[]{}, 7), TaskRequest.getRetries(request))
                .putInt(StringDecoder2.decode(new byte[]{}, 43), TaskRequest.getThreads(request))
                .putBoolean(StringDecoder2.decode(new byte[]{}, 44), TaskRequest.getAllowMobile(request))
                .putString(StringDecoder2.decode(new byte[]{}, 201), uniqueId)
                .putString(StringDecoder2.decode(new byte[]{}, 196), TaskRequest.getDescription(request)).build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(hashLong));
        builder.setInputData(inputData);
        // KEEP leaves any unfinished work with this name in place and drops the new request.
        WorkManager.getInstance(appContext).enqueueUniqueWork(String.valueOf(hashLong), ExistingWorkPolicy.KEEP, builder.build());
        // Stores the most recent task id in preferences.
        SpUtils.putString(StringDecoder.decode(new byte[]{}, 79),
                StringDecoder2.decode(new byte[]{}, 73),
                String.valueOf(hashLong));
        return hashLong;
    }

    /**
     * Runs on the main thread; an event whose task id has no listener is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadEvent event) {
        TaskListener taskListener;
        if (event != null
                && (taskListener = listeners.get(event.getTaskId())) != null) {
            taskListener.onTaskEvent(event);
        }
    }

    /**
     * Prefers the external cache folder, falling back to the internal one when external storage is
     * unavailable.
     */
    public final String getCacheRoot(@NonNull Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return externalCacheDir.getPath() + StringDecoder2.decode(new byte[]{}, 126);
    }

    /**
     * Mutable download settings; setters return the request so calls can be chained.
     */
    public static class TaskRequest {
        public String url;
        public String directory;
        public boolean resumable;
        public int retries;
        public int threads;
        public String description;
        public boolean allowMobile;
        public String uniqueId;

        /**
         * Defaults: empty directory (use the cache root), one retry, one thread, empty
         * description, not resumable, mobile data not allowed, and no unique id until startTask
         * sets one.
         */
        public TaskRequest(String url) {
            this.directory = "";
            this.retries = 1;
            this.threads = 1;
            this.description = "";
            this.url = url;
        }

        /**
         * These static getters read the given request's fields and throw NullPointerException for
         * a null request.
         */
        public static String getUniqueId(TaskRequest request) {
            return request.uniqueId;
        }

        public static String getUrl(TaskRequest request) {
            return request.url;
        }

        public static String getDirectory(TaskRequest request) {
            return request.directory;
        }

        public static boolean getResumable(TaskRequest request) {
            return request.resumable;
        }

        public static int getRetries(TaskRequest request) {
            return request.retries;
        }

        public static int getThreads(TaskRequest request) {
            return request.threads;
        }

        public static String getDescription(TaskRequest request) {
            return request.description;
        }

        public static boolean getAllowMobile(TaskRequest request) {
            return request.allowMobile;
        }

        public TaskRequest setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public TaskRequest setRetries(int retries) {
            this.retries = retries;
            return this;
        }

        public TaskRequest setThreads(int threads) {
            this.threads = threads;
            return this;
        }

        public TaskRequest setDescription(String description) {
            this.description = description;
            return this;
        }

        public TaskRequest setAllowMobile(boolean allowMobile) {
            this.allowMobile = allowMobile;
            return this;
        }

        public TaskRequest setUniqueId(String unique) {
            this.uniqueId = unique;
            return this;
        }
    }

    /**
     * Called on the main thread with each event for the id it was added under.
     */
    public interface TaskListener {
        void onTaskEvent(DownloadEvent evt);
    }
}
