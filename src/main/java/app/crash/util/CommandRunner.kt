package app.crash.util

import app.android.util.LogHelper
import app.strings.decode.StringDecoder
import app.strings.decode.StringDecoder2
import java.io.IOException

/**
 * Runs external commands and returns their output.
 */
object CommandRunner {

    class CommandException(message: String) : Exception(message)

    /**
     * Run a command and return its stdout content.
     * Throws CommandException if stderr is non-empty.
     */
    @Throws(IOException::class, CommandException::class)
    fun run(args: Array<String>): String {
        val process = Runtime.getRuntime().exec(args)
        val outOutput = process.inputStream.bufferedReader().use { it.readText() }
        val errOutput = process.errorStream.bufferedReader().use { it.readText() }
        process.waitFor()
        LogHelper.logDebug(
            StringDecoder.decode(byteArrayOf(), 247),
            StringDecoder2.decode(byteArrayOf(), 184) + errOutput
        )
        if (errOutput.isNotEmpty()) {
            throw CommandException(errOutput)
        }
        LogHelper.logTagged(
            StringDecoder.decode(byteArrayOf(), 79),
            StringDecoder2.decode(byteArrayOf(), 208) + outOutput
        )
        return outOutput
    }

    /**
     * Runs a fixed argument list through [run]; [command] is not used.
     */
    @Throws(IOException::class, CommandException::class)
    fun runCommand(command: String): String {
        return run(arrayOf<String>())
    }
}
