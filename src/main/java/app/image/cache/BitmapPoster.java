/*
 * Runnable that LoadTask posts to the UI handler so a bitmap decoded from a cached file reaches
 * its task's listener on that thread.
 */
package app.image.cache;

import android.graphics.Bitmap;

public class BitmapPoster implements Runnable{

    public final LoadTask loadTask;
    public final Bitmap bitmap;

    public BitmapPoster(LoadTask loadTask, Bitmap bitmap) {
        this.loadTask = loadTask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A throw from the listener is only printed, so it does not propagate out of the handler's
        // run call.
        try {
            loadTask.listener.onBitmapLoaded(loadTask.url, bitmap);
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }
}
