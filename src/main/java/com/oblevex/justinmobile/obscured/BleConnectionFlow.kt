/*
 * Drives a BLE connection through a state machine. GATT broadcast intents set flags and fire
 * events on the flow context, and the state handlers read a protocol-info characteristic, check
 * the reported version, fetch a digital key and create the protocol operation. startGattFlow must
 * run before prepareFlow, because prepareFlow attaches its handlers to the listener that
 * startGattFlow builds. Failures store an error code in the flow context and fire disconnect, and
 * the handler for that event ends the flow through handleFlowError.
 */
package com.oblevex.justinmobile.obscured

import android.content.Context
import android.content.Intent
import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils
import com.oblevex.justinmobile.obscured.ProtocolStates.ConnectionState
import com.oblevex.justinmobile.obscured.ProtocolStates.ConnectionState.IDLE
import com.oblevex.justinmobile.obscured.ProtocolStates.ProtocolEvent
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.util.UUID

internal class BleConnectionFlow(context: Context, bleService: JustinBleService, bluetoothDevice: JustinBluetoothDevice) : MasterDeviceManager(context, bleService, bluetoothDevice) {
    private val logger: ILogger = LoggerFactory.getLogger(BleConnectionFlow::class.java)

    /**
     * Turns GATT broadcasts into flag updates and flow events; actions not listed fall through the
     * when and are ignored.
     */
    override fun handleIntent(intent: Intent) {
        val action = intent.action
        logger.debug("Action: $action State: ${getFlowContext().getState()}")

        when (action) {
            "com.oblevex.bluetooth.ACTION_GATT_CONNECTED" -> flags.isConnected = true

            "com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED" -> {
                // Services advance the flow only when it is running and ACTION_GATT_CONNECTED has
                // already set isConnected; otherwise a warning is logged and nothing else happens.
                if (flags.isRunning && flags.isConnected) {
                    logger.debug("Triggering connectedWithServices when: ${getFlowContext().getState().label}")
                    getFlowContext().trigger(ProtocolEvent.connectedWithServices)
                } else {
                    logger.warn(String.format("Triggered connectedWithServices when running: %s and connected: %s", flags.isRunning, flags.isConnected))
                }
            }

            "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED" -> {
                // isConnected is cleared in every state, but error 406 and disconnect are raised
                // only outside IDLE; the error is set first because handleFlowError reads it on
                // that event.
                flags.isConnected = false
                if (getFlowContext().getState() != ConnectionState.IDLE) {
                    logger.debug("ACTION_GATT_DISCONNECTED received")
                    getFlowContext().error = JustinException(406)
                    getFlowContext().trigger(ProtocolEvent.disconnect)
                }
            }

            "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE" -> {
                val data = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA")
                logger.debug("Received data: $data ${BleConnectionFlow::class.java.name}")
                // Data is parsed only while the flow waits for the protocol info read; in any
                // other state it is just logged.
                if (getFlowContext().getState() == ConnectionState.READ_PROTOCOL_INFO) {
                    // The protocol info answer is expected to be exactly 6 characters long
                    if (data != null && data.length == 6) {
                        // If BleParameters rejects the text, unexpectedResponse is fired and the
                        // null result skips the rest of this branch.
                        val bleParameters = runCatching { BleParameters(data, BleVersion.VERSION_BLE_1) }
                            .onFailure {
                                getFlowContext().trigger(ProtocolEvent.unexpectedResponse)
                            }
                            .getOrNull()

                        bleParameters?.let {
                            getFlowContext().setParameters(it)
                            // Parameters are stored whatever the header, but only header "01"
                            // fires receivedProtocolInfo, which moves the flow on to
                            // HANDLE_PROTOCOL_VERSION.
                            if (it.header == "01") {
                                getFlowContext().trigger(ProtocolEvent.receivedProtocolInfo)
                            }
                        }
                    } else {
                        getFlowContext().trigger(ProtocolEvent.unexpectedResponse)
                    }
                } else {
                    logger.debug("New data and not in READ_PROTOCOL_INFO")
                }
            }
        }
    }

