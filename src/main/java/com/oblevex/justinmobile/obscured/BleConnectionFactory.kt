/*
 * Hands out one shared DeviceController for each connection kind: a BleConnectionFlow for
 * non-Bluenet devices and a BleConnectionHandler for Bluenet ones. Controllers are cached in a
 * concurrent map keyed by ConnectionType, so the cached controller holds the context and service
 * from the first call for that kind. Every call then points it at the given device through
 * setDevice.
 */
package com.oblevex.justinmobile.obscured

import android.content.Context
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import java.util.concurrent.ConcurrentHashMap

object BleConnectionFactory {

    private val connections = ConcurrentHashMap<ConnectionType, DeviceController>()

    fun getConnection(
        context: Context,
        justinBleService: JustinBleService,
        justinBluetoothDevice: JustinBluetoothDevice
    ): DeviceController {
        return run {
            if (!justinBluetoothDevice.isBluenet()) {
                // The controller argument is built before putIfAbsent runs, but it is only stored
                // when no LEGACY controller is cached yet.
                connections.putIfAbsent(
                    ConnectionType.LEGACY,
                    BleConnectionFlow(
                        context,
                        justinBleService,
                        justinBluetoothDevice
                    )
                )
                // Reading back after putIfAbsent returns whichever controller was stored, so
                // concurrent callers share one instance.
                connections[ConnectionType.LEGACY]!!
            } else {
                connections.putIfAbsent(
                    ConnectionType.BLUENET,
                    BleConnectionHandler(
                        context,
                        justinBleService,
                        justinBluetoothDevice
                    )
                )
                connections[ConnectionType.BLUENET]!!
            }
        }
            .also {
                it.setDevice(justinBluetoothDevice)
            }

    }

    enum class ConnectionType {
        LEGACY,
        BLUENET
    }

}
