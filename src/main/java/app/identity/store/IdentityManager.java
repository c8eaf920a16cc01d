/*
 * Fetches an identifier from a content provider on a background handler thread and caches it in
 * static state. getInstance lazily builds the singleton. On the first call that finds provider
 * null, it also creates the handler thread and the ProviderReader, and sets the supported flag
 * from a system property read by reflection. getId calls requestId, which posts a message to the
 * handler thread and blocks on the shared lock for up to 2000 ms. Meanwhile the handler runs
 * ProviderReader.queryId, stores the result in pendingId and notifies the lock. After the first
 * lookup, a ContentObserver makes later changes call requestId again.
 */
package app.identity.store;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Method;

public class IdentityManager {
    public static Context appContext;
    /**
     * Volatile because getInstance checks it outside the synchronized block; null means the
     * handler thread, reader and supported flag are not set up yet.
     */
    public static volatile ProviderReader provider;
    public static boolean supported;
    public static UriObserver rootObserver;
    public static UriObserver altIdObserver;
    public static UriObserver idObserver;

    /**
     * Handoff slot written by the handler thread and consumed by requestId while it holds lock.
     */
    public static String pendingId;
    /**
     * Cached identifier that getId returns without a new lookup once it is non-null.
     */
    public static String resultId;

    public static HandlerThread handlerThread;
    public static Handler handler;

    public static volatile IdentityManager instance;
    /**
     * Monitor that requestId waits on and that the handler notifies after each query.
     */
    public static Object lock = new Object();

    // Decoded once at class load; the results are discarded.
    static {
        StringDecoder.decode(new byte[]{}, 32);
        StringDecoder.decode(new byte[]{}, 116);
        StringDecoder2.decode(new byte[]{}, 219);
        StringDecoder2.decode(new byte[]{}, 67);
        StringDecoder2.decode(new byte[]{}, 30);
        StringDecoder.decode(new byte[]{}, 9);
        StringDecoder.decode(new byte[]{}, 172);
        StringDecoder.decode(new byte[]{}, 209);
    }

    /**
     * Two separate double-checked blocks, both on IdentityManager.class: the first creates the
     * instance, the second sets up the thread, reader and supported flag. Each runs only on the
     * first call that finds its field null, and later calls do not use the context.
     */
    public static IdentityManager getInstance(Context context) {
        if (instance == null) {
            synchronized (IdentityManager.class) {
                if (instance == null) {
                    appContext = context.getApplicationContext();
                    instance = new IdentityManager();
                }
            }
        }
        if (provider == null) {
            synchronized (IdentityManager.class) {
                if (provider == null) {
                    appContext = context.getApplicationContext();
                    initHandlerThread();
                    provider = new ProviderReader(appContext);
                    initSupported();
                }
            }
        }
        return instance;
    }

