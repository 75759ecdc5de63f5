/*
 * Sits between the transport and justinManager and handles each incoming packet in turn.
 * handleIncomingPacket reads the header byte, then decrypts, unpads and CRC-checks the packet when
 * bit 1 is set. It sends packets with bit 0 set to the session handshake, sends the rest to
 * justinManager.handleCommand, and builds the reply packet. Shared state is the session key, a
 * 16-byte IV chained across packets in both directions, the two handshake randoms and a state
 * machine moving through READY, AUTH_STEP_1 and IN_SESSION. Step 1 must arrive plain in READY and
 * step 2 encrypted in AUTH_STEP_1; set-key and encrypted data are accepted only in IN_SESSION.
 */
package com.oblevex.justinmobile.obscured

import androidx.annotation.VisibleForTesting
import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.security.SecureRandom
import kotlin.experimental.and

/**
 * Secure protocol layer: checks and adds CRCs, encrypts and decrypts packets with AES-CBC
 * and handles the session opening handshake.
 */
internal class SspLayer(var justinManager: JustinProtocol) {

    private val LOGGER: ILogger = LoggerFactory.getLogger(
        SspLayer::class.java
    )
    /**
     * AES key for both directions: null until step 1 loads justinManager.keyData, replaced by the
     * derived key after step 2, and overwritten in place by set-key.
     */
    private var sessionKey: ByteArray? = null
    /**
     * CBC chaining value used by both decryptAes and encryptAes. After each encrypted packet it
     * becomes that packet's last 16 ciphertext bytes, so both sides must handle packets in the
     * same order. Its size, 16, also sets the padding block size.
     */
    private val iv: ByteArray = ByteArray(16)
    /**
     * Received in step 2. Together with randomB it forms the session key.
     */
    private var randomA: ByteArray? = null
    /**
     * Generated in step 1, then checked against the peer's rotated copy in step 2 and used in key
     * derivation.
     */
    private var randomB: ByteArray? = null
    private var stateMachine: StateMachine<ProtocolContext>? = null
    /**
     * Its context field holds the current ProtocolState, which every control handler and encrypted
     * data packet checks before acting.
     */
    private var protocolContext: ProtocolContext? = null
    /**
     * Tests can replace this to make randomB predictable.
     */
    @VisibleForTesting
    var secureRandom: SecureRandom = SecureRandom()

    /**
     * Returns the complete reply packet, header included. Any protocol violation throws
     * IsoRuntimeException instead of returning, and nothing is sent.
     */
    fun handleIncomingPacket(input: ByteArray): ByteArray {
        DeviceUtils.logDebug(
            "SSP layer, treating packet: ",
            ByteFormatter.format(input),
            LOGGER
        )
        // Needs the header byte plus at least one more, since control handling reads index 1 as
        // the opcode.
        if (input.size < 2) {
            throw IsoRuntimeException("SSP Error - Invalid SSP packet size")
        }
        var contentWithHeader = input
        // Header bit 1 marks encryption: 0x02 and 0x03 are encrypted, 0x00 and 0x01 are plain.
        val encrypted = !isPlainPacket(input)
        if (encrypted) {
            val decryptedBuffer: ByteArray = decryptPacket(input)
            // After decryption the layout is header, content, 2-byte CRC, padding; padding is
            // removed first so that the CRC sits in the last two bytes.
            val contentAndCrcWithHeader: ByteArray = removePadding(decryptedBuffer)
            if (!verifyCrc(contentAndCrcWithHeader)) {
                throw IsoRuntimeException("SSP Error - Invalid CRC")
            }
            contentWithHeader = stripCrc(contentAndCrcWithHeader)
        }
        // Header bit 0 marks a control packet; the opcode is then at index 1.
        val output = if (isControlPacket(contentWithHeader)) {
            // Handle SSP control packets (session opening, key setting)
            handleControlPacket(contentWithHeader, encrypted)
        } else {
            processDataPacket(contentWithHeader, encrypted)
        }
        DeviceUtils.logDebug(
            "SSP layer, responding packet: ",
            ByteFormatter.format(output),
            LOGGER
        )
        return output
    }

    private fun isPlainPacket(input: ByteArray): Boolean {
        return (input[0] and 0x02) != 0x02.toByte()
    }

    private fun isControlPacket(input: ByteArray): Boolean {
        return (input[0] and CONTROL_FLAG_MASK) == CONTROL_FLAG_MASK
    }

