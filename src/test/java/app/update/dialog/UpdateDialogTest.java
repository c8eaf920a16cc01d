/*
 * Drives UpdateDialogHelper.startUpdate on Robolectric activities and reads the resulting dialog
 * through ShadowDialog. The tests cover a forced update whose button opens the download URL, an
 * optional update dismissed by its other button, and the delayed retry when the activity isn't
 * showing yet. startUpdate's work goes through the main looper, so the looper is idled before the
 * dialog is looked up.
 */
package app.update.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.fy.bywzl.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    /**
     * openMode is stored in the level field. The type strings "1" and "2" are what the tests below
     * use for forced and optional updates.
     */
    private static UpdateInfo update(String type, int openMode) {
        UpdateInfo info = new UpdateInfo(null);
        info.type = type;
        info.level = openMode;
        info.description = "New levels";
        info.downloadUrl = "https://example.org/game.apk";
        return info;
    }

    @Test
    public void forcedUpdateOpensTheUrlOfItsMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a browser on this device takes the link
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("org.browser", "org.browser.View"));
        // The filter carries ACTION_VIEW, the https scheme and CATEGORY_DEFAULT, so that an https
        // view intent resolves to the registered browser activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("org.browser", "org.browser.View"), filter);

        UpdateDialogHelper.startUpdate(new UpdateDialogHelper(), activity, update("1", 2), true);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New levels", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        dialog.findViewById(R.id.tv_left_btn).performClick();
        // The started intent is read from the application's shadow, not the activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/game.apk"), opened.getData());
    }

    @Test
    public void optionalUpdateCanBeDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialogHelper.startUpdate(new UpdateDialogHelper(), activity, update("2", 2), true);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The right button closes an optional update; in the first test the left button opens the
        // download.
        dialog.findViewById(R.id.tv_right_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notImmediateRetriesTwoSecondsLater() {
        // Only create is run, so the activity isn't yet resumed or visible, and no dialog may
        // appear at this point.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        UpdateDialogHelper.startUpdate(new UpdateDialogHelper(), controller.get(), update("1", 2), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        controller.start().resume().visible();
        // After the activity becomes visible, two seconds of looper time let the delayed retry run
        // and show the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
