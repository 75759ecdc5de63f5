/*
 * Holds two flags, connected and running, each in an AtomicBoolean so that a write on one thread
 * is seen by reads on others; every member below only reads or writes one of these two flags.
 */
package com.oblevex.justinmobile.obscured

import java.util.concurrent.atomic.AtomicBoolean

class ConnectionState {
    private val connectedFlag = AtomicBoolean()
    private val runningFlag = AtomicBoolean()
    fun getConnected(): Boolean = connectedFlag.get()
    fun getRunning(): Boolean = runningFlag.get()
    fun setConnected(connected: Boolean) {
        connectedFlag.set(connected)
    }

    fun setRunning(running: Boolean) {
        runningFlag.set(running)
    }

    // The flows read and set the flags under these names too.
    var running: Boolean
        /**
         * These accessors get the JVM names runningFlag and connectedFlag because their default
         * names, getRunning and setConnected and so on, would clash with the explicit functions
         * above; runningSet and connectedSet below avoid the same clash for the setters.
         */
        @JvmName("runningFlag") get() = getRunning()
        @JvmName("runningFlag") set(value) = setRunning(value)

    var connected: Boolean
        @JvmName("connectedFlag") get() = getConnected()
        @JvmName("connectedFlag") set(value) = setConnected(value)

    var isRunning: Boolean
        get() = getRunning()
        @JvmName("runningSet") set(value) = setRunning(value)

    var isConnected: Boolean
        get() = getConnected()
        @JvmName("connectedSet") set(value) = setConnected(value)

    fun running(): Boolean = getRunning()

    fun running(running: Boolean) = setRunning(running)

    fun connected(connected: Boolean) = setConnected(connected)
}
