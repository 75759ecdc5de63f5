/*
 * Runs one Bluetooth LE unlock attempt: it checks permissions, binds the BLE service, scans for a
 * device, connects to the first result and reports success or failure on the main looper.
 * handleStartUnlocking sets a BLE running flag held in FeatureStates, arms a 10 second timeout on
 * handlerMainProcess and starts executeScanning. A scan result leads to executeConnectDevice,
 * whose ConnectionRetryCallbacks call back into callOnSuccess or callOnFailure. Both end paths can
 * run finishExecutionTasks, which unbinds the service, clears the flag, removes pending handler
 * messages and stops the scanner. Several steps return early once the flag is false, so late
 * callbacks after a finish are dropped.
 */
package com.oblevex.justinmobile.obscured

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import com.oblevex.justinmobile.sdk.ble.IJustinBleDigitalKeyRetriever
import com.oblevex.justinmobile.sdk.ble.IJustinBleResultAndDiscoverCallbacks
import com.oblevex.justinmobile.sdk.ble.IJustinBleResultBaseCallbacks
import com.oblevex.justinmobile.sdk.ble.IJustinBleResultCallbacks
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.TechnologyVersion
import com.oblevex.justinmobile.sdk.common.UnlockingMode
import com.oblevex.justinmobile.sdk.common.UnlockingParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

