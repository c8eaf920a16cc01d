/*
 * Shows that the channel and meta-data readers take their values from the application's manifest
 * meta-data, which the test replaces on the package info that Robolectric keeps.
 */
package app.android.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.strings.decode.StringDecoder2;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {

    @Test
    public void channelAndMetaDataComeFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Bundle meta = new Bundle();
        meta.putString(StringDecoder2.decode(new byte[]{}, 85), "store7");
        meta.putInt("APP_ID", 1234);
        info.applicationInfo.metaData = meta;

        assertEquals("store7", ChannelReader.getPrimaryChannel(app));
        // An int entry is read back as its decimal text, and a missing key gives "" rather than
        // null.
        assertEquals("1234", DeviceUtils.getMetaDataString(app, "APP_ID"));
        assertEquals("", DeviceUtils.getMetaDataString(app, "missing"));
    }
}
