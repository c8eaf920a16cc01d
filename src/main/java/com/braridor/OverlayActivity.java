package com.braridor;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fy.bywzl.nearme.gamecenter.R;
import com.qq.e.base.IInApp;

import java.lang.reflect.Method;
import java.util.HashMap;

import app.ads.api.AdInfo;
import ad.mediation.AdManager;
import ad.mediation.AdEventNotifier;
import ad.mediation.AdSlot;
import app.sdk.ads.mediation.OpenResult;
import app.image.util.AdValueUtils;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class OverlayActivity extends Activity implements IInApp {
    public boolean firstResume = true;
    public AdEventNotifier.AdEventListener adListener;

    /**
     * Clears the window background, then calls hidden Activity methods through reflection.
     */
    public final void dismissActivity(Activity activity) {
        try {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            activity.getWindow().getDecorView().setBackground(null);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            Method fetchOptionsMethod = Activity.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 223));
            fetchOptionsMethod.setAccessible(true);
            Object options = fetchOptionsMethod.invoke(activity);

            Class<?> aClass = null;
            for (Class<?> innerClass : Activity.class.getDeclaredClasses()) {
                if (innerClass.getSimpleName().contains(StringDecoder2.decode(new byte[]{}, 184))) {
                    aClass = innerClass;
                }
            }

            Method targetMethod = Activity.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},193), aClass, ActivityOptions.class);
            targetMethod.setAccessible(true);
            targetMethod.invoke(activity, null, options);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.i3y);

        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 137));
            HashMap<String, String> params = AdValueUtils.parseJsonMap(name);
            if (params == null) {
                finish();
                return;
            }

            final int id = Integer.parseInt(params.get(StringDecoder.decode(new byte[]{},148)));

            AdManager.getAdManager().showAdByName(name);

            AdEventNotifier.getInstance().registerListener(adListener = new AdEventNotifier.AdEventListener() {
                @Override
                public void onStatusChanged(AdSlot slot, int status) {
                    if (status == AdSlot.STATUS_CLOSED) {
                        if (slot.getId() == id) {
                            finish();
                        }
                    }
                }

                @Override
                public void onOpenResult(AdSlot adSlot, OpenResult result, AdInfo adInfo) {
                    if (result == OpenResult.CLOSED) {
                        finish();
                    }
                }

                @Override
                public void onNativeLoaded(AdSlot adSlot) {
                }

                @Override
                public void onClicked(AdSlot adSlot) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        AdEventNotifier.getInstance().unregisterListener(adListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!firstResume) {
            dismissActivity(this);
        } else {
            firstResume = false;
        }
    }

}
