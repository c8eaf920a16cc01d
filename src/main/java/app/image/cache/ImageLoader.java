/*
 * Downloads images over OkHttp, saves them as files in a private app directory, and hands bitmaps
 * to LoadListener callbacks. downloadImage first checks memoryCache, which maps each url to a
 * saved file path; on a hit, LoadTask reads that file on TaskExecutor. On a miss the listener is
 * stored in pendingCallbacks under the url, so later calls for the same url join that set instead
 * of sending another request. The OkHttp callback decodes the body and saves either the raw bytes
 * or a sampled, recompressed copy through saveToDisk. deliverBitmap or deliverError then posts to
 * the UI handler, notifies every listener in the set and removes the url's entry.
 */
package app.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.bumptech.glide.Glide;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.registry.InstanceCache;
import app.task.TaskExecutor;
import app.android.util.HexDigest;
import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class ImageLoader extends InstanceCache {

    /**
     * One client serves every download; requests are enqueued, so their callbacks run on OkHttp's
     * background threads rather than the caller's.
     */
    public OkHttpClient httpClient = new OkHttpClient();
    /**
     * Maps a url to the absolute path of its saved file and is filled only by saveToDisk. LruCache
     * counts each entry as 1 by default, so it holds at most 500 urls; evicting an entry drops the
     * path but leaves the file on disk.
     */
    public LruCache<String, String> memoryCache = new LruCache<>(500);
    /**
     * Maps a url to the listeners waiting on its in-flight download. A present key means a request
     * is running: downloadImage joins the set instead of starting another, and deliverBitmap and
     * deliverError act only while the key exists, then remove it on the UI thread.
     */
    public ConcurrentHashMap<String, CopyOnWriteArraySet<LoadListener>> pendingCallbacks =
            new ConcurrentHashMap<String, CopyOnWriteArraySet<LoadListener>>();

    /**
     * Casts whatever InstanceCache.getInstance holds for this class; callers that go through it
     * share one client, cache and pending map.
     */
    public static ImageLoader sharedInstance() {
        return (ImageLoader) InstanceCache.getInstance(ImageLoader.class);
    }

    /**
     * For a network load, results reach listeners through the UI handler. A cache hit goes through
     * loadFromCache instead, where LoadTask reports its errors on the worker thread.
     */
    public void downloadImage(final Context context, final String url, final LoadListener listener){
        // isCached also decodes the saved file, so a stored path whose file is missing or cannot
        // be decoded counts as a miss and the url is downloaded again.
        if (isCached(url)) {
            String strCacheFile = StringDecoder2.decode(new byte[]{}, 9) + url;
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 31), strCacheFile);
            loadFromCache(url, listener);
        } else {
            // A download for this url is already running, so the listener is only added to its set
            // and is notified when that request finishes.
            if (pendingCallbacks.containsKey(url)) {
                String strCacheFile = StringDecoder2.decode(new byte[]{}, 155) + url;
                LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 83), strCacheFile);
                CopyOnWriteArraySet<LoadListener> callbacks = pendingCallbacks.get(url);
                // The key can be removed on the UI thread between containsKey and get; in that
                // case a new empty set is stored before the listener is added.
                if (callbacks == null) {
                    callbacks = new CopyOnWriteArraySet<>();
                    pendingCallbacks.put(url, callbacks);
                }
                callbacks.add(listener);
            } else {
                try {
                    // The set is stored before the request is enqueued, so calls that arrive while
                    // the request runs see the key and join it.
                    CopyOnWriteArraySet<LoadListener> callbacks = new CopyOnWriteArraySet<LoadListener>();
                    callbacks.add(listener);
                    pendingCallbacks.put(url, callbacks);
                    String westernUrl = url;
                    String LogTitle = StringDecoder2.decode(new byte[]{}, 109);
                    String LogMessage = StringDecoder.decode(new byte[]{}, 71) + url;
                    // lastIndexOf returns -1 when the decoded separator is absent, so adding 1
                    // gives 0 and the check below skips encoding.
                    int lastSlashIndex = url.lastIndexOf(StringDecoder2.decode(new byte[]{}, 25)) + 1;
                    if (lastSlashIndex > 0) {
                        // Only the text after the last separator is tested and URL-encoded; the
                        // prefix is kept as it is. westernUrl is used only to build the request,
                        // while callbacks, the cache key and the Glide fallback all keep the
                        // original url.
                        String subUrl = url.substring(lastSlashIndex);
                        if (containsNonAscii(subUrl)) {
                            String subUrlEncode = URLEncoder.encode(subUrl, StringDecoder2.decode(new byte[]{}, 165));
                            westernUrl = url.substring(0, lastSlashIndex) + subUrlEncode;
                        }
                    }

                    Request request = new Request.Builder().get().url(westernUrl).build();
                    LogHelper.logDebugOnly(LogTitle , LogMessage);
                    LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 111) + westernUrl);

                    // enqueue returns at once. onFailure and onResponse run on an OkHttp
                    // background thread, so the blocking future.get() below is not on the UI
                    // thread.
                    httpClient.newCall(request).enqueue(new Callback() {
                                                            @Override
                                                            public void onFailure(Call call, IOException e) {
                                                                // On a network failure, every waiting listener gets
                                                                // the error through deliverError, which also clears
                                                                // the pending entry.
                                                                notifyErrorOf(ImageLoader.this, url, StringDecoder.decode(new byte[]{}, 204) + e.getMessage());
                                                            }

                                                            @Override
                                                            public void onResponse(Call call, Response response) {
                                                                try {
                                                                    // The whole body is read into memory once, and each
                                                                    // decode below opens a fresh ByteArrayInputStream
                                                                    // over these bytes.
                                                                    final byte[] bytes = response.body().bytes();
                                                                    // 根据流判断缩放
                                                                    Bitmap bitmap = null;
                                                                    final BitmapFactory.Options options = new BitmapFactory.Options();
                                                                    // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
                                                                    options.inJustDecodeBounds = true;
                                                                    InputStream inputStream = new ByteArrayInputStream(bytes);
                                                                    // With inJustDecodeBounds set, decodeStream returns
                                                                    // null and only fills outWidth and outHeight, which
                                                                    // computePowerOfTwoSize reads next.
                                                                    bitmap = BitmapFactory.decodeStream(inputStream,null,options);

                                                                    // 关闭输入流
                                                                    inputStream.close();

                                                                    // The first measure comes from the raw byte count:
                                                                    // integer division by 80 KiB minus 1, so any body
                                                                    // under 81920 bytes gives -1; for example, 204800
                                                                    // bytes gives 2 - 1 = 1.
                                                                    int scaleRatio = bytes.length / (80 * 1024) - 1;
                                                                    // The sample size aims for at most 256 x 1024 pixels
                                                                    // and is never below 1. For example, a 2000 x 1500
                                                                    // image has 3,000,000 pixels, ceil(sqrt(3000000 /
                                                                    // 262144)) = 4, and 4 is already a power of two.
                                                                    options.inSampleSize = computePowerOfTwoSize(options,-1, 256 * 1024);
                                                                    if(options.inSampleSize > 1){
                                                                        // When the image is subsampled, the byte count is
                                                                        // divided by inSampleSize squared before the same 80
                                                                        // KiB step: 1,000,000 bytes at size 4 gives 62500,
                                                                        // then 62500 / 81920 - 1 = -1.
                                                                        scaleRatio = bytes.length / options.inSampleSize / (options.inSampleSize);
                                                                        scaleRatio = scaleRatio / (80 * 1024) - 1;
                                                                    }
                                                                    LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 58) + formatBytes(bytes.length));
                                                                    if(scaleRatio>1){
                                                                        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 152), StringDecoder2.decode(new byte[]{}, 104) + options.inSampleSize);
                                                                    }

                                                                    options.inJustDecodeBounds = false;
                                                                    // Only a body under 80 KiB whose pixel count already
                                                                    // fits (inSampleSize 1) takes this branch, which
                                                                    // saves the original bytes unchanged and decodes
                                                                    // them at full size; every other body is sampled and
                                                                    // recompressed further down.
                                                                    if(options.inSampleSize < 2 && scaleRatio < 0 ){
                                                                        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 237));
                                                                        // saveToDisk stores the path in memoryCache only
                                                                        // after a successful write. If no path is stored,
                                                                        // the get below returns null and new File(null)
                                                                        // throws NullPointerException, which the outer catch
                                                                        // turns into an error for all listeners.
                                                                        saveToDisk(context, url, bytes);
                                                                        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 4) + memoryCache.get(url));
                                                                        File bitmapFile = new File(memoryCache.get(url));
                                                                        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 164), bitmapFile.exists() + StringDecoder2.decode(new byte[]{}, 209) + memoryCache.get(url) + StringDecoder.decode(new byte[]{}, 13) + bitmapFile.getTotalSpace());

                                                                        Bitmap bitmapFromFile = BitmapFactory.decodeFile(memoryCache.get(url));
                                                                        if(bitmapFromFile == null ){
                                                                            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 153));
                                                                            decodeBitmap(bytes);
                                                                        }
                                                                        // The bitmap that is delivered is decoded again from
                                                                        // the in-memory bytes at full size, not from the
                                                                        // saved file.
                                                                        inputStream = new ByteArrayInputStream(bytes);
                                                                        bitmap = BitmapFactory.decodeStream(inputStream);
                                                                        inputStream.close();
                                                                        if(bitmap != null){
                                                                            deliverBitmapOf(ImageLoader.this, url, bitmap );
                                                                        }else {
                                                                            // Glide 兼容
                                                                            bitmap = null;
                                                                            // If BitmapFactory cannot decode the bytes, Glide
                                                                            // loads the original url itself. submit().get()
                                                                            // blocks this OkHttp thread until Glide returns a
                                                                            // bitmap or throws; a throw leaves bitmap null, so
                                                                            // the error branch runs.
                                                                            Future<Bitmap> future =  Glide.with(context)
                                                                                    .asBitmap()
                                                                                    .load(url)
                                                                                    .submit();
                                                                            try {
                                                                                bitmap = future.get();
                                                                            }catch (Throwable e){
                                                                                e.printStackTrace();
                                                                            }
                                                                            if(bitmap != null){
                                                                                deliverBitmapOf(ImageLoader.this, url, bitmap );
                                                                            }else {
                                                                                notifyErrorOf(ImageLoader.this, url, StringDecoder2.decode(new byte[]{}, 69));
                                                                            }
                                                                        }
                                                                        // Returning here keeps the sampled branch below from
                                                                        // also running and writing the file a second time.
                                                                        return;
                                                                    }
                                                                    inputStream = new ByteArrayInputStream(bytes);
                                                                    // Decodes with the computed inSampleSize, so each
                                                                    // side of the bitmap is about 1/inSampleSize of the
                                                                    // original.
                                                                    bitmap = BitmapFactory.decodeStream(inputStream,null,options);
                                                                    inputStream.close();

                                                                    if(bitmap != null){
                                                                        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 27));
                                                                        // compressBitmapOf writes a recompressed copy to
                                                                        // disk and sets the memoryCache path. Listeners
                                                                        // receive this sampled bitmap, not compressBitmap's
                                                                        // return value.
                                                                        compressBitmapOf(ImageLoader.this, context, 90, url, bitmap);
                                                                        if(bitmap != null){
                                                                            deliverBitmapOf(ImageLoader.this, url, bitmap );
                                                                            return;
                                                                        }
                                                                    }

                                                                    notifyErrorOf(ImageLoader.this, url, StringDecoder2.decode(new byte[]{}, 69));

                                                                } catch (Throwable e) {
                                                                    e.printStackTrace();
                                                                    // Any Throwable in this callback, from reading the
                                                                    // body to saving or decoding, ends as one error
                                                                    // delivered to every waiting listener.
                                                                    notifyErrorOf(ImageLoader.this, url, StringDecoder2.decode(new byte[]{}, 45) + e.getMessage());
                                                                }

                                                            }
                                                        }
                    );
                } catch (Throwable e) {
                    // A throw before enqueue, such as from URLEncoder.encode or from
                    // Request.Builder on a malformed url, is delivered the same way. The pending
                    // entry is already stored by then, so deliverError finds it.
                    deliverError(url, StringDecoder2.decode(new byte[]{}, 243) + e.getMessage());
                }
            }
        }
    };

    /**
     * Goes through loadImageWithOption to downloadImage, so it has the same cache check, request
     * sharing and delivery as a direct call.
     */
    public void loadImage(final Context context, final String url, final LoadListener listener){
        loadImageWithOption( context, url,  2,  listener);
    }


    public void loadImageWithOption(final Context context, final String url, final int approximate, final LoadListener listener){
        downloadImage( context,  url,  listener);
    }

    /**
     * Static wrappers that take the instance explicitly, for use from the OkHttp callback, the UI
     * runnables and LoadTask. Each one only forwards to the instance method or returns the field.
     */
    public static void deliverBitmapOf(ImageLoader instance, String url, Bitmap bitmap) {
        instance.deliverBitmap(url, bitmap );
    }

    public static Bitmap compressBitmapOf(ImageLoader instance, Context context, int quality, String url, Bitmap bitmap) {
        return instance.compressBitmap(context, quality, url, bitmap);
    }

    public static void saveBytesOf(ImageLoader instance, Context context, String url, byte[] srcBytes) {
        instance.saveToDisk(context, url, srcBytes);
    }

    /**
     * Returns a raw LruCache, so callers such as LoadTask cast the stored value back to String.
     */
    public static LruCache getMemoryCache(ImageLoader instance) {
        return instance.memoryCache;
    }


    public static void notifyErrorOf(ImageLoader instance, String uri, String errorMsg) {
        instance.deliverError( uri, errorMsg);
    }

    public static void removePendingOf(ImageLoader instance, String uri) {
        instance.removePending( uri);
    }

    public static ConcurrentHashMap getPendingCallbacks(ImageLoader instance) {
        return instance.pendingCallbacks;
    }

    /**
     * After a download, onBitmapLoaded runs on the UI handler with the listener's own RGB_565
     * copy. onLoadError can arrive on the UI handler, on the caller's thread (from loadFromCache)
     * or on the executor thread (from LoadTask).
     */
    public interface LoadListener{
        void onLoadError(String url, String msg);
        void onBitmapLoaded(String url, Bitmap bitmap);
    }

    @Deprecated
    public ImageLoader() {
        new LruCache<>(500);
    }

    /**
     * A missing path fails at once on the caller's thread; otherwise LoadTask reads and decodes
     * the file on TaskExecutor. pendingCallbacks is not involved, so each cached request does its
     * own read.
     */
    public final void loadFromCache(String url, final LoadListener loadListener){
        if (memoryCache == null || memoryCache.get(url) == null) {
            loadListener.onLoadError(url, StringDecoder.decode(new byte[]{}, 101));
            return;
        }

        TaskExecutor.getInstance().execute(new LoadTask(ImageLoader.this, url, loadListener));
    }

    /**
     * A hit needs both a stored path and a file that BitmapFactory can fully decode. The check
     * therefore does a full decode on the calling thread and discards the bitmap. A raw body that
     * was saved but cannot be decoded never counts as cached.
     */
    public final boolean isCached(String url) {
        return memoryCache.get(url) != null && BitmapFactory.decodeFile(memoryCache.get(url)) != null;
    }

    /**
     * Decodes the bytes at full size (inSampleSize 1) and returns the bitmap, or null when
     * BitmapFactory cannot decode them.
     */
    public static Bitmap decodeBitmap( byte[] bytes ){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        InputStream inputStream = new ByteArrayInputStream(bytes);
        SoftReference<Bitmap> musicCover = new SoftReference<Bitmap>(BitmapFactory.decodeStream(inputStream,null,options));
        Bitmap bitmap = musicCover.get();
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Does nothing if the url has no pending entry. The work is posted to the UI handler, and the
     * set is read only when the runnable runs, so listeners that joined after the post are still
     * served.
     */
    public final void deliverBitmap(final String url, final Bitmap bitmap) {
        if(pendingCallbacks.containsKey(url)){
            UiHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadListener> callbacks = (CopyOnWriteArraySet<LoadListener>) getPendingCallbacks(ImageLoader.this).get(url);
                    if(callbacks != null && callbacks.size() > 0 ){
                        for (LoadListener listener : callbacks ) {
                            try {
                                // Each listener gets its own mutable RGB_565 copy, so the source
                                // can be recycled after the loop. A null copy, or a throw from
                                // copy or from the listener, becomes onLoadError for that listener
                                // only, and the loop continues.
                                Bitmap sharedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if(sharedBitmap != null){
                                    listener.onBitmapLoaded(url, sharedBitmap);
                                }else {
                                    listener.onLoadError(url, StringDecoder2.decode(new byte[]{}, 16));
                                }
                            }catch (Exception e) {
                                listener.onLoadError(url, StringDecoder.decode(new byte[]{}, 3));
                            }
                        }
                        callbacks.clear();
                        // The source is recycled only when the set was non-empty; the copies
                        // already handed out stay usable.
                        if(bitmap != null && !bitmap.isRecycled()){
                            bitmap.recycle();
                        }
                    }
                    // Removing the key last ends the in-flight state, so the next downloadImage
                    // call for this url goes to the cache or starts a new request.
                    removePendingOf( ImageLoader.this , url);
                }
            } );
        }
    }

    /**
     * Uses JPEG when the bitmap has no alpha and PNG otherwise, aims for about 80 KiB, and writes
     * the result with saveToDisk. The returned bitmap is a newly resampled one only in the PNG
     * branch.
     */
    public final Bitmap compressBitmap(final Context context, int quality, final String url, Bitmap bitmap ){
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if(!bitmap.hasAlpha()){
                LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 57), StringDecoder2.decode(new byte[]{}, 97));
                Bitmap.CompressFormat processedBitmapFormat = Bitmap.CompressFormat.JPEG;
                // 每次降低5个质量等级，直到不超过80KB
                while (baos.toByteArray().length > 80 * 1024 && quality > 5 || quality == 90 ) {
                    baos.reset();
                    bitmap.compress(processedBitmapFormat, quality, baos);
                    quality -= 5;
                }
            }else {
                LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 161));
                Bitmap.CompressFormat processedBitmapFormat = Bitmap.CompressFormat.PNG;
                // Android ignores quality for lossless PNG, so the only way to shrink the output
                // below 80 KiB is to sample the pixels down.
                bitmap.compress(processedBitmapFormat,quality, baos);
                if(baos.toByteArray().length > 80 * 1024 ){
                    String TAG = StringDecoder.decode(new byte[]{}, 248);
                    LogHelper.logDebugOnly(TAG, StringDecoder.decode(new byte[]{}, 230) + formatSize(baos.toByteArray().length));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
                    bitmap = BitmapFactory.decodeStream(inputStream,null,options);
                    // The target here is 64 x 1024 pixels, a quarter of the download target. For
                    // example, 1000 x 1000 gives ceil(sqrt(1000000 / 65536)) = 4.
                    options.inSampleSize = computePowerOfTwoSize(options,-1,64 * 1024);
                    options.inJustDecodeBounds = false;
                    // Asks for RGB_565, which has no alpha channel and uses 2 bytes per pixel.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    inputStream = new ByteArrayInputStream(baos.toByteArray());
                    bitmap = BitmapFactory.decodeStream(inputStream,null,options);
                    baos.reset();
                    bitmap.compress(processedBitmapFormat, quality, baos);
                }
            }

            // Whatever ends up in the stream is saved, and saving stores the file path in
            // memoryCache for this url.
            saveToDisk(context, url, baos.toByteArray());

            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Follows the same UI-thread pattern as deliverBitmap, without copies. A url with no pending
     * entry is ignored, so a result that arrives after the entry is removed reaches no listener.
     */
    public final void deliverError(final String url, final String msg) {
        if(pendingCallbacks.containsKey(url)){
            UiHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadListener> callbacks = (CopyOnWriteArraySet<LoadListener>) getPendingCallbacks(ImageLoader.this).get(url);
                    if(callbacks != null && callbacks.size() > 0 ){
                        for (LoadListener listener : callbacks ) {
                            listener.onLoadError(url, msg);
                        }
                        callbacks.clear();
                    }
                    removePendingOf(ImageLoader.this, url);
                }
            } );
        }
    }

    /**
     * Writes into a private app directory from Context.getDir, which creates it if needed, under a
     * name taken from the url's hex digest. The absolute path goes into memoryCache only after the
     * write and close succeed; on IOException the stream is closed, nothing is stored, and the url
     * stays uncached.
     */
    public final void saveToDisk(Context context, String url, byte[] bytes) {
        File cacheBaseDir = context.getDir(StringDecoder2.decode(new byte[]{}, 254), Context.MODE_PRIVATE);

        File cacheHome = cacheBaseDir;
        prepareCacheDir(cacheHome);
        FileOutputStream baos = null;
        File file;
        try {
            file = new File(cacheHome.getAbsolutePath(), HexDigest.digestHexOrNull(url));

            String fileAbs = StringDecoder.decode(new byte[]{}, 55);
            LogHelper.logDebugOnly(fileAbs , StringDecoder2.decode(new byte[]{}, 211) + file.getAbsolutePath());

            baos = new FileOutputStream(file);
            baos.write(bytes);
            String fileSize = StringDecoder2.decode(new byte[]{}, 242);
            LogHelper.logDebugOnly(fileSize , StringDecoder.decode(new byte[]{}, 219) + formatSize(file.length()));

            baos.flush();
            baos.close();
        } catch (IOException e) {
            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 232) + e.getMessage());
            try {
                if (baos != null) baos.close();
            } catch (IOException ignored) {
            }
            return;
        }

        memoryCache.put(url, file.getAbsolutePath());
    }

    /**
     * Chooses the unit by powers of 1024: values under 1024 as they are, otherwise divided by
     * 1024, 1048576 or 1073741824, then formatted with the decoded pattern plus a decoded suffix.
     * For example, 204800 falls in the second band and formats 204800 / 1024 = 200. Zero returns
     * the decoded default string without any formatting.
     */
    public static String formatSize(long i) {
        DecimalFormat df = new DecimalFormat(StringDecoder2.decode(new byte[]{}, 209));
        String sSize = StringDecoder.decode(new byte[]{}, 146);
        if (i == 0) {
            return sSize;
        } else if (i < 1024) {
            sSize = df.format((double) i) + StringDecoder2.decode(new byte[]{}, 26);
        } else if (i < 1048576) {
            sSize = df.format((double) i / 1024) + StringDecoder.decode(new byte[]{}, 12);
        } else if(i<1073741824){
            sSize = df.format((double) i / 1048576) + StringDecoder2.decode(new byte[]{}, 62);
        } else{
            sSize = df.format((double) i / 1073741824) + StringDecoder.decode(new byte[]{}, 106);
        }
        return sSize;
    }

    public static String formatBytes(long bytes) {
        return formatSize(bytes);
    }

    /**
     * Runs before every write. A missing directory is created; an existing one is emptied only
     * while memoryCache is empty, as in a fresh process, when no entry can point at its files.
     * Once a path is stored, later calls leave the files in place.
     */
    public final void prepareCacheDir(File cacheHome ){
        if (!cacheHome.exists()) {
            cacheHome.mkdirs();
        } else {
            if (memoryCache.size() == 0) {
                File[] files = cacheHome.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
        }
    };

    public final void removePending( String url){
        pendingCallbacks.remove(url);
    }

    /**
     * -1 disables either limit. lowerBound is the smallest factor that keeps w*h under
     * maxNumOfPixels once both sides are scaled; upperBound is the largest factor that keeps both
     * sides at least minSideLength, or 128 when that limit is unset. If they do not overlap,
     * lowerBound wins. For example, 4000 x 4000 with max 262144 gives ceil(sqrt(61.04)) = 8, and 8
     * is returned when there is no side limit.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = maxNumOfPixels == -1 ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = minSideLength == -1 ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                        Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Sizes up to 8 round up to a power of two (3 becomes 4, 5 becomes 8); larger ones round up to
     * a multiple of 8 instead, so 11 becomes 16 and 17 becomes 24. The result is at least 1, even
     * when computeSampleSize returns 0.
     */
    public static int computePowerOfTwoSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * Compiles the decoded pattern on every call and reports whether it matches anywhere in the
     * string. downloadImage uses the result to decide whether to URL-encode the text after the
     * last separator.
     */
    public boolean containsNonAscii(String string) {

        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, 250));

        // 模式匹配器
        Matcher m = p.matcher(string);
        if (m.find()) {
            return true;
        }else {
            return false;
        }

    }
}
