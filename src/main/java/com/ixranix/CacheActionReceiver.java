/*
 * Handles a broadcast about a downloaded file, posting the work through UiHandler. It resolves the
 * file from the hash extra and, for one specific action, may open it, then dismisses its
 * notification and cancels the download task for that hash.
 */
package com.ixranix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import app.android.util.FileOpener;
import app.android.util.UiHandler;
import app.download.work.DownloadManager;
import app.notification.NotificationHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class CacheActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        UiHandler.post(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                String hash = intent.getStringExtra(StringDecoder2.decode(new byte[]{}, 204));
                // Defaults to -1 when the extra is absent, so the file is opened only when the
                // sender set it to exactly 1.
                int notify_id = intent.getIntExtra(StringDecoder2.decode(new byte[]{}, 170),-1);

                File file = NotificationHelper.getInstance(context).getFile(hash);
                // With no file for the hash, nothing is opened, dismissed or cancelled.
                if (file != null) {
                    if (action.equals(StringDecoder.decode(new byte[]{}, 200))) {
                        int notifyId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 76), 0);
                        if (notify_id == 1) {
                            FileOpener.openFile(context, file);
                        }
                        NotificationHelper.getInstance(context).cancel(notifyId);
                        DownloadManager.getInstance(context).cancelTask(hash);
                    }
                }
            }
        });
    }
}
