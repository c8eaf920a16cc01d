package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the vendor ad SDK's template ad loader. No ad network answers: a request delivers
 * one plain template view built from the request (a label with the placement id), on the main
 * thread; written to the log (tag "NativeTempletAd").
 */
public class NativeTempletAd {
    public static final String TAG = "NativeTempletAd";
    private final Context context;
    private final String posId;
    private final Listener listener;

    public NativeTempletAd(Context context, String posId, Listener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "load " + posId);
        final TextView view = new TextView(context);
        view.setText(posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdSuccess(Collections.<INativeTempletAdView>singletonList(new INativeTempletAdView() {
                    @Override
                    public void render() {
                        Log.i(TAG, "render " + posId);
                    }

                    @Override
                    public void destroy() {
                        Log.i(TAG, "destroy " + posId);
                    }

                    @Override
                    public View getAdView() {
                        return view;
                    }

                    @Override
                    public int getECPM() {
                        return 0;
                    }

                    @Override
                    public void notifyRankWin(int price) {
                    }

                    @Override
                    public void notifyRankLoss(int reason, String winner, int price) {
                    }
                }));
            }
        });
    }

    public interface Listener {
        void onAdSuccess(List<INativeTempletAdView> views);

        void onAdFailed(String message);
    }
}
