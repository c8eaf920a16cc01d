/*
 * Confirms on a Robolectric screen, which has no cutout, that DisplayCutoutHelper reports none.
 * Its safe-inset rectangle must then equal the decor view's whole visible display frame, so
 * nothing is taken off when there is no cutout.
 */
package app.display.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayCutoutHelperTest {

    @Test
    public void screenWithoutCutoutKeepsItsWholeVisibleFrame() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(DisplayCutoutHelper.hasCutout(activity));
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        assertEquals(frame, DisplayCutoutHelper.getSafeInsets(activity));
    }
}
