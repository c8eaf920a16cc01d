/*
 * Handles the update button inside a dialog by closing the dialog and then using the parent task's
 * update info level to choose the path. Level 0 goes straight to the helper's in-app update.
 * Levels 1 and 2 first try to hand the update to an outside app or URI, and reach the helper only
 * when that attempt returns false. Any other level ends the click without an update.
 */
package app.update.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.device.DeviceInfo;

import app.android.util.LogHelper;
import app.android.util.SpUtils;

import static app.strings.decode.StringDecoder.decode;
import static app.strings.decode.StringDecoder2.decode2;

/**
 * ダイアログ内の更新ボタンのクリックリスナー。
 * <p>
 * ダイアログを閉じ、種別に応じて外部で開くことを試み、開けなければ更新処理へ進む。
 * </p>
 */
public class ConfirmUpdateClickListener implements View.OnClickListener {
    /** 親タスク */
    public final UpdateDialogTask task;
    /** 更新処理に渡す値 */
    public final int state;
    /** ダイアログ */
    public final Dialog dialog;
    /** プログレスバー */
    public final ProgressBar progressBar;
    /** 本ボタン */
    public final TextView button;

    /**
     * The values are stored unchanged; the button, progress bar and state are only passed on to
     * the helper when the button is clicked.
     */
    public ConfirmUpdateClickListener(
            UpdateDialogTask task, Dialog dialog, TextView button, ProgressBar progressBar, int state) {
        this.task = task;
        this.dialog = dialog;
        this.button = button;
        this.progressBar = progressBar;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the level check, so it closes even when the click ends
        // without an update.
        this.dialog.dismiss();

        String urlStr = this.task.info.getDownloadUrl();
        String homeStr = SpUtils.getString(decode2(new byte[] {}, 22 + -5), urlStr, "");

        // 種別 0 はそのまま更新処理へ、未知の種別は何もしない
        switch (this.task.info.getLevel()) {
        case 0:
            break;
        case 1:
            LogHelper.logDebug(decode2(new byte[] {}, -104 + 225), decode(new byte[] {}, 129 + 12));
            DeviceInfo.initialize(this.task.activity);
            if (DeviceInfo.tryOpenChat(this.task.activity.getPackageName())) {
                return;
            }
            break;
        case 2:
            LogHelper.logDebug(decode2(new byte[] {}, 136 + 42), decode2(new byte[] {}, 107));
            if (DeviceInfo.openUri(this.task.info.getDownloadUrl())) {
                return;
            }
            break;
        default:
            return;
        }

        this.task.helper.updateButtonState(this.task.activity, homeStr, this.task.info, this.button, this.progressBar, this.state);
    }
}
