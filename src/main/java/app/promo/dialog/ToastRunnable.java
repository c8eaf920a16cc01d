/*
 * Posted by PollingTask once the flag is set. It stores a true SpUtils boolean, tracks an event,
 * and shows the R.string.ltv toast on the activity the loop captured.
 */
package app.promo.dialog;

import com.evtelin.EventTracker;
import com.fy.bywzl.nearme.gamecenter.R;

import app.android.util.LogHelper;
import app.android.util.SpUtils;
import app.strings.decode.StringDecoder;
import app.toast.ToastUtil;

public class ToastRunnable implements Runnable{
    public final PollingTask pollingTask;

    public ToastRunnable(PollingTask pollingTask) {
        this.pollingTask = pollingTask;
    }
    @Override
    public void run() {
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 96));
        SpUtils.putBoolean(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 206), true);
        EventTracker.trackDefaultEvent(StringDecoder.decode(new byte[]{}, 159));
        // The activity used here is the one captured when the loop started, not whatever activity
        // is current when this runs.
        ToastUtil.showToast(pollingTask.activity,pollingTask.activity.getResources().getString(R.string.ltv));
    }
}