    /**
     * Decrypts everything after the header and returns an array the same length as raw, with the
     * header kept at index 0. For example, a 33-byte packet gives 32 ciphertext bytes and a
     * 33-byte result.
     */
    private fun decryptPacket(raw: ByteArray): ByteArray {
        val encryptedContent = ByteArray(raw.size - 1)
        System.arraycopy(raw, 1, encryptedContent, 0, raw.size - 1)

        val output: ByteArray
        // decryptAes must use the IV left by the previous packet, so the IV update waits until
        // after this block.
        try {
            val decryptedContent: ByteArray = decryptAes(encryptedContent)
            output = ByteArray(raw.size)
            output[0] = raw[0]
            System.arraycopy(decryptedContent, 0, output, 1, decryptedContent.size)
        } catch (e: Exception) {
            throw IsoRuntimeException("SSP Error - Cannot decrypt package")
        }

        // update current iv for next message
        System.arraycopy(raw, raw.size - iv.size, iv, 0, iv.size)
        return output
    }

    /**
     * Dispatches on the opcode at index 1. Each handshake reply is built as opcode plus data plus
     * CRC, padded, encrypted with the current IV, and prefixed with header 0x03.
     */
    private fun handleControlPacket(contentWithHeader: ByteArray, encrypted: Boolean): ByteArray {
        val output: ByteArray
        when (contentWithHeader[1]) {
            CONTROL_SSP_ERROR -> {
                throw IsoRuntimeException("SSP Error - Received SSPError Control packet")
            }

            CONTROL_OPEN_STEP1 -> {
                // Step 1 is accepted only in READY and only in plain form.
                if ((protocolContext!!.context as ProtocolState) != ProtocolState.READY) {
                    throw IsoRuntimeException("SSP Error - Inconsistent machine state")
                }
                if (encrypted) {
                    throw IsoRuntimeException("SSP Error - SSPOpenSessionStep1 shouldn't have been encrypted")
                }

                // The step 1 reply and the incoming step 2 packet both use this key.
                sessionKey = justinManager.keyData

                // Build stage 1 packet
                randomB = ByteArray(16)
                // Sixteen fresh random bytes that the peer must return rotated in step 2.
                secureRandom.nextBytes(randomB)

                DeviceUtils.logDebug("KN: ", "<hidden>", LOGGER)
                DeviceUtils.logDebug("SSP layer, Step 1, RandomB: ", "<hidden>", LOGGER)

                // The content is opcode 0x01 plus randomB, 17 bytes. With the CRC that is 19,
                // padded to 32, so the packet is 33 bytes.
                var stage1WithoutCrc = ByteArray(1 + randomB!!.size)
                stage1WithoutCrc[0] = CONTROL_OPEN_STEP1
                System.arraycopy(randomB!!, 0, stage1WithoutCrc, 1, randomB!!.size)

                // build crc
                val crc = computeCrc(stage1WithoutCrc)

                DeviceUtils.logDebug("SSP layer, Step 1, crc: ", ByteFormatter.format(crc), LOGGER)

                // add crc to the packet
                val contentAndCrcWithHeader = ByteArray(stage1WithoutCrc.size + crc.size)
                System.arraycopy(
                    stage1WithoutCrc, 0,
                    contentAndCrcWithHeader, 0, stage1WithoutCrc.size
                )
                System.arraycopy(
                    crc, 0, contentAndCrcWithHeader,
                    stage1WithoutCrc.size, crc.size
                )

                // Encrypt
                val encryptedContent = encryptAes(applyPadding(contentAndCrcWithHeader))
                // The IV becomes the reply's last ciphertext block, so the peer's next packet
                // chains from it.
                System.arraycopy(
                    encryptedContent,
                    encryptedContent.size - iv.size,
                    iv,
                    0,
                    iv.size
                )
                DeviceUtils.logDebug("SSP layer, Step 1, IV is now: ", iv.toHexString(), LOGGER)

                // Set header for encrypted packet
                val encryptedPacket = ByteArray(1 + encryptedContent.size)
                // Header 0x03 sets both bit 0 and bit 1, marking an encrypted control packet.
                encryptedPacket[0] = 0x03
                System.arraycopy(
                    encryptedContent, 0,
                    encryptedPacket, 1, encryptedContent.size
                )

                output = encryptedPacket
                try {
                    // Moves the state to AUTH_STEP_1. Any failure here is rethrown as
                    // IsoRuntimeException.
                    stateMachine!!.fire(SessionOpenEvent.OpenSessStep1, protocolContext!!)
                } catch (e: Exception) {
                    throw IsoRuntimeException("SSP Error - SSPSetKeyValue shouldn't have been encrypted")
                }
            }

            CONTROL_OPEN_STEP2 -> {
                // Step 2 is accepted only in AUTH_STEP_1 and only when encrypted.
                if ((protocolContext!!.context as ProtocolState) != ProtocolState.AUTH_STEP_1) {
                    throw IsoRuntimeException("SSP Error - Inconsistent machine state")
                }
                if (!encrypted) {
                    throw IsoRuntimeException("SSP Error - SSPOpenSessionStep2 should've been encrypted")
                }
                randomA = ByteArray(16)
                // Layout: index 0 header, 1 opcode, 2 to 17 randomA, 18 to 33 the peer's rotated
                // copy of randomB.
                System.arraycopy(contentWithHeader, 2, randomA, 0, 16)
                DeviceUtils.logDebug("SSP layer, Step 2, RandomA: ", "<hidden>", LOGGER)

                // Calculate and verify RandomB'
                val receivedRandomB = ByteArray(16)
                System.arraycopy(contentWithHeader, 18, receivedRandomB, 0, 16)
                DeviceUtils.logDebug("SSP layer, Step 2, RandomB': ", "<hidden>", LOGGER)
                // The peer must send randomB rotated exactly as ByteFormatter.rotate with RIGHT
                // produces. A single differing byte aborts before the state changes.
                val rotatedRandomB: ByteArray? = ByteFormatter.rotate(randomB!!, Rotation.Direction.RIGHT)

                for (i in 0 until 16) {
                    if (rotatedRandomB!![i] != receivedRandomB[i]) {
                        throw IsoRuntimeException("SSP Error - RandomB' mismatch")
                    }
                }

                // Build stage 2 packet
                val randomAPrime: ByteArray? = ByteFormatter.rotate(randomA!!, Rotation.Direction.RIGHT)
                DeviceUtils.logDebug("SSP layer, Step 2, built RandomA': ", "<hidden>", LOGGER)

                // Again 17 bytes of content, 19 with the CRC, giving a 33-byte packet.
                val formed = ByteArray(1 + randomAPrime!!.size)
                formed[0] = CONTROL_OPEN_STEP2
                System.arraycopy(randomAPrime, 0, formed, 1, randomAPrime.size)

                // build crc
                val crc = computeCrc(formed)
                DeviceUtils.logDebug("SSP layer, Step 2, crc: ", crc.toHexString(), LOGGER)
                val contentAndCrcWithHeader = ByteArray(formed.size + crc.size)
                System.arraycopy(formed, 0, contentAndCrcWithHeader, 0, formed.size)
                System.arraycopy(
                    crc, 0, contentAndCrcWithHeader,
                    formed.size, crc.size
                )

                // Encrypt
                val encryptedContent = encryptAes(applyPadding(contentAndCrcWithHeader))
                System.arraycopy(
                    encryptedContent,
                    encryptedContent.size - iv.size,
                    iv,
                    0,
                    iv.size
                )
                DeviceUtils.logDebug("SSP layer, Step 2, IV is now: ", iv.toHexString(), LOGGER)

                // Set header for encrypted packet
                val encryptedPacket = ByteArray(1 + encryptedContent.size)
                encryptedPacket[0] = 0x03
                System.arraycopy(
                    encryptedContent, 0, encryptedPacket,
                    1, encryptedContent.size
                )

                output = encryptedPacket

                try {
                    // Moves the state to IN_SESSION before the key changes.
                    stateMachine!!.fire(SessionOpenEvent.OpenSessCompleted, protocolContext!!)
                } catch (e: Exception) {
                    throw IsoRuntimeException("SSP Error - SSPSetKeyValue shouldn't have been encrypted")
                }

                // new session key = first 4 bytes of A | first 4 of B | last 4 of A | last 4 of B
                val newSessionKey = ByteArray(16)
                // Example: with A = 00..0F and B = 10..1F the key is 00 01 02 03 10 11 12 13 0C 0D
                // 0E 0F 1C 1D 1E 1F. Every packet after the step 2 reply uses this key.
                sessionKey = newSessionKey
                System.arraycopy(randomA!!, 0, newSessionKey, 0, 4)
                System.arraycopy(randomB!!, 0, newSessionKey, 4, 4)
                System.arraycopy(randomA!!, 12, newSessionKey, 8, 4)
                System.arraycopy(randomB!!, 12, newSessionKey, 12, 4)
                DeviceUtils.logDebug("SSP layer, Step 2, SessionKey will be: ", "<hidden>", LOGGER)
            }

            CONTROL_SET_KEY -> {
                // Set-key is accepted only in IN_SESSION and only when encrypted.
                if ((protocolContext!!.context as ProtocolState) != ProtocolState.IN_SESSION) {
                    throw IsoRuntimeException("SSP Error - Inconsistent machine state")
                }
                if (!encrypted) {
                    throw IsoRuntimeException("SSP Error - SSPSetKeyValue should've been encrypted")
                }

                // new session key is taken from the packet
                System.arraycopy(contentWithHeader, 3, sessionKey, 0, 16)
                DeviceUtils.logDebug(
                    "SSP layer, SetKeyValue, key will be': ",
                    "<hidden>",
                    LOGGER
                )

                // Respond with a copy of setkeyvalue CMD which will work as the ACK
                val stage1WithoutCrc = ByteArray(1)
                // The 16 key bytes were copied from index 3 into the existing key array, so this
                // ack, just opcode 0x03, is already encrypted with the new key. Three bytes with
                // the CRC pad to 16, giving a 17-byte packet.
                stage1WithoutCrc[0] = CONTROL_SET_KEY

                // build crc
                val crc = computeCrc(stage1WithoutCrc)

                // add crc to the packet
                val contentAndCrcWithHeader = ByteArray(stage1WithoutCrc.size + crc.size)
                System.arraycopy(
                    stage1WithoutCrc, 0,
                    contentAndCrcWithHeader, 0, stage1WithoutCrc.size
                )
                System.arraycopy(
                    crc, 0, contentAndCrcWithHeader,
                    stage1WithoutCrc.size, crc.size
                )

                // Encrypt
                val encryptedContent = encryptAes(applyPadding(contentAndCrcWithHeader))
                System.arraycopy(
                    encryptedContent,
                    encryptedContent.size - iv.size,
                    iv,
                    0,
                    iv.size
                )
                DeviceUtils.logDebug("SSP layer, SetKeyValue, IV is now: ", iv.toHexString(), LOGGER)

                // Set header for encrypted packet
                val encryptedPacket = ByteArray(1 + encryptedContent.size)
                encryptedPacket[0] = 0x03
                System.arraycopy(
                    encryptedContent, 0, encryptedPacket,
                    1, encryptedContent.size
                )

                output = encryptedPacket
            }

            CONTROL_OPCODE_4 -> {
                // Opcode 4 must be plain and is accepted in any state. The fixed reply carries no
                // CRC or encryption, so the IV is unchanged.
                if (encrypted) {
                    throw IsoRuntimeException("SSP Error - SSPSetKeyValue shouldn't have been encrypted")
                }

                // Respond with a 1,4,1,2 frame
                output = byteArrayOf(0x01, 0x04, 0x01, 0x02)
            }

            else -> {
                // Any other opcode, such as 0x05, aborts the packet.
                throw IsoRuntimeException("SSP Error - Unknown Control OpCode 0x${contentWithHeader[1].toHexString()}")
            }
        }
        return output
    }

