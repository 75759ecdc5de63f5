package com.oblevex.justinmobile.obscured

import androidx.annotation.VisibleForTesting
import com.oblevex.justinmobile.sdk.hce.JustinHceBase
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

/**
 * This class implements the ISO-7816 layer which is responsible to:
 *  - handle MULTI-PART / SIMPLE messaging,
 *  - handle building of status words,
 *  - forward the request data to the stack coordinator and return its replies,
 *  - handle the overall transport flow logic.
 */
internal open class Iso7816Layer @VisibleForTesting constructor(
    stackVersion: StackVersion?
) : IsoLayer {
    // region declarations
    /**
     * Kinds of incoming APDU
     */
    internal enum class ApduType {
        /**
         * Matched when CLA equals simpleCla and INS equals getRespIns, with P1 and P2 zero and a
         * nonzero Le in byte 4.
         */
        GET_RESP,
        /**
         * Matched when CLA equals simpleCla and INS is anything else. The layout is header, Lc, Lc
         * data bytes and a trailing Le, so the command is 6 + Lc bytes long.
         */
        SIMPLE_REQ,
        /**
         * Matched on CLA 0x10 and INS 0xC2 with P1 and P2 zero. The layout is header, Lc and data
         * only, so the command is 5 + Lc bytes long with no Le.
         */
        MULTI_REQ
    }

    private val keyRetriever: KeyRetriever? = JustinHceBase.keyRetriever

    private val logger: ILogger = LoggerFactory.getLogger(Iso7816Layer::class.java)

    /**
     * The underlying security stack.
     */
    private lateinit var stackLayer: HceStackCoordinator

    /**
     * Buffered request data received in parts.
     */
    private var pendingData: ByteArray? = null

    /**
     * Response data still to be sent in parts.
     */
    private var pendingResponse: ByteArray? = null

    /**
     * Number of response bytes sent per APDU, capped at [maxLe]; -1 when unset.
     */
    private var leBytes: Int = -1


    /**
     * Complete request data to forward to the stack.
     */
    private var requestData: ByteArray? = null

    /**
     * CLA byte of SIMPLE_REQ and GET_RESP commands.
     */
    private var simpleCla: Byte = 0


    // region ISO handling

    /**
     * Maximum number of response bytes sent per APDU.
     */
    private val maxLe = 196

    /**
     * Remaining length announced when more than [maxLength] bytes are left.
     */
    private val overflowByte: Byte = 0xff.toByte()

    /**
     * Largest remaining length that fits in a single byte.
     */
    private val maxLength = 255
    /**
     * parseApduType throws for any CLA other than this one or simpleCla.
     */
    private val multiReqCla: Byte = 0x10.toByte()
    private val multiReqIns: Byte = 0xc2.toByte()
    /**
     * Under simpleCla, this INS makes the command a GET_RESP instead of a SIMPLE_REQ.
     */
    private val getRespIns: Byte = 0xc0.toByte()

    /**
     * Layer state-machine
     */
    internal enum class LayerState : StateLabel {
        SELECTED,
        MULTI_RECV,     // external data written in parts
        PROCESS,        // processing data
        MULTI_SEND;     // external data read (sent) in parts

        override fun stateName(): String = ""
    }

    /**
     * Layer transitions
     */
    internal enum class LayerEvent : EventLabel {
        onDisconnected,
        onSelect,
        onMultiReq,
        onSimpleReq,
        onMultiRsp,
        onSimpleRsp;

        override fun eventName(): String = ""
    }

    /**
     * This is created in buildTransitions, so every read of it must come after that call in init.
     */
    private lateinit var stateMachine: Iso7816Fsm

    // endregion
    // endregion

    // region Constructors

    init {
        logger.debug("Initializing ISO-7816-4 layer")
        // This must run before resetState, which sets the context of the state machine built here.
        // Reading the lateinit earlier throws.
        buildTransitions()
        // Both values are required. A null stackVersion, or a null JustinHceBase.keyRetriever at
        // construction, throws NullPointerException here.
        stackLayer = HceStackCoordinator(stackVersion!!, keyRetriever!!)
        resetState()
        logger.debug("ISO-7816-4 layer initialized")
    }

    private fun resetState() {
        // requestData is not cleared here, because every path into PROCESS assigns it before
        // forwarding.
        stateMachine.setContext(LayerState.SELECTED)
        pendingData = null
        pendingResponse = null
        leBytes = -1
    }

    // endregion

    @VisibleForTesting
    fun setStackCoordinator(stackCoordinator: HceStackCoordinator) {
        stackLayer = stackCoordinator
    }

    // region Lifecycle

    /**
     * Releases the underlying stack and resets the state machine.
     */
    override fun cleanUp() {
        logger.info("ISO-7816-4 layer, performing full-stack cleanUp")
        // Only the state is reset here. pendingData, pendingResponse and leBytes stay until a
        // later command reassigns them, and that always happens before any state reads them.
        stackLayer.release()
        stateMachine.setContext(LayerState.SELECTED)
    }

    // endregion
    // region Data handling

    /**
     * Events dispatcher. All the logic is here.
     *
     * In case of exception, state will be forcefully reset to [LayerState.SELECTED]
     */
    override fun processApdu(input: ByteArray): ByteArray {
        // The reply stays 6F00 if no branch assigns a response.
        var response = errorStatus()
        var keepRunning = true
        // The loop lets one APDU cross states. After onSimpleReq the next pass runs PROCESS with
        // the same input, so the stack's reply is returned in this same call.
        do {
            // The state is read again on every pass because dispatch changes it.
            val state = stateMachine.getContext() as LayerState
            try {
                // This runs on every pass, including in PROCESS and MULTI_SEND, so a malformed
                // APDU fails and resets the layer in any state.
                val inputType = parseApduType(input)
                when (state) {
                    LayerState.SELECTED -> {
                        logger.debug("ISO-7816-4 layer (SELECTED), treating data: " + ByteUtils.toHexString(input))
                        when (inputType) {
                            // Handling logic transitions on received APDU type
                            ApduType.SIMPLE_REQ -> {
                                logger.debug("ISO-7816-4 layer (SELECTED), got SIMPLE_REQ")
                                // Extract Le value
                                val leBytes = input[input.size - 1].toUByte()
                                    .toInt()
                                // The last byte is Le because parseApduType fixed the length at 6
                                // + Lc. An Le of 0x00 is rejected rather than read as 256.
                                if (leBytes < 0x01
                                ) {
                                    throw IsoRuntimeException("Invalid Le size!")
                                }
                                // This assigns the field, which the local of the same name
                                // shadows. The cap at maxLe turns Le 0xFF into 196 and leaves Le
                                // 0x20 as 32.
                                this.leBytes = leBytes.coerceAtMost(maxLe)
                                // extract data from the command
                                requestData = extractData(input)
                                // dispatch to PROCESS state which forwards to target stack
                                stateMachine.dispatch(LayerEvent.onSimpleReq)
                            }
                            ApduType.GET_RESP -> {
                                logger.debug("ISO-7816-4 layer (SELECTED), got GET_RESP")
                                // Not a valid case for GET_RESP in this state
                                throw IsoRuntimeException("Invalid command!")
                            }
                            ApduType.MULTI_REQ -> {
                                logger.debug("ISO-7816-4 layer (SELECTED), got MULTI_REQ")
                                // Lc is byte 4 and data starts at byte 5. The 5 + Lc length check
                                // in parseApduType keeps the copy in bounds.
                                val lcBytes = input[4].toUByte()
                                    .toInt()
                                if (lcBytes < 0x01
                                ) {
                                    throw IsoRuntimeException("Invalid Lc size!")
                                }
                                // This replaces any earlier buffer and starts a new multi-part
                                // request.
                                pendingData = ByteArray(lcBytes)
                                System.arraycopy(input, 5, pendingData!!, 0, lcBytes)
                                // The fragment is acknowledged with 9000 and the call stops here.
                                // Nothing is forwarded until the final fragment arrives as a
                                // SIMPLE_REQ.
                                response = successStatus()
                                stateMachine.dispatch(LayerEvent.onMultiReq)
                                keepRunning = false
                            }
                            else -> {
                                // ignoring here, not valid for this state
                            }
                        }
                    }
                    LayerState.MULTI_RECV -> {
                        logger.debug("ISO-7816-4 layer (MULTI_RECV), treating data: " + ByteUtils.toHexString(input))
                        when (inputType) {
                            // A SIMPLE_REQ ends the multi-part request. Its data is the last
                            // fragment and its Le sets the response part size.
                            ApduType.SIMPLE_REQ -> {
                                logger.debug("ISO-7816-4 layer (MULTI_WRITE), got MULTI_WRITE")
                                val lcBytes = input[4].toUByte()
                                    .toInt()
                                if (lcBytes < 0x01
                                ) {
                                    throw IsoRuntimeException("Invalid Lc size!")
                                }
                                val leBytes = input[input.size - 1].toUByte()
                                    .toInt()
                                if (leBytes < 0x01
                                ) {
                                    throw IsoRuntimeException("Invalid Le size!")
                                }
                                this.leBytes = leBytes.coerceAtMost(maxLe)
                                // Buffered fragments come first, then this command's data. For
                                // example, 150 buffered bytes plus Lc 40 give a 190-byte request.
                                requestData = ByteArray(pendingData!!.size + lcBytes)
                                System.arraycopy(
                                    pendingData!!,
                                    0,
                                    requestData!!,
                                    0,
                                    pendingData!!.size
                                )
                                System.arraycopy(
                                    input,
                                    5,
                                    requestData!!,
                                    pendingData!!.size,
                                    lcBytes
                                )
                                // The buffer is cleared once merged into requestData.
                                pendingData = null
                                // This moves to PROCESS. keepRunning is still true, so the next
                                // pass forwards the merged request.
                                stateMachine.dispatch(LayerEvent.onSimpleReq)
                            }
                            // A GET_RESP during an upload is an error. The catch below drops the
                            // buffered fragments and returns to SELECTED.
                            ApduType.GET_RESP -> {
                                logger.debug("ISO-7816-4 layer (MULTI_RECV), got GET_RESP")
                                throw IsoRuntimeException("Invalid command!")
                            }
                            // Further fragments are appended in arrival order. The state stays
                            // MULTI_RECV and each fragment is acknowledged with 9000.
                            ApduType.MULTI_REQ -> {
                                logger.debug("ISO-7816-4 layer (MULTI_REQ), got MULTI_REQ")
                                val lcBytes = input[4].toUByte()
                                    .toInt()
                                if (lcBytes < 0x01
                                ) {
                                    throw IsoRuntimeException("Invalid Lc size!")
                                }
                                // append this fragment to the buffered data
                                val chunk = ByteArray(lcBytes)
                                System.arraycopy(input, 5, chunk, 0, lcBytes)
                                // The buffer is rebuilt with the old data first, so 100 buffered
                                // bytes plus Lc 50 give 150.
                                val newBuf = ByteArray(chunk.size + pendingData!!.size)
                                System.arraycopy(pendingData!!, 0, newBuf, 0, pendingData!!.size)
                                System.arraycopy(chunk, 0, newBuf, pendingData!!.size, chunk.size)
                                pendingData = newBuf
                                response = successStatus()
                                keepRunning = false
                            }
                            else -> {
                                // ignoring here, not valid for this state
                            }
                        }
                    }
                    // PROCESS is only reached on a second pass within the same call, with
                    // requestData set by the SIMPLE_REQ that dispatched onSimpleReq.
                    LayerState.PROCESS -> {
                        logger.debug("ISO-7816-4 layer (PROCESS), treating data: " + ByteUtils.toHexString(input))
                        val responseData = stackLayer.forwardToStack(requestData!!)
                        // If the response doesn't fit in Le, send the first part and announce the rest
                        if (responseData.size > leBytes) {
                            val dataPart = ByteArray(leBytes)
                            System.arraycopy(responseData, 0, dataPart, 0, leBytes)
                            // For example, with leBytes 196 a 500-byte reply sends 196 bytes now
                            // and keeps 304.
                            pendingResponse = ByteArray(responseData.size - leBytes)
                            System.arraycopy(
                                responseData,
                                leBytes,
                                pendingResponse!!,
                                0,
                                responseData.size - leBytes
                            )
                            // This announces the total still pending, not the size of the next
                            // part, so 304 bytes left gives 61 FF.
                            response = buildMultiResponse(
                                dataPart,
                                responseData.size - leBytes
                            )
                            // MULTI_SEND then serves the kept bytes on the following commands.
                            stateMachine.dispatch(LayerEvent.onMultiRsp)
                        } else {
                            response = appendSuccess(responseData)
                            stateMachine.dispatch(LayerEvent.onSimpleRsp)
                        }
                        logger.debug("ISO-7816-4 layer (PROCESS), responding data: " + ByteUtils.toHexString(response))
                        keepRunning = false
                    }
                    // Any well-formed command here, not only GET_RESP, returns the next part. Its
                    // Le is not read, so parts keep the size set by the request.
                    LayerState.MULTI_SEND -> {
                        logger.debug("ISO-7816-4 layer (MULTI_SEND), treating data: " + ByteUtils.toHexString(input))
                        // we can ignore incoming data, it doesn't really matter if we have GET_RESP or not
                        val leftData = pendingResponse!!.size
                        // If the rest doesn't fit in Le, send the next part and announce the rest
                        if (leftData > leBytes) {
                            // Continuing the example, 304 pending bytes send 196 now with 61 6C
                            // and keep 108. The next command gets those 108 bytes with 9000.
                            val dataPart = ByteArray(leBytes)
                            System.arraycopy(pendingResponse!!, 0, dataPart, 0, leBytes)
                            val remaining = ByteArray(pendingResponse!!.size - leBytes)
                            System.arraycopy(
                                pendingResponse!!,
                                leBytes,
                                remaining,
                                0,
                                pendingResponse!!.size - leBytes
                            )
                            response = buildMultiResponse(
                                dataPart,
                                pendingResponse!!.size - leBytes
                            )
                            pendingResponse = remaining
                        } else {
                            // This is the last part: at most leBytes bytes plus 9000, then back to
                            // SELECTED.
                            response = appendSuccess(pendingResponse)
                            stateMachine.dispatch(LayerEvent.onSimpleRsp)
                        }
                        logger.debug("ISO-7816-4 layer (MULTI_SEND), responding data: " + ByteUtils.toHexString(response))
                        keepRunning = false
                    }
                    else -> {
                        // Do nothing. All other states are automatic and shouldn't be accounted for
                    }
                }
            } catch (e: TaskException) {
                // Both caught types end the exchange the same way: the stack is released, the
                // buffers are cleared back to SELECTED and the reply is 6F00.
                logger.error(
                    "ISO-7816-4 layer, event logic violation: " + e.localizedMessage
                )
                stackLayer.release()
                resetState()
                keepRunning = false
                response = errorStatus()
            } catch (e: IsoRuntimeException) {
                logger.error("ISO-7816-4 layer, runtime exception: " + e.localizedMessage)
                stackLayer.release()
                resetState()
                keepRunning = false
                response = errorStatus()
            }
        } while (keepRunning)
        return response
    }

    /**
     * 90 00 is the ISO 7816-4 status word for normal completion.
     */
    private fun successStatus(): ByteArray {
        return byteArrayOf(0x90.toByte(), 0x00)
    }
    // endregion
    // region Error mapping

    /**
     * Extract data part from the command.
     * @param input APDU command received
     * @return ByteArray extracted data
     */
    private fun extractData(input: ByteArray): ByteArray {
        // this is SIMPLE_REQ aka we minimally need this
        if (input.size < 6) {
            // The header, Lc and Le alone take six bytes.
            throw IsoRuntimeException(
                "Trying to extract data but it's not long enough to have data!"
            )
        }
        val requestDataSize = input[4]
        if (requestDataSize.toUByte()
                .toInt() < 0x01
        ) {
            throw IsoRuntimeException("Trying to extract data but size is invalid!")
        }
        // Lc is read unsigned, so up to 255 data bytes are copied from offset 5.
        val data = ByteArray(requestDataSize.toUByte()
            .toInt())
        // extract from incoming data
        System.arraycopy(input, 5, data, 0, requestDataSize.toUByte()
            .toInt())
        return data
    }

    /**
     * A null input throws NullPointerException. Otherwise the data is followed by 90 00, so 3
     * bytes become 5.
     */
    private fun appendSuccess(input: ByteArray?): ByteArray {
        val status = successStatus()
        val buf = ByteArray(input!!.size + status.size)
        System.arraycopy(input, 0, buf, 0, input.size)
        System.arraycopy(status, 0, buf, input.size, status.size)
        return buf
    }

    /**
     * Notifies the underlying stack that a response was received.
     */
    override fun reset() {
        // Only the stack is notified; the layer state and buffers are left as they are.
        stackLayer.onResponseReceived()
    }

    /**
     * Passes the error code on to the underlying stack.
     */
    override fun onError(errorCode: Int) {
        stackLayer.setErrorCode(errorCode)
    }
    // endregion

    // region Helpers

    /**
     * @param input APDU to parse
     * @return ApduType
     * @throws IsoRuntimeException if input is not a valid ISO7816-4 packet
     */
    private fun parseApduType(input: ByteArray): ApduType {
        // Every kind of command needs CLA, INS, P1, P2 and one length byte.
        if (input.size < 5) {
            throw IsoRuntimeException("Invalid ISO-7816-4 packet length")
        }
        val apduType: ApduType
        // The branch values are checked in order, so simpleCla is tried before multiReqCla.
        when (input[0]) {
            simpleCla -> {
                // For GET_RESP only the first five bytes are checked, and byte 4 is read as Le.
                if (input[1] == getRespIns) {
                    // P1 and P2 for GET_RESP should be zero
                    if (input[2].toInt() != 0) {
                        throw IsoRuntimeException("Invalid ISO-7816-4 GET_REST P1 byte")
                    }
                    if (input[3].toInt() != 0) {
                        throw IsoRuntimeException("Invalid ISO-7816-4 GET_REST P2 byte")
                    }
                    if (input[4].toUByte()
                            .toInt() < 0x01
                    ) {
                        throw IsoRuntimeException("Invalid ISO-7816-4 GET_REST Le byte")
                    }
                    apduType = ApduType.GET_RESP
                } else {
                    // Only case without Lc is if we deal with GET_RESP command and we handle this case above
                    val lc = input[4]
                    // Lc 0 is rejected, so a SIMPLE_REQ always carries data.
                    if (lc.toUByte()
                            .toInt() < 0x01
                    ) {
                        throw IsoRuntimeException("Invalid ISO-7816-4 SIMPLE_REQ Lc byte")
                    }
                    // LC length should match the packet
                    if (input.size != 6 + lc.toUByte()
                            .toInt()
                    ) {
                        throw IsoRuntimeException("Unknown ISO-7816-4 command")
                    }
                    apduType = ApduType.SIMPLE_REQ
                }
            }
            multiReqCla -> {
                if (input[1] != multiReqIns) {
                    throw IsoRuntimeException("Invalid ISO-7816-4 MULTI_REQ INS byte")
                }
                if (input[2].toInt() != 0) {
                    throw IsoRuntimeException("Invalid ISO-7816-4 MULTI_REQ P1 byte")
                }
                if (input[3].toInt() != 0) {
                    throw IsoRuntimeException("Invalid ISO-7816-4 MULTI_REQ P2 byte")
                }
                val lcMulti = input[4].toUByte()
                    .toInt()
                if (lcMulti < 0x01
                ) {
                    throw IsoRuntimeException("Invalid ISO-7816-4 MULTI_REQ Lc byte")
                }
                // For example, Lc 200 requires exactly 205 bytes, so no trailing Le is allowed.
                if (input.size != 5 + lcMulti) {
                    throw IsoRuntimeException("Invalid ISO-7816-4 MULTI_REQ packet length")
                }
                apduType = ApduType.MULTI_REQ
            }
            else -> {
                throw IsoRuntimeException("Invalid ISO-7816-4 packet")
            }
        }
        return apduType
    }

    companion object {
        fun memoryFailureStatus(): ByteArray {
            return byteArrayOf(0x66.toByte(), 0x00)
        }
    }

    /**
     * Builds the state machine transitions and attaches them to the layer FSM.
     */
    private fun buildTransitions() {
        // Each call builds a new Iso7816Fsm. resetState depends on it being attached first.
        stateMachine = Iso7816Fsm()
        // SELECTED goes to MULTI_RECV on onMultiReq or to PROCESS on onSimpleReq. From PROCESS,
        // onSimpleRsp returns to SELECTED and onMultiRsp leads to MULTI_SEND. onDisconnected leads
        // back to SELECTED. Every event that processApdu dispatches appears here.
        TransitionBuilder.create(LayerState.SELECTED)
                .addTransitions( // SELECTED
                    TransitionBuilder.forEvent(
                        LayerEvent.onMultiReq
                    )
                        .internalTransition(LayerState.MULTI_RECV)
                        .chainTo(
                            TransitionBuilder.forEvent(LayerEvent.onSimpleReq)
                                .internalTransition(LayerState.PROCESS)
                                .chainTo(),
                            TransitionBuilder.forEvent(LayerEvent.onDisconnected)
                                .internalTransition(LayerState.SELECTED)
                                .chainTo()
                        ),
                    TransitionBuilder.forEvent(
                        LayerEvent.onSimpleReq
                    )
                        .internalTransition(LayerState.PROCESS)
                        .chainTo(
                            TransitionBuilder.forEvent(
                                LayerEvent.onSimpleRsp
                            )
                                .internalTransition(LayerState.SELECTED)
                                .chainTo(),
                            TransitionBuilder.forEvent(
                                LayerEvent.onMultiRsp
                            )
                                .internalTransition(LayerState.MULTI_SEND)
                                .chainTo(
                                    TransitionBuilder.forEvent(
                                        LayerEvent.onSimpleRsp
                                    )
                                        .internalTransition(LayerState.SELECTED)
                                        .chainTo(),
                                    TransitionBuilder.forEvent(
                                        LayerEvent.onDisconnected
                                    )
                                        .internalTransition(LayerState.SELECTED)
                                        .chainTo()
                                ),
                            TransitionBuilder.forEvent(
                                LayerEvent.onDisconnected
                            )
                                .internalTransition(LayerState.SELECTED)
                                .chainTo()
                        )
                )
                .build(InlineSerialExecutor())
                .attachTo(stateMachine)
    }

    /**
     * Builds the response for MULTI flow.
     * <p>
     * The response is '61XX', appended to the data part, where XX is the number of bytes
     * still to be sent, or 0xff if more than 255 bytes are left.
     * @param input The data to be sent
     * @param bytesLeftInData The number of bytes left in data
     * @return A ByteArray containing the response
     */
    private fun buildMultiResponse(input: ByteArray, bytesLeftInData: Int): ByteArray {

        // We need to send the 61 as first byte on all cases
        // Then if we have more than 255 bytes left to send, we need to
        // send 0xff as the second byte
        // The second byte otherwise just has to be bytesLeftInData
        val aBytes =
            if (bytesLeftInData > maxLength)
                // More than 255 bytes left cannot fit in one byte, so FF is sent. For example, 300
                // left gives 61 FF and 108 left gives 61 6C.
                byteArrayOf(0x61.toByte(), overflowByte)
            else
                byteArrayOf(0x61.toByte(), bytesLeftInData.toByte())

        // The data comes first, then the two status bytes.
        val result = ByteArray(input.size + aBytes.size)
        System.arraycopy(input, 0, result, 0, input.size)
        System.arraycopy(aBytes, 0, result, input.size, aBytes.size)
        return result
    }

    /**
     * This is also the default reply of processApdu, and every caught error answers 6F 00.
     */
    private fun errorStatus(): ByteArray {
        return byteArrayOf(0x6f.toByte(), 0x00)
    }
    // region finite state machine
    /**
     * FSM for the ISO-7816 layer.
     */
    inner class Iso7816Fsm : Task()
    // endregion
}
