/*
 * Reports whether the device shows signs of root access by combining three checks: build tags,
 * files existing at paths from AppCrueSafeKeys, and whether a native-supplied command run with su
 * prints anything. idr short-circuits, so later checks run only when earlier ones return false. A
 * lazily created companion instance serves as the shared entry point.
 */
package net.cyritro.libuniversiacore

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class AppCrueV {
    // Detect if the device's build tags contain test-keys.
    private fun hasTestKeys(): Boolean {
        return Build.TAGS != null && Build.TAGS.contains("test-keys")
    }

    // Check whether any of the first ten paths supplied by the native library exists
    private fun hasSuperSuFile(): Boolean {
        val keys = AppCrueSafeKeys()
        try {
            // Each index calls into the native library again; a list with fewer than ten entries
            // throws while the array is built, before any path is checked, and the catch then
            // returns false.
            for (path: String in arrayOf<String>(
                keys.getSuperSuPaths()[0],
                keys.getSuperSuPaths()[1],
                keys.getSuperSuPaths()[2],
                keys.getSuperSuPaths()[3],
                keys.getSuperSuPaths()[4],
                keys.getSuperSuPaths()[5],
                keys.getSuperSuPaths()[6],
                keys.getSuperSuPaths()[7],
                keys.getSuperSuPaths()[8],
                keys.getSuperSuPaths()[9])) {
                if (File(path).exists()) return true
            }
        } catch (e: Exception) {
            // ignored
        }
        return false
    }

    // Run the native-supplied command with "su" and treat any output as a hit
    private fun hasSuBinary(): Boolean {
        val keys = AppCrueSafeKeys()
        var process: java.lang.Process? = null
        try {
            // Index 10 must also exist; any failure to start the process or read from it is caught
            // as Throwable and reported as false.
            process = Runtime.getRuntime().exec(arrayOf<String?>(keys.getSuperSuPaths()[10], "su"))
            val inputReader = BufferedReader(InputStreamReader(process.getInputStream()))
            // Only the first line of output is read; empty output gives null and therefore false.
            return inputReader.readLine() != null
        } catch (t: Throwable) {
            return false
        } finally {
            // Runs on every path, including after either return, so the child process is stopped
            // once the check ends.
            if (process != null) process.destroy()
        }
    }

    fun idr(): Boolean {
        return hasTestKeys() || hasSuperSuFile() || hasSuBinary()
    }

    companion object {
        private var mInstance: AppCrueV? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): AppCrueV? {
            if (mInstance == null) {
                mInstance = AppCrueV()
            }
            return mInstance
        }
    }
}
