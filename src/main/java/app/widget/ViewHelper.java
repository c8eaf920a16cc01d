/*
 * Builds lines of text inside a LinearLayout. showLines may first swap one substring of the input.
 * If the text then holds a separator, it adds one styled LineTextView per split piece; otherwise
 * it logs and adds the whole text as a single line. createTextView gives each line black 16sp
 * text, 10dp extra line spacing and a full-width, wrap-height layout with a 4px top margin.
 * Containers that are not a LinearLayout are skipped without notice.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ui.LineTextView;

import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class ViewHelper {

	public static void addTextLine(String txt, View toContainer) {
		if (toContainer instanceof LinearLayout) {
			LinearLayout ll = (LinearLayout) toContainer;
			LineTextView tv = createTextView(ll.getContext());
			tv.setText(txt);
			ll.addView(tv);
		}
	}

	public static void showLines(String text, View tv) {
		if (tv == null) return;
		// The substring swap happens only for non-empty text that contains the marker.
		if (!TextUtils.isEmpty(text) && text.contains(StringDecoder.decode(new byte[]{}, 75))) {
			text = text.replace(StringDecoder2.decode(new byte[]{}, 200),
					StringDecoder.decode(new byte[]{}, 119));
		}
		String tag;
		String msg;
		if (!text.contains(StringDecoder.decode(new byte[]{}, 111))) {
			tag = StringDecoder.decode(new byte[]{}, 220);
			msg = StringDecoder.decode(new byte[]{}, 208);
		} else {
			String[] strs = text.split(StringDecoder2.decode(new byte[]{}, 48));
			// When splitting yields no pieces, for instance text made only of separators (Java
			// drops trailing empty strings), control falls through to log and add the whole text
			// as one line.
			if (strs != null && strs.length > 0) {
				for (int i = 0; i < strs.length; i++) {
					addTextLine(strs[i], tv);
				}
				return;
			}
			tag = StringDecoder2.decode(new byte[]{}, 153);
			msg = StringDecoder.decode(new byte[]{}, 153);
		}
		LogHelper.log(tag, msg);
		addTextLine(text, tv);
	}

	public static LineTextView createTextView(Context context) {
		LineTextView tv = new LineTextView(context);
		tv.setLineSpacing(dpToPx(context, 10), 1.0f);
		tv.setTextColor(Color.BLACK);
		// With no unit given, TextView treats 16 as scaled pixels (sp).
		tv.setTextSize(16);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins here are raw pixels, not dp.
		params.setMargins(0, 4, 0, 0);
		tv.setLayoutParams(params);
		return tv;
	}

	public static int dpToPx(Context context, float dpValue) {
		Resources resources = context.getResources();
		float f = resources.getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
		// gives 27.5 + 0.5 = 28.
		return (int) (dpValue * f + 0.5f);
	}
}
