/*
 * Handles an update button click without dismissing any dialog, using the same level rules as the
 * dialog's confirm listener. Level 0 goes directly to the helper. Levels 1 and 2 first try an
 * outside app or the download URI, and the click stops if that attempt succeeds. An unknown level
 * does nothing. The helper also receives a status text view.
 */
package app.update.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.device.DeviceInfo;

import app.android.util.LogHelper;
import app.android.util.SpUtils;

import static app.strings.decode.StringDecoder.decode;
import static app.strings.decode.StringDecoder2.decode2;

/**
 * 更新ボタンのクリックリスナー。
 * <p>
 * 種別に応じて外部で開くことを試み、開けなければ更新処理へ進む。
 * </p>
 */
public class UpdateClickListener implements View.OnClickListener {
    /** 親タスク */
    public final UpdateDialogTask task;
    /** 更新処理に渡す値 */
    public final int state;
    /** テキストビュー */
    public final TextView statusText;
    /** プログレスバー */
    public final ProgressBar progressBar;
    /** ボタン */
    public final TextView button;

    /**
     * コンストラクタ。
     * @param task 親タスク
     * @param button ボタンのテキストビュー
     * @param statusText テキストビュー
     * @param progressBar プログレスバー
     * @param state 更新処理に渡す値
     */
    public UpdateClickListener(UpdateDialogTask task, TextView button,
    		TextView statusText, ProgressBar progressBar, int state) {
        this.task = task;
        this.button = button;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        String urlStr = this.task.info.getDownloadUrl();
        // This string is looked up with the download URL and is empty when absent. It is fetched
        // before the switch but is only used if the helper is reached.
        String homeStr = SpUtils.getString(decode(new byte[] {}, 123), urlStr, "");

        // 種別 0 はそのまま更新処理へ、未知の種別は何もしない
        switch (this.task.info.getLevel()) {
            case 0:
                break;
            case 1:
                LogHelper.logDebug(decode(new byte[] {}, 35), decode(new byte[] {}, 98));
                // DeviceInfo is initialized with the activity before the chat-open attempt. A true
                // result means the update was handled elsewhere, so the helper is skipped.
                DeviceInfo.initialize(this.task.activity);
                if (DeviceInfo.tryOpenChat(this.task.activity.getPackageName())) {
                    return;
                }
                break;
            case 2:
                LogHelper.logDebug(decode(new byte[] {}, 114 + 36), decode2(new byte[] {}, 2));
                if (DeviceInfo.openUri(this.task.info.getDownloadUrl())) {
                    return;
                }
                break;
            default:
                return;
        }

        // Unlike the confirm listener, this calls updateBindingState and passes the status text
        // view as well.
        this.task.helper.updateBindingState(this.task.activity, homeStr, this.task.info, this.button, this.statusText, this.progressBar, this.state);
    }
}
