/*
 * Runs a background loop that reads the boolean stored under PromoDialogManager.flagKey once a
 * second. When that boolean becomes true, it posts a ToastRunnable through MessageDispatcher if
 * both AppUtils feature checks are off, then leaves the loop.
 */
package app.promo.dialog;

import android.app.Activity;

import app.android.util.KvStore;
import app.android.util.LogHelper;
import app.message.MessageDispatcher;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.util.AppUtils;

public class PollingTask implements Runnable {
    public final Activity activity;
    public PollingTask(PromoDialogManager manager, Activity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // checks the flag once a second until it is set
        while (true){
            boolean flag = KvStore.getBoolean(PromoDialogManager.flagKey,false);
            // gen is true only when AppUtils.isFeatureEnabled and isSecondaryFeatureEnabled both
            // return false.
            boolean gen = !AppUtils.isFeatureEnabled()&&!AppUtils.isSecondaryFeatureEnabled();
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 191)+flag+StringDecoder2.decode(new byte[]{}, 50)+gen);
            boolean b = true;
            // Once the flag is true the loop ends either way, and gen only decides whether the
            // toast is posted first.
            if (flag&&gen){
                MessageDispatcher.getInstance().post(new ToastRunnable(this));
                b = false;
            } else if (flag&&!gen){
                b = false;
            }
            if (!b){
                break;
            }
            // While the flag is still false, the thread sleeps a second before reading again.
            AppUtils.sleepQuietly(1000);
        }
    }
}
