/*
 * A main-thread Handler that passes each received Message to every registered listener, iterating
 * a snapshot of the listener vector from its last element to its first. One shared instance lives
 * in the nested holder class and is created when that class is first initialised, which happens on
 * the first getInstance call. Listeners are added straight to the public vector; when it is empty,
 * handleMessage only logs.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Vector;

import app.strings.decode.StringDecoder;

public class MessageDispatcher extends Handler {

    public static final String TAG = MessageDispatcher.class.getSimpleName();
    public Vector<MessageListener> listeners = new Vector<>();

    public MessageDispatcher() {
        // Binding to the main looper makes handleMessage run on the UI thread whichever thread
        // sends the message.
        super(Looper.getMainLooper());
        Log.e(TAG, StringDecoder.decode(new byte[]{}, 221));
    }

    public static MessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (getListenerCount() > 0) {
            dispatch(msg);
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, 246));
        }
    }

    public final void dispatch(Message msg) {
        // Copying to an array first lets a listener add or remove listeners inside onMessage
        // without disturbing this loop.
        Object[] objects = listeners.toArray();
        for (int index = objects.length - 1; index >= 0; index--) {
            MessageListener listener = (MessageListener) objects[index];
            listener.onMessage(msg);
        }
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }

    public static class InstanceHolder {
        /**
         * The JVM initialises the holder class once and under its own lock, so every caller gets
         * the same instance.
         */
        public static final MessageDispatcher instance = new MessageDispatcher();

        public static MessageDispatcher getInstance() {
            return instance;
        }

    }
}
