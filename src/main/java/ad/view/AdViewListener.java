/*
 * Callbacks for an ad view's load, failure, click and attachment.
 */
package ad.view;

import ad.mediation.AdViewHost;

public interface AdViewListener {
    void onAdLoaded(OnCloseListener closeListener);
    void onAdFailed();
    void onClick();
    void onAdAttached(AdViewHost adViewHost);
}