internal class BleUnlockingSession(
    private val context: Context
) {

    /**
     * True while a bind started by initializeBleServiceIfAbsent waits for onServiceConnected or
     * onServiceDisconnected, so a second call does not bind again.
     */
    private var serviceInitializing = false
    /**
     * Starting value for retryCount; ConnectionRetryCallbacks subtracts retryCount from it to log
     * how many retries were used.
     */
    internal val maxNumberConnectionRetriesToDevice = 3
    /**
     * Remaining connection attempts, reset to 3 on each start and lowered by
     * ConnectionRetryCallbacks.onFailure. A retry happens only while it stays above zero, so at
     * most two reconnects follow the first keyed failure.
     */
    internal var retryCount = 0
    /**
     * Main-looper handler that carries the global timeout and every result post; cancelTimer
     * clears all of its queued messages, not only the timeout.
     */
    private var handlerMainProcess: Handler? = null
    /**
     * The caller's callbacks, cast to the success or discover subtype when those events fire, and
     * cleared once success has been delivered.
     */
    private var startProcessCallbacks: IJustinBleResultBaseCallbacks? = null
    /**
     * Connection from the latest executeConnectDevice call, cancelled when a failure other than
     * 401 is delivered.
     */
    private var masterDeviceManager: DeviceController? = null
    /**
     * Scanner of the current run, stopped by finishExecutionTasks; ConnectionRetryCallbacks sets
     * it to null before a retry, after which a finish has no scanner to stop.
     */
    internal var deviceScanner: BleDeviceScanner? = null
    private val blePermissionUtils: PermissionChecker = PermissionChecker(context)
    var defaultUnlockingParams =
        UnlockingParams.Builder().unlockingMode(UnlockingMode.STANDARD_MODE)
            .technologyVersion(TechnologyVersion.V1).build()
    private var bleService: JustinBleService? = null

    internal val logger = LoggerFactory.getLogger(BleUnlockingSession::class.java)
    private val processRetryCount = 3
    /**
     * Used as milliseconds by postDelayed, so the whole process times out after 10 seconds; the
     * same value is passed to the scanner as its limit.
     */
    private val globalProcessTimeout = 10000
    /**
     * Supplies the digital key when a connection asks for one; replaced on each start.
     */
    internal var keyRetriever: IJustinBleDigitalKeyRetriever? = null

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            componentName: ComponentName,
            iBinder: IBinder
        ) {
            // The binder is cast to the service's LocalBinder; if initialize returns false this is
            // only logged, and bleService stays assigned.
            bleService = (iBinder as JustinBleService.LocalBinder).service
            if (bleService?.initialize() == false) {
                logger.error("Unable to initialize Bluetooth")
            }
            // Cleared on both connect and disconnect, so after a disconnect
            // initializeBleServiceIfAbsent can bind again.
            serviceInitializing = false
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bleService = null
            serviceInitializing = false
        }
    }

    /**
     * Construction throws the Bluetooth permission error, if there is one, before any bind is
     * attempted.
     */
    init {
        blePermissionUtils.checkBluetoothPermissions()?.let {
            throw it
        }
        this.initializeBleServiceIfAbsent()
    }

    /**
     * Starts an unlock. If one is already running it rejects with 401; otherwise it stores the
     * callbacks and key retriever, sets the running flag, checks permissions, arms the timeout and
     * scans. Exceptions thrown synchronously by the scan are reported as their own JustinException
     * or as 400.
     */
    fun handleStartUnlocking(
        keyCallback: IJustinBleDigitalKeyRetriever,
        callbacks: IJustinBleResultBaseCallbacks, unlockingParams: UnlockingParams
    ) {
        initializeBleServiceIfAbsent()
        logger.debug("\u04ff Starting access point unlocking...")
        ElapsedTimer.start()
        // The running flag lives in FeatureStates rather than in this instance. A second start
        // fails with 401 on its own callbacks, without teardown, so the session already running
        // is left alone.
        if (getRunningState()) {
            Handler(context.mainLooper).post { callbacks.onFailure(JustinException(401)) }
            return
        }
        val gattServiceIntent = Intent(context, JustinBleService::class.java)
        context.bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        startProcessCallbacks = callbacks
        keyRetriever = keyCallback
        handlerMainProcess = Handler(context.mainLooper)

        // The flag is set before the permission check, so a permission failure still passes
        // through callOnFailure and its finishExecutionTasks, which clears the flag again.
        synchronized(this) {
            setRunningState(true)
            blePermissionUtils.checkPermissions()?.let {
                callOnFailure(it)
                return
            }
            // Reports 410 after 10000 ms unless cancelTimer removes it first, when the process
            // ends earlier.
            handlerMainProcess!!.postDelayed(
                {
                    logger.debug("Fired timeout of " + globalProcessTimeout)
                    callOnFailure(JustinException(410))
                },
                globalProcessTimeout.toLong()
            )
            retryCount = maxNumberConnectionRetriesToDevice
            try {
                executeScanning(unlockingParams)
            } catch (exception: JustinException) {
                callOnFailure(exception)
            } catch (exception: Exception) {
                callOnFailure(
                    JustinException(
                        400
                    )
                )
            }
        }
    }

    /**
     * Creates a new scanner for each run and keeps it in deviceScanner so finishExecutionTasks can
     * stop it. A null result means the scan ended without a device and is reported as 410. A
     * device first triggers onDeviceFound and then a connect with no key yet.
     */
    private fun executeScanning(unlockingParams: UnlockingParams) {
        logger.debug("====== STARTING Bluetooth Low Energy SCANNING ======")
        val deviceScanner = BleDeviceScanner(context)
        deviceScanner.scan(unlockingParams.technologyVersion, globalProcessTimeout,
            object : BleDeviceScanner.ScanCallback {
                override fun onResult(justinDevice: JustinBluetoothDevice?) {
                    if (justinDevice != null) {
                        logger.debug(
                            String.format(
                                "Success called with device: %s - Address: %s - Path Loss: %s",
                                justinDevice.name,
                                justinDevice.address,
                                justinDevice.getPathLoss()
                            )
                        )
                        callOnDeviceFound()
                        executeConnectDevice(context, justinDevice, null, unlockingParams)
                    } else {
                        logger.debug("Timeout reached with no devices found")
                        callOnFailure(JustinException(410))
                    }
                }

                override fun onError(justinException: JustinException) {
                    callOnFailure(justinException)
                }
            })
        this.deviceScanner = deviceScanner
    }

    /**
     * Notifies only callers that implement the discover callbacks, and only while the run is still
     * active.
     */
    private fun callOnDeviceFound() {
        if (!getRunningState()) return
        logger.info("\u04ff Pre device Found: ${ElapsedTimer.getElapsedTime()} sec")
        handlerMainProcess?.post {
            logger.info("\u04ff Device Found: ${ElapsedTimer.getElapsedTime()} sec")
            (startProcessCallbacks as? IJustinBleResultAndDiscoverCallbacks)?.onDeviceFound()
        }
    }

    /**
     * Builds a connection from the bound service and starts its flow with the given key, null on
     * the first try, and with ConnectionRetryCallbacks that route results back to this session.
     * With no bound service it fails with 500.
     */
    internal fun executeConnectDevice(
        context: Context, saltoDevice: JustinBluetoothDevice,
        digitalKey: DigitalKey?, unlockingParams: UnlockingParams
    ) {
        if (!getRunningState()) {
            logger.debug("Executed executeConnectDevice when Running = false")
            return
        }
        logger.debug("\u04ff Connecting to ${saltoDevice.name}...")
        logger.info("\u04ff Scanning finished, connecting...")
        bleService?.let { bleService ->
            val connection = BleConnectionFactory.getConnection(context, bleService, saltoDevice)
            connection.startFlow(
                digitalKey,
                processRetryCount,
                ConnectionRetryCallbacks(digitalKey, this, unlockingParams, context, saltoDevice)
            )
            masterDeviceManager = connection
        } ?: run {
            callOnFailure(JustinException(500))
        }
    }

    /**
     * Posts the failure to the main looper. A 401 only informs the caller; any other code also
     * tears the session down and cancels the connection, and the finally block runs these even if
     * the caller's onFailure throws.
     */
    internal fun callOnFailure(exception: JustinException) {
        logger.error(exception.localizedMessage!!)
        handlerMainProcess?.post {
            try {
                startProcessCallbacks?.onFailure(exception)
            } finally {
                if (exception.errorCode != 401) {
                    finishExecutionTasks()
                    masterDeviceManager?.cancel()
                }
            }
        }
    }

    /**
     * Ignored once the run is no longer active, so a success after a timeout or failure is
     * dropped. Teardown runs before the post, and callbacks without the success subtype receive
     * nothing.
     */
    internal fun callOnSuccess(auditTrailBytes: OpResultReport) {
        if (!getRunningState()) return
        finishExecutionTasks()
        handlerMainProcess?.post {
            (startProcessCallbacks as? IJustinBleResultCallbacks)?.onSuccess(
                auditTrailBytes.toJustinResult()
            )
            startProcessCallbacks = null
        }
    }

    private fun finishExecutionTasks() {
        logger.debug("finishExecutionTasks")
        logger.info("\u04ff Elapsed time: ${ElapsedTimer.getElapsedTime()} sec")
        bleService?.disconnect()
        // Errors from unbinding, such as when the service is not bound, are swallowed so the
        // remaining cleanup steps still run.
        try {
            context.unbindService(serviceConnection)
        } catch (throwable: Throwable) {
        }
        setRunningState(false)
        cancelTimer()
        deviceScanner?.stop()
    }

    private fun getRunningState(): Boolean {
        // The flag belongs to the BLE feature in FeatureStates and is shared by every instance,
        // not kept per session.
        return FeatureStates.isEnabled(Feature.BLE)
    }

    private fun setRunningState(status: Boolean) {
        FeatureStates.setEnabled(Feature.BLE, status)
    }

    private fun initializeBleServiceIfAbsent() {
        synchronized(this) {
            // Binds at most once while a bind is pending or the service is connected.
            if (bleService == null && !serviceInitializing) {
                serviceInitializing = true
                val gattServiceIntent = Intent(context, JustinBleService::class.java)
                context.bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    private fun cancelTimer() {
        handlerMainProcess?.removeCallbacksAndMessages(null)
    }
}
