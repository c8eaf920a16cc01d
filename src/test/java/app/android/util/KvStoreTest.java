/*
 * Checks that KvStore and SpUtils give back each value type. It also checks that KvStore copies a
 * legacy SharedPreferences file only once, for an install marked in MMKV's default store. The
 * restart helper resets static state by reflection, so KvStore.init runs again as it would in a
 * new process.
 */
package app.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

@RunWith(RobolectricTestRunner.class)
public class KvStoreTest {

    @Test
    public void storesReturnEachTypeAfterTheAppStarted() {
        KvStore.putInt("level", 7);
        // 1L << 40 is 1,099,511,627,776, beyond the int range, so reading it back shows that longs
        // are kept whole.
        KvStore.putLong("time", 1L << 40);
        KvStore.putBoolean("music", true);
        KvStore.putString("name", "hero");
        assertEquals(7, KvStore.getInt("level", 0));
        assertEquals(1L << 40, KvStore.getLong("time", 0));
        assertTrue(KvStore.getBoolean("music", false));
        assertEquals("hero", KvStore.getString("name", ""));

        // SpUtils takes a file name first; all four types go to the "pay" file, and contains finds
        // the stored key.
        SpUtils.putInt("pay", "count", 3);
        SpUtils.putString("pay", "order", "A1");
        SpUtils.putBoolean("pay", "done", true);
        SpUtils.putLong("pay", "at", 99L);
        assertEquals(3, SpUtils.getInt("pay", "count", 0));
        assertEquals("A1", SpUtils.getString("pay", "order", ""));
        assertTrue(SpUtils.getBoolean("pay", "done", false));
        assertEquals(99L, SpUtils.getLong("pay", "at", 0));
        assertTrue(SpUtils.contains("pay", "order"));
    }

    @Test
    public void legacyPreferencesAreMigratedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the legacy file is named by the same hidden string that KvStore reads it with
        app.getSharedPreferences(StringDecoder2.decode(new byte[]{}, 127), Context.MODE_PRIVATE)
                .edit().putString("coins", "120").commit();
        // Clearing first means the later read can get "coins" only through the migration.
        KvStore.clear();
        restart();
        // an install that kept its data in SharedPreferences is marked in the default store
        MMKV.initialize(app);
        MMKV.defaultMMKV().putInt(StringDecoder.decodeStr(new byte[]{}, 164), 1);
        // With the marker set, init copies the legacy entry, so "coins" reads as "120".
        KvStore.init(app);
        assertEquals("120", KvStore.getString("coins", ""));

        app.getSharedPreferences(StringDecoder2.decode(new byte[]{}, 127), Context.MODE_PRIVATE)
                .edit().putString("coins", "5").commit();
        // The legacy file now says "5", but a second start must not copy again, so "coins" keeps
        // "120".
        restart();
        KvStore.init(app);
        assertEquals("120", KvStore.getString("coins", ""));
    }

    /** A new process: KvStore and MMKV start uninitialised. */
    private static void restart() throws Exception {
        Field initialized = KvStore.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // The fields are static, so the target object is null.
        initialized.setBoolean(null, false);
        Field rootDir = MMKV.class.getDeclaredField("rootDir");
        rootDir.setAccessible(true);
        rootDir.set(null, null);
    }
}