    public static void initHandlerThread() {
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 155));
        handlerThread.start();
        // The handler runs on the new thread's looper, so queries happen off the calling thread
        // while requestId blocks.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 11 is the what value set in sendRequest; any other message is only logged.
                if (msg.what == 11) {
                    int type = msg.getData().getInt(StringDecoder.decode(new byte[]{}, 163));
                    String value = msg.getData().getString(StringDecoder2.decode(new byte[]{}, 120));
                    // The result is stored before the lock is taken to notify, so the woken waiter
                    // already sees pendingId set.
                    IdentityManager.storePendingId(IdentityManager.getProvider().queryId(type, value));
                    synchronized (IdentityManager.getLock()) {
                        IdentityManager.getLock().notify();
                    }
                } else {
                    Log.e(StringDecoder2.decode(new byte[]{}, 246), StringDecoder2.decode(new byte[]{}, 91));
                }
            }
        };
    }

    /**
     * Type 0 watches a fixed URI including its descendants, while types 1 and 2 append value to a
     * prefix and watch only that exact URI. Each call replaces the stored observer for its type,
     * and other types register nothing.
     */
    public static void registerObserver(Context context, int type, String value) {
        ContentResolver resolver;
        switch (type) {
            case 0:
                rootObserver = new UriObserver(instance, 0, null);
                resolver = context.getContentResolver();
                resolver.registerContentObserver(Uri.parse(StringDecoder2.decode(new byte[]{}, 49)), true, rootObserver);
                break;
            case 1:
                idObserver = new UriObserver(instance, 1, value);
                resolver = context.getContentResolver();
                resolver.registerContentObserver(Uri.parse(StringDecoder2.decode(new byte[]{}, 222) + value), false, idObserver);
                break;
            case 2:
                altIdObserver = new UriObserver(instance, 2, value);
                resolver = context.getContentResolver();
                resolver.registerContentObserver(Uri.parse(StringDecoder.decode(new byte[]{}, 251) + value), false, altIdObserver);
                break;
            default:
                break;
        }
    }

    /**
     * supported is true only when the property value read equals the expected decoded string; a
     * failed read yields the given default instead.
     */
    public static void initSupported() {
        supported = StringDecoder2.decode(new byte[]{}, 245)
                .equals(getSystemProperty(StringDecoder.decode(new byte[]{}, 193), StringDecoder2.decode(new byte[]{}, 19)));
    }

    public static String storePendingId(String id) {
        pendingId = id;
        return id;
    }

    public static ProviderReader getProvider() {
        return provider;
    }

    public static Object getLock() {
        return lock;
    }

    /**
     * Looks up a class and its get(String, String) method through reflection and invokes it as a
     * static call with property; any exception prints a trace and returns defaultValue.
     */
    public static String getSystemProperty(String property, String defaultValue) {
        try {
            try {
                Class<?> clazz = Class.forName(StringDecoder2.decode(new byte[]{}, 81));
                Method get = clazz.getMethod(StringDecoder2.decode(new byte[]{}, 8), String.class, String.class);
                return (String) get.invoke(clazz, property, StringDecoder.decode(new byte[]{}, 106));
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    public boolean isSupported() {
        return supported;
    }

    /**
     * Requires handler, which getInstance creates first. Only types 1 and 2 put value into the
     * bundle, and what = 11 routes the message to the query branch.
     */
    public final void sendRequest(int type, String value) {
        Message message = handler.obtainMessage();
        message.what = 11;
        Bundle data = new Bundle();
        data.putInt(StringDecoder2.decode(new byte[]{}, 67), type);
        if (type == 1 || type == 2) {
            data.putString(StringDecoder2.decode(new byte[]{}, 253), value);
        }
        message.setData(data);
        handler.sendMessage(message);
    }

    /**
     * Sending while holding lock means the handler's notify, which must take the same lock, cannot
     * happen before wait releases it. An elapsed time of 2000 ms or more counts as a timeout and
     * returns with state untouched. Otherwise, for example, a type 0 query that returned a value
     * moves it into resultId, so the next getId returns it at once.
     */
    public void requestId(int type, String value) {
        synchronized (lock) {
            sendRequest(type, value);
            long startTime = SystemClock.uptimeMillis();
            try {
                lock.wait(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (SystemClock.uptimeMillis() - startTime >= 2000) {
                Log.d(StringDecoder2.decode(new byte[]{}, 225), StringDecoder2.decode(new byte[]{}, 152));
                return;
            }
            // Types 1, 2 and 4 only clear pendingId; types 1 and 2 log when it was already null.
            switch (type) {
                case 0:
                    resultId = pendingId;
                    pendingId = null;
                    break;
                case 1:
                    if (pendingId != null) {
                        pendingId = null;
                    } else {
                        Log.e(StringDecoder2.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 90));
                    }
                    break;
                case 2:
                    if (pendingId != null) {
                        pendingId = null;
                    } else {
                        Log.e(StringDecoder.decode(new byte[]{}, 255), StringDecoder2.decode(new byte[]{}, 204));
                    }
                    pendingId = null;
                    break;
                case 4:
                    pendingId = null;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns null when unsupported, or the cached id if present. Otherwise it performs one
     * blocking lookup of up to about 2000 ms, then registers the type 0 observer once, whether or
     * not an id was found.
     */
    public String getId() {
        if (!isSupported()) {
            return null;
        }
        if (resultId != null) {
            return resultId;
        }
        requestId(0, null);
        if (rootObserver == null) {
            registerObserver(appContext, 0, null);
        }
        return resultId;
    }
}
