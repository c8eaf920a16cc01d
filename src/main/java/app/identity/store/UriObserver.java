/*
 * Observes its registered URI and, on any change, repeats the IdentityManager lookup with the type
 * and parameter it was built with.
 */
package app.identity.store;

import android.database.ContentObserver;
import android.util.Log;

import app.strings.decode.StringDecoder2;

public class UriObserver extends ContentObserver {

    public int type;
    public String param;

    public IdentityManager manager;

    public UriObserver(IdentityManager manager, int type, String param) {
        // With a null Handler, onChange is called directly on a binder thread instead of being
        // posted to a looper.
        super(null);
        this.manager = manager;
        this.type = type;
        this.param = param;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Without a manager, a change is only logged.
        if (manager != null) {
            manager.requestId(type, param);
        } else {
            Log.e(StringDecoder2.decode(new byte[]{}, 194), StringDecoder2.decode(new byte[]{}, 118));
        }
    }
}