    /**
     * Strips the header, passes the content to justinManager.handleCommand with the encrypted
     * flag, and wraps the answer behind the same header.
     */
    private fun processDataPacket(input: ByteArray, encrypted: Boolean): ByteArray {
        val output: ByteArray
        // Plain data packets pass in any state, but encrypted ones need an open session.
        if (encrypted && (protocolContext!!.context != ProtocolState.IN_SESSION)) {
            throw IsoRuntimeException("SSP Error - Encrypted data received without a session in progress")
        }
        if (encrypted) {
            val packetHeader = input[0]
            val packetContent = ByteArray(input.size - 1)
            System.arraycopy(input, 1, packetContent, 0, input.size - 1)

            val plainOutput: ByteArray = justinManager.handleCommand(packetContent, true)
            // set payload crc
            val outputWithCrc = ByteArray(plainOutput.size + 2)
            System.arraycopy(plainOutput, 0, outputWithCrc, 0, plainOutput.size)
            val crc = computeCrc(plainOutput)
            System.arraycopy(crc, 0, outputWithCrc, plainOutput.size, crc.size)

            // Encrypt
            val encryptedContent = encryptAes(applyPadding(outputWithCrc))
            // Chains the IV from this reply for the next packet.
            System.arraycopy(
                encryptedContent,
                encryptedContent.size - iv.size,
                iv,
                0,
                iv.size
            )
            DeviceUtils.logDebug("SSP layer, encrypted data processing, IV is now: ", iv.toHexString(), LOGGER)

            // Set header for encrypted packet
            val packet = ByteArray(1 + encryptedContent.size)
            // Reuses the request header, so the reply keeps the encrypted data flags.
            packet[0] = packetHeader
            System.arraycopy(encryptedContent, 0, packet, 1, encryptedContent.size)

            output = packet
        } else {
            val packetHeader = input[0]
            val packet = ByteArray(input.size - 1)
            System.arraycopy(input, 1, packet, 0, input.size - 1)
            // A plain reply is the header plus the response, with no CRC or padding.
            val packetResponse: ByteArray = justinManager.handleCommand(packet, false)
            val formed = ByteArray(packetResponse.size + 1)
            formed[0] = packetHeader
            System.arraycopy(packetResponse, 0, formed, 1, packetResponse.size)
            output = formed
        }
        return output
    }

