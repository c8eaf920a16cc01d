/*
 * Controls an overlay's visibility and immersive mode, and hears configuration changes.
 */
package app.services.core;

/** Service role of the promo overlay ({@code PlatformImpl}). */
public interface OverlayService {
    void hideOverlay();

    void setOverlayVisible(boolean visible);

    void enableImmersive();

    void onConfigChanged();
}
