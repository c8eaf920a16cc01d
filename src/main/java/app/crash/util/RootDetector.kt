package app.crash.util

import android.app.admin.DevicePolicyManager
import android.content.Context
import app.strings.decode.StringDecoder
import app.strings.decode.StringDecoder2
import java.io.IOException

/**
 * Individual detection checks.  Most of them log their result through
 * [DetectionLog].
 */
object RootDetector {

    // --------------------------------------------------------------------
    // Individual detection vectors
    // --------------------------------------------------------------------

    /**
     * Delegates to [DebugChecker.isDebuggable].
     */
    fun checkContext(context: Context): Boolean {
        return DebugChecker.isDebuggable(context)
    }

    /**
     * Enumerate every active Device Policy Manager admin and return true
     * when the package name of any of them contains a marker string.
     */
    fun hasSuspiciousDeviceAdmin(context: Context): Boolean {
        val dpm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 153)) as? DevicePolicyManager
        val admins = dpm?.activeAdmins ?: return false

        for (component in admins) {
            val pkg = component.packageName
            if (pkg.contains(StringDecoder.decode(byteArrayOf(), 245), ignoreCase = false)) {
                DetectionLog.log(StringDecoder.decode(byteArrayOf(), 216))
                return true
            }
        }
        return false
    }

    /**
     * Looks up a value; when it matches, a second value is checked for any
     * of three marker strings and the function returns true if one is found.
     */
    fun checkBuildTags(context: Context): Boolean {
        val tag = HardwareProbe.queryStringFromProvider(
            context,
            StringDecoder2.decode(byteArrayOf(), 13)
        )
        if (tag == StringDecoder.decode(byteArrayOf(), 91)) {
            val qtag = HardwareProbe.queryStringFromProvider(
                context,
                StringDecoder.decode(byteArrayOf(), 27)
            )
            if (qtag != null && (
                    qtag.contains(StringDecoder2.decode(byteArrayOf(), 86), false) ||
                    qtag.contains(StringDecoder2.decode(byteArrayOf(), 251), false) ||
                    qtag.contains(StringDecoder.decode(byteArrayOf(), 141), false)
                )
            ) {
                DetectionLog.log(StringDecoder.decode(byteArrayOf(), 7))
                return true
            }
        }
        return false
    }

    /**
     * Delegate to [ThreatScanner.checkAll].
     */
    @Throws(IOException::class, CommandRunner.CommandException::class)
    fun checkExecutable(): Boolean {
        val result = ThreatScanner.checkAll()
        DetectionLog.log(
            if (result) StringDecoder.decode(byteArrayOf(), 115)
            else StringDecoder2.decode(byteArrayOf(), 72)
        )
        return result
    }

    /**
     * Delegate to [LibChecker.isAvailable].
     */
    fun checkPaths(): Boolean {
        val result = LibChecker.instance.isAvailable()
        DetectionLog.log(
            if (result) StringDecoder2.decode(byteArrayOf(), 128)
            else StringDecoder2.decode(byteArrayOf(), 46)
        )
        return result
    }

    /**
     * Delegate to [HardwareProbe.isEmulator].
     */
    fun checkBuildProps(): Boolean {
        val result = HardwareProbe.isEmulator()
        DetectionLog.log(
            if (result) StringDecoder.decode(byteArrayOf(), 163)
            else StringDecoder2.decode(byteArrayOf(), 106)
        )
        return result
    }

    /**
     * Delegate to [ClassProbe.isPresent].
     */
    fun checkBinary(): Boolean {
        val result = ClassProbe.instance.isPresent()
        DetectionLog.log(
            if (result) StringDecoder.decode(byteArrayOf(), 113)
            else StringDecoder.decode(byteArrayOf(), 219)
        )
        return result
    }

}
