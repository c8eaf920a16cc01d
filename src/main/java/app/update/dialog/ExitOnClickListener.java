/*
 * Records an exit event, cancels any download the parent task's helper holds for the update URL,
 * and then ends the app. As with the close button, the force flag selects the event name and value
 * key, and the state is the value sent.
 */
package app.update.dialog;

import android.view.View;

import com.evtelin.EventTracker;

import java.util.HashMap;
import java.util.Map;

import app.download.work.DownloadManager;

import static app.strings.decode.StringDecoder.decode;
import static app.strings.decode.StringDecoder2.decode2;

/**
 * 終了ボタンのクリックリスナー。
 * <p>
 * イベントを送信し、ダウンロードを取り消してからアプリを終了する。
 * </p>
 */
public class ExitOnClickListener implements View.OnClickListener {
    /** 親タスク */
    public final UpdateDialogTask task;
    /** イベントに付ける値 */
    public final int state;

    public ExitOnClickListener(UpdateDialogTask task, int state) {
        this.task = task;
        this.state = state;
	}

    @Override
    public void onClick(View view) {
        Map<String, Object> values = new HashMap<String, Object>();
        String viewId;
        if (this.task.info.isForce()) {
            values.put(decode(new byte[] {}, 35), this.state);
            viewId = decode2(new byte[] {}, 135);
        } else {
            values.put(decode(new byte[] {}, 156), this.state);
            viewId = decode2(new byte[] {}, 200);
        }
        EventTracker.trackEventWithMap(viewId, values);
        DownloadManager downloader = this.task.helper.downloader;
        if (downloader != null) {
            downloader.cancelTask(this.task.info.getDownloadUrl());
        }
        // The activity is finished before System.exit(0) stops the process, so no code runs after
        // this click.
        this.task.activity.finish();
        System.exit(0);
	}
}
