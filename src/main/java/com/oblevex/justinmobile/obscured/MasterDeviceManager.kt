/*
 * Runs one digital-key operation against a Bluetooth device and reports its outcome to a caller's
 * callback. startFlow stores the key and callback, sets the running flag, has the subclass build
 * its state machine, asks bleService to connect, and registers a receiver that passes each GATT
 * broadcast to handleIntent. A flow ends through finishExecution or cancel, which unregister the
 * receiver, disconnect and set the state back to IDLE. internalCallback is the single path to the
 * caller: the running flag lets only the first reportResult or onFailure of each flow through.
 */
package com.oblevex.justinmobile.obscured

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

abstract class MasterDeviceManager(
    var context: Context,
    var bleService: JustinBleService,
    private var device: JustinBluetoothDevice
) : DeviceController {
    /**
     * Created on each successful startFlow; unregisterReceiver swallows any exception when it is
     * unset or already unregistered.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * Cleared by cancel, so nothing from a cancelled flow reaches the old caller.
     */
    private var callback: DigitalKeyCallback? = null
    /**
     * startFlow reads whether this is null before calling startGattFlow to decide whether
     * prepareFlow must also run.
     */
    var stateListener: StateMachine<ActiveContext>? = null
    var activeOperation: BaseBleCoordinator? = null
    var digitalKey: DigitalKey? = null
    private val logger = LoggerFactory.getLogger(
        MasterDeviceManager::class.java
    )
    var state = ActiveContext()
    var flags = ConnectionState()

    fun getFlowContext(): ActiveContext = state

    /**
     * Forwards to the caller's callback only while a flow is running.
     */
    val internalCallback: DigitalKeyCallback = object : DigitalKeyCallback {
        // Returns null when no flow is running or the callback was cleared; it leaves the running
        // flag set, so it can be asked many times in one flow.
        override fun retrieveKey(digitalKeyRetrieveParams: DigitalKeyRetrieveParams): DigitalKey? {
            return if (flags.running() && callback != null) {
                (callback as DigitalKeyCallback?)!!.retrieveKey(digitalKeyRetrieveParams)
            } else null
        }

        // Clearing the flag here means a later reportResult or onFailure in the same flow is
        // dropped, and vice versa.
        override fun reportResult(opResultReportData: OpResultReport) {
            if (flags.running()) {
                flags.running(false)
                if (callback != null) {
                    (callback as DigitalKeyCallback?)!!.reportResult(opResultReportData)
                }
            }
        }

        override fun onFailure(ex: JustinException, retryWith: DigitalKey?) {
            if (flags.running()) {
                flags.running(false)
                if (callback != null) {
                    (callback as DigitalKeyCallback?)!!.onFailure(ex, retryWith)
                }
            }
        }
    }

    abstract fun handleIntent(intent: Intent)
    abstract fun startGattFlow()
    abstract fun prepareFlow()

    /**
     * Invoke onFailure with a error, disconnect and close BLEdevice if needed
     *
     * @param justinException The error data
     * @param forceDisconnect A flag to know if we must force the disconnection
     * @param retryWith The key object
     */
    @JvmOverloads
    fun finishExecution(justinException: JustinException, forceDisconnect: Boolean = true, retryWith: DigitalKey? = null) {
        // Cleanup comes before the failure report: the receiver is unregistered first so
        // broadcasts caused by the disconnect no longer reach handleIntent.
        logger.debug("Finishing execution with $justinException and force $forceDisconnect")
        digitalKey = null
        unregisterReceiver()
        state.updateConnectionState(ProtocolStates.ConnectionState.IDLE)
        if (forceDisconnect) {
            tryDisconnectGatt()
        }

        // If the flow already reported a result or was cancelled, the running flag is false and
        // this failure is dropped.
        internalCallback.onFailure(justinException, retryWith)
    }

    override fun setDevice(justinBluetoothDevice: JustinBluetoothDevice) {
        this.device = justinBluetoothDevice
    }

    override fun startFlow(
        digitalKey: DigitalKey?,
        retryCount: Int,
        callback: DigitalKeyCallback,
    ) {
        // Setting running before anything else lets a failure raised during this method still
        // reach the new callback.
        flags.running(true)
        flags.connected(false)
        this.digitalKey = digitalKey
        this.callback = callback
        activeOperation = null
        logger.debug("Starting flow version ")
        // prepareFlow hangs its callbacks on the machine startGattFlow builds, once per machine.
        val firstFlow = stateListener == null
        startGattFlow()
        if (firstFlow) prepareFlow()
        // The state is reset after the machine is built and set to IDLE before the listener is
        // updated with it.
        state.reset()
        state.updateConnectionState(ProtocolStates.ConnectionState.IDLE)
        if (stateListener != null) {
            stateListener!!.update(true, state)
        }

        // No address or connect refused, and the state machine does not handle the disconnection
        if ((
                device.address().isEmpty() ||
                    !bleService.connect(device.address())
                ) &&
            !state.handleEvent(ProtocolStates.ProtocolEvent.disconnect)
        ) {
            // Taken when the address is empty (connect is then never called) or connect returns
            // false, and the state machine also refuses the disconnect event; the flow fails with
            // code 400 and returns before any receiver is registered.
            finishExecution(JustinException(400))
            return
        }
        // Drops a receiver left from an earlier flow so only one receiver calls handleIntent.
        unregisterReceiver()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                handleIntent(intent)
            }
        }
        BroadcastRegistrar.register(
            context,
            (receiver)!!,
            BleProtocolFactory.getGattIntentFilter()
        )
    }

    /**
     * The callback is cleared and running set to false first, so the disconnect and close that
     * follow report nothing to the caller.
     */
    override fun cancel() {
        logger.debug("Canceling MasterDeviceManager processes...")
        flags.running(false)
        flags.connected(false)
        unregisterReceiver()
        callback = null
        digitalKey = null
        tryDisconnectGatt()
        state.updateConnectionState(ProtocolStates.ConnectionState.IDLE)
        if (activeOperation != null) {
            activeOperation!!.close()
        }
        logger.debug("MasterDeviceManager processes cancelled")
    }

    /**
     * Returns true only when the platform accepted the unregistration; false covers no receiver
     * and one already removed.
     */
    fun unregisterReceiver(): Boolean {
        return try {
            context.unregisterReceiver(receiver)
            true
        } catch (e: Exception) {
            // Ignore, no receiver
            false
        }
    }

    /**
     * Disconnect runs before close; if disconnect throws, close is skipped and the exception is
     * swallowed.
     */
    private fun tryDisconnectGatt() {
        logger.debug("tryDisconnectGattIfConnected")
        try {
            bleService.disconnect()
            bleService.close()
        } catch (e: Exception) {
            // ignore, apparently not connected
        }
    }
}
