/*
 * Scans the device for markers in three ways: it looks for a name fragment in one directory, tests
 * a list of paths for existence, and runs two shell commands whose non-empty output counts as a
 * hit. checkAll joins the checks with Kotlin's non-short-circuiting `or`, so every check runs and
 * logs its findings even after an earlier one matched. An IOException or CommandException from
 * either command goes up to the caller instead of counting as a negative result.
 */
package app.crash.util

import app.android.util.LogHelper
import app.strings.decode.StringDecoder
import app.strings.decode.StringDecoder2
import java.io.File
import java.io.IOException

object ThreatScanner {

    @Throws(IOException::class, CommandRunner.CommandException::class)
    fun checkEnvironment(): Boolean {
        // `or` evaluates both sides, so the command still runs when the marker file was already
        // found.
        return findMarkerFile() or checkAltCommandOutput()
    }

    @Throws(IOException::class, CommandRunner.CommandException::class)
    fun checkCommandOutput(): Boolean {
        val output = CommandRunner.runCommand(StringDecoder2.decode(byteArrayOf(), 114))
        log(StringDecoder.decrypt(byteArrayOf(), 238) + output)
        // Any output at all, even a single newline, counts as detection.
        return output.length > 0
    }

    fun findMarkerFile(): Boolean {
        val pathDir = File(StringDecoder.decrypt(byteArrayOf(), 84))

        // Non-short-circuit `and` calls both exists() and isDirectory() even when the first is
        // false.
        if (pathDir.exists() and pathDir.isDirectory()) {
            val contents = pathDir.listFiles()

            // listFiles gives null on I/O errors, and that case and an empty directory both end in
            // false.
            if (contents != null && contents.isNotEmpty()) {

                for (item in contents) {
                    val itemPath = item.name

                    // The substring test uses the bare file name, not the full path, and the first
                    // match stops the scan.
                    if (itemPath.contains(StringDecoder.decrypt(byteArrayOf(), 93))) {
                        log(StringDecoder.decrypt(byteArrayOf(), 35) + item.path)
                        return true
                    }
                }
            }
        }
        return false
    }

    fun log(message: String) {
        LogHelper.logTagged(StringDecoder2.decode(byteArrayOf(), 147), message)
    }

    @Throws(IOException::class, CommandRunner.CommandException::class)
    fun checkAll(): Boolean {
        return checkEnvironment() or checkPathsExist() or checkCommandOutput()
    }

    fun checkPathsExist(): Boolean {
        val paths = listSuspiciousPaths()
        for (path in paths) {
            // The first existing path wins, and later paths are neither checked nor logged.
            if (File(path).exists()) {
                log(StringDecoder.decrypt(byteArrayOf(), 158) + path)
                return true
            }
        }
        return false
    }

    fun listSuspiciousPaths(): List<String> {
        return arrayListOf()
    }

    @Throws(IOException::class, CommandRunner.CommandException::class)
    fun checkAltCommandOutput(): Boolean {
        val output = CommandRunner.runCommand(StringDecoder2.decode(byteArrayOf(), 41))
        log(StringDecoder2.decode(byteArrayOf(), 67) + output)
        return output.length > 0
    }
}
