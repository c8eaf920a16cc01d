/*
 * Abstract contract that each analytics backend implements: activity lifecycle hooks, an init that
 * reports success, three event forms (category alone, with an action, or with key-value options)
 * and two payment reports. Only trackEvent has a body, so subclasses must supply everything else.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class AnalyticsAdapter {
    public abstract void onDestroy(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void event(Context context, String category);
    
    public abstract void event(Context context, String category, String action);
    
    public abstract void event(Context context, String category, HashMap<String, String> options);

    public abstract boolean init(Context tracker);

    /**
     * Does nothing by default, so a backend overrides it only when it tracks these events.
     */
    public void trackEvent(Context tracker, String category, HashMap<String, String> options) {
    }

    public abstract void pay(double price, double orgAmount, int currency);
    
    public abstract void pay(double price, String iapId, int currency,double cost,int quantity);

    public abstract void onPause(Activity activity);

    public abstract void onCreate(Activity activity);

}
