/*
 * Checks how the DeviceId singleton derives its id and how the identity SDK guards its queries on
 * a Robolectric device. The first test rebuilds the expected id from Build values. The second
 * requires init before any OUID query and expects no value afterwards.
 */
package app.startup.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.oplus.stdid.sdk.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import app.identity.IdentitySdk;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Test
    public void deviceIdIsDerivedFromTheHardwareThisDeviceOffers() {
        DeviceId ids = DeviceId.getInstance();
        ids.generateDeviceId();
        // no telephony ids here: the serial and the build id are the first source that answers
        String expected = UUID.nameUUIDFromBytes((Build.getSerial() + Build.ID).getBytes()).toString();
        // nameUUIDFromBytes gives a name-based UUID, so the same serial and build id always
        // produce the same string, which keeps this comparison stable.
        assertEquals(expected, ids.deviceId);
    }

    @Test
    public void identityQueriesAnswerFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            IdentitySdk.getOuid(app);
            throw new AssertionError("an OUID before init");
        } catch (RuntimeException expected) {
            // Only the message's mention of Init is checked, so rewording that message breaks this
            // test.
            assertTrue(expected.getMessage().contains("Init"));
        }
        IdentitySdk.init(app);
        // this device has no OUID provider, so the query gives none
        assertNull(IdentitySdk.getOuid(app));
        assertEquals("", d.a(app, 0, "OUID"));
    }
}
