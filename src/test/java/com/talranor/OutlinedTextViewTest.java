/*
 * Builds OutlinedTextView from an attribute set and reads its private textView by reflection,
 * checking that attribute l8a becomes the outline paint's stroke width and mrs its text colour:
 * "7" gives exactly 7f and "#ff0000" gives Color.RED.
 */
package com.talranor;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;


import com.fy.bywzl.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OutlinedTextViewTest {

    @Test
    public void outlineTakesStrokeWidthAndColourFromItsAttributes() throws Exception {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.l8a, "7")
                .addAttribute(R.attr.mrs, "#ff0000")
                .build();
        OutlinedTextView view = new OutlinedTextView(RuntimeEnvironment.getApplication(), attrs);

        Field field = OutlinedTextView.class.getDeclaredField("textView");
        field.setAccessible(true);
        TextView outline = (TextView) field.get(view);
        assertEquals(Color.RED, outline.getCurrentTextColor());
        assertEquals(7f, outline.getPaint().getStrokeWidth(), 0f);
    }
}
