/*
 * Declares the contract that an analytics back end implements. It covers lifecycle hooks for the
 * Application and each Activity, player level and level progress events, coin rewards, purchases
 * and item use, named events with optional labels or value maps, sign-in state, and debug and
 * OpenGL setup. Subclasses must implement every abstract method. The account, launch-event,
 * parameter, page, crash and upload hooks at the end default to doing nothing, so a back end
 * overrides only the ones it supports.
 */
package analytics.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public abstract class AnalyticsProvider {
    public abstract boolean init(Context context);

    public abstract void onCreate(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onDestroy(Activity activity);

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract void setPlayerLevel(int level);

    public abstract void startLevel(String mapName);

    public abstract void finishLevel(String mapName, String mode);

    public abstract void failLevel(String mapName, String mode);

    /**
     * Records a reward of coins alone; the overload below also names the item and the amount
     * granted.
     */
    public abstract void bonus(double coinAmount, int source);

    public abstract void bonus(String item, int amount, double coinAmount, int source);

    public abstract void buy(String item, int amount, double coinAmount);

    public abstract void use(String item, int amount, double price);

    public abstract void event(Context context, String eventId);

    public abstract void event(Context context, String eventId, String labelName);

    /**
     * Same name as the two event overloads above, but this one carries a key with a map of extra
     * values instead of a single label.
     */
    public abstract void event(Context context, String key, HashMap<String, String> additionalValues);

    public abstract void eventValue(Context context, String key, HashMap<String, String> additionalValues, int num);

    public abstract void profileSignIn(String provider, String userID);

    public abstract void profileSignIn(String userID);

    public abstract void profileSignOff();

    /**
     * The first overload records cash exchanged for virtual coins, and the second records cash
     * spent on an item with its amount and price.
     */
    public abstract void pay(double cashAmount, double virtualCoinAmount, int source);

    public abstract void pay(double cashAmount, String item, int amount, double price, int source);

    public abstract void setDebugMode(boolean debug);

    public abstract void setOpenGLContext(GL10 gl);

    /**
     * Each hook from here to the end has an empty body, so calling it on a subclass that does not
     * override it has no effect.
     */
    public void setFirstLaunchEvent(Context context, List<String> launchEvent) {
    }

    public void setAccountId(String id) {
    }

    public void trackCustomParameter(String custom) {
    }

    public void trackCommonParameter(Map<String, Object> params) {
    }

    public void crashUpload(String jobType, HashMap<String, Object> parameter) {
    }

    public void onPageStart(String pageName) {
    }

    public void onPageEnd(String pageName) {
    }

    public void realTimeUpload(String jobType, HashMap<String, Object> parameter) {
    }
}
