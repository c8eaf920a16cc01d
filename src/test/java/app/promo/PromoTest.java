/*
 * Exercises the promo screens on Robolectric: the splash view built by PromoConfig, two prompts
 * that must close from their own button, and a notice activity that gets its message from an
 * intent extra. Every view is looked up by resource id, so renaming an id in the layouts breaks
 * these tests first.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fy.bywzl.nearme.gamecenter.R;
import com.jalterix.JalteRixDialog;
import com.milelia.NoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.util.SpUtils;
import app.promo.config.PromoConfig;
import app.services.ServiceLocator;
import app.platform.impl.PlatformImpl;
import app.strings.decode.StringDecoder2;
import app.ui.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {

    @Test
    public void splashViewShowsTheDefaultImageAndTheAdviceLines() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromoConfig config = PromoConfig.getInstance();
        config.autoClose = true;
        View splash = config.createSplashView(activity, false, true);
        ImageView image = splash.findViewById(R.id.fpv);
        assertNotNull(image.getDrawable());
        assertTrue(((android.view.ViewGroup) splash.findViewById(R.id.rj_)).getChildCount() > 0);
    }

    @Test
    public void promptsCloseOnTheirButtonAndRecordTheirFlag() {
        // Precondition for the rest of this test: the application's start must already have put
        // PlatformImpl into overlayService.
        assertTrue(ServiceLocator.overlayService instanceof PlatformImpl);

        JalteRixDialog prompt = Robolectric.buildActivity(JalteRixDialog.class).setup().get();
        prompt.findViewById(R.id.fjz).performClick();
        assertTrue(prompt.isFinishing());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ConfirmDialog needs a live activity and the given style. One click on its button must
        // both dismiss it and store the flag checked at the end.
        ConfirmDialog dialog = new ConfirmDialog(activity, R.style.pzt);
        dialog.show();
        dialog.findViewById(R.id.ysj).performClick();
        assertFalse(dialog.isShowing());
        // Both key names are decoded at run time. Because the default is false, the assertion
        // passes only if the click really stored true.
        assertTrue(SpUtils.getBoolean(StringDecoder2.decode(new byte[]{}, 247), StringDecoder2.decode(new byte[]{}, 46), false));
    }

    @Test
    public void noticeBannerShowsItsMessageAndCloses() {
        // The extra's key also comes from StringDecoder2 at run time. The activity must show the
        // value unchanged in its message view.
        Intent intent = new Intent().putExtra(StringDecoder2.decode(new byte[]{}, 124), "Server maintenance at 3:00");
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        assertEquals("Server maintenance at 3:00", ((TextView) notice.findViewById(R.id.pid)).getText().toString());
        notice.findViewById(R.id.mhu).performClick();
        assertTrue(notice.isFinishing());
    }
}
