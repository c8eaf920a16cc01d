/*
 * Checks on a Robolectric device that none of RootDetector's five probes (build props, paths, the
 * binary, build tags and device admins) reports a hit. Each probe gets its own assertion, so a
 * failure names the probe that fired.
 */
package app.crash.util;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RootDetectorTest {

    @Test
    public void cleanDeviceRaisesNoCheck() {
        assertFalse(RootDetector.INSTANCE.checkBuildProps());
        assertFalse(RootDetector.INSTANCE.checkPaths());
        assertFalse(RootDetector.INSTANCE.checkBinary());
        assertFalse(RootDetector.INSTANCE.checkBuildTags(RuntimeEnvironment.getApplication()));
        assertFalse(RootDetector.INSTANCE.hasSuspiciousDeviceAdmin(RuntimeEnvironment.getApplication()));
    }
}
