/*
 * Receives finished ad views with a title, and exposes its activity.
 */
package ad.mediation;

import android.app.Activity;
import android.view.View;

/** Where an ad's view is placed. */
public interface AdViewHost {
    void addADView(View adView, String title);

    Activity getActivity();
}
