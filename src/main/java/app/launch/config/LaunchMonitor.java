/*
 * Polls launch-related state, presumably from a periodic scheduler that stores its Future through
 * setTask. Each run checks whether the context's process is the main process and whether a feature
 * flag is on. If the flag is off, it cancels the task at once. In the main process it reads three
 * stored booleans and sends at most one dispatcher event per run. After 120 runs with the flag on,
 * it cancels the task.
 */
package app.launch.config;

import com.talmetec.dispatch.EventDispatcher;

import java.util.HashMap;
import java.util.concurrent.Future;

import app.android.util.LogHelper;
import app.android.util.KvStore;
import app.android.util.ProcessUtils;
import app.startup.core.SdkManager;
import app.util.AppUtils;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class LaunchMonitor implements Runnable {
    public boolean aiEnabled;
    /**
     * Each *Reported flag holds for the life of the instance, so every event is sent at most once
     * per monitor.
     */
    public boolean aiReported;
    public boolean connected;
    public boolean launchedBefore;
    public boolean launchReported;
    public String logTag = StringDecoder.decode(new byte[]{}, 0x4E);
    /**
     * Cancellation only works if setTask has been called first. While this is null, run keeps
     * working on every tick.
     */
    public Future task;
    public int tickCount;
    public boolean runEnabled;
    public boolean runReported;

    public final void reportState() {
        this.launchedBefore = KvStore.getBoolean(LaunchKeys.K_LN_H_S, false);
        this.runEnabled = KvStore.getBoolean(LaunchKeys.K_RN_H_S, false);
        this.aiEnabled = KvStore.getBoolean(LaunchKeys.K_AI_H_S, false);
        // The else-if chain sends only one event per call, in priority order. If all three flags
        // are true, three runs report launch, then run, then ai.
        if (this.launchedBefore && !this.launchReported) {
            this.launchReported = true;
            LogHelper.logTagged(this.logTag, StringDecoder.decode(new byte[]{}, 0xCD));
            EventDispatcher.getInstance().event(SdkManager.getSdk().getAvailableContext(), StringDecoder2.decode(new byte[]{}, 64));
        } else if (this.runEnabled && !this.runReported) {
            this.runReported = true;
            LogHelper.logTagged(this.logTag, StringDecoder2.decode(new byte[]{}, 0xAF));
            EventDispatcher.getInstance().event(SdkManager.getSdk().getAvailableContext(), StringDecoder.decode(new byte[]{}, 0x5E));
        } else if (this.aiEnabled && !this.aiReported) {
            this.aiReported = true;
            // Only the ai event carries an extra map, holding a single key-value pair.
            HashMap<String, String> ext = new HashMap<>();
            ext.put(StringDecoder2.decode(new byte[]{}, 0x72), StringDecoder2.decode(new byte[]{}, 0x01));
            LogHelper.logTagged(this.logTag, StringDecoder.decode(new byte[]{}, 0xC3));
            EventDispatcher.getInstance().event(SdkManager.getSdk().getAvailableContext(), StringDecoder2.decode(new byte[]{}, 0xDA), ext);
        }
    }

    @Override
    public void run() {
        this.connected = ProcessUtils.isMainProcess(SdkManager.getSdk().getAvailableContext());
        boolean enabled = AppUtils.isSecondaryFeatureEnabled();
        LogHelper.logTagged(this.logTag, StringDecoder2.decode(new byte[]{}, 0x61) + this.connected + StringDecoder.decode(new byte[]{}, 0xE7) + enabled);
        // A disabled run returns before the counter, so it does not count toward the 120-run
        // limit.
        if (!enabled) {
            LogHelper.logTagged(this.logTag, StringDecoder2.decode(new byte[]{}, 0xF6));
            if (this.task != null) {
                this.task.cancel(true);
            }
            return;
        }
        if (this.connected) {
            reportState();
        }
        // Stop the periodic task after 120 runs.
        this.tickCount++;
        // Using >= means that if cancellation has no effect, later runs still reach this check and
        // try to cancel again.
        if (this.tickCount >= 120) {
            if (this.task != null) {
                this.task.cancel(true);
            }
        }
    }

    public void setTask(Future future) {
        this.task = future;
    }
}