    /**
     * Builds the transitions: OpenSessStep1 goes from READY to AUTH_STEP_1, then OpenSessError
     * returns to READY and OpenSessCompleted leads to IN_SESSION. create(READY) names the starting
     * state that step 1 expects.
     */
    private fun initStateMachine() {
        stateMachine = TransitionBuilder.create(ProtocolState.READY)
            .addTransitions(
                TransitionBuilder.forEvent(SessionOpenEvent.OpenSessStep1)
                    .to(ProtocolState.AUTH_STEP_1)
                    .chainTo(
                        TransitionBuilder.forEvent(SessionOpenEvent.OpenSessError)
                            .to(ProtocolState.READY)
                            .chainTo(),
                        TransitionBuilder.forEvent(SessionOpenEvent.OpenSessCompleted)
                            .setStateFrom(ProtocolState.IN_SESSION)
                    )
            )
            .build(InlineSerialExecutor())
        protocolContext = ProtocolContext()
        stateMachine!!.start(protocolContext!!)
    }

    /**
     * Uses no cipher padding, so the input must already be whole blocks; removePadding strips the
     * padding afterwards. Any cipher error becomes IsoRuntimeException.
     */
    private fun decryptAes(data: ByteArray): ByteArray {
        try {
            return CryptoUtils.decrypt(
                data, sessionKey, iv, CryptoUtils.Mode.CBC,
                CryptoUtils.Padding.NoPadding
            )
        } catch (e: Exception) {
            throw IsoRuntimeException("SSP Error - decrypt error")
        }
    }

