/*
 * Checks DeviceInfo's static getters against what Robolectric's device reports. It also checks
 * that the debug server and log mode round-trip through the debug_settings preferences file.
 */
package com.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void gettersGiveTheDevicesValues() {
        Application app = RuntimeEnvironment.getApplication();
        // ANDROID_ID is written first so the getter has a known value to return.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", DeviceInfo.getAndroidId());
        assertEquals(Build.BRAND, DeviceInfo.getBrand());
        assertEquals(app.getPackageName(), DeviceInfo.getPackageName());
        assertEquals("1.0", DeviceInfo.getVersionName());
        assertEquals(1, DeviceInfo.getVersionCode());
        String installId = DeviceInfo.getOrCreateDeviceId();
        assertFalse(installId.isEmpty());
        // A second call must return the stored id instead of creating a new one.
        assertEquals(installId, DeviceInfo.getOrCreateDeviceId());
        assertTrue(DeviceInfo.getBootTimeMillis() <= System.currentTimeMillis());
    }

    @Test
    public void debugSettingsAreKeptInTheAppsStorage() {
        DeviceInfo.setServer("http://test.local");
        DeviceInfo.setLogMode(1);
        assertEquals("http://test.local", DeviceInfo.getServer());
        assertEquals(1, DeviceInfo.getLogMode());
        // Reading the file directly pins its name and the server key, so both must stay the same
        // for saved settings to be found.
        assertEquals("http://test.local", RuntimeEnvironment.getApplication()
                .getSharedPreferences("debug_settings", Context.MODE_PRIVATE).getString("server", ""));
    }
}
