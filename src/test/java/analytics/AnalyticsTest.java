/*
 * Checks under Robolectric that the analytics services are wired at startup and that events reach
 * each plugin. It reads the log tags each plugin writes, follows the tracker's event path and
 * counts the event queue. It also checks monitored-event listening and the play time kept in
 * KvStore. ServiceBridge and AnalyticsHub are used without an import, so they resolve in this
 * test's package.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import com.GarlaTix.oOoO.analytics.ReyunTracker;
import com.evtelin.EventTracker;
import com.talmetec.UmengAnalytics;
import com.talvelia.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.provider.AnalyticsServiceImpl;
import app.android.util.KvStore;
import app.db.EventQueue;
import app.services.ServiceLocator;
import app.strings.decode.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void appStartReachesTheAnalyticsHubs() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ServiceLocator.analyticsBridge instanceof ServiceBridge);
        assertTrue(ServiceLocator.analyticsService instanceof AnalyticsServiceImpl);
        // The hub must hold the same Application object that Robolectric created.
        assertSame(app, AnalyticsHub.getInstance().getApplication());
    }

    @Test
    public void eventsAndPaymentsReachEachPlugin() {
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("level", "3");

        UmengAnalytics umeng = new UmengAnalytics();
        // init must report success before events and payments are sent.
        assertTrue(umeng.init(app));
        umeng.event(app, "level_up", params);
        umeng.pay(6.0, 60.0, 1);
        assertTrue(logged("MobclickAgent", "level_up"));
        // The pay call's three values must appear in the log message in the order they were
        // passed.
        assertTrue(logged("UMGameAgent", "pay 6.0 60.0 1"));

        // ReYun hears the key events of the dispatcher through its key-behaviour listener
        new ReyunTracker().init(app);
        EventTracker.trackEvent("buy_sword", params);
        assertTrue(logged("Tracking", "setEvent buy_sword"));

        // Counting before and after makes the check independent of events already queued; the
        // adapter must add exactly one.
        int queued = EventQueue.getInstance().snapshot().size();
        new com.midavio.AnalyticsAdapter().event(app, "share", params);
        assertEquals(queued + 1, EventQueue.getInstance().snapshot().size());
    }

    @Test
    public void monitoredEventReachesTheAppointedListener() {
        List<String> heard = new ArrayList<>();
        ArrayList<String> monitored = new ArrayList<>();
        monitored.add("open_shop");
        // Only events in the registered list reach the appointed listener.
        AnalyticsHub.getInstance().registerMonitorEvent(monitored);
        AnalyticsHub.getInstance().setAppointEventListener((event, data) -> heard.add(event + data));
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "menu");
        Analytics.reportEventWithParams("open_shop", params);
        Analytics.reportEventWithParams("close_shop", params);
        // The listener gets the event name followed by the params map. With one entry the map
        // prints as {from=menu}, and close_shop, which is not registered, is never heard.
        assertEquals(List.of("open_shop{from=menu}"), heard);
    }

    @Test
    public void playTimeAddsUpBetweenResumeAndPause() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnalyticsHub.getInstance().activityOnResume(activity);
        // The wall clock is set to the uptime value before the clock advances five seconds. The
        // stored total is then checked as 5, so play time is kept in whole seconds.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis());
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        AnalyticsHub.getInstance().activityOnPause(activity);
        assertEquals(5, KvStore.getLong(StringDecoder.decode(new byte[] {}, 59), 0));
    }

    /**
     * True when any log line under the tag contains the text; the order and the other lines don't
     * matter.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
