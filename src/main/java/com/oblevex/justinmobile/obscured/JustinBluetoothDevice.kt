package com.oblevex.justinmobile.obscured

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

/**
 * A lock found by the scan: the Bluetooth device, its approximate path loss (transmit power minus
 * RSSI, lower is nearer) and, for current locks, the status frame of its advertisement. A lock
 * without a status frame is a legacy one.
 */
@SuppressLint("MissingPermission")
class JustinBluetoothDevice internal constructor(
    val device: BluetoothDevice,
    @get:JvmName("pathLossValue") val pathLoss: Int,
    private val statusFrame: StatusFrame?
) {
    val name: String?
        get() = runCatching { device.name }.getOrNull()

    val address: String
        get() = device.address ?: ""

    /** The value the device list ranks by: the path loss. */
    val rssi: Int
        get() = pathLoss

    fun address(): String = address

    fun getPathLoss(): Int = pathLoss

    /** Current locks announce a status frame; they speak the BLE2 protocol. */
    fun isBluenet(): Boolean = statusFrame != null

    /** A legacy lock is always ready; a current one when its status frame is valid. */
    fun isDigitalKeyReady(): Boolean = statusFrame?.isHeaderValid() ?: true
}
