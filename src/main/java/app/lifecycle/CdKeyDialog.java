/*
 * Shows a dialog where the user types a CD key and then confirms it or closes the dialog. onCreate
 * builds the views from a layout, sizes the window to 90% of the screen width, and lets a touch
 * outside cancel it. onClick fades the tapped view in and rejects an empty key with a toast.
 * Otherwise it passes the text to the registered callback, and the close button dismisses the
 * dialog.
 */
package app.lifecycle;

import static app.strings.decode.StringDecoder.decode;
import static app.strings.decode.StringDecoder2.decode2;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fy.bywzl.nearme.gamecenter.R;

public class CdKeyDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional. When it is null, a non-empty confirmed key passes the empty check and is then
     * dropped without any message.
     */
    public CdKeyCallback callback;

    public ImageView closeButton;
    public EditText codeInput;
    public ImageView confirmButton;

    public LayoutInflater inflater;

    public CdKeyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCallback(CdKeyCallback callback) {
        this.callback = callback;
    }


    /**
     * Assigns codeInput and both buttons, which onClick relies on, so it must run before any
     * click. onCreate calls it right after super.onCreate.
     */
    public void initViews() {
        Context context = getContext();

        context.getPackageName();

        inflater = (LayoutInflater) context.getSystemService(decode2(new byte[]{}, 172));
        // The layout is inflated with no parent and then set as the whole content view.
        ViewGroup layoutId = (ViewGroup) inflater.inflate(R.layout.b48, null);
        closeButton = (ImageView) layoutId.findViewById(R.id.b13);
        codeInput = (EditText) layoutId.findViewById(R.id.dal);
        confirmButton = (ImageView) layoutId.findViewById(R.id.b67);


        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        setContentView(layoutId);


        // A transparent window background means only the inflated layout's own drawing is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        // Every click on either button fades the tapped view from fully transparent to opaque over
        // 300 ms, before the id is checked.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f);
        alphaAnimator.setDuration(300);
        alphaAnimator.start();
        if (v.getId() == R.id.b67) {
            // Handle confirm button click
            String cdkeyString = codeInput.getText().toString();
            // Null or zero-length text shows a short toast and returns without calling the
            // callback. Whitespace-only text is not empty and is passed on.
            if (TextUtils.isEmpty(cdkeyString)) {
                Toast.makeText(getContext(), decode(new byte[]{}, 182), Toast.LENGTH_SHORT).show();
                return;
            }
            // Call back data
            if (callback != null) {
                callback.startUseCDKey(cdkeyString);
            }
        } else if (v.getId() == R.id.b13) {
            // Handle close button click
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        initViews();
        setWidthRatio(0.9f);
        setCanceledOnTouchOutside(true);
    }

    public void setWidthRatio(float ratio) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        double screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, a screen 1080 pixels wide gives (int)(1080 * 0.9) = 972 pixels. The height
        // wraps the content.
        params.width = (int) (screenWidth * ratio);
        window.setAttributes(params);

    }


    /**
     * Receives the non-empty text from codeInput when the confirm button is pressed.
     */
    public interface CdKeyCallback {
        void startUseCDKey(String key);
    }
}
