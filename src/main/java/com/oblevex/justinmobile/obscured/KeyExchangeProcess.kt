/*
 * Runs a key exchange with a BLE device as a chain of states, where each state's action writes to
 * the device and broadcasts from the BLE service fire the next event. updateKeyTags starts a run:
 * it stores the key, registers the receiver, resets the shared SessionState and performs
 * enableIndication. Indications are then enabled and the IDD/AT tag is written as a 0x02 request.
 * A 0x03 reply supplies a nonce, which goes back encrypted as a 0x04 request. A 0x05 reply gives a
 * status byte and optional audit TLVs, which reach the callback through PROCESS_OK. A disconnect
 * at any stage returns the chain to IDLE, and abortProcess reports a failure only if the run had
 * not already reached IDLE.
 */
package com.oblevex.justinmobile.obscured

import android.bluetooth.BluetoothGattCharacteristic
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.oblevex.justinmobile.obscured.ProtocolStates.ConnectionState
import com.oblevex.justinmobile.obscured.ProtocolStates.ProtocolEvent
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.OpResult
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.util.UUID

/**
 * Runs the BLE exchange with the device: enables indications, writes the IDD and AT, answers the
 * received random nonce encrypted with the key and reports the result to the process callback.
 */
class KeyExchangeProcess(
    context: Context,
    justinBleService: JustinBleService,
    private val processCallback: DigitalKeyCallback,
    justinProcessStatus: com.oblevex.justinmobile.obscured.ConnectionState
) : BaseBleCoordinator(context, justinBleService, justinProcessStatus) {

    private val logger: ILogger = LoggerFactory.getLogger(KeyExchangeProcess::class.java)
    /**
     * Built once by buildStateChain. While it is null, setupCallbacks attaches no steps and
     * updateKeyTags starts nothing.
     */
    private var stateChain: StateMachine<SessionState>? = null
    /**
     * The one SessionState shared by the step lambdas and the broadcast receiver. stateFrom tracks
     * the current state, label carries the nonce hex from the 0x03 reply to the 0x04 write and its
     * reply, and session holds the result read in PROCESS_OK.
     */
    private val processContext = SessionState()

    /**
     * The chain must exist before setupCallbacks runs, because that method only attaches steps to
     * a non-null chain.
     */
    init {
        buildStateChain()
        setupCallbacks()
    }

    /**
     * Setting IDLE here means a disconnection broadcast arriving after close makes abortProcess
     * skip the failure callback.
     */
    override fun close() {
        super.close()
        processContext.stateFrom = ConnectionState.IDLE
    }

    /**
     * Each addStep is nested in the ?.also of the previous one, so a null return from any addStep
     * leaves all later steps unattached. Every step needs exactly one GATT service; with zero or
     * several services it performs disconnect instead of writing.
     */
    private fun setupCallbacks() {
        stateChain?.let { chain ->
            chain.addStep(ConnectionState.ENABLE_INDICATION) { context: SessionState? ->
                logger.debug("CALLBACK RANDOM NONCE READ: ${context?.label}")
                val gattServices = bleService.supportedGattServices
                if (gattServices != null && gattServices.size == 1) {
                    val characteristic: BluetoothGattCharacteristic = gattServices[0].getCharacteristic(
                        UUID.fromString(CHAR_UUID_APP_NOTIFICATION)
                    )
                    val setCharacteristicNotification =
                        bleService.enableCharacteristicIndication(characteristic, true)

                    // Enabling is only requested here; the chain moves on when the receiver sees
                    // ACTION_GATT_WROTE_DESCRIPTOR and performs writeIddAndAt.
                    if (setCharacteristicNotification) {
                        logger.debug("INDICATION SUCCESSFULLY ENABLED")
                    } else {
                        logger.debug("Impossible to enable indications, disconnecting...")
                        // return@addStep only leaves this lambda; the disconnect event performed
                        // just before is what moves the chain to IDLE.
                        context?.perform(ProtocolEvent.disconnect)
                        return@addStep
                    }
                } else {
                    logger.debug("GATT services not found, disconnecting...")
                    context?.perform(ProtocolEvent.disconnect)
                    return@addStep
                }
            }?.also { state ->
                state.addStep(ConnectionState.WRITE_IDD_AND_AT) { context: SessionState? ->
                    val gattServices = bleService.supportedGattServices
                    // A null digitalKey or a missing IDD/AT tag makes tag null, which leads to the
                    // disconnect in the else branch.
                    val idd = KeyTagRequest(KeyTagType.iddAndAt())
                    val tag = digitalKey?.getKeyTag(idd)

                    if (gattServices != null && gattServices.size == 1 && tag != null) {
                        // Request type 0x02: IDD and AT
                        val characteristic: BluetoothGattCharacteristic = gattServices[0].getCharacteristic(
                            UUID.fromString(CHAR_UUID_APP_COMMUNICATION)
                        )
                        characteristic.value = transform(0x02.toByte(), tag.rawData)

                        val writeSuccess = bleService.writeCharacteristic(characteristic)
                        // A failed write performs disconnect, but the debug line below still runs
                        // afterwards.
                        if (!writeSuccess) context?.perform(ProtocolEvent.disconnect)

                        logger.debug("WROTE IDD AND AT: ${context?.stateFrom?.label}")
                    } else {
                        context?.perform(ProtocolEvent.disconnect)
                    }
                }?.also { writeTokenStep ->
                    writeTokenStep.addStep(ConnectionState.READ_RANDOM_NONCE) { m ->
                        requestRandomSigned(m)
                    }?.also { pStep ->
                        pStep.addStep(ConnectionState.WRITE_SIGNED_RANDOM) { context: SessionState? ->
                            logger.debug("NOTIFICATION WROTE CALLBACK RECEIVED")
                            // This step runs after writeIddAndAtAck, when the receiver has already
                            // stored the nonce hex in label. A null label sends the chain to
                            // disconnect.
                            val gattServices = bleService.supportedGattServices

                            if (gattServices != null && gattServices.size == 1 &&
                                context?.label != null
                            ) {
                                val characteristic: BluetoothGattCharacteristic = gattServices[0].getCharacteristic(
                                    UUID.fromString(CHAR_UUID_APP_COMMUNICATION)
                                )
                                // Request type: Signed random (0x04)
                                val idd = KeyTagRequest(KeyTagType.randomSigning())
                                val tag = digitalKey?.getKeyTag(idd)
                                if (tag != null) {
                                    // For a 34-character 0x03 reply, label holds 32 hex
                                    // characters, which decode to 16 bytes before encryption with
                                    // the random-signing tag's raw data.
                                    val encryptedRandom = CryptoUtils.encrypt(
                                        context.label!!.hexToBytes(),
                                        tag.rawData,
                                        CryptoUtils.iv(),
                                        CryptoUtils.Mode.CBC
                                    )

                                    characteristic.value = transform(0x04.toByte(), encryptedRandom)

                                    val writeSuccess = bleService.writeCharacteristic(characteristic)
                                    // As in the IDD/AT step, a failed write performs disconnect
                                    // and the log line below still runs.
                                    if (!writeSuccess) context.perform(ProtocolEvent.disconnect)

                                    logger.debug("ENCRYPTED RANDOM WROTE")
                                } else {
                                    context.perform(ProtocolEvent.disconnect)
                                }
                            } else {
                                context?.perform(ProtocolEvent.disconnect)
                            }
                        }?.also { opStep ->
                            opStep.addStep(ConnectionState.PROCESS_OK) { m ->
                                onProcessOk(m)
                            }?.addStep(ProtocolEvent.disconnect) {
                                // After a successful run, onProcessOk has already set IDLE, so
                                // abortProcess stays silent and only the key is cleared here.
                                finishProcess()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The IDLE guard stops failure from being reported twice. If the disconnect step and the
     * disconnection broadcast both reach this method, only the first call reports
     * JustinException(406) with the current key.
     */
    private fun abortProcess() {
        if (processContext.stateFrom !== ConnectionState.IDLE) {
            processContext.stateFrom = ConnectionState.IDLE

            unregisterReceiver()

            processCallback.onFailure(
                JustinException(406),
                digitalKey
            )
        }
    }

    /**
     * The early return stops the chain from being rebuilt. From WRITE_SIGNED_RANDOM, both
     * writeRandomSignedAck and unexpectedResponse are accepted, the latter going straight to IDLE.
     * PROCESS_OK accepts only disconnect.
     */
    private fun buildStateChain() {
        if (stateChain != null) {
            return
        }

        // Every step falls back to IDLE on disconnect
        stateChain = TransitionBuilder
            .create(ConnectionState.IDLE)
            .addTransitions(
                TransitionBuilder.forEvent(ProtocolEvent.enableIndication)
                    .chainTo(ConnectionState.ENABLE_INDICATION)
                    .withTransitions(
                        TransitionBuilder.forEvent(ProtocolEvent.writeIddAndAt)
                            .chainTo(ConnectionState.WRITE_IDD_AND_AT)
                            .withTransitions(
                                TransitionBuilder.forEvent(ProtocolEvent.writeIddAndAtAck)
                                    .chainTo(ConnectionState.WRITE_SIGNED_RANDOM)
                                    .withTransitions(
                                        TransitionBuilder.forEvent(ProtocolEvent.writeRandomSignedAck)
                                            .chainTo(ConnectionState.PROCESS_OK)
                                            .withTransitions(
                                                TransitionBuilder.forEvent(ProtocolEvent.disconnect)
                                                    .chainTo(ConnectionState.IDLE)
                                            ),
                                        TransitionBuilder.forEvent(ProtocolEvent.unexpectedResponse)
                                            .chainTo(ConnectionState.IDLE),
                                        TransitionBuilder.forEvent(ProtocolEvent.disconnect)
                                            .chainTo(ConnectionState.IDLE)
                                    ),
                                TransitionBuilder.forEvent(ProtocolEvent.disconnect)
                                    .chainTo(ConnectionState.IDLE)
                            ),
                        TransitionBuilder.forEvent(ProtocolEvent.disconnect)
                            .chainTo(ConnectionState.IDLE)
                    )
            )
            .build(SerialExecutor())
    }

    override fun getTagNames(): Array<String> {
        return arrayOf("0100")
    }

    /**
     * Arranca el proceso con la llave digital indicada.
     *
     * @param digitalKey El DigitalKey a usar.
     */
    override fun updateKeyTags(digitalKey: DigitalKey) {
        // The receiver is unregistered and registered again before enableIndication is performed,
        // so the descriptor broadcast that drives the next step is heard. The context is reset and
        // handed to the chain before the first event is performed on it.
        this.digitalKey = digitalKey

        isActive = true
        unregisterReceiver()
        registerReceiver()

        processContext.reset()
        processContext.stateFrom = ConnectionState.IDLE

        stateChain?.addTransitions(true, processContext)
        processContext.perform(ProtocolEvent.enableIndication)
    }

    /**
     * The READ_RANDOM_NONCE step calls this method, which fires writeRandomSigned on the given
     * session.
     */
    private fun requestRandomSigned(m: SessionState) {
        m.fire(ProtocolEvent.writeRandomSigned)
    }

    /**
     * The group comes from session -> toJustinResult -> opResult. A null at any link gives
     * UNKNOWN_RESULT. ACCEPTED and REJECTED are both reported as results, and any other group goes
     * to FirmwareErrorMapper as a failure.
     */
    private fun onProcessOk(m: SessionState) {
        logger.debug("ENTER PROCESS_OK")

        val sessionResult =
            m.session?.toJustinResult()?.let { OpResult.getGroup(it.opResult) } ?: OpResult.Group.UNKNOWN_RESULT

        if (sessionResult === OpResult.Group.ACCEPTED || sessionResult === OpResult.Group.REJECTED) {
            // session is non-null here, because a null session yields UNKNOWN_RESULT.
            processCallback.reportResult(m.session!!)
        } else {
            processCallback.onFailure(
                FirmwareErrorMapper.mapFirmwareError(
                    m.session?.toJustinResult()?.opResult
                )
            )
        }

        // Cleanup ends in IDLE, so the disconnect that follows reaches finishProcess without a
        // failure callback.
        unregisterReceiver()
        processStatus.setRunning(false)
        processContext.stateFrom = ConnectionState.IDLE
        digitalKey = null
    }

    private fun finishProcess() {
        abortProcess()
        digitalKey = null
    }

    /**
     * Registers a broadcast receiver in order to process the following events:
     * <ul>
     * <li>Data write finished.
     * <li>Data available.
     * <li>GATT descriptor wrote.
     * <li>GATT connected.
     * <li>GATT disconnected.
     * </ul>
     */
    private fun registerReceiver() {
        // The receiver object is created once and reused. Each call still registers it, which is
        // why updateKeyTags unregisters it first.
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // While processStatus is not running, every broadcast is answered with
                    // JustinException(407) and otherwise ignored.
                    if (!processStatus.isRunning) {
                        processCallback.onFailure(JustinException(407))
                        return
                    }

                    when (intent.action) {
                        "com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR" -> {
                            logger.debug("ACTION_GATT_WROTE_DESCRIPTOR received")
                            // A written descriptor means the indication request has completed, so
                            // the IDD/AT write can follow.
                            processContext.perform(ProtocolEvent.writeIddAndAt)
                        }

                        "com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED" -> {
                            // A finished write only clears isActive; the chain waits for the
                            // device's reply in ACTION_DATA_AVAILABLE.
                            isActive = false

                            logger.debug("ACTION_DATA_WRITE_FINISHED")
                        }

                        "com.oblevex.bluetooth.ACTION_GATT_CONNECTED" -> processStatus.setConnected(
                            true
                        )

                        "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED" -> {
                            logger.debug("ACTION_GATT_DISCONNECTED received")

                            processStatus.setConnected(false)

                            isActive = false

                            // abortProcess reports failure only if the run was not already back at
                            // IDLE.
                            abortProcess()
                        }

                        "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE" -> {
                            val hex = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA")
                            logger.debug("ACTION_DATA_AVAILABLE: $hex when ${processContext.stateFrom}")

                            // Example: for the reply "03" followed by 32 hex characters, the
                            // prefix check passes and label becomes those 32 characters. Any other
                            // length or prefix performs unexpectedResponse.
                            if (processContext.stateFrom === ConnectionState.WRITE_IDD_AND_AT) {
                                // Respuesta 0x03 de 17 bytes (34 caracteres hex) con el nonce
                                if (hex != null && hex.length == 34 && hex.substring(0, 2) == "03") {
                                    val random = hex.substring(2)
                                    processContext.label = random
                                    processContext.perform(ProtocolEvent.writeIddAndAtAck)
                                } else {
                                    processContext.perform(ProtocolEvent.unexpectedResponse)
                                }
                            } else if (processContext.stateFrom === ConnectionState.WRITE_SIGNED_RANDOM) {
                                val cachedRandom = processContext.label // Nonce original en hexadecimal
                                // The nonce is taken out of label before parsing, so a second
                                // reply in this state finds no cached nonce.
                                processContext.label = null

                                // Replies shorter than 4 characters, a tag other than "05", or a
                                // non-hex status byte return without any event, leaving the chain
                                // in WRITE_SIGNED_RANDOM.
                                if (hex == null || hex.isEmpty() || hex.length < 4) return
                                val tag = hex.substring(0, 2)
                                if (tag == "05") {
                                    val byte = hex.substring(2, 4)
                                    // Example: for "05" followed by "00", the status byte is 0x00.
                                    val statusCode: Byte? = if (byte.isHex()) byte.hexToByte() else null

                                    if (statusCode == null) return

                                    val newTlvList: MutableList<Tlv> = ArrayList()
                                    var auditData: ByteArray? = null

                                    try {
                                        // Six or more characters mean at least one payload byte
                                        // after the tag and status; anything shorter yields no
                                        // audit data.
                                        if (hex.length >= 6) {
                                            val payloadStr = hex.substring(4)
                                            val tlvs = parseTlvs(payloadStr.hexToBytes())
                                            for (tlv in tlvs) {
                                                // Audit data is built only from a TLV with tag 1 and
                                                // a 16-byte value, and only when the cached nonce
                                                // has at least 26 hex characters. A 32-character
                                                // nonce qualifies and is cut to 13 bytes.
                                                if (tlv.tagNumber == 1L &&
                                                    (cachedRandom?.length ?: 0) >= 26 &&
                                                    tlv.valueLength == 16
                                                ) {

                                                    // Primeros 13 bytes (26 caracteres hex) del nonce original
                                                    val nonceHex = cachedRandom!!.substring(0, 26)

                                                    // Al convertirlo de vuelta a ByteArray, obtenemos exactamente 13 bytes
                                                    val nonceBytes = nonceHex.hexToBytes()

                                                    // Se añade el TLV 1 recibido junto a un TLV 2 con el nonce
                                                    val newTlvTag2 = Tlv(2L, nonceBytes)

                                                    // Each matching TLV appends to the same list and
                                                    // reserializes it, so two matching TLVs give four
                                                    // entries in auditData.
                                                    newTlvList.add(tlv)
                                                    newTlvList.add(newTlvTag2)
                                                    auditData = AuditSerializer().serialize(newTlvList)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // A parse error is logged and swallowed, and the status
                                        // byte is still reported, without audit data.
                                        logger.error("Error parsing audits: ${e.localizedMessage}")
                                    }

                                    // Example: status 0x00 with no audit data gives the one-byte
                                    // payload [0x00]. With audit data, transform joins the status
                                    // and the serialized TLVs.
                                    val combinedPayload = if (auditData == null) {
                                        byteArrayOf(statusCode)
                                    } else {
                                        transform(statusCode, auditData)
                                    }

                                    // session is set before writeRandomSignedAck so that
                                    // onProcessOk can read it when PROCESS_OK is entered.
                                    processContext.session = OpResultReport(combinedPayload)
                                    processContext.perform(ProtocolEvent.writeRandomSignedAck)
                                }
                            }
                        }
                    }
                }
            }
        }

        BroadcastRegistrar.register(context, receiver, BleProtocolFactory.getGattIntentFilter())
    }

    /**
     * Indications are enabled on the notification characteristic, and the 0x02 and 0x04 requests
     * are written to the communication characteristic.
     */
    companion object {

        // Características GATT de comunicación y de notificación
        private const val CHAR_UUID_APP_COMMUNICATION: String = "B6E60003-E2E3-BC82-4C72-929D0D29CA17"
        private const val CHAR_UUID_APP_NOTIFICATION: String = "B6E60002-E2E3-BC82-4C72-929D0D29CA17"
    }
}
