package app.crash.util

import app.android.util.LogHelper
import app.strings.decode.StringDecoder2

/**
 * Logs detection results under a shared tag.
 */
object DetectionLog {

    fun log(message: String) {
        LogHelper.logTagged(StringDecoder2.decode(byteArrayOf(), 67), message)
    }
}
