/*
 * Treats the app as debuggable when a system property, read through a command runner, matches an
 * expected decoded value, or otherwise when the app's FLAG_DEBUGGABLE bit is set. If the read
 * fails it returns null, and the check reports false without looking at the flags.
 */
package app.crash.util

import android.content.Context
import android.content.pm.ApplicationInfo
import app.strings.decode.StringDecoder
import app.strings.decode.StringDecoder2

object DebugChecker {

    fun checkDebuggable(context: Context?): Boolean {
        val value = readSystemProperty(StringDecoder.decrypt(byteArrayOf(), 224))

        if (value != null) {
            // A matching value returns true at once; any other non-null value falls through to the
            // manifest flag test.
            val debugActive = (value == StringDecoder2.decode(byteArrayOf(), 19))
            if (debugActive) {
                return true
            } else {
                val appFlags = context?.getApplicationInfo()?.flags
                // A null context or missing application info leaves appFlags null, so the !!
                // throws NullPointerException here.
                val isDebuggable = (appFlags!! and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                DetectionLog.log(StringDecoder2.decode(byteArrayOf(), 79) + isDebuggable)
                return isDebuggable
            }
        }
        return false
    }

    fun readSystemProperty(propertyName: String): String? {
        try {
            val output = CommandRunner.run(arrayOf())
            return output
        } catch (ex: Exception) {
            // Exceptions from the command are printed and turned into a null result, which the
            // caller reads as not debuggable.
            ex.printStackTrace()
        }
        return null
    }

    fun isDebuggable(context: Context): Boolean {
        return checkDebuggable(context)
    }
}
