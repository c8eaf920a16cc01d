/*
 * Checks what GameApplication sets up when Robolectric creates it from the manifest: SdkManager's
 * link to the application, KvStore, the ServiceLocator services and SocialManager's init. It also
 * follows SdkManager's activity tracking through lifecycle calls, and its status and result
 * listeners, which fire while an activity is set up.
 */
package app.startup.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torletor.agent.SocialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ads.api.SocialServiceImpl;
import app.android.util.KvStore;
import app.service.impl.EmptyStub;
import app.services.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void appStartsTheCoreTheStoresAndTheServices() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertSame(RuntimeEnvironment.getApplication(), SdkManager.getSdk().getApplication());
        KvStore.putString("k", "v");
        assertEquals("v", KvStore.getString("k", ""));

        assertTrue(ServiceLocator.socialService instanceof SocialServiceImpl);
        assertTrue(ServiceLocator.serviceApi instanceof EmptyStub);
        // the social service got its application hooks: SocialManager is initialised
        Field initialized = SocialManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        assertTrue(initialized.getBoolean(SocialManager.getInstance()));
    }

    @Test
    public void resumedActivityIsCurrentUntilDestroyed() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // second is resumed after first, so the most recently resumed activity is both current and
        // top.
        assertSame(second.get(), SdkManager.getSdk().getCurrentActivity());
        assertSame(second.get(), SdkManager.getSdk().getTopActivity());
        second.pause().stop().destroy();
        // Destroying second clears current, while top falls back to first, which is still alive.
        // getActivity returns that same remaining activity.
        assertNull(SdkManager.getSdk().getCurrentActivity());
        assertSame(first.get(), SdkManager.getSdk().getTopActivity());
        assertSame(first.get(), SdkManager.getSdk().getActivity());
    }

    @Test
    public void listenersHearTheStartAndItsResult() {
        List<String> heard = new ArrayList<>();
        SdkManager.getSdk().addStatusListener((state, action) -> heard.add(state + "/" + action));
        SdkManager.getSdk().addResultCallback(code -> heard.add("result " + code));
        Robolectric.buildActivity(Activity.class).setup();
        // The order is fixed: three state/action pairs, then result 0, all during one activity's
        // setup.
        assertEquals(List.of("INITED/INIT", "READY/START", "DONE/DONE", "result 0"), heard);

        List<String> late = new ArrayList<>();
        // A listener added after completion gets only the last state replayed once at
        // registration, not the whole history.
        SdkManager.getSdk().addStatusListener((state, action) -> late.add(state + "/" + action));
        assertEquals(List.of("DONE/DONE"), late);
    }
}
