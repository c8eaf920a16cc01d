/*
 * Runs a file download as a WorkManager job, continuing any partial file already on disk, and
 * reports its course through EventBus events, notifications and an optional open of the finished
 * file. startWork wraps startDownload in a future; startDownload reads the job's input data and
 * passes a Callback to executeDownload, whose outcomes call that Callback to settle the future.
 * executeDownload measures the existing file, queues an OkHttp request and, in the asynchronous
 * response handler, streams the body into a RandomAccessFile after the old data. The fields carry
 * state between executeDownload, that handler and onStopped, which cancels the queued call.
 */
package app.download.work;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.android.util.FileOpener;
import app.android.util.LogHelper;
import app.android.util.SpUtils;
import app.notification.NotificationHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.greenrobot.eventbus.EventBus;

public class DownloadWorker extends ListenableWorker {
    public OkHttpClient client;
    /**
     * Length of the partial file found before the request; used in the request header, as the seek
     * position and as the base of progress.
     */
    public long downloadedLength;
    public Call downloadCall;
    /**
     * Highest percentage already reported; events and notification updates fire only when a new
     * value exceeds it, so a value of 0 is never reported.
     */
    public int lastProgress = 0;

    /**
     * Opened in executeDownload when a partial file exists, otherwise in onResponse, and closed in
     * the finally block after streaming.
     */
    public RandomAccessFile randomAccessFile;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    @NonNull
    public ListenableFuture<ListenableWorker.Result> startWork() {
        final DownloadWorker worker = this;

        // The future stays pending until the Callback built in startDownload is invoked, so the
        // work finishes when the download does, not when startWork returns.
        return CallbackToFutureAdapter.getFuture(completer -> worker.startDownload(completer));
    }

