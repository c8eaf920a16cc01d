/*
 * Shows a dialog that cannot be cancelled. Its one button stores a boolean preference as true,
 * records a tracking event and dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.evtelin.EventTracker;
import com.fy.bywzl.nearme.gamecenter.R;

import app.android.util.SpUtils;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class ConfirmDialog extends Dialog {
    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Views are built in the constructor, so the content is ready before the first show.
        initViews();
    }

    public void initViews() {
        // Inflated with a null parent, so the root element's layout parameters are not resolved
        // against a container.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.n6l, null);
        inflate.findViewById(R.id.ysj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.putBoolean(StringDecoder2.decode(new byte[]{}, 247), StringDecoder2.decode(new byte[]{}, 46), true);
                EventTracker.trackDefaultEvent(StringDecoder.decode(new byte[]{}, 155));
                ConfirmDialog.this.dismiss();
            }
        });
        // With back-press and outside-touch cancelling both off, the button is the only close path
        // the dialog itself offers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(inflate);
    }
}
