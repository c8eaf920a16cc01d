/*
 * Drives an app update. startUpdate stores the UpdateInfo and posts an UpdateDialogTask; the
 * prompt's buttons call updateButtonState or updateBindingState. Those either open a file already
 * at the path or start one resumable download and follow its events. UpdateInfo's downloading and
 * ready flags are the state that the buttons and the listener share.
 */
package app.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import app.android.util.FileOpener;
import app.android.util.UiHandler;
import app.download.work.DownloadEvent;
import app.download.work.DownloadManager;

/**
 * Owns the update check: keeps the update info, posts the prompt ({@link UpdateDialogTask}), and
 * drives the download of the new version, showing its progress on the prompt's button and bar.
 */
public class UpdateDialogHelper {
    /** Download event states, as the download worker posts them. */
    private static final int STARTED = 0;
    private static final int PROGRESS = 1;
    private static final int DONE = 2;
    private static final int FAILED = 3;

    /**
     * Created in startUpdate when null; download calls it directly, so startUpdate must run first
     * unless it is set from outside.
     */
    public DownloadManager downloader;
    private UpdateInfo updateInfo;

    public static UpdateInfo getUpdateInfo(UpdateDialogHelper helper) {
        return helper.updateInfo;
    }

    /** Prompts for the update now when {@code immediate}, else once the activity is on screen (retried every 2 s). */
    public static void startUpdate(UpdateDialogHelper helper, Activity activity, UpdateInfo info, boolean immediate) {
        helper.updateInfo = info;
        if (helper.downloader == null) {
            // The application context keeps the manager from holding on to the activity.
            helper.downloader = DownloadManager.getInstance(activity.getApplicationContext());
        }
        // The task gets true when immediate, or when the decor view is already attached; e.g.
        // immediate false with a window not yet attached passes false.
        UiHandler.post(new UpdateDialogTask(helper, immediate || activity.getWindow().getDecorView().isAttachedToWindow(), activity, info));
    }

    /** The host app's own update layout, shown as the prompt. */
    public static void showUpdateDialog(UpdateDialogHelper helper, Activity activity, int layoutId, UpdateInfo info, int type) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(LayoutInflater.from(activity).inflate(layoutId, null));
        // Type 1 blocks both the back key and outside taps from dismissing it; any other type
        // allows both.
        dialog.setCancelable(type != 1);
        dialog.show();
    }

    /** The optional update's button: installs a finished download, else starts it. */
    public void updateButtonState(Activity activity, String path, UpdateInfo info, TextView button, ProgressBar bar, int type) {
        // A file already at path wins, and no download starts.
        if (openIfReady(activity, path, info)) {
            return;
        }
        download(activity, info, button, null, bar);
    }

    /** The forced update's button: the same, with the title showing the progress too. */
    public void updateBindingState(Activity activity, String path, UpdateInfo info, TextView button, TextView title, ProgressBar bar, int type) {
        if (openIfReady(activity, path, info)) {
            return;
        }
        download(activity, info, button, title, bar);
    }

    private boolean openIfReady(Activity activity, String path, UpdateInfo info) {
        // A null or empty path, or a file that is gone, returns false so the caller downloads.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            info.setReady(true);
            FileOpener.openFile(activity, new File(path));
            return true;
        }
        return false;
    }

    private void download(final Activity activity, final UpdateInfo info, final TextView button, final TextView title, final ProgressBar bar) {
        // A second tap during a download does nothing; only a DONE or FAILED event clears the
        // flag.
        if (info.isDownloading()) {
            return;
        }
        info.setDownloading(true);
        long taskId = downloader.startTask(new DownloadManager.TaskRequest(info.getDownloadUrl()).setResumable(true));
        downloader.addListener(taskId, new DownloadManager.TaskListener() {
            @Override
            public void onTaskEvent(DownloadEvent event) {
                // 0 and 1 move the progress, 2 finishes, and 3 only clears the flag; any other
                // state is ignored.
                switch (event.getState()) {
                    case STARTED:
                    case PROGRESS:
                        bar.setProgress(event.getProgress());
                        if (title != null) {
                            // e.g. progress 42 shows "42%" on the forced prompt's title.
                            title.setText(event.getProgress() + "%");
                        }
                        break;
                    case DONE:
                        info.setDownloading(false);
                        info.setReady(true);
                        bar.setProgress(100);
                        // The event's message is taken as the downloaded file's path, both for the
                        // button's tag and for the file opened next.
                        button.setTag(event.getMessage());
                        FileOpener.openFile(activity, new File(event.getMessage()));
                        break;
                    case FAILED:
                        // ready stays false and the bar stays where it stopped, so the next tap
                        // starts a new task.
                        info.setDownloading(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
