/*
 * Small checks of shared helpers: TaskExecutor's background runs, cache clearing, permission
 * checks, MessageDispatcher delivery, ValueSetBuilder unwrapping getters, and ImageLoader's error
 * path. Work posted to the main looper runs only when the test idles it, so each check that posts
 * there idles before asserting.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.bykv.vk.openvk.api.proto.ValueSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.android.util.CacheCleaner;
import app.android.util.PermissionUtils;
import app.image.cache.ImageLoader;
import app.message.MessageDispatcher;
import app.valueset.ValueSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void backgroundTasksRun() throws Exception {
        // A count of two needs both tasks to run. The await bound fails the test instead of
        // blocking if one task never runs.
        CountDownLatch ran = new CountDownLatch(2);
        TaskExecutor.getInstance().execute(ran::countDown);
        TaskExecutor.getInstance().execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void filesAndPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(new File(app.getCacheDir(), "img"), "a.png");
        // The file sits in a nested img folder, which shows that clearCacheDir removes files
        // inside subfolders and not only at the top of the cache dir.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        CacheCleaner.clearCacheDir(app);
        assertFalse(cached.exists());

        // Robolectric grants no runtime permissions at start, so this check must be false until
        // grantPermissions is called.
        assertFalse(PermissionUtils.hasPermission(app, Manifest.permission.READ_PHONE_STATE));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(PermissionUtils.hasPermission(app, Manifest.permission.READ_PHONE_STATE));

    }

    @Test
    public void messagesReachListenersAndValuesUnwrapGetters() {
        int[] got = new int[1];
        // The listeners list is reached directly. The one-element array lets the lambda write out
        // what it received.
        MessageDispatcher.getInstance().listeners.add(msg -> got[0] = msg.what);
        MessageDispatcher.getInstance().sendEmptyMessage(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, got[0]);

        ValueSet.ValueGetter<String> getter = () -> "made";
        // putObject stores a ValueGetter, and both stringValue and objectValue must call it rather
        // than return the getter itself.
        ValueSet values = ValueSetBuilder.create().putObject(1, getter).build();
        assertEquals("made", values.stringValue(1));
        assertEquals("made", values.objectValue(1, String.class));
    }

    @Test
    public void anImageThatCannotBeRequestedReportsItsError() {
        final String[] failed = new String[1];
        // A string with no scheme can't become a request, so the error callback must fire with the
        // same url. Idling the looper lets a posted callback run.
        ImageLoader.sharedInstance().loadImage(RuntimeEnvironment.getApplication(), "not an address", new ImageLoader.LoadListener() {
            @Override public void onLoadError(String url, String msg) {
                failed[0] = url;
            }
            @Override public void onBitmapLoaded(String url, android.graphics.Bitmap bitmap) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("not an address", failed[0]);
    }
}
