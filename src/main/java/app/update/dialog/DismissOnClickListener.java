/*
 * Records a close event, cancels any download the parent task's helper is running for the update
 * URL, and then closes the dialog. The force flag on the update info picks the event name and
 * value key. The state given at construction is always the value sent.
 */
package app.update.dialog;

import android.app.Dialog;
import android.view.View;

import com.evtelin.EventTracker;

import java.util.HashMap;
import java.util.Map;

import app.download.work.DownloadManager;

import static app.strings.decode.StringDecoder.decode;
import static app.strings.decode.StringDecoder2.decode2;

/**
 * 閉じるボタンのクリックリスナー。
 * <p>
 * イベントを送信し、ダウンロードを取り消してからダイアログを閉じる。
 * </p>
 */
public class DismissOnClickListener implements View.OnClickListener {
    /** 親タスク */
    public final UpdateDialogTask task;
    /** イベントに付ける値 */
    public final int state;
    /** ダイアログ */
    public final Dialog dialog;

    /**
     * コンストラクタ。
     * @param task 親タスク
     * @param state イベントに付ける値
     * @param dialog ダイアログ
     */
    public DismissOnClickListener(UpdateDialogTask task, int state, Dialog dialog) {
        this.task = task;
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Map<String, Object> values = new HashMap<String, Object>();
        String viewId;
        // A forced update and an optional one each use their own event name and map key.
        if (this.task.info.isForce()) {
            values.put(decode(new byte[] {}, 247), this.state);
            viewId = decode2(new byte[] {}, 23 - 3);
        } else {
            values.put(decode2(new byte[] {}, 114 - 26), this.state);
            viewId = decode2(new byte[] {}, 64 + 65);
        }
        EventTracker.trackEventWithMap(viewId, values);
        DownloadManager downloader = this.task.helper.downloader;
        // When the helper holds no downloader, nothing is cancelled and the dialog still closes.
        if (downloader != null) {
            downloader.cancelTask(this.task.info.getDownloadUrl());
        }
        this.dialog.dismiss();
    }
}
