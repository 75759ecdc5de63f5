/*
 * Holds the shared state of a Bluetooth coordinator: the context used for its broadcast receiver,
 * the BLE service, the current digital key and a connection state. Closing marks that state as
 * stopped and disconnected.
 */
package com.oblevex.justinmobile.obscured

import android.content.BroadcastReceiver
import android.content.Context
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.model.DigitalKey

abstract class BaseBleCoordinator : KeyTagUpdater {

    var receiver: BroadcastReceiver? = null
    var context: Context
    var bleService: JustinBleService
    var digitalKey: DigitalKey? = null
    var processStatus: ConnectionState
    var isActive: Boolean = true

    constructor(context: Context, justinBleService: JustinBleService, mJustinProcessStatus: ConnectionState) {
        this.context = context
        this.bleService = justinBleService
        this.processStatus = mJustinProcessStatus
    }

    open fun close() {

        processStatus.running = false
        processStatus.connected = false
        unregisterReceiver()
    }

    fun unregisterReceiver(): Boolean {
        // Unregistering throws when the receiver was never registered, so the exception is caught
        // and reported as false.
        return try {
            context.unregisterReceiver(receiver)
            true
        } catch (e: Exception) {
            false
        }
    }
}
