/*
 * Filters BLE advertisements by their parsed scan record and an estimated path loss, and keeps the
 * devices that qualify in a DeviceListAdapter. After a timed scan it reports one chosen device, or
 * null, to a DeviceFinder.ScanCallback. The constructor checks the adapter, GPS and permissions,
 * and throws JustinException when a check fails. startScan sets the scanning flag, which gates
 * both onDeviceFound and the ticker, and a main-looper Handler runs tickerTask every 500 ms until
 * a device is picked or the tick budget runs out. cleanUp is reached from finish, stop and
 * onScanFailed; it clears the flag, the device list and pending ticks, and subclasses get the
 * onScanStarted and onScanStopped hooks.
 */
package com.oblevex.justinmobile.obscured

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.oblevex.justinmobile.sdk.common.TechnologyVersion
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

@ExperimentalUnsignedTypes
abstract class BleScanner @Throws(JustinException::class) constructor(
    context: Context,
    technologyVersion: TechnologyVersion,
    bluetoothManager: BluetoothManager?,
    blePermissionUtils: PermissionChecker
) {
    private var deviceAdapter: DeviceListAdapter? = null

    var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Used as the transmit power when the scan record has no 0x0A field; with rssi -60 the path
     * loss becomes -8 - (-60) = 52.
     */
    private val defaultTxPower: Int = -8
    /**
     * Largest path loss a near-only device may have and still be kept, and also the loss under
     * which the ticker picks a device at once: 50 for V1, 60 otherwise.
     */
    private val rssiThreshold: Float = if (TechnologyVersion.V1 == technologyVersion) 50f else 60f
    /**
     * A path loss below this makes onDeviceFound run the ticker immediately instead of waiting for
     * the next tick.
     */
    private val directConnectThreshold: Float = 45f
    /**
     * Milliseconds between ticks; it also divides the scan interval into maxTicks.
     */
    private val tickInterval: Float = 500f
    /**
     * Number of ticks after which any collected device is taken, about 5 seconds at 500 ms per
     * tick.
     */
    private val connectTicks: Float = 10f

    private val logger: ILogger = LoggerFactory.getLogger(BleScanner::class.java)
    private var handler: Handler? = null
    /**
     * Set by startScan, and fractional when the interval is not a multiple of 500: 1200 ms gives
     * 2.4, so the third tick ends the scan.
     */
    private var maxTicks: Float = 0f
    /**
     * Cleared first in cleanUp, so devices and ticks that arrive after the scan ends are ignored.
     */
    private val scanning = AtomicBoolean()

    /**
     * Reset by startScan and incremented once per ticker run, including runs started directly from
     * onDeviceFound.
     */
    private var tickCount: Int = 0
    private var callback: DeviceFinder.ScanCallback? = null

    abstract fun onScanStarted()

    abstract fun onScanStopped()

    /**
     * Default failure path, which stops the scan and reports JustinException(416) to the current
     * callback, if there is one.
     */
    open fun onScanFailed() {
        cleanUp()
        logger.debug("Finished Scanning and calling failure")
        callback?.onError(JustinException(416))
    }

    fun stop() {
        cleanUp()
    }

    fun createDeviceAdapter() {
        deviceAdapter = DeviceListAdapter()
    }

    /**
     * The checks run in order, so a missing adapter (403) is reported before a disabled one (405),
     * and both are reported before the GPS and permission checks.
     */
    init {
        bluetoothAdapter = bluetoothManager?.adapter

        val adapter = bluetoothAdapter

        if (adapter == null)
            throw JustinException(403)
        else if (!adapter.isEnabled)
            throw JustinException(405)

        // When location permission is needed but GPS is off, the error code depends on the Android
        // release: 505 from Q on, 502 before it.
        if (blePermissionUtils.needsLocationPermission() && !SdkVersions.isGpsEnabled(context))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                throw JustinException(505)
            else
                throw JustinException(502)

        if (blePermissionUtils.isBleAvailable()) {
            // checkPermissions returns the exception to throw, or null when nothing is missing.
            val permindex = blePermissionUtils.checkPermissions()
            if (permindex != null) throw permindex
        }

        // Leaves an empty device list in place, because onDeviceFound and the ticker both use
        // deviceAdapter with !!.
        deviceAdapter?.apply {
            clearDevices()
        } ?: run {
            createDeviceAdapter()
        }
    }


    fun startScan(scanInterval: Int, callback: DeviceFinder.ScanCallback) {
        logger.debug("Starting a $scanInterval ms scanning with a threshold of $rssiThreshold dBm")
        this.callback = callback
        deviceAdapter?.clearDevices()
        tickCount = 0
        // Turns the interval into ticks, for example 3000 ms / 500 ms = 6 ticks.
        maxTicks = scanInterval / tickInterval
        // The first tick runs on the main thread 500 ms after this call.
        handler = Handler(Looper.getMainLooper()).also {
            it.postDelayed(tickerTask, tickInterval.toLong())
        }
        scanning.set(true)
        onScanStarted()
    }

    private fun cleanUp() {
        // The flag is cleared before the hook runs and the list is emptied, so devices found in
        // the meantime are dropped.
        scanning.set(false)
        onScanStopped()
        deviceAdapter?.clearDevices()
        handler?.removeCallbacks(tickerTask)
    }

    @SuppressLint("MissingPermission")
    fun onDeviceFound(rssi: Int, device: BluetoothDevice, scanRecord: ByteArray) {

        // A non-negative rssi is treated as invalid.
        if (!scanning.get() || rssi >= 0) {
            return // not scanning or no valid rssi
        }

        logger.debug(
            String.format(
                Locale.US,
                "New Device: %s @ %d %s",
                device.name,
                rssi,
                device.address
            )
        )
        val data = ScanRecordParser.parse(scanRecord)
        val txPowerLevelAdField = data[0x0A]
        // Falls back to defaultTxPower when the record has no 0x0A field.
        val txPowerLevel = if (txPowerLevelAdField != null) {
            ScanRecordParser.txPowerOf(txPowerLevelAdField)
        } else {
            defaultTxPower
        }

        // Estimated path loss; for example, tx power -8 and rssi -70 give 62.
        val approximatePathLoss = txPowerLevel - rssi

        if (data.isEmpty()) {
            logger.debug("Scan Record Empty")
        } else {
            logger.debug(
                "Scan Record: MAC=${device.address} PathLoss=${approximatePathLoss}dBm TxPower=${
                    if (txPowerLevelAdField == null) "null" else ScanRecordParser.txPowerOf(
                        txPowerLevelAdField
                    )
                }dBm Rssi=${rssi}dBm $data"
            )
        }

        var isAllowed = false

        var isLegacy = false
        // A record whose 0x07 field equals LegacyDevice.bytes() is allowed without a status frame.
        if (data.containsKey(0x07)) {
            if (LegacyDevice.bytes().contentEquals(
                    ScanRecordParser.bytesOf(
                        data[0x07]!!
                    )
                )
            ) {
                logger.debug("Found legacy device")
                isLegacy = true
                isAllowed = true
            }
        }


        var isNearOnly = false
        var statusFrame: StatusFrame? = null
        if (data.containsKey(0xff)) {
            statusFrame = ScanRecordParser.frameOf(data[0xff]!!)
            // Only a frame with a valid header makes the device allowed; isInRange then also marks
            // it near-only.
            if (statusFrame?.isHeaderValid() == true) {
                isAllowed = true
                val foundDevice = JustinBluetoothDevice(device, approximatePathLoss, statusFrame)
                logger.debug(
                    "New device found: mac=${device.address}, name=${device.name}, " +
                            "rssi=$rssi, path_loss=$approximatePathLoss, tx_power=${txPowerLevel}, isDigitalKeyReady: ${foundDevice.isDigitalKeyReady()}, " +
                            "isNearOnly: ${statusFrame.isInRange()}"
                )
                if (statusFrame.isInRange()) {
                    isAllowed = true
                    isNearOnly = true
                }
            }
        }

        // Legacy devices are never subject to the near-only path loss limit.
        if (isLegacy) {
            isNearOnly = false
        }

        // Near-only devices must be close: with a threshold of 60, a path loss of 62 drops the
        // device and 58 keeps it.
        if (isAllowed && isNearOnly && approximatePathLoss > rssiThreshold) {
            logger.debug("Near only device detected, ignoring device with path loss $approximatePathLoss dBm")
            isAllowed = false
        }

        // The flag is read again before adding, so a scan stopped in the meantime adds nothing.
        if (isAllowed && scanning.get()) {
            val device = JustinBluetoothDevice(device, approximatePathLoss, statusFrame)

            if (scanning.get()) {
                // Allowed devices that are not digital-key ready are skipped.
                if (device.isDigitalKeyReady()) {
                    deviceAdapter!!.addOrUpdate(device)
                    deviceAdapter!!.notifyDataSetChanged()

                    // If we get a low-enough pathloss we connect directly
                    if (approximatePathLoss < directConnectThreshold) {
                        logger.debug("\u04ff Found a device with a strong path loss ($approximatePathLoss dBm), connect directly")
                        // Runs a tick now on the calling thread, which also advances tickCount; it
                        // finishes only if the device that getWeakestDevice returns meets the
                        // conditions in the ticker.
                        tickerTask.run()
                    }
                }
            }
        }
    }

    /**
     * Each run either finishes the scan or reposts itself 500 ms later, and any run after cleanUp
     * returns at once.
     */
    private val tickerTask = object : Runnable {
        override fun run() {
            if (!scanning.get()) {
                return
            }
            logger.debug("Ticker: $tickCount")
            tickCount++
            val device: JustinBluetoothDevice? = deviceAdapter?.getWeakestDevice()

            // A device is picked once its path loss is under rssiThreshold or once connectTicks
            // ticks, or the global timeout's maxTicks, have passed.
            if (device != null && (device.pathLoss < rssiThreshold || tickCount >= connectTicks || tickCount >= maxTicks)) {
                logger.debug("We found some devices so we’re connecting to the one which has better path loss: ${device.pathLoss}")
                finish(device)
            } else if (tickCount >= maxTicks) {
                logger.debug("Global timeout reached, no devices found below any path loss")

                deviceAdapter!!.clearDevices()
                finish(device)
            } else {
                handler?.postDelayed(this, tickInterval.toLong())
            }
        }

        // Calls cleanUp before the callback in every branch, so the callback sees a stopped
        // scanner; an empty or missing list yields null even if a device was passed.
        private fun finish(device: JustinBluetoothDevice?) {
            logger.debug("Finished Scanning and calling success")
            callback?.let {
                if (deviceAdapter != null && deviceAdapter!!.count > 0) {
                    cleanUp()
                    it.onDeviceSelected(device)
                } else {
                    cleanUp()
                    it.onDeviceSelected(null)
                }
            } ?: run {
                cleanUp()
            }
        }
    }

}
