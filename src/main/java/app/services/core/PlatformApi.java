package app.services.core;

/** Service role of the promo overlay ({@code PlatformImpl}). */
public interface PlatformApi {
    void hideOverlay();

    void setOverlayVisible(boolean visible);

    void enableImmersive();

    void onConfigChanged();
}
