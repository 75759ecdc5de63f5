/*
 * Process-wide stopwatch that can be restarted at any time. start stores wall-clock milliseconds,
 * and getElapsedTime formats the time since then as seconds with two decimals, for example 1234 ms
 * as 1.23.
 */
package com.oblevex.justinmobile.obscured

// Can be used several times sequentially
object ElapsedTimer {
    private var startTime: Long? = null

    fun start() {
        startTime = System.currentTimeMillis()
    }

    fun getElapsedTime(): String {

        // If start was never called, zero is reported.
        val elapsedTime = if (startTime == null) {
            0L
        } else {
            System.currentTimeMillis() - startTime!!
        }

        val seconds = elapsedTime / 1000.0

        return String.format("%.2f", seconds)
    }
}
