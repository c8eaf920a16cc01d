/*
 * Implements the overlay service by forwarding each call to the shared PromoDialogManager. Hiding
 * reads its layout parameters, visibility goes to showWhenReady, and immersive mode shows the
 * dialog.
 */
package app.platform.impl;

import android.os.Build;

import com.razerdp.annotations.modules.ServiceImpl;

import app.promo.dialog.PromoDialogManager;
import app.services.core.OverlayService;

@ServiceImpl
public class PlatformImpl implements OverlayService {
    @Override
    public void hideOverlay() {
        PromoDialogManager.getInstance().getLayoutParams();
    }

    @Override
    public void setOverlayVisible(boolean visible) {
        PromoDialogManager.getInstance().showWhenReady(visible);
    }

    @Override
    public void enableImmersive() {
        // Below API 17 this call does nothing at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            PromoDialogManager.getInstance().showDialog();
        }
    }

    /** The screen turned: the promo dialog is laid out for the new width. */
    @Override
    public void onConfigChanged() {
        // Reuses the hide path, so a configuration change triggers the same layout-parameter read
        // as hideOverlay.
        hideOverlay();
    }
}
