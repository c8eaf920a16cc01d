/*
 * Runs the ad code under Robolectric. It covers template ads and their containers, the native-data
 * store and ad policy, the aspect-ratio frame, the overlay screen's tie to its slot, embedded ads,
 * card text, the adapter's timeout and delayed load, and the ad SDK's start. Tests build what they
 * need through AdManager, NativeAdProxy or the view classes. Where the code posts work, they drain
 * the main looper before asserting.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.braridor.OverlayActivity;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.widget.AspectRatioFrame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.banner.ui.NativeTempletAdManager;
import ad.mediation.AdAdapter;
import ad.mediation.AdManager;
import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import ad.mediation.NativeAdProxy;
import ad.popup.NativeAdCardView;
import ad.popup.NativeImageAdView;
import ads.mobad.init.MobAdInitializer;
import app.task.base.MsgAdAgent;
import app.task.base.BannerAdAgent;
import app.service.AdPolicyServiceImpl;
import app.strings.decode.StringDecoder;
import app.services.ServiceLocator;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void templateAdLoadsBindsAndRendersIntoItsContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot slot = AdManager.getAdManager().getAdsByNames("banner_main").get(0);
        AdContainerView ad = (AdContainerView) AdManager.getAdManager().requestAd("banner_main");
        NativeTempletAdManager.getInstance().load(activity, slot, ad);
        // Loading posts its work to the main thread; idling the main looper runs that work before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The manager keeps one template view per slot id, and it must be the same View the ad
        // hands out.
        INativeTempletAdView template = NativeTempletAdManager.getAdViewMap(NativeTempletAdManager.getInstance()).get(slot.getId());
        assertSame(template.getAdView(), ad.getAdView());

        FrameLayout container = new FrameLayout(activity);
        container.setLayoutParams(new FrameLayout.LayoutParams(300, 100));
        // A config rooted at the container, with no part ids. Laying out must move the template
        // view into that container, and the manager must log under the NativeTempletAd tag.
        ad.notifyViewLayout(new ViewConfig.Builder(container).build(), new ArrayList<View>(), new FrameLayout.LayoutParams(300, 100));
        assertSame(container, template.getAdView().getParent());
        assertFalse(ShadowLog.getLogsForTag("NativeTempletAd").isEmpty());

        // Releasing the slot drops its layout entry, so a later lookup by slot id is null.
        NativeTempletAdManager.getInstance().release(slot);
        assertNull(NativeTempletAdManager.getAdLayoutMap(NativeTempletAdManager.getInstance()).get(slot.getId()));
    }

    @Test
    public void nativeDataStoreAndThePolicyRole() {
        AdContainerView card = (AdContainerView) AdManager.getAdManager().requestAd("card");
        // Native data is keyed by an int: put, get and remove on key 7 must give back the same
        // object and then null.
        NativeAdProxy.getInstance().putNativeData(7, card);
        assertSame(card, NativeAdProxy.getInstance().getNativeData(7));
        NativeAdProxy.getInstance().removeNativeData(7);
        assertNull(NativeAdProxy.getInstance().getNativeData(7));

        // At startup the service locator must hold this implementation, not another policy.
        assertTrue(ServiceLocator.adPolicy instanceof AdPolicyServiceImpl);
        // without a frequency config the policy lets no timed ad through
        assertFalse(ServiceLocator.adPolicy.shouldShowAd(false, "splash", "reward"));
    }

    @Test
    public void frameKeepsItsRatio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AspectRatioFrame frame = new AspectRatioFrame(activity);
        // The width is fixed at 400 and the height may go up to 1000. A ratio of 2 makes the frame
        // 400 by 200, because the frame measures again with an exact height.
        frame.setAspectRatio(2f);
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(200, frame.getMeasuredHeight());
    }

    @Test
    public void overlayScreenFinishesWhenItsSlotCloses() throws Exception {
        AdSlot slot = AdManager.getAdManager().getAdsByNames("reward").get(0);
        // The overlay finds its slot id as text inside a JSON object carried in the intent's
        // string extra.
        JSONObject extra = new JSONObject().put(StringDecoder.decode(new byte[]{}, 148), String.valueOf(slot.getId()));
        Intent open = new Intent().putExtra(StringDecoder.decode(new byte[]{}, 137), extra.toString());
        OverlayActivity screen = Robolectric.buildActivity(OverlayActivity.class, open).setup().get();
        assertFalse(screen.isFinishing());
        // Reporting the close must finish the live screen at once, with no looper idle between the
        // two.
        slot.reportClose();
        assertTrue(screen.isFinishing());

        // a screen that is gone no longer listens to the slot
        org.robolectric.android.controller.ActivityController<OverlayActivity> gone =
                Robolectric.buildActivity(OverlayActivity.class, open).setup().pause().stop().destroy();
        // After the reset, a close from the slot must not reach the destroyed screen, which stays
        // unfinished.
        slot.reset();
        slot.reportClose();
        assertFalse(gone.get().isFinishing());
    }

    @Test
    public void embeddedAdIsAddedToItsHostAndClosedBySlot() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout host = new FrameLayout(activity);
        AdContainerView ad = (AdContainerView) AdManager.getAdManager().requestAd("embedded");
        // openEmbeddedAd must return true and hand the ad view to the host, which adds it as its
        // only child.
        assertTrue(NativeAdProxy.getInstance().openEmbeddedAd(ad, new AdViewHost() {
            @Override public void addADView(View adView, String title) {
                host.addView(adView);
            }
            @Override public Activity getActivity() {
                return activity;
            }
        }));
        assertEquals(1, host.getChildCount());
        // closing the slot closes its view, and the slot reports its close
        NativeAdProxy.getInstance().closeEmbeddedAd(ad.getTracker());
        assertEquals(AdSlot.STATUS_CLOSED, ad.getTracker().getStatus());
    }

    @Test
    public void aCardViewsTextDoesNotAskItselfBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContainerView ad = (AdContainerView) AdManager.getAdManager().requestAd("card_text");
        // adMeta is set directly; the card's display text must equal it, and reading it back
        // leaves it unchanged.
        ad.adMeta = "Play now";
        NativeAdCardView card = new NativeAdCardView(activity, ad);
        assertEquals("Play now", card.getDisplayText());
        assertEquals("Play now", ad.getAdMeta());
    }

    @Test
    public void adapterClearsATimedOutAdAndLoadsOnceItsDelayHasPassed() {
        final List<String> calls = new ArrayList<>();
        // One proxy stands in for both agent types and records each method name; the handler
        // returns null whatever add returns.
        Object agent = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BannerAdAgent.class, MsgAdAgent.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        AdAdapter adapter = new AdAdapter() {
            @Override public String getName() {
                return "test";
            }
            @Override public void checkAD(AdSlot adSlot) {
            }
        };
        adapter.baseBannerAgent = (BannerAdAgent) agent;
        adapter.baseMsgAgent = (MsgAdAgent) agent;
        AdSlot slot = new AdSlot(90, "timed");
        // Clearing a timed-out slot must reach the agents once, through setState only.
        adapter.clearTimeOutAd(slot);
        assertEquals("[setState]", calls.toString());

        // With a delay of 1, the load must run once one second of looper time has passed, adding
        // one agent call, and add nothing in the next five seconds.
        adapter.setDelayLoadAdTime(1);
        adapter.loadAD(slot);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(2, calls.size());
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(2, calls.size());
    }

    @Test
    public void aCardWithoutASlotOrImageStaysQuiet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // an image ad shows as soon as it is built, so it binds at once
        NativeImageAdView card = new NativeImageAdView(activity, new AdContainerView(null));
        // A view built for an ad with no slot and no images must keep currentPage null rather than
        // fail.
        assertNull(card.currentPage);
    }

    @Test
    public void theAdSdkStartsOnceItsAppIdIsKnown() {
        // the app's own start asked with the hidden, empty app id
        final boolean[] ready = new boolean[1];
        // The callback runs on the main looper, so ready is true only after the looper is idled.
        MobAdInitializer.getInstance().requestInit("app-1", RuntimeEnvironment.getApplication(), () -> ready[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ready[0]);
    }
}
