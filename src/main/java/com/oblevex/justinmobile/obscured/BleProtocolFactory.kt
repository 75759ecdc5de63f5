/*
 * Picks a BLE coordinator by protocol version string and builds the IntentFilter for GATT
 * broadcasts. isSupportedVersion and createProtocol accept the same two constants. So a version
 * that passes the check always gets a KeyExchangeProcess or a BleStackCoordinator, and any other
 * version gets null. Each coordinator is built from the caller's Context, JustinBleService,
 * DigitalKeyCallback and ConnectionState.
 */
package com.oblevex.justinmobile.obscured

import android.content.Context
import android.content.IntentFilter
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

object BleProtocolFactory {

    const val VERSION_0100 = "0100"
    const val VERSION_0200 = "0200"

    private val LOGGER = LoggerFactory.getLogger(BleProtocolFactory::class.java)

    /**
     * Compares exact, case-sensitive strings against SUPPORTED_VERSIONS, so "100" or "0300" return
     * false.
     */
    fun isSupportedVersion(deviceVersion: String): Boolean {
        return SUPPORTED_VERSIONS.any { it == deviceVersion }
    }

    fun createProtocol(version: String,
                       context: Context,
                       justinBleService: JustinBleService,
                       processCallback: DigitalKeyCallback,
                       justinProcessStatus: ConnectionState): BaseBleCoordinator? {
        // Matching is exact. For example, "0200" builds a BleStackCoordinator. Callers must handle
        // a null result for any version not listed here.
        return when (version) {
            VERSION_0100 -> {
                LOGGER.debug("Example Bluetooth version $VERSION_0100")
                KeyExchangeProcess(context, justinBleService, processCallback, justinProcessStatus)
            }
            VERSION_0200 -> {
                LOGGER.debug("Example Bluetooth version $VERSION_0200")
                BleStackCoordinator(context, justinBleService, processCallback, justinProcessStatus)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Builds a new filter on every call. It holds six custom actions for GATT connect, disconnect,
     * service discovery, descriptor write, data available and write-finished events, for a
     * receiver that needs all of them.
     */
    fun getGattIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_CONNECTED")
        intentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED")
        intentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR")
        intentFilter.addAction("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE")
        intentFilter.addAction("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED")
        return intentFilter
    }

    // Bluetooth protocol versions accepted by isSupportedVersion
    private val SUPPORTED_VERSIONS = arrayOf(VERSION_0100, VERSION_0200)
}
