/*
 * Dispatches byte-level commands against a two-state machine and replies with a status byte,
 * sometimes followed by data. handleCommand identifies each packet by its first byte, checks it
 * against the current state (READY or CONNECTED), validates its length, and then runs it. Open
 * loads a DigitalKey through KeyProcessor and records whether read/write is allowed. ReadTag and
 * WriteTag use tags of that key, gated by each tag's access flags and the caller's secureSession
 * flag. Close stores an operation result in the audit tag and returns to READY. Shared state is
 * key, readWriteEnabled and the listener whose context is read as the current state.
 */
package com.oblevex.justinmobile.obscured

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

/**
 * JustIN commands dispatcher and handler
 */
open class JustinProtocol(
    private val mStateCoordinator: StackCallback,
    private val outputInstance: KeyProcessor
) {
    /**
     * Throws IsoRuntimeException when no key is held; otherwise readKeyTagData returns the raw
     * data of the key's kN tag, and that call also throws if the tag is absent.
     */
    open val keyData: ByteArray
        get() {
            if (key == null) {
                throw IsoRuntimeException("No key selected, cannot provide kN")
            } else {
                return readKeyTagData()
            }
        }
    /**
     * Set by an Open command or at construction, and cleared when loading fails; every tag
     * operation throws IsoRuntimeException while it is null.
     */
    private var key: DigitalKey? = null
    private var stateMachine: StateMachine<ProtocolListener>? = null
    private var listener: ProtocolListener? = null
    private val logger: ILogger = LoggerFactory.getLogger(JustinProtocol::class.java)
    /**
     * Comes from the second value of processOpen's pair, or becomes true once a key is retrieved
     * at construction. While it is false, writeTagData rejects every write except those to the two
     * audit tags, answering NOT_FOUND.
     */
    private var readWriteEnabled = false

    /**
     * The init block must stay below the property declarations, because initializers run in
     * textual order. If it ran earlier, logger would not be set yet, and the later `key = null`
     * initializer would erase a key retrieved in setupStateMachine.
     */
    init {
        logger.debug("Initializing JustIN Mobile Protocol layer")
        setupStateMachine()
        logger.debug("JustIN Mobile Protocol layer initialized")
    }

    /**
     * Both constants report the same stateKey value.
     */
    enum class NfcState : StateLabel {
        READY,
        CONNECTED;

        override val stateKey: String
            get() = "nfs_state"
    }

    enum class NfcEvent : EventLabel {
        OnOpen,
        OnClose;

        override val eventKey: String
            get() = "nfc_event"
    }

    /**
     * Produced by identifyCommand from the first packet byte, one constant per tag in the
     * companion object.
     */
    enum class Command {
        Open,
        Close,
        ReadTag,
        WriteTag
    }

    /**
     * Each reply starts with the code of one of these values.
     */
    enum class Status2(val code: Byte) {
        SUCCESS(0x00),
        GENERIC_ERROR(0x01),
        NOT_FOUND(0x02);
    }

    /**
     * Everything after the command tag goes to processOpen; the pair's first value becomes the key
     * and its second value becomes the read/write flag. Any exception clears the key and yields
     * NOT_FOUND, while readWriteEnabled keeps its earlier value.
     */
    private fun processOpenCommand(input: ByteArray): Status2 {
        return try {
            // The installation data follows the command tag.
            val localKey = outputInstance.processOpen(input.copyOfRange(1, input.size))
            key = localKey.first
            readWriteEnabled = localKey.second
            Status2.SUCCESS
        } catch (e: Exception) {
            logger.debug("Failed processing OPEN Command: ${e.localizedMessage!!}")
            key = null
            Status2.NOT_FOUND
        }
    }

    /**
     * Gives the same single byte as encodeStatusReply and encodeStatusOnly.
     */
    private fun encodeStatus(status: Status2): ByteArray {
        return byteArrayOf(status.code)
    }

    /**
     * Requires the tag plus at least eight more bytes, so a 9-byte packet passes and an 8-byte
     * packet gets GENERIC_ERROR.
     */
    private fun validateOpenCommand(input: ByteArray): Status2 {
        if (input.size < 9) {
            logger.debug("Invalid OPEN size")
            return Status2.GENERIC_ERROR
        }
        if (input[0] != OPEN_TAG) {
            logger.debug("Invalid OPEN Command value")
            return Status2.GENERIC_ERROR
        }
        return Status2.SUCCESS
    }

    /**
     * Exactly two bytes are required, the tag and a one-byte tag id: [0x02, 0x05] passes, while
     * [0x02] or [0x02, 0x05, 0x00] get GENERIC_ERROR.
     */
    private fun validateReadTagCommand(input: ByteArray): Status2 {
        if (input.size != 2) {
            logger.debug("Invalid READ TAG size")
            return Status2.GENERIC_ERROR
        }
        if (input[0] != READ_TAG_TAG) {
            logger.debug("Invalid READ TAG Command value")
            return Status2.GENERIC_ERROR
        }
        /*
         * No validation for tag
         */return Status2.SUCCESS
    }

    /**
     * Exactly two bytes are required, the tag and the operation result byte that
     * handleCloseCommand stores; so the size check in handleCloseCommand always holds when reached
     * from here.
     */
    private fun validateCloseCommand(input: ByteArray): Status2 {
        if (input.size != 2) {
            logger.debug("Invalid CLOSE size")
            return Status2.GENERIC_ERROR
        }
        if (input[0] != CLOSE_TAG) {
            logger.debug("Invalid CLOSE Command value")
            return Status2.GENERIC_ERROR
        }
        return Status2.SUCCESS
    }

    /**
     * Requires the tag and a tag id, and allows zero or more data bytes after them; [0x03, 0x07]
     * therefore writes empty data to tag 0x07.
     */
    private fun validateWriteTagCommand(input: ByteArray): Status2 {
        if (input.size < 2) {
            logger.debug("Invalid WRITE TAG size")
            return Status2.GENERIC_ERROR
        }
        if (input[0] != WRITE_TAG_TAG) {
            logger.debug("Invalid WRITE TAG Command value")
            return Status2.GENERIC_ERROR
        }
        /*
         * No validation for data
         */return Status2.SUCCESS
    }

    /**
     * Builds READY → CONNECTED on OnOpen and CONNECTED → READY on OnClose, then starts the machine
     * with a fresh listener, which holds the current state.
     */
    private fun setupStateMachine() {
        stateMachine = TransitionBuilder.create(NfcState.READY)
            .addTransitions(
                TransitionBuilder.forEvent(NfcEvent.OnOpen)
                    .transitionTo(NfcState.CONNECTED)
                    .chainTo(
                        TransitionBuilder.forEvent(NfcEvent.OnClose)
                            .transitionTo(NfcState.READY)
                            .chainTo()
                    )
            )
            .build(InlineSerialExecutor())
        listener = ProtocolListener()
        stateMachine!!.start(listener!!)
        // For any coordinator other than HceStackCoordinator the machine moves straight to
        // CONNECTED, so a later Open is answered with GENERIC_ERROR. The key is fetched up front
        // instead; if that fails, key stays null and readWriteEnabled stays false, so tag commands
        // then throw.
        if (mStateCoordinator !is HceStackCoordinator) {
            stateMachine!!.dispatch(NfcEvent.OnOpen, listener!!)
            try {
                key = outputInstance.retrieveKey()
                readWriteEnabled = true
            } catch (e: Exception) {
                logger.debug("Failed retrieving Key: ${e.localizedMessage!!}")
                key = null
            }
        }
    }

    private fun encodeStatusReply(status: Status2): ByteArray {
        return byteArrayOf(status.code)
    }

    /**
     * The safe call makes both a missing key and a missing kN tag throw the same
     * IsoRuntimeException.
     */
    private fun readKeyTagData(): ByteArray {
        val index = KeyTagRequest(KeyTagType.kNTagId())
        if (key?.getKeyTag(index) == null) throw IsoRuntimeException("Key wasn't initialized")
        val instKN = key!!.getKeyTag(index)
        return instKN!!.rawData
    }

    /**
     * Replaces the audit tag's raw data with an OpResultReport built from the whole payload, which
     * must be non-empty. Failures after the up-front checks, including a missing audit tag, are
     * only logged, so the caller still reports SUCCESS.
     */
    private fun updateAudit(opResultAndReportData: ByteArray?) {
        if (key == null) throw IsoRuntimeException("Key wasn't retrieved on initialization")
        if (opResultAndReportData == null || opResultAndReportData.isEmpty()) {
            throw IsoRuntimeException("Invalid audit and opResult size")
        }
        try {
            val index = KeyTagRequest(KeyTagType.auditTagId())
            val auditTag = key!!.getKeyTag(index)
            auditTag!!.rawData =
                OpResultReport(
                    opResultAndReportData
                ).getRawBytes()
            key!!.updateKeyTag(auditTag)
        } catch (e: Exception) {
            logger.error("JustIN Mobile Protocol layer, updateAudit: ${e.localizedMessage!!}")
        }
    }

    /**
     * The first byte chooses the command and the listener's context supplies the state, and only
     * commands valid for that state are run. secureSession is passed on to the read and write
     * access checks.
     */
    open fun handleCommand(input: ByteArray, secureSession: Boolean): ByteArray {
        DeviceUtils.logDebug("JustIN Mobile Protocol layer, identifying command for packet: ", toHexString(input), logger)
        var result: ByteArray
        // This call sits outside the try, so an empty packet or an unknown first byte escapes as
        // IsoRuntimeException.
        val command = identifyCommand(input)
        val state = listener!!.context as NfcState
        try {
            when (state) {
                // In READY only Open is handled; any other command gets GENERIC_ERROR and the
                // state stays the same.
                NfcState.READY -> if (command == Command.Open) {
                    logger.debug("JustIN Mobile Protocol layer, treating OPEN command: ${toHexString(input)}")
                    /* Validate input parameters */
                    val status =
                        validateOpenCommand(input)
                    result = if (status == Status2.SUCCESS) {
                        /* Process command */
                        encodeStatusReply(
                            processOpenCommand(input)
                        )
                    } else {
                        // buildResponse returns just the status byte for any non-success status,
                        // so the empty array is never sent.
                        val errorResponse =
                            Pair<Status2, ByteArray>(
                                status,
                                ByteArray(0)
                            )
                        buildResponse(errorResponse)
                    }
                    logger.debug("JustIN Mobile Protocol layer, responding to OPEN command: ${toHexString(result)}")
                    // Fired whatever the status, so a failed Open still leaves the machine
                    // CONNECTED with a null key.
                    stateMachine!!.fire(NfcEvent.OnOpen, listener!!)
                } else {
                    result = encodeStatusReply(Status2.GENERIC_ERROR)
                    logger.debug("JustIN Mobile Protocol layer, received something aside from OPEN when READY")
                }
                NfcState.CONNECTED -> {
                    when (command) {
                        Command.ReadTag -> {
                            logger.debug("JustIN Mobile Protocol layer, treating READ TAG command: ${toHexString(input)}")
                            /* Validate input parameters */
                            val status =
                                validateReadTagCommand(
                                    input
                                )
                            // On success the reply is the status byte followed by the tag data,
                            // for example [0x00, 0xAA, 0xBB] for data [0xAA, 0xBB]. A failed
                            // lookup or access check yields only its status byte.
                            result = if (status == Status2.SUCCESS) {
                                /* Process command */
                                buildResponse(readTagFromCommand(input, secureSession))
                            } else {
                                val errorResponse =
                                    Pair(status, byteArrayOf(0))
                                buildResponse(errorResponse)
                            }
                            logger.debug("JustIN Mobile Protocol layer, responding to READ TAG command: ${toHexString(result)}")
                        }
                        Command.WriteTag -> {
                            logger.debug("JustIN Mobile Protocol layer, treating WRITE TAG command: ${toHexString(input)}")
                            /* Validate input parameters */
                            val status =
                                validateWriteTagCommand(
                                    input
                                )
                            // Writes always reply with a single status byte.
                            result = if (status == Status2.SUCCESS) {
                                /* Process command */
                                val response =
                                    writeTagFromCommand(
                                        input,
                                        secureSession
                                    )
                                encodeStatus(response)
                            } else {
                                encodeStatus(status)
                            }
                            logger.debug("JustIN Mobile Protocol layer, responding to WRITE TAG command: ${toHexString(result)}")
                        }
                        Command.Close -> {
                            logger.debug("JustIN Mobile Protocol layer, treating CLOSE command: ${toHexString(input)}")
                            /* Validate input parameters */
                            val status =
                                validateCloseCommand(input)
                            result = if (status == Status2.SUCCESS) {
                                val statusResponse = handleCloseCommand(input)
                                encodeStatusOnly(statusResponse)
                            } else {
                                encodeStatusOnly(status)
                            }
                            logger.debug("JustIN Mobile Protocol layer, responding to CLOSE command: ${
                                toHexString(result)
                            }")
                            // Fired after any CLOSE reply, so the machine returns to READY even
                            // when validation failed.
                            stateMachine!!.fire(NfcEvent.OnClose, listener!!)
                        }
                        // A repeated Open while connected is refused and leaves the state
                        // unchanged.
                        Command.Open -> result = encodeStatusReply(Status2.GENERIC_ERROR)
                    }
                }
            }
        } catch (e: TaskException) {
            logger.error("Invalid event, logic violation: ${e.localizedMessage}")
            throw IsoRuntimeException(e.localizedMessage.toString())
        }
        return result
    }

    /**
     * Matches only the first byte against the four tags; payload length is checked later by the
     * validators.
     */
    private fun identifyCommand(input: ByteArray): Command {
        if (input.isEmpty()) {
            throw IsoRuntimeException("Invalid JustIN Mobile Protocol Command size")
        }
        if (input[0] == OPEN_TAG) {
            DeviceUtils.logDebug("JustIN Mobile Protocol layer, identified command OPEN for packet: ", toHexString(input), logger)
            return Command.Open
        }
        if (input[0] == CLOSE_TAG) {
            DeviceUtils.logDebug("JustIN Mobile Protocol layer, identified command CLOSE for packet: ", toHexString(input), logger)
            return Command.Close
        }
        if (input[0] == READ_TAG_TAG) {
            DeviceUtils.logDebug("JustIN Mobile Protocol layer, identified command READ TAG for packet: ", toHexString(input), logger)
            return Command.ReadTag
        }
        if (input[0] == WRITE_TAG_TAG) {
            DeviceUtils.logDebug("JustIN Mobile Protocol layer, identified command WRITE TAG for packet: ", toHexString(input), logger)
            return Command.WriteTag
        }

        throw IsoRuntimeException("Invalid JustIN Mobile Protocol Command Tag")
    }

    /**
     * The second packet byte alone forms the one-byte tag id passed to getTagData.
     */
    private fun readTagFromCommand(
        input: ByteArray,
        secureSession: Boolean
    ): Pair<Status2, ByteArray> {
        if (key == null) {
            throw IsoRuntimeException("No key is present or requested tag is not valid")
        }
        val tagId =
            KeyTagRequest(byteArrayOf(input[1]))
        return getTagData(tagId, secureSession)
    }

    /**
     * Success yields the status followed by the data, so a 2-byte payload becomes a 3-byte reply.
     * Any other status yields the status byte alone.
     */
    private fun buildResponse(readResult: Pair<Status2, ByteArray>): ByteArray {
        val statusCode = byteArrayOf(readResult.first.code)
        if (readResult.first != Status2.SUCCESS) return statusCode
        /* Response is in fact "statusCode | data" */
        val response = ByteArray(readResult.second.size + 1)
        System.arraycopy(statusCode, 0, response, 0, 1)
        System.arraycopy(
            /* src       */
            readResult.second,
            /* src start */
            0,
            /* dest      */
            response,
            /* dest start */
            1,
            /* Bytes to copy */
            readResult.second.size
        )
        return response
    }

    /**
     * The tag id is byte 1 and the data is everything from byte 2 on: [0x03, 0x10, 0xAA, 0xBB]
     * writes [0xAA, 0xBB] to tag 0x10.
     */
    private fun writeTagFromCommand(input: ByteArray, secureSession: Boolean): Status2 {
        if (key == null) {
            throw IsoRuntimeException("No key is present or requested tag is not valid")
        }
        val tagId =
            KeyTagRequest(byteArrayOf(input[1]))
        val data =
            ByteArray(input.size - 2)
        System.arraycopy( /* src       */
            input,  /* src start */2, /* dest      */
            data,  /* dest start */0, /* Bytes to copy */
            input.size - 2
        )
        return writeTagData(tagId, data, secureSession)
    }

    /**
     * Stores the second packet byte as the operation result in the audit tag, then always answers
     * SUCCESS when a key is held.
     */
    private fun handleCloseCommand(input: ByteArray): Status2 {
        if (key == null) {
            throw IsoRuntimeException("No key is present")
        }
        if (input.size > 1) {
            updateOpResult(input[1])
        }
        return Status2.SUCCESS
    }

    private fun encodeStatusOnly(status: Status2): ByteArray {
        return byteArrayOf(status.code)
    }

    /**
     * The checks run in order. A missing tag gives NOT_FOUND, and a legacy tag is returned without
     * any flag checks. Next, a tag lacking READABLE gives NOT_FOUND. Last, outside a secure
     * session, a tag lacking READ_WITHOUT_SECURITY gives GENERIC_ERROR. The 0x00 byte in each
     * error pair is dropped by buildResponse.
     */
    private fun getTagData(tagId: KeyTagRequest, secureSession: Boolean): Pair<Status2, ByteArray> {
        if (key == null) throw IsoRuntimeException("Key wasn't initialized")
        logger.debug("JustIN Mobile Protocol layer (getTagData)")
        val instKN = key!!.getKeyTag(tagId)
        if (instKN == null) {
            logger.debug("JustIN Mobile Protocol layer (getTagData): Tag doesn't exist in key")
            return Pair(Status2.NOT_FOUND, byteArrayOf(0x00))
        }
        if (instKN.isLegacyTag) {
            logger.debug("JustIN Mobile Protocol layer (getTagData - ${toHexString(instKN.identifier.value)}): Sending ${instKN.rawDataHex}")
            return Pair(Status2.SUCCESS, instKN.rawData)
        }
        // Non-legacy tags are assumed to carry flags; null flags would throw here.
        if (!instKN.flags!!.contains(TagRecord.AccessFlag.READABLE)) {
            logger.debug("JustIN Mobile Protocol layer (getTagData - ${toHexString(instKN.identifier.value)}): Tag not readable")
            return Pair(Status2.NOT_FOUND, byteArrayOf(0x00))
        }
        if (!secureSession && !instKN.flags!!.contains(TagRecord.AccessFlag.READ_WITHOUT_SECURITY)) {
            logger.debug(
                "JustIN Mobile Protocol layer (getTagData - ${toHexString(instKN.identifier.value)}): " +
                    "READ_WITHOUT_SECURITY flag missing while not in a session"
            )
            return Pair(Status2.GENERIC_ERROR, byteArrayOf(0x00))
        }
        logger.debug("JustIN Mobile Protocol layer (getTagData - ${toHexString(instKN.identifier.value)}): Sending ${instKN.rawDataHex}")
        return Pair(Status2.SUCCESS, instKN.rawData)
    }

    /**
     * The checks run in order. A missing tag gives NOT_FOUND, a legacy tag gives GENERIC_ERROR,
     * and a tag lacking WRITABLE gives NOT_FOUND. Outside a secure session, a tag lacking
     * WRITE_WITHOUT_SECURITY gives GENERIC_ERROR. Only after these are audit handling and the
     * read/write gate applied.
     */
    private fun writeTagData(tagId: KeyTagRequest, data: ByteArray, secureSession: Boolean): Status2 {
        if (key == null) throw IsoRuntimeException("Key wasn't retrieved on initialization")
        logger.debug("JustIN Mobile Protocol layer (writeTagData)")
        val instToWrite = key!!.getKeyTag(tagId)
        if (instToWrite == null) {
            logger.debug("JustIN Mobile Protocol layer (writeTagData): Invalid tagNum code")
            return Status2.NOT_FOUND
        }
        if (instToWrite.isLegacyTag) {
            logger.debug("JustIN Mobile Protocol layer (writeTagData - ${toHexString(instToWrite.identifier.value)}): Forbidden")
            return Status2.GENERIC_ERROR
        }
        if (!instToWrite.flags!!.contains(TagRecord.AccessFlag.WRITABLE)) {
            logger.debug("JustIN Mobile Protocol layer (writeTagData - ${toHexString(instToWrite.identifier.value)}): Tag not writable")
            return Status2.NOT_FOUND
        }
        if (!secureSession && !instToWrite.flags!!.contains(TagRecord.AccessFlag.WRITE_WITHOUT_SECURITY)) {
            logger.debug(
                "JustIN Mobile Protocol layer (writeTagData - ${toHexString(instToWrite.identifier.value)}): " +
                    "WRITE_WITHOUT_SECURITY flag missing while not in a session"
            )
            return Status2.GENERIC_ERROR
        }
        /* Audit log tag should be treated separately */
        if (instToWrite.identifier == KeyTagRequest(KeyTagType.auditTagId())) {
            updateAudit(data)
            return Status2.SUCCESS
        }
        if (!readWriteEnabled && tagId != KeyTagRequest(KeyTagType.legacyAuditTagId())) {
            logger.debug("JustIN Mobile Protocol layer (writeTagData - ${toHexString(instToWrite.identifier.value)}): R/W operation not enabled")
            return Status2.NOT_FOUND
        }
        logger.debug("JustIN Mobile Protocol layer (writeTagData - ${toHexString(instToWrite.identifier.value)}): Got ${toHexString(data)}")

        // Data for the legacy audit tag is not stored in that tag; updateLegacyAudit converts it
        // and writes it into the audit tag.
        if (instToWrite.identifier == KeyTagRequest(KeyTagType.legacyAuditTagId())) {
            updateLegacyAudit(data)
        } else if (instToWrite.identifier == KeyTagRequest(KeyTagType.auditTagId())) {
            updateAudit(data)
        } else {
            instToWrite.rawData = data
            key!!.updateKeyTag(instToWrite)
        }
        return Status2.SUCCESS
    }

    /**
     * Overwrites only the first byte of the audit data, or makes one-byte data if it is empty.
     * [0x00, 0x12, 0x34] with opResult 0x05 becomes [0x05, 0x12, 0x34]. Errors are logged and
     * swallowed.
     */
    private fun updateOpResult(opResult: Byte) {
        if (key == null) {
            throw IsoRuntimeException("Key wasn't retrieved on initialization")
        }
        try {
            val index = KeyTagRequest(KeyTagType.auditTagId())
            val auditTag = key!!.getKeyTag(index)
            val auditTagData = auditTag!!.rawData
            if (auditTagData != null) {
                if (auditTagData.isEmpty()) {
                    auditTag.rawData = byteArrayOf(opResult)
                } else {
                    // Changes the current array in place before assigning it back, so the rest of
                    // the audit data is kept.
                    auditTagData[0] = opResult
                    auditTag.rawData = auditTagData
                }
            }
            key!!.updateKeyTag(auditTag)
            logger.debug("JustIN Mobile Protocol layer, updateOpResult set as $opResult")
        } catch (e: Exception) {
            logger.error("JustIN Mobile Protocol layer,updateOpResult: ${e.localizedMessage!!}")
        }
    }

    /**
     * Requires exactly 29 bytes: bytes 0–12 become a TLV of type 2 and bytes 13–28 a TLV of type
     * 1. These are encoded in that order and combined through addToBytes with the current
     * operation result byte. The result is then stored in the audit tag as an OpResultReport.
     */
    private fun updateLegacyAudit(auditData: ByteArray?) {
        if (key == null) {
            throw IsoRuntimeException("Key wasn't retrieved on initialization")
        }
        // Any other length, such as 28 or 30 bytes, throws before the audit tag is touched, and
        // handleCommand does not catch it.
        if (auditData == null || auditData.size != 29) {
            throw IsoRuntimeException("Invalid legacy audit size")
        }
        try {
            val index = KeyTagRequest(KeyTagType.auditTagId())
            val auditTag = key!!.getKeyTag(index)
            val auditTagData = auditTag!!.rawData

            val time =
                ByteArray(13)
            System.arraycopy( /* src       */auditData,  /* src start */
                0, /* dest      */
                time,  /* dest start */0, /* Bytes to copy */
                13
            )
            val operations =
                ByteArray(16)
            System.arraycopy( /* src       */
                auditData,  /* src start */
                13,  /* dest      */
                operations,  /* dest start */
                0,  /* Bytes to copy */
                16
            )
            val legacyAuditTlv = arrayListOf(
                Tlv(2, time),
                Tlv(1, operations)
            )

            // Keeps the operation result previously set by Close, defaulting to 0x00 when the
            // audit data is empty.
            val legacyOpResult =
                if (auditTagData.isNotEmpty()) {
                    auditTagData[0]
                } else {
                    0x00.toByte()
                }

            auditTag.rawData =
                OpResultReport(
                    legacyOpResult addToBytes encodeTlvList(legacyAuditTlv)
                ).getRawBytes()

            key!!.updateKeyTag(auditTag)
        } catch (e: Exception) {
            logger.error("JustIN Mobile Protocol layer, updateAudit: ${e.localizedMessage!!}")
        }
    }

    /**
     * The command tags 0x00–0x03 are the only first-byte values identifyCommand accepts.
     */
    private companion object {
        /**
         * Status Codes
         */
        const val STATUS_SUCCESS: Byte = 0x00
        const val STATUS_GENERIC_ERROR: Byte = 0x01
        const val STATUS_NOT_FOUND: Byte = 0x02

        /**
         * JustIN protocol Command Tags
         */
        const val OPEN_TAG: Byte = 0x00
        const val CLOSE_TAG: Byte = 0x01
        const val READ_TAG_TAG: Byte = 0x02
        const val WRITE_TAG_TAG: Byte = 0x03
    }

    /**
     * Its context is read by handleCommand as the current NfcState.
     */
    inner class ProtocolListener : Task()
}
