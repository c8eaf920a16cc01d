package com.heytap.msp.mobad.api.params;

import android.view.View;

/** Stand-in for the vendor ad SDK's template ad view. */
public interface INativeTempletAdView {
    void render();

    void destroy();

    View getAdView();

    int getECPM();

    void notifyRankWin(int price);

    void notifyRankLoss(int reason, String winner, int price);
}
