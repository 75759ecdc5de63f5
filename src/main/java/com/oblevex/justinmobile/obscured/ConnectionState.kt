package com.oblevex.justinmobile.obscured

import java.util.concurrent.atomic.AtomicBoolean

internal class ConnectionState {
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

}