    /**
     * Returns the Callback, which the adapter keeps only as a tag describing the future.
     */
    private Object startDownload(final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        // Bridges the download outcome to WorkManager: onFailure fails the future with the
        // exception, onResponse marks the work successful.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                completer.setException(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                completer.set(Result.success());
            }
        };

        // Missing keys fall back to no notification, icon and notification id 1, task id -1 and
        // opening the file when done; url, path, title and content become null.
        Data inputData = getInputData();
        String url = inputData.getString(StringDecoder.decode(new byte[]{}, 118)); //下载地址
        String downloadPath = inputData.getString(StringDecoder2.decode(new byte[]{}, 88)); //下载路径
        boolean showNotification = inputData.getBoolean(StringDecoder.decode(new byte[]{}, 134), false);
        int iconId = inputData.getInt(StringDecoder2.decode(new byte[]{}, 209), 1);
        int notificationId = inputData.getInt(StringDecoder2.decode(new byte[]{}, 198), 1);
        long taskId = inputData.getLong(StringDecoder2.decode(new byte[]{}, 101), -1L);
        boolean openFile = inputData.getBoolean(StringDecoder.decode(new byte[]{}, 168), true);
        String title = inputData.getString(StringDecoder2.decode(new byte[]{}, 177));
        String content = inputData.getString(StringDecoder2.decode(new byte[]{}, 142));

        // Returns once the request is queued; the transfer itself finishes later on an OkHttp
        // thread.
        executeDownload(url, downloadPath, taskId, title, content, showNotification, openFile, iconId, notificationId, callback);

        return callback;
    }

    //绑定一个通知栏
    public final void recordDownload(boolean showNotification, String title, String content, int iconId, int notificationId, String url) {
        if (showNotification) {
            NotificationHelper.getInstance(getApplicationContext()).show(title, content, url, iconId, notificationId);
        }
    }

    //开始下载
    public void executeDownload(String url, String downloadPath, long taskId, String title, String content, boolean showNotification, boolean openFile, int iconId, int
            notificationId, Callback callback) {
        // The target file is the given path with a decoded suffix appended.
        File file = new File(downloadPath + StringDecoder2.decode(new byte[]{}, 175));

        String message = StringDecoder.decode(new byte[]{}, 234) + file.getPath();
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 68), message);

        try {
            // An existing regular file is treated as partial data and its length becomes the
            // offset; a missing file or a directory starts at 0 and is opened later in onResponse.
            if (file.exists() && !file.isDirectory()) {
                randomAccessFile = new RandomAccessFile(file, StringDecoder2.decode(new byte[]{}, 14));
                downloadedLength = randomAccessFile.length();
            } else {
                downloadedLength = 0L;
            }
        } catch (final FileNotFoundException e) {
            callback.onFailure(null, e);
            return;
        } catch (final IOException e) {
            callback.onFailure(null, e);
            return;
        }

        String message2 = StringDecoder.decode(new byte[]{}, 161) + downloadedLength;
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 211), message2);

        client = new OkHttpClient();

        // The header value embeds downloadedLength between two decoded fragments, so the request
        // depends on how much is already on disk.
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecoder.decode(new byte[]{}, 24), StringDecoder2.decode(new byte[]{}, 18) + downloadedLength + StringDecoder2.decode(new byte[]{}, 139))
                .build();

        // Kept in the field so onStopped can cancel it; a cancelled call ends in one of the
        // failure paths below.
        downloadCall = client.newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postEvent(new DownloadEvent(taskId, 3, (int) taskId, e.getMessage()));
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int bufferSize = 2048;
                int code = response.code();
                String codeMessage = StringDecoder.decode(new byte[]{}, 204) + code;
                LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 70), codeMessage);

                // 206 continues the partial file; 200 is accepted only when nothing is on disk,
                // since a whole body written after existing bytes would duplicate data. Any other
                // code falls through to the error path below.
                if (code == 206 || (code == 200 && downloadedLength == 0)) {
                    InputStream inputStream = null;

                    int bytesRead = -1; //已经读取
                    byte[] buffer = new byte[bufferSize];

                    try {
                        long contentLength = response.body().contentLength(); //需要下载的内容
                        String lengthMessage = StringDecoder2.decode(new byte[]{}, 91) + contentLength;
                        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 55), lengthMessage);

                        recordDownload(showNotification, title, content, iconId, notificationId, url);

                        // State 0 announces that streaming is about to begin.
                        postEvent(new DownloadEvent(taskId, 0, 0, (int) (1.0f * ((float) contentLength) / contentLength * 100.0f)));

                        inputStream = response.body().byteStream();
                        // Created here only when no partial file existed; a resumed download
                        // reuses the handle opened in executeDownload.
                        if (randomAccessFile == null) {
                            randomAccessFile = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, 15));
                        }

                        // Counting from the old length makes percentages cover the whole file:
                        // with 500 bytes on disk and a 1500-byte body, total is 2000, and after
                        // the first 1000 bytes progress is 1500 / 2000 * 100 = 75.
                        long written = downloadedLength;
                        long total = written + contentLength;
                        // Positions writes right after the existing data so the new bytes extend
                        // it.
                        randomAccessFile.seek(written);

                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            written += bytesRead;
                            randomAccessFile.write(buffer, 0, bytesRead);
                            int progress = (int) (1.0f * written / total * 100.0f);
                            if (progress > lastProgress) {
                                lastProgress = progress;

                                long filePointer = randomAccessFile.getFilePointer();

                                String progressMessage = StringDecoder2.decode(new byte[]{}, 246) + progress;
                                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 111), progressMessage);

                                String positionMessage = StringDecoder.decode(new byte[]{}, 189) + filePointer;
                                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 149), positionMessage);

                                // Notification and state 1 event are both driven by the same
                                // throttled percentage.
                                notifyProgress(progress, url, showNotification);

                                postEvent(new DownloadEvent(taskId, 1, progress, filePointer));
                            }
                        }
                        // Completion runs in order: finished notification, stored path and
                        // optional open, then state 2 with the path, then the future succeeds.
                        saveFinishedFile(file.getPath(), url, showNotification, openFile);

                        postEvent(new DownloadEvent(taskId, 2, file.getPath()));

                        callback.onResponse(call, response);
                        return;
                    } catch (final IOException e) {
                        postEvent(new DownloadEvent(taskId, 3, (int) taskId, e.getMessage()));
                        callback.onFailure(call, e);
                        return;
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (randomAccessFile != null) {
                                randomAccessFile.close();
                            }
                        } catch (final IOException ignored) {
                        }
                    }
                }
                //异常输出异常信息
                ResponseBody body = response.body();
                if (body != null) {
                    String bodyMessage = StringDecoder.decode(new byte[]{}, 253) + body.toString();
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 137), bodyMessage);

                }
                response.close();
                // The failure message is the HTTP reason phrase of the rejected response.
                IOException exception = new IOException(response.message());
                postEvent(new DownloadEvent(taskId, 3, (int) taskId, exception.getMessage()));
                callback.onFailure(call, exception);
            }
        });
    }

    //更新下载进度
    public final void notifyProgress(int progress, String url, boolean showNotification) {
        if (showNotification) {
            NotificationHelper.getInstance(getApplicationContext()).updateProgress(progress, url);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStopped() {
        super.onStopped();
        // Called when WorkManager stops the job, for example on cancellation.
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 87));
        // Cancelling makes the queued call or the body read fail, which posts state 3 and fails
        // the future through the handlers above.
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }

    public void postEvent(DownloadEvent event) {
        // Every worker posts to the default bus, so subscribers tell downloads apart by taskId.
        EventBus.getDefault().post(event);
    }

    /**
     * 完成下载
     */
    public final void saveFinishedFile(String filePath, String url, boolean showNotification, boolean openFile) {
        File file = new File(filePath);
        if (showNotification) {
            NotificationHelper.getInstance(getApplicationContext()).completeWithFile(file, url);
        }

        // Stores the url and the final path under a decoded key through SpUtils before the file is
        // opened.
        String key = StringDecoder2.decode(new byte[]{}, 185);
        String path = filePath;
        SpUtils.putString(key, url, path);
        // Opening is on by default when the input does not set it.
        if (openFile) {
            FileOpener.openFile(getApplicationContext(), file);
        }
    }
}
