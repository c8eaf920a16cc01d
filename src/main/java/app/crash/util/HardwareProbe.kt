/*
 * Gives the environment checks two raw facts: a global system setting read through the content
 * resolver, and whether the build properties match a stock emulator.
 */
package app.crash.util

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * System values and build facts for the environment checks of [RootDetector].
 */
object HardwareProbe {

    /** A global system setting by name, or null when the device has none. */
    fun queryStringFromProvider(context: Context, name: String): String? {
        return try {
            Settings.Global.getString(context.contentResolver, name)
        } catch (ex: Exception) {
            null
        }
    }

    /** True when the build properties are those of an emulator image. */
    fun isEmulator(): Boolean {
        // Any one match is enough; a device that reports hardware ranchu counts as an emulator
        // whatever its other values.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk")
    }
}