    /**
     * Attaches handlers to the listener built by startGattFlow; if this runs first, the !! throws
     * because stateListener is still null.
     */
    public override fun prepareFlow() {
        stateListener!!.onState(IDLE, ::onIdleEntered)
            .onEvent(ProtocolEvent.disconnect) { handleFlowError(this) }
            .onStateLeft(ConnectionState.CONNECTING, ::onConnectingEntered)
            .onState(ConnectionState.CONNECTED_WITH_SERVICES) { onConnectedWithServices(this, it) }
            .onState(ConnectionState.READ_PROTOCOL_INFO) { flowContext ->
                logger.debug("READ_PROTOCOL_INFO")
                // Exactly one GATT service is required; a null list, no services or several
                // services end the flow with 409, and handleFlowError answers that code by passing
                // digitalKey back.
                val services = bleService.supportedGattServices
                if (services == null || services.size != 1) {
                    logger.debug("NO_SERVICES_FOUND_ERROR")
                    flowContext.error = JustinException(409)
                    flowContext.trigger(ProtocolEvent.disconnect)
                    return@onState
                }

                // The value read is expected as ACTION_DATA_AVAILABLE, which handleIntent parses
                // while the state is still READ_PROTOCOL_INFO.
                val characteristic = services[0].getCharacteristic(UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17"))

                // A false return means the read did not start; no error is set here, so
                // handleFlowError reports 400 if none is stored.
                if (!bleService.readCharacteristic(characteristic)) {
                    flowContext.trigger(ProtocolEvent.disconnect)
                    return@onState
                }
                logger.debug("VERSION INFO SUCCESSFULLY READ")
            }
            .onState(ConnectionState.HANDLE_PROTOCOL_VERSION) { flowContext ->
                logger.debug("HANDLE_PROTOCOL_VERSION")
                DeviceUtils.logDebug("Device version: ", getFlowContext().getParameters()?.reversedHex.orEmpty(), logger)
                unregisterReceiver()
                // Fails with 412 when the reversed hex is null, empty or rejected by
                // isSupportedVersion; the short-circuit keeps the !! from running on a null value.
                if (getFlowContext().getParameters()?.reversedHex.isNullOrEmpty() || !BleProtocolFactory.isSupportedVersion(
                        getFlowContext().getParameters()!!.reversedHex
                    )
                ) {
                    logger.debug("Error managing received version")
                    flowContext.error = JustinException(412)
                    logger.warn(flowContext.error!!.message!!)
                    flowContext.trigger(ProtocolEvent.disconnect)
                    return@onState
                }
                // The key is requested with the installation and unit IDs from the parsed payload;
                // either missing parameters or a null answer end the flow with 402.
                digitalKey = (getFlowContext().getParameters()?.let { internalCallback.retrieveKey(DigitalKeyRetrieveParams(it.payload?.getInstallationId(), it.payload?.getUnitId())) })
                if (digitalKey == null) {
                    logger.debug("Got null digital key")
                    flowContext.error = JustinException(402)
                    flowContext.trigger(ProtocolEvent.disconnect)
                    return@onState
                }
                // The protocol is chosen by the reversed hex and shares this flow's service,
                // callback and flags; a null result disconnects without setting an error.
                activeOperation = (
                    BleProtocolFactory.createProtocol(
                        getFlowContext().getParameters()
                            ?.reversedHex!!, context, bleService, internalCallback, flags
                    )
                )

                if (activeOperation == null) {
                    flowContext.trigger(ProtocolEvent.disconnect)
                    return@onState
                }
                activeOperation!!.updateKeyTags(digitalKey!!)
            }
    }

    /**
     * Builds the transition graph only once; later calls return early because stateListener is
     * already set.
     */
    public override fun startGattFlow() {
        if (stateListener != null) {
            return
        }
        val builder = TransitionBuilder.create(IDLE)

        // As the nesting reads, each chainTo lists the exits from the state just reached, and from
        // CONNECTED_WITH_SERVICES, READ_PROTOCOL_INFO and HANDLE_PROTOCOL_VERSION, disconnect
        // leads back to IDLE.
        stateListener = (
            builder
                .addTransitions(
                    TransitionBuilder.forEvent(ProtocolEvent.connectedWithServices)
                        .to(ConnectionState.CONNECTED_WITH_SERVICES)
                        .chainTo(
                            TransitionBuilder.forEvent(ProtocolEvent.readProtocolInfo)
                                .to(ConnectionState.READ_PROTOCOL_INFO)
                                .chainTo(
                                    TransitionBuilder.forEvent(ProtocolEvent.receivedProtocolInfo)
                                        .to(ConnectionState.HANDLE_PROTOCOL_VERSION)
                                        .chainTo(TransitionBuilder.forEvent(ProtocolEvent.disconnect).to(IDLE)),
                                    TransitionBuilder.forEvent(ProtocolEvent.disconnect).to(IDLE)
                                ),
                            TransitionBuilder.forEvent(ProtocolEvent.disconnect).to(IDLE)
                        )
                )
                .build(SerialExecutor())
        )
    }

    companion object {
        private fun onIdleEntered(flowContext: ActiveContext) {
            // do nothing
        }

        private fun onConnectingEntered(flowContext: ActiveContext) {
            // do nothing
        }

        private fun onConnectedWithServices(flow: BleConnectionFlow, flowContext: ActiveContext) {
            flow.logger.debug("CONNECTED AND GOT SERVICES")
            // Firing readProtocolInfo from this handler carries CONNECTED_WITH_SERVICES straight
            // on to the characteristic read.
            flowContext.triggerNow(ProtocolEvent.readProtocolInfo)
        }

        /**
         * Ends the flow with the stored error, or with 400 when none is stored; the digital key is
         * passed back only for 409, or for 406 while activeOperation exists and is active.
         * Example: a link drop during an active operation gives 406 with the key, and the same
         * drop before any operation exists gives 406 with null.
         */
        private fun handleFlowError(flow: BleConnectionFlow) {
            if (flow.getFlowContext().error != null) {
                val error = flow.getFlowContext().error!!

                // The digital key is handed back when no services were found or the link dropped during an active operation
                if (error.errorCode == 409
                    || (error.errorCode == 406 && flow.activeOperation != null &&
                        flow.activeOperation!!.isActive)) {
                    flow.finishExecution(error, true, flow.digitalKey)
                } else {
                    flow.finishExecution(error, true, null)
                }
            } else {
                flow.finishExecution(JustinException(400), true)
            }
        }
    }
}
