/*
 * Decides which protocol stack a reader wants from the first command it sends. parseSelect checks
 * that the packet is an ISO 7816-4 SELECT with CLA 00, INS A4, P1 04, P2 00 and an exact length.
 * It then compares the last two AID bytes with the hex version strings of STACK_0100 and
 * STACK_0200. Malformed packets and unknown versions both yield STACK_UNKNOWN.
 */
package com.oblevex.justinmobile.obscured

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils
import com.oblevex.justinmobile.obscured.StackVersion.STACK_0100
import com.oblevex.justinmobile.obscured.StackVersion.STACK_0200
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

internal class StackVersionDetector {

    private var expectedClass: Byte = 0x00 // ISO 7816 compatible packets class
    private val selectInstruction: Byte = 0xA4.toByte() // ISO 7816 compatible packets select instruction

    private val logger: ILogger = LoggerFactory.getLogger(this::class.java)

    // Entry point to stack detector, accepting the intended Byte array input
    fun detectStackVersion(input: ByteArray) = try {
        parseSelect(input)
    } catch (e: Exception) {
        logger.error("Error determining stack version: ${e.localizedMessage}")
        StackVersion.STACK_UNKNOWN
    }

    // Retrieve last two bytes from the stack announced AIDs
    private fun lastTwoBytes(aid: ByteArray): ByteArray {
        val buf = ByteArray(2)
        // Needs at least two bytes; parseSelect guarantees this, since any packet that passes its
        // checks is at least six bytes long.
        System.arraycopy(aid, aid.size - 2, buf, 0, 2)
        return buf
    }

    // Validates the APDU SELECT packet and returns the stack version announced in its AID
    @Throws(Exception::class)
    private fun parseSelect(input: ByteArray): StackVersion {
        val cls: Byte
        val ins: Byte
        val p1: Byte
        val p2: Byte
        val len: Int
        val data: ByteArray
        var returnValue = StackVersion.STACK_UNKNOWN

        if (input.size < 5) {
            throw RuntimeException("Invalid ISO-7816-4 packet length")
        }

        cls = input[0]
        ins = input[1]
        p1 = input[2]
        p2 = input[3]
        // Masked so that Lc is read as 0..255; a byte of 0x80 gives 128, not -128.
        len = input[4].toInt() and 0xFF

        if (cls != expectedClass) {
            throw RuntimeException("Invalid ISO-7816-4 SELECT_AID packet")
        }
        if (ins != selectInstruction) {
            throw RuntimeException("Invalid ISO-7816-4 SELECT_AID packet")
        }
        if (p1.toInt() != 4) {
            throw RuntimeException("Invalid ISO-7816-4 SELECT_AID P1 byte")
        }
        if (p2.toInt() != 0) {
            throw RuntimeException("Invalid ISO-7816-4 SELECT_AID P2 byte")
        }
        if (len < 1) {
            throw RuntimeException("Invalid ISO-7816-4 SELECT_AID Lc byte")
        }
        // The packet must end right after the AID, so a trailing Le byte is rejected. For example,
        // Lc 07 requires exactly 12 bytes.
        if (input.size != len + 5) {
            throw RuntimeException("Invalid ISO-7816-4 SELECT_AID packet length")
        }

        // Because the length check holds, these are the last two AID bytes whenever the AID is at
        // least two bytes long.
        data = lastTwoBytes(input)

        if (data.contentEquals(STACK_0100.getVersion().hexToBytes())) {
            returnValue = STACK_0100
            logger.debug("Select stack version is 0100")
        } else if (data.contentEquals(STACK_0200.getVersion().hexToBytes())) {
            returnValue = STACK_0200
            logger.debug("Select stack version is 0200")
        } else {
            // An unmatched version is only logged, and STACK_UNKNOWN is returned.
            DeviceUtils.logDebug(
                "Unknown stack version announced: ",
                ByteFormatter.toHexString(data),
                logger
            )
        }

        return returnValue
    }
}
