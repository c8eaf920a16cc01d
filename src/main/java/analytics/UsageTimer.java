/*
 * Counts app use time in whole seconds by sampling DeviceInfo's elapsed realtime clock.
 * resetStartTime must set lastTimestamp first. Each later update adds the seconds since the
 * previous sample to the session and total counters. It also adds them to the today counter when a
 * stored date string matches today's formatted date, and to the recent counter when less than a
 * day has passed since a stored timestamp. The total, today and recent counters are written to
 * KvStore after each increase, while the session counter stays in memory.
 */
package analytics;

import com.device.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.android.util.KvStore;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class UsageTimer {
    
    public long lastTimestamp;
    
    public long sessionSeconds;
    public long todaySeconds;
    public long recentSeconds;
    public long totalSeconds;
    
    public boolean isToday() {
        String savedDate = KvStore.getString(StringDecoder.decode(new byte[] {}, 113), "");
        String currentDate = getTodayDate();
        return savedDate.equals(currentDate);
    }
    
    public final String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder2.decode(new byte[] {}, 31), Locale.CHINA);
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    // True while less than one day has passed since the stored timestamp.
    public boolean isRecentDay() {
        long installTimestamp = KvStore.getLong(StringDecoder.decode(new byte[] {}, 243), 0);
        long timeSinceInstall = System.currentTimeMillis() - installTimestamp;
        // With the default 0, the gap is the whole current epoch time, far beyond one day, so a
        // missing value yields false.
        return timeSinceInstall > 0 && timeSinceInstall <= 86400000L;
    }
    
    public void update() {
        accumulateTime();
    }
    
    public void accumulateTime() {
        // A zero lastTimestamp means no start time was set, so nothing accumulates until
        // resetStartTime runs.
        if (lastTimestamp > 0) {
            // Integer division drops leftover milliseconds, so a 2500 ms gap counts as 2 seconds.
            long elapsedSeconds = (DeviceInfo.getElapsedRealtime() - lastTimestamp) / 1000;
            if (elapsedSeconds > 0) {
                sessionSeconds += elapsedSeconds;
                totalSeconds += elapsedSeconds;
                KvStore.putLong(StringDecoder.decode(new byte[] {}, 59), totalSeconds);
                // The today counter grows only when the stored date equals the current date, and
                // this class never writes that date itself.
                if (isToday()) {
                    todaySeconds += elapsedSeconds;
                    KvStore.putLong(StringDecoder.decode(new byte[] {}, 39), todaySeconds);
                }
                if (isRecentDay()) {
                    recentSeconds += elapsedSeconds;
                    KvStore.putLong(StringDecoder.decode(new byte[] {}, 221), recentSeconds);
                }
            }
            // The mark moves even when elapsed is zero, so sub-second remainders are lost rather
            // than carried forward; two 700 ms gaps add nothing.
            lastTimestamp = DeviceInfo.getElapsedRealtime();
        }
    }
    
    public void onStart() {
    }
    
    public void onStop() {
    }
    
    public void resetStartTime() {
        lastTimestamp = DeviceInfo.getElapsedRealtime();
    }
}
