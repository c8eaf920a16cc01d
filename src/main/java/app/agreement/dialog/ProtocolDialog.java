/*
 * Sets the layout, then sizes the window. The width always converts from dp. A negative height
 * such as -2 passes through raw as a layout constant, and any other height converts from dp.
 */
package app.agreement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.toast.DensityUtils;

/** A dialog of the agreement screen: its layout, {@code widthDp} wide and {@code height} high (dp; -2 wraps). */
public class ProtocolDialog extends Dialog {

    public ProtocolDialog(Context context, float widthDp, float height, int layoutRes, int themeRes) {
        super(context, themeRes);
        setContentView(layoutRes);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(DensityUtils.dpToPx(context, widthDp),
                    height < 0 ? (int) height : DensityUtils.dpToPx(context, height));
        }
    }
}
