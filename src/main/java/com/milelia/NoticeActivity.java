/*
 * Shows a message from the launching intent in a window pinned to the top of the screen. The
 * layout depends on whether the orientation from PromoConfig is landscape. onCreate sets the
 * window flags and attributes before super.onCreate and setContentView, then puts the message in a
 * text view and stores a true flag through SpUtils. The screen closes when one view is tapped or
 * when a touch lands outside the window.
 */
package com.milelia;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fy.bywzl.nearme.gamecenter.R;

import app.android.util.LogHelper;
import app.android.util.SpUtils;
import app.promo.config.PromoConfig;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.toast.DensityUtils;

public class NoticeActivity extends Activity {

    public String message;
    public TextView contentView;

    /**
     * Returns the status bar height in pixels from a system dimension resource looked up by name.
     * It stays 0 when no resource is found, and falls back to 30 dp converted to pixels if the
     * lookup throws.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            int resourceId = this.getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 69), StringDecoder2.decode(new byte[]{}, 226), StringDecoder2.decode(new byte[]{}, 129));
            if (resourceId > 0) {
                result = this.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            result = DensityUtils.dpToPx(this, 30.0F);
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int targetSdk = getApplicationInfo().targetSdkVersion;
        // This one mode value serves both as the requested orientation and as the switch for the
        // landscape layout below.
        final int orientation = PromoConfig.getInstance().getMode();
        // The requested orientation is not applied on API 26-27 when targeting API 28 or higher
        if (targetSdk >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // On these versions the orientation is only logged, not requested, but the window and
            // text layout below still follow it.
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 202));
        } else {
            setRequestedOrientation(orientation);
        }
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window pass to the windows behind it
        // instead of being consumed here.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(0x00040000, 0x00040000);
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Gravity TOP anchors the window at the top edge, so lp.y below is a downward offset from
        // that edge.
        lp.gravity = Gravity.TOP;
        lp.horizontalMargin = 0;
        int y = 0;
        // In landscape the window spans the full width (-1 is MATCH_PARENT) with no offset.
        // Otherwise it starts just below the status bar, for example at y = 72 when the status bar
        // is 72 px tall.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            lp.width = -1;
            lp.verticalMargin = 0;
            y = 0;
        } else {
            y = this.getStatusBarHeight();
        }
        lp.y = y;
        win.setAttributes(lp);
        // super.onCreate runs only after the window setup, and setContentView after that, so the
        // attributes are in place before the layout is inflated.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fh0);
        findViewById(R.id.mhu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeActivity.this.finish();
            }
        });
        // The message is null if the intent lacks this extra, and the text view then shows no
        // text.
        message = this.getIntent().getStringExtra(StringDecoder2.decode(new byte[]{}, 124));
        contentView = (TextView) findViewById(R.id.pid);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 79), StringDecoder2.decode(new byte[]{}, 182));
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            contentView.setGravity(Gravity.LEFT);
            // These new params replace the ones from the layout file, dropping any rules it set.
            // They give full width, wrap-content height, 10 dp side margins and a 2 dp top margin.
            RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(-1, -2);
            sp.leftMargin = DensityUtils.dpToPx(this, 10.0F);
            sp.rightMargin = DensityUtils.dpToPx(this, 10.0F);
            sp.topMargin = DensityUtils.dpToPx(this, 2.0F);
            contentView.setLayoutParams(sp);
        }
        contentView.setText(message);
        // The flag is written as true every time this notice is created.
        SpUtils.putBoolean(StringDecoder2.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 126), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An outside touch closes the notice and is reported as handled.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
