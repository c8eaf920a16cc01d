/*
 * Builds the app's custom views directly, using Robolectric attribute sets, and checks what each
 * takes from its attributes or how it lays out. The second test draws JustifiedTextView into a
 * bitmap under native graphics, so real pixel placement can be checked.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrorel.HalfScreenScrollView;
import com.fy.bywzl.nearme.gamecenter.R;
import com.teldato.circleview.CircleProgressView;
import com.ui.LineTextView;
import com.welvatia.LoadingView;
import com.widget.JustifiedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void widgetsTakeTheirAttributesAndLayOut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet sizes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rob, "3px").addAttribute(R.attr.vjx, "30px").addAttribute(R.attr.rsk, "12px").build();
        AutoSizeTextView autoSize = new AutoSizeTextView(activity, sizes);
        assertEquals(3f, autoSize.getmMargin(), 0f);
        assertEquals(30f, autoSize.getmMaxTextSize(), 0f);
        assertEquals(12f, autoSize.getmMinTextSize(), 0f);

        AttributeSet circle = Robolectric.buildAttributeSet().addAttribute(R.attr.vh4, "Skip").build();
        // text is private, so it is read by reflection from a freshly built view.
        Field text = CircleProgressView.class.getDeclaredField("text");
        text.setAccessible(true);
        assertEquals("Skip", text.get(new CircleProgressView(activity, circle)));

        LoadingView loading = new LoadingView(activity);
        assertEquals(R.id.l4c, loading.getLabel().getId());

        LinearLayout lines = new LinearLayout(activity);
        ViewHelper.showLines("ab", lines);
        assertEquals(2, lines.getChildCount());
        assertTrue(lines.getChildAt(0) instanceof LineTextView);

        HalfScreenScrollView half = new HalfScreenScrollView(activity);
        TextView tall = new TextView(activity);
        tall.setHeight(10_000);
        half.addView(tall);
        // The child asks for 10000px and the parent allows up to 10000px, so only the view's own
        // limit can bring the height down to half the screen.
        half.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.AT_MOST));
        assertTrue(half.getMeasuredHeight() <= activity.getResources().getDisplayMetrics().heightPixels / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void justifiedTextStaysInsideItsPadding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JustifiedTextView text = new JustifiedTextView(activity);
        text.setTextColor(Color.BLACK);
        // 60px of left padding. The loop below checks that every pixel in that strip stays fully
        // transparent.
        text.setPadding(60, 30, 0, 0);
        text.setText("Play every day and collect the rewards of the season before the season ends.");
        // Width is fixed at 300px and height is unspecified, so the measured height is what the
        // wrapped text needs. The same height is used for layout and for the bitmap.
        text.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        text.layout(0, 0, 300, text.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(300, text.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(drawn));
        // Any glyph drawn left of x = 60 would leave non-zero alpha, because the bitmap starts
        // transparent and no background is set here.
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                assertEquals(0, Color.alpha(drawn.getPixel(x, y)));
            }
        }
    }
}