    /**
     * Callers pass data already padded by applyPadding to a multiple of 16 bytes.
     */
    private fun encryptAes(data: ByteArray?): ByteArray {
        try {
            return CryptoUtils.encrypt(
                data!!,
                sessionKey,
                iv,
                CryptoUtils.Mode.CBC,
                CryptoUtils.Padding.NoPadding
            )
        } catch (e: Exception) {
            throw IsoRuntimeException("SSP Error - encrypt error")
        }
    }

    // 16-bit CRC with initial value 0x6363, computed a nibble at a time
    private fun computeCrc(content: ByteArray): ByteArray {
        var crc = 0x6363
        for (b in content) {
            // Each byte is fed low nibble first, then high nibble, and every step keeps the value
            // within 16 bits.
            crc = crc shr 4 xor (
                    0x1081 * (
                            (crc xor b.toInt()) and 0x0F
                            )
                    )
            crc = crc shr 4 xor (
                    0x1081 * (
                            ((b.toInt() shr 4) xor crc) and 0x0F
                            )
                    )
        }
        // The result is returned low byte first. For empty content the loop never runs, so the
        // result is 63 63.
        return byteArrayOf(
            (crc and 0xFF).toByte(),
            ((crc shr 8) and 0xFF).toByte()
        )
    }

