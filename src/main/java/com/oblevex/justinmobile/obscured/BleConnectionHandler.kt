/*
 * Drives the setup of a Bluetooth LE connection through a small state machine, from service
 * discovery to a ready protocol operation holding a digital key. startGattFlow builds the
 * transitions through IDLE, CONNECTED_WITH_SERVICES, WRITE_APP_PROTOCOL, READ_PROTOCOL_INFO and
 * HANDLE_PROTOCOL_VERSION, and prepareFlow binds a handler to each of those states, so
 * startGattFlow must run first. handleIntent turns GATT broadcast actions into events: a finished
 * activation write moves on to reading protocol info, and the read result is parsed into
 * parameters that trigger version handling. Failures set an error where the code assigns one and
 * dispatch disconnect, whose handler ends execution through finishExecution.
 */
package com.oblevex.justinmobile.obscured

import android.content.Context
import android.content.Intent
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.util.UUID

internal class BleConnectionHandler(
    context: Context,
    justinBleService: JustinBleService,
    justinBluetoothDevice: JustinBluetoothDevice
) : MasterDeviceManager(context, justinBleService, justinBluetoothDevice) {
    private val logger: ILogger = LoggerFactory.getLogger(BleConnectionHandler::class.java)

    private fun onIdleState(l: ActiveContext) {}

    private fun onServicesState(l: ActiveContext) {}

    override fun handleIntent(intent: Intent) {
        when (intent.action) {
            "com.oblevex.bluetooth.ACTION_GATT_CONNECTED" -> flags.isConnected = true

            "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED" -> {
                flags.isConnected = false
                // A disconnect while already IDLE produces no event, so the flow is not ended a
                // second time; otherwise error 406 is stored before dispatching, so
                // handleDisconnectError passes it to finishExecution.
                if (state.state != ProtocolStates.ConnectionState.IDLE) {
                    logger.debug("ACTION_GATT_DISCONNECTED received")
                    state.error = JustinException(406)
                    state.dispatch(ProtocolStates.ProtocolEvent.disconnect)
                }
            }

            "com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED" -> {
                // Discovery only advances the flow while the handler is running and the link is
                // up; a discovery broadcast arriving at any other time is only logged.
                if (flags.isRunning && flags.isConnected) {
                    logger.info("\u04ff Connected with services, elapsed: " + ElapsedTimer.getElapsedTime() + " sec")
                    logger.debug(
                        "Triggering connectedWithServices when: " + state.state.label
                    )
                    state.dispatch(ProtocolStates.ProtocolEvent.connectedWithServices)
                } else {
                    logger.warn(
                        "Triggered connectedWithServices when running: " + flags.isRunning + " and connected: " + flags.isConnected
                    )
                }
            }

            "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE" -> {
                val data = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA")
                logger.debug("Received data: " + (data ?: "nulls"))
                // Read results count only in READ_PROTOCOL_INFO; data arriving in any other state
                // is logged and ignored.
                if (state.state == ProtocolStates.ConnectionState.READ_PROTOCOL_INFO) {
                    // Null data or fewer than six characters is rejected before parsing; for
                    // example, a five-character reply dispatches unexpectedResponse and returns.
                    if (data == null || data.length < 6) {
                        state.dispatch(ProtocolStates.ProtocolEvent.unexpectedResponse)
                        return
                    }
                    // A parse exception becomes unexpectedResponse and leaves par null, so the
                    // block below is skipped.
                    val par = runCatching { BleParameters(data, BleVersion.VERSION_BLE_2) }.onFailure {
                        state.dispatch(ProtocolStates.ProtocolEvent.unexpectedResponse)
                    }.getOrNull()
                    if (par != null) {
                        state.parameters = par
                        // Parameters are stored whatever the header, but only header "01" moves on
                        // to HANDLE_PROTOCOL_VERSION; any other header leaves the flow in
                        // READ_PROTOCOL_INFO.
                        if (par.header.compareTo("01") == 0) {
                            state.dispatch(ProtocolStates.ProtocolEvent.receivedProtocolInfo)
                        }
                    }
                }
            }

            "com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED" -> {
                // The finished activation write is what advances to READ_PROTOCOL_INFO; writes
                // finishing in other states do nothing here.
                if (state.state == ProtocolStates.ConnectionState.WRITE_APP_PROTOCOL) {
                    state.dispatch(ProtocolStates.ProtocolEvent.readProtocolInfo)
                }
            }

            else -> {}
        }
    }

    /**
     * Dereferences stateListener with !!, so it throws unless startGattFlow has already built the
     * listener.
     */
    override fun prepareFlow() {
        stateListener!!.on(
            ProtocolStates.ConnectionState.IDLE,
            { onIdleState(it) }
        ).on(
            ProtocolStates.ProtocolEvent.disconnect,
            { handleDisconnectError(it) }
        ).then(
            ProtocolStates.ConnectionState.CONNECTING,
            { onServicesState(it) }
        ).on(
            ProtocolStates.ConnectionState.CONNECTED_WITH_SERVICES,
            { onServicesDiscovered(it) }
        ).on(
            ProtocolStates.ConnectionState.WRITE_APP_PROTOCOL,
            { writeActivationCharacteristic(it) }
        ).on(
            ProtocolStates.ConnectionState.READ_PROTOCOL_INFO,
            { readVersionInfo(it) }
        ).on(
            ProtocolStates.ConnectionState.HANDLE_PROTOCOL_VERSION,
            { handleProtocolVersion(it) }
        )
    }

    /**
     * Ends execution with the stored error, or with a new 400 when none is set. Because && binds
     * tighter than ||, the key is handed back for error 409, or for 406 only while an active
     * operation reports isActive; for example, 406 with activeOperation null passes null.
     */
    private fun handleDisconnectError(l: ActiveContext) {
        if (state.error != null) {
            val errorCode = state.error!!.errorCode
            val active = activeOperation
            finishExecution(
                state.error!!,
                true,
                if (errorCode == 409 || errorCode == 406 && active != null && active.isActive
                ) digitalKey else null
            )
        } else {
            finishExecution(JustinException(400), true)
        }
    }

    private fun onServicesDiscovered(l: ActiveContext) {
        logger.debug("onServicesDiscovered")
        // Moves straight on to WRITE_APP_PROTOCOL, whose handler issues the activation write.
        l.post(ProtocolStates.ProtocolEvent.writeAppProtocol)
    }

    private fun handleProtocolVersion(l: ActiveContext) {
        val gatService = bleService.supportedGattServices
        // Exactly one supported GATT service is required; a null list, none or several set error
        // 409 and disconnect.
        if (gatService == null || gatService.size != 1) {
            l.error = JustinException(409)
            l.dispatch(ProtocolStates.ProtocolEvent.disconnect)
            return
        }
        logger.debug("Handle protocol version. Device version: " + state.parameters?.reversedHex)
        // Runs only after the service check passes, so every later outcome, success or error,
        // happens with the receiver already unregistered.
        unregisterReceiver()
        val version = state.parameters?.reversedHex
        // A missing, empty or unsupported version string fails with 412.
        if (version == null || version.isEmpty() || !BleProtocolFactory.isSupportedVersion(state.parameters!!.reversedHex)) {
            logger.debug("Error managing received version")
            val E = JustinException(412)
            l.error = E
            logger.warn(E.message ?: "null")
            l.dispatch(ProtocolStates.ProtocolEvent.disconnect)
            return
        }
        logger.debug("Finished Bluetooth Low Energy initialization")
        // The key is looked up by the installation and unit ids from the parsed payload; a null
        // result, including when no parameters are stored, fails with 402.
        digitalKey = state.parameters?.let {
            internalCallback.retrieveKey(
                DigitalKeyRetrieveParams(
                    it.payload?.getInstallationId(),
                    it.payload?.getUnitId()
                )
            )
        }
        if (digitalKey == null) {
            logger.debug("Got null digital key")
            l.error = JustinException(402)
            l.dispatch(ProtocolStates.ProtocolEvent.disconnect)
            return
        }
        // The protocol implementation is chosen by the same version string checked above; if the
        // factory returns null, the flow disconnects without assigning an error here.
        activeOperation = BleProtocolFactory.createProtocol(
            state.parameters!!.reversedHex, context, bleService, internalCallback, flags
        )
        if (activeOperation == null) {
            l.dispatch(ProtocolStates.ProtocolEvent.disconnect)
            return
        }
        (activeOperation!!).updateKeyTags((digitalKey)!!)
    }

    private fun writeActivationCharacteristic(l: ActiveContext) {
        val gatService = bleService.supportedGattServices
        // Same single-service rule as the other handlers, but this branch dispatches disconnect
        // without assigning an error.
        if (gatService == null || gatService.size != 1) {
            l.dispatch(ProtocolStates.ProtocolEvent.disconnect)
            return
        }
        val activationChar = gatService[0].getCharacteristic(
            UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17")
        )
        // The value is one TLV with tag 0 and the single byte 0x01, encoded by toBytes.
        activationChar.setValue(toBytes(listOf(Tlv(0L, byteArrayOf(0x01)))))

        // A rejected write disconnects at once; an accepted one is confirmed later through
        // ACTION_DATA_WRITE_FINISHED in handleIntent.
        if (!bleService.writeCharacteristic(activationChar)) {
            logger.debug("Write failed, calling disconnect")
            l.dispatch(ProtocolStates.ProtocolEvent.disconnect)
        }
        logger.debug("SBAPS successfully activated: JustIN Mobile")
    }

    private fun readVersionInfo(l: ActiveContext) {
        val gatService = bleService.supportedGattServices
        if (gatService == null || gatService.size != 1) {
            l.error = JustinException(409)
            l.dispatch(ProtocolStates.ProtocolEvent.disconnect)
            return
        }
        val protocolCharRead = gatService[0].getCharacteristic(
            UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17")
        )
        // The read only starts here; its value comes back as ACTION_DATA_AVAILABLE and is parsed
        // in handleIntent.
        if (!bleService.readCharacteristic(protocolCharRead)) {
            logger.debug("Read failed, calling disconnect")
            l.dispatch(ProtocolStates.ProtocolEvent.disconnect)
            return
        }
        logger.debug("Version info successfully read")
    }

    override fun startGattFlow() {
        // Builds the machine once; later calls keep the existing listener and its current state.
        if (stateListener != null) return
        val handler = TransitionBuilder.create((ProtocolStates.ConnectionState.IDLE))
        // Each builder pairs one event with its target state; chainTo below links them in the
        // order discovery, activation write, version read, version handling.
        val onServiceDiscovered =
            TransitionBuilder.forEvent((ProtocolStates.ProtocolEvent.connectedWithServices))
                .to(ProtocolStates.ConnectionState.CONNECTED_WITH_SERVICES)

        val writeActivation = TransitionBuilder.forEvent(ProtocolStates.ProtocolEvent.writeAppProtocol)
            .to(ProtocolStates.ConnectionState.WRITE_APP_PROTOCOL)

        val readVersionInfo =
            TransitionBuilder.forEvent(ProtocolStates.ProtocolEvent.readProtocolInfo)
                .to(ProtocolStates.ConnectionState.READ_PROTOCOL_INFO)
        val handleVersion = TransitionBuilder.forEvent(ProtocolStates.ProtocolEvent.receivedProtocolInfo)
            .to(ProtocolStates.ConnectionState.HANDLE_PROTOCOL_VERSION)

        // Each step after the first may fall back to IDLE on disconnect
        stateListener = handler.addTransitions(
            onServiceDiscovered.chainTo(
                writeActivation.chainTo(
                    readVersionInfo.chainTo(
                        handleVersion.chainTo(
                            TransitionBuilder.forEvent(ProtocolStates.ProtocolEvent.disconnect)
                                .to((ProtocolStates.ConnectionState.IDLE))
                        ),
                        TransitionBuilder.forEvent(ProtocolStates.ProtocolEvent.disconnect)
                            .to((ProtocolStates.ConnectionState.IDLE))
                    ),
                    TransitionBuilder.forEvent(ProtocolStates.ProtocolEvent.disconnect)
                        .to((ProtocolStates.ConnectionState.IDLE))
                )
            )
        ).build(InlineSerialExecutor())
    }
}
