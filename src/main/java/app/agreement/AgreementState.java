/*
 * Keeps consent as one boolean in a private preferences file, read fresh on every check. The
 * single instance is built lazily from the application context, so the context passed first is not
 * retained. request stores its listener in a public field before acting, so the agreement screen
 * reports back to whichever caller asked last.
 */
package app.agreement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralmevio.dialog.AgreementActivity;

/**
 * The player's consent to the privacy agreement: kept in the app's storage; asked for with
 * {@link AgreementActivity}, whose answer reaches the {@link #listener}.
 */
public final class AgreementState {
    private static AgreementState instance;
    private final SharedPreferences prefs;
    public Listener listener;

    private AgreementState(Context context) {
        prefs = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
    }

    public static synchronized AgreementState forContext(Context context) {
        if (instance == null) {
            instance = new AgreementState(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isAccepted() {
        return prefs.getBoolean("accepted", false);
    }

    public void accept() {
        prefs.edit().putBoolean("accepted", true).apply();
    }

    public void reset() {
        // Removing the key makes isAccepted fall back to false, so the next request opens the
        // screen again.
        prefs.edit().remove("accepted").apply();
    }

    /** With consent stored the listener hears it at once; else the agreement screen asks. */
    public void request(Activity activity, Listener listener) {
        this.listener = listener;
        if (isAccepted()) {
            // This call is synchronous, inside request, and a null listener would throw here.
            listener.onAccept();
        } else {
            activity.startActivity(new Intent(activity, AgreementActivity.class));
        }
    }

    public interface Listener {
        void onAccept();

        void onDismiss();
    }
}
