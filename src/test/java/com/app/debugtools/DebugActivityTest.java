/*
 * Walks DebugActivity's unlock prompt, its settings panel and the persistence of its values. enter
 * fills the latest AlertDialog's input and presses its positive button, so the prompt must be the
 * most recent dialog. The test unlocks with a code built from today's date and saves the settings.
 * It then opens a fresh screen to check the values come back and that log mode 1 turns on
 * debug-only logging.
 */
package com.app.debugtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.device.DeviceInfo;
import com.fy.bywzl.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.android.util.LogHelper;
import app.debug.state.DebugState;
import app.strings.decode.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    private static void enter(String code) {
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.d93)).setText(code);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the button posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlockEditSaveAndShowAgain() {
        // The flag is static and is set false first, so the screen starts locked whatever earlier
        // tests in the same run did.
        DebugState.unlocked = false;
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class).setup().get();
        View panel = screen.findViewById(R.id.v2m);
        enter("wrong-code");
        // A wrong code leaves the panel INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, panel.getVisibility());

        // the code is built from today's date, as the screen builds it
        String today = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 96), Locale.getDefault()).format(new Date());
        // Both the prefix and the date pattern come from StringDecoder at run time. The code is
        // the prefix followed by today's formatted date.
        enter(StringDecoder.decode(new byte[]{}, 141) + today);
        assertEquals(View.VISIBLE, panel.getVisibility());

        ((EditText) screen.findViewById(R.id.wht)).setText("http://10.0.2.2:8080");
        ((Spinner) screen.findViewById(R.id.nwx)).setSelection(1);
        ((EditText) screen.findViewById(R.id.whx)).setText("own-source");
        ((EditText) screen.findViewById(R.id.bze)).setText("own-extra");
        // Saving goes through DeviceInfo, which the next two assertions read back.
        screen.findViewById(R.id.zjd).performClick();
        assertEquals("http://10.0.2.2:8080", DeviceInfo.getServer());
        assertEquals(1, DeviceInfo.getLogMode());

        // A new instance shows the values were persisted, not just held in the first screen's
        // views.
        DebugActivity again = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertEquals("http://10.0.2.2:8080", ((EditText) again.findViewById(R.id.wht)).getText().toString());
        assertEquals(1, ((Spinner) again.findViewById(R.id.nwx)).getSelectedItemPosition());
        // the spinners' first layout keeps the saved session source and extra parameter
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("own-source", ((EditText) again.findViewById(R.id.whx)).getText().toString());
        assertEquals("own-extra", ((EditText) again.findViewById(R.id.bze)).getText().toString());
        // log mode 1 turned the debug-only output on
        LogHelper.logDebugOnly("DebugActivityTest", "debug line");
        // Exactly one entry under this tag shows the line was logged once.
        assertEquals(1, ShadowLog.getLogsForTag("DebugActivityTest").size());
    }
}
