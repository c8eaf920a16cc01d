/*
 * Keeps a clock corrected by SNTP. syncTime tries each host in order on a background executor,
 * stops at the first that answers and records a corrected wall time against elapsedRealtime. now()
 * adds the time elapsed since that base.
 */
package app.android.util;

import android.os.SystemClock;

import app.strings.decode.StringDecoder2;
import app.task.TaskExecutor;

import java.util.Date;

public class ServerClock {

    public static String TAG = "DNTimeUtils";
    public static ServerClock instance = null;
    /**
     * Empty by default, so syncTime makes no request until hosts are set.
     */
    public String[] hosts = {};
    /**
     * Volatile so that the worker thread's writes are visible to callers of now().
     */
    public volatile long systemBase;
    public volatile long elapsedBase;
    public boolean synced = false;
    public static ServerClock getInstance() {
        if (instance == null) {
            instance = new ServerClock();
        }
        return instance;
    }
    public void syncTime() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SntpClient client = new SntpClient();

                for (String host : hosts) {
                    if (!client.requestTime(host, 30_000)) {
                        continue;
                    }
                    long now = client.getNtpTime() + SystemClock.elapsedRealtime() - client.getResponseElapsedRealtime();
                    long serverNowInMs = now / 1000;

                   LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 76) + serverNowInMs);
                    // For example, with a +500 ms offset at sync, now() called 2,000 ms later
                    // returns the sync wall time plus 2,500 ms.
                    systemBase = System.currentTimeMillis() + client.getClockOffset();
                    elapsedBase = SystemClock.elapsedRealtime();
                    synced = true;
                    break;
                }
            }
        });
    }

    public Date now() {
        long elapsed = SystemClock.elapsedRealtime();
        // Before any sync, diffReal is near zero, so this returns about the device wall clock.
        if (elapsedBase == 0) {
            long diffReal = elapsed - SystemClock.elapsedRealtime();
            return new Date(System.currentTimeMillis() + diffReal);
        }
        return new Date((elapsed - elapsedBase) + systemBase);
    }
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
