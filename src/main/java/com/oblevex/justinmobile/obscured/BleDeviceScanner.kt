/*
 * Wraps a BleScanner for one technology version and feeds it results from the system LE scanner.
 * The BleScanner's start and stop hooks start and stop an unfiltered, low-latency scan. leCallback
 * forwards each result or failure to the BleScanner in the scanner field. The device it selects,
 * or its error, goes to the caller's ScanCallback.
 */
package com.oblevex.justinmobile.obscured

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import com.oblevex.justinmobile.sdk.common.TechnologyVersion
import com.oblevex.justinmobile.sdk.exceptions.JustinException

/**
 * Scans for locks with the system's BLE scanner for the technology version asked, and reports the
 * lock the BleScanner picks.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@SuppressLint("MissingPermission")
internal class BleDeviceScanner(private val context: Context) {

    interface ScanCallback {
        fun onResult(justinDevice: JustinBluetoothDevice?)

        fun onError(justinException: JustinException)
    }

    private var scanner: BleScanner? = null

    private val leCallback = object : android.bluetooth.le.ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // A result without a scan record is passed on with an empty array instead of null.
            scanner?.onDeviceFound(result.rssi, result.device, result.scanRecord?.bytes ?: ByteArray(0))
        }

        override fun onScanFailed(errorCode: Int) {
            scanner?.onScanFailed()
        }
    }

    @Throws(JustinException::class)
    fun scan(technologyVersion: TechnologyVersion, timeout: Int, callback: ScanCallback) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val bleScanner = object : BleScanner(context, technologyVersion, manager, PermissionChecker(context)) {
            override fun onScanStarted() {
                bluetoothAdapter?.bluetoothLeScanner?.startScan(
                    null, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), leCallback
                )
            }

            override fun onScanStopped() {
                // runCatching drops any exception from stopScan, so it is not passed on to the
                // caller.
                runCatching { bluetoothAdapter?.bluetoothLeScanner?.stopScan(leCallback) }
            }
        }
        // Stored before startScan so results that arrive right after the scan starts reach this
        // BleScanner. Each call replaces the previous scanner, and stop acts only on the latest
        // one.
        scanner = bleScanner
        bleScanner.startScan(timeout, object : DeviceFinder.ScanCallback {
            override fun onDeviceSelected(device: JustinBluetoothDevice?) = callback.onResult(device)

            override fun onError(justinException: JustinException) = callback.onError(justinException)
        })
    }

    fun stop() {
        scanner?.stop()
    }
}
