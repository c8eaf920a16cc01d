/*
 * Starts the mobile ad SDK once and holds callers back until it reports success. Callers get the
 * lazily created singleton and call requestInit. The first call with a non-empty app id clears the
 * static initPending flag, queues its callback and runs startMobAdInit, which enables the
 * mediation AdManager and hands an init listener to MobAdManager. Later calls either get onSuccess
 * at once, when initialized is already true, or are queued. On success the listener sets
 * initialized, runs the queued callbacks and empties the queue; on failure it sets initPending
 * back to true so the next requestInit starts over.
 */
package ads.mobad.init;

import android.content.Context;
import android.text.TextUtils;

import com.cdo.oaps.ad.compatible.base.launcher.OapsLog;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.android.util.LogHelper;
import ad.mediation.AdManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class MobAdInitializer {

    /**
     * Set on the first getInstance call and reused afterwards.
     */
    public static MobAdInitializer instance;
    /**
     * Callbacks waiting for the SDK to report success. They are cleared only after running, so
     * callbacks queued before a failure still run if a later init succeeds.
     */
    public List<InitCallback> pendingCallbacks;
    public boolean initialized;
    /**
     * Static, so it is shared by every instance. True means no init is running or done, and it
     * returns to true when the SDK reports failure.
     */
    public static boolean initPending = true;

    static {
        StringDecoder2.decode(new byte[]{}, 97);
    }

    public interface InitCallback {
        void onSuccess();
    }

    public MobAdInitializer() {
        this.pendingCallbacks = new ArrayList<>();
    }

    public static MobAdInitializer getInstance() {
        if (instance == null) {
            instance = new MobAdInitializer();
        }
        return instance;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    // Sets a boolean field on the object returned by a static method of a class looked up by name.
    public final void setReflectiveFlag() {
        // A failure in the class lookup, the invocation or the field write is caught and ignored,
        // which leaves the flag unchanged.
        try {
            final Class<?> clazz = Class.forName(StringDecoder2.decode(new byte[]{}, 34));
            final Method method = clazz.getDeclaredMethod(StringDecoder2.decode(new byte[]{}, 190), new Class[0]);
            method.setAccessible(true);
            final Object invoke = method.invoke(null, new Object[0]);
            final Field declaredField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, 204));
            declaredField.setAccessible(true);
            declaredField.setBoolean(invoke, true);
        } catch (Exception ex) {
        }
    }

    /**
     * An empty appId is rejected only while initPending is true, and its callback is then neither
     * queued nor called.
     */
    public void requestInit(final String appId, final Context context, final InitCallback initCallback) {
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 140));
        if (MobAdInitializer.initPending) {
            if (TextUtils.isEmpty(appId)) {
                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 151), StringDecoder2.decode(new byte[]{}, 125));
                return;
            }
            // Cleared before the SDK call, so a request made while init is in progress takes the
            // queue branch instead of starting a second init.
            MobAdInitializer.initPending = false;
            this.pendingCallbacks.add(initCallback);
            this.startMobAdInit(appId, context);
        }
        else if (this.initialized) {
            initCallback.onSuccess();
        }
        else {
            this.pendingCallbacks.add(initCallback);
        }
    }

    public final void startMobAdInit(final String appId, final Context context) {
        LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 186), StringDecoder2.decode(new byte[]{}, 198));
        AdManager.getAdManager().setEnabled(true);
        AdManager.getAdManager().setLayoutMode(2);
        MobAdManager.getInstance().init(context, appId, new InitParams.Builder().build(), new IInitListener() {
            @Override
            public void onFailed(final String message) {
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 23), StringDecoder2.decode(new byte[]{}, 45) + message);
                MobAdInitializer.this.initialized = false;
                MobAdInitializer.initPending = true;
            }

            @Override
            public void onSuccess() {
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 115));
                MobAdInitializer.this.initialized = true;
                // Because of this size check, OapsLog.setDebug runs only when at least one
                // callback was waiting.
                if (MobAdInitializer.this.pendingCallbacks.size() > 0) {
                    final Iterator<InitCallback> iterator = MobAdInitializer.this.pendingCallbacks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onSuccess();
                    }
                    MobAdInitializer.this.pendingCallbacks.clear();
                    OapsLog.setDebug(true);
                }
            }
        });
        // Runs right after the init call is made, without waiting for either listener method.
        this.setReflectiveFlag();
    }
}
