/*
 * Shows a centred, full-width dialog-style activity that ignores back presses and reports touches
 * as unhandled, so the i05 and at8 views are its only ways out.
 */
package com.solvovo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.fy.bywzl.nearme.gamecenter.R;

import app.startup.core.SdkManager;

public class SolvoVoDialog extends FragmentActivity implements View.OnClickListener {
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        // The orientation from SdkManager applies on every API level except 26, and the activity
        // is registered with SdkManager before super.onCreate.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(SdkManager.getInstance().getOrientation());
        }
        SdkManager.getInstance().setActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mm_auth_dialog);
        findViewById(R.id.i05).setOnClickListener(this);
        findViewById(R.id.at8).setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to finish, so either button simply closes the dialog.
        int id = v.getId();
        if (id == R.id.i05) {
            finish();
        } else if (id == R.id.at8) {
            finish();
        }
    }
}
