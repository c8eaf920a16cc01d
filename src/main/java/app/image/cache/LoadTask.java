/*
 * Reads a url's cached file from disk off the calling thread and hands the decoded bitmap to one
 * listener. ImageLoader.loadFromCache builds it with the shared loader, the url and the listener,
 * then passes it to TaskExecutor, and doWork does the read. On success a BitmapPoster delivers the
 * bitmap on the UI handler, while failures caught here call onLoadError directly on the worker
 * thread.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.task.BaseTask;
import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class LoadTask extends BaseTask {

    public final ImageLoader imageLoader;
    public final ImageLoader.LoadListener listener;
    public final String url;

    public LoadTask(ImageLoader instance, String url, ImageLoader.LoadListener loadListener) {
        super();
        imageLoader = instance;
        this.url = url;
        listener = loadListener;
    }

    @Override
    public void doWork() {
        File bitmapFile = new File((String) ImageLoader.getMemoryCache(imageLoader).get(url));
        String TAG = StringDecoder2.decode(new byte[]{}, 115);
        if (bitmapFile.exists()) {
            try {
                LogHelper.logDebugOnly(TAG, StringDecoder2.decode(new byte[]{}, 97) + ImageLoader.getMemoryCache(imageLoader).get(url));
                Bitmap bitmap  = BitmapFactory.decodeFile((String) ImageLoader.getMemoryCache(imageLoader).get(url));

                LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 29), StringDecoder2.decode(new byte[]{}, 24) + (bitmap == null));

                if(bitmap != null) {
                    LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 61), StringDecoder2.decode(new byte[]{}, 244) + bitmap.getByteCount() + StringDecoder.decode(new byte[]{}, 137) + ImageLoader.formatBytes(bitmap.getByteCount()));
                    UiHandler.getInstance().post(new BitmapPoster(LoadTask.this, bitmap));
                    return;
                }
            } catch (Throwable e) {
                // A throw while decoding or logging reports an error and returns at once, so the
                // listener is not called a second time by the line below.
                listener.onLoadError(url, StringDecoder.decode(new byte[]{}, 120));
                e.printStackTrace();
                return;
            }
        }
        listener.onLoadError(url, StringDecoder2.decode(new byte[]{}, 186));

    }

}