    /**
     * data is header, content and CRC. The CRC is recomputed over bytes 1 to size-3, so at least 3
     * bytes are needed. For example, with 4 bytes only byte 1 is checked.
     */
    private fun verifyCrc(data: ByteArray): Boolean {
        val receivedCrc = ByteArray(2)
        System.arraycopy(data, data.size - 2, receivedCrc, 0, 2)

        var contentWithHeader = ByteArray(data.size - 1 - 2)
        System.arraycopy(data, 1, contentWithHeader, 0, data.size - 1 - 2)

        val calculatedCRC: ByteArray = computeCrc(contentWithHeader)

        // Check CRC
        for (i in 0..1) {
            if (receivedCrc[i] != calculatedCRC[i]) {
                val receivedCrcWithWhiteSpaces: String = receivedCrc.toHexString()
                val calculatedCRCWithWhiteSpaces: String = calculatedCRC.toHexString()
                val receivedContentWithWhiteSpaces: String = contentWithHeader.toHexString()
                LOGGER.error(
                    "SSP layer, incorrect CRC: ReceivedCrc $receivedCrcWithWhiteSpaces" +
                            ", - calculatedCRC: $calculatedCRCWithWhiteSpaces" +
                            " - receivedContent: $receivedContentWithWhiteSpaces"
                )
                return false
            }
        }
        return true
    }

    /**
     * Drops trailing zero bytes, then one 0x80 marker. For example, a 32-byte block with 0x80 at
     * index 19 and zeros after it returns its first 19 bytes.
     */
    private fun removePadding(originalData: ByteArray): ByteArray {
        var index = originalData.size - 1

        while (index >= 0 && originalData[index] == 0x00.toByte()) {
            index--
        }

        if (originalData[index] == 0x80.toByte()) {
            index--
        }

        return originalData.copyOf(index + 1)
    }

    /**
     * Appends 0x80 and then zeros up to the next multiple of 16: 19 bytes become 32 with 0x80 at
     * index 19, and 3 become 16. Data already on a boundary, such as 16 bytes, is handed to
     * transform along with a full 0x80 00..00 block.
     */
    private fun applyPadding(originalData: ByteArray?): ByteArray {
        return if (originalData!!.size % iv.size != 0) {
            val paddedData = ByteArray(
                iv.size - originalData.size % iv.size + originalData.size
            )
            paddedData.fill(0x00)
            System.arraycopy(originalData, 0, paddedData, 0, originalData.size)
            paddedData[originalData.size] = 0x80.toByte()
            paddedData
        } else {
            val padding = ByteArray(iv.size)
            padding.fill(0x00)
            padding[0] = 0x80.toByte()
            transform(originalData, padding)
        }
    }

    /**
     * Drops the last two bytes and keeps the header at index 0.
     */
    private fun stripCrc(data: ByteArray): ByteArray {
        val contentNoCrc = ByteArray(data.size - 2)
        System.arraycopy(data, 0, contentNoCrc, 0, data.size - 2)
        return contentNoCrc
    }

    /**
     * Each state's label is its enum name.
     */
    enum class ProtocolState : StateLabel {
        READY,
        AUTH_STEP_1,
        IN_SESSION;

        override val label: String
            get() = toString()
    }

    inner class ProtocolContext : Task()

    /**
     * Events fired by the handshake steps to drive the state machine; each label is its enum name.
     */
    enum class SessionOpenEvent : EventLabel {
        OpenSessStep1,
        OpenSessCompleted,
        OpenSessError;

        override val label: String
            get() = toString()
    }

    companion object {
        /**
         * Opcodes read from index 1 of control packets.
         */
        private const val CONTROL_SSP_ERROR = 0x00.toByte()
        private const val CONTROL_OPEN_STEP1 = 0x01.toByte()
        private const val CONTROL_OPEN_STEP2 = 0x02.toByte()
        private const val CONTROL_SET_KEY = 0x03.toByte()
        private val CONTROL_OPCODE_4 = 0x04.toByte()

        /**
         * Header bit 0 marks a control packet.
         */
        private val CONTROL_FLAG_MASK = 0x01.toByte()
        private val PACKET_FLAG_MASK = 0x03.toByte()
    }

    /**
     * Kotlin runs this after the property initializers above, so LOGGER, iv and secureRandom
     * already exist here.
     */
    init {
        LOGGER.debug("Initializing Acme Security Protocol layer")
        initStateMachine()
        // The first encrypted packet in each direction is chained from an all-zero IV.
        iv.fill(0x00)
        LOGGER.debug("Acme Security Protocol layer initialized")
    }

    /**
     * Exposes applyPadding to tests.
     */
    @VisibleForTesting
    fun padPayload(originalData: ByteArray?): ByteArray? {
        return applyPadding(originalData)
    }
}
