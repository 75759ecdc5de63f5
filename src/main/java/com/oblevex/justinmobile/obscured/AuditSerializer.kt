/*
 * Encodes a list of Tlv records into one byte array and decodes bytes back into records; serialize
 * and deserialize only forward to encode and decode. Each record is written as tag, length, then
 * value, in list order. Decoding walks the buffer from offset and copies each value out.
 */
package com.oblevex.justinmobile.obscured

import java.io.ByteArrayOutputStream

/**
 * BER-style Type-Length-Value codec: the first tag byte holds the class (2 bits), the encoding
 * (1 bit) and the tag number (5 bits; 0x1F then base-128 bytes for numbers from 31); the length is
 * one byte below 128, else 0x8N followed by N bytes.
 */
class AuditSerializer {

    fun serialize(tlvs: List<Tlv>): ByteArray = encode(tlvs)

    fun deserialize(data: ByteArray, offset: Int = 0, maxTlvs: Int = -1): List<Tlv> = decode(data, offset, maxTlvs)

    fun encode(tlvs: List<Tlv>): ByteArray {
        val out = ByteArrayOutputStream()
        for (tlv in tlvs) {
            // The class goes in bits 7–6 and the constructed flag in bit 5; the low five bits are
            // filled in below.
            val first = (tlv.tlvClass.classType.toInt() shl 6) or (tlv.contentType.contentType.toInt() shl 5)
            if (tlv.tagNumber < 0x1F) {
                out.write(first or tlv.tagNumber.toInt())
            } else {
                out.write(first or 0x1F)
                // Seven-bit groups are collected low first, then written high first, with bit 7
                // set on all but the last. Tag 129 gives groups [1, 1], so 0x81 0x01 follows the
                // 0x1F-marked first byte.
                val groups = ArrayList<Int>()
                var n = tlv.tagNumber
                do {
                    groups.add((n and 0x7F).toInt())
                    n = n ushr 7
                } while (n > 0)
                for (i in groups.indices.reversed()) out.write(if (i > 0) groups[i] or 0x80 else groups[i])
            }
            val length = tlv.valueLength
            if (length < 0x80) {
                out.write(length)
            } else {
                // Long form writes the length as big-endian bytes with no leading zeros, preceded
                // by their count in a 0x80 byte. A length of 300 gives 0x82 0x01 0x2C.
                val bytes = ArrayList<Int>()
                var n = length
                while (n > 0) {
                    bytes.add(0, n and 0xFF)
                    n = n ushr 8
                }
                out.write(0x80 or bytes.size)
                bytes.forEach { out.write(it) }
            }
            out.write(tlv.value)
        }
        return out.toByteArray()
    }

    /** Throws IllegalArgumentException on truncated or malformed data. */
    fun decode(data: ByteArray, offset: Int = 0, maxTlvs: Int = -1): List<Tlv> {
        val tlvs = ArrayList<Tlv>()
        var pos = offset
        // A negative maxTlvs means no limit; otherwise decoding stops after that many records and
        // leaves the rest of the buffer unread.
        while (pos < data.size && (maxTlvs < 0 || tlvs.size < maxTlvs)) {
            val first = data[pos++].toInt() and 0xFF
            val tlvClass = TlvClass.values()[first ushr 6]
            val encoding = if (first and 0x20 != 0) TagEncoding.Constructed else TagEncoding.Primitive
            var tagNumber = (first and 0x1F).toLong()
            if (tagNumber == 0x1FL) {
                tagNumber = 0
                do {
                    require(pos < data.size) { "Truncated tag" }
                    val b = data[pos++].toInt() and 0xFF
                    tagNumber = (tagNumber shl 7) or (b and 0x7F).toLong()
                } while (b and 0x80 != 0)
            }
            require(pos < data.size) { "Truncated length" }
            var length = data[pos++].toInt() and 0xFF
            if (length and 0x80 != 0) {
                val count = length and 0x7F
                // Only one to three length bytes are accepted, so decoded lengths stay at or below
                // 0xFFFFFF and fit in an Int.
                require(count in 1..3 && pos + count <= data.size) { "Invalid length" }
                length = 0
                repeat(count) { length = (length shl 8) or (data[pos++].toInt() and 0xFF) }
            }
            require(pos + length <= data.size) { "Truncated value" }
            tlvs.add(Tlv(tlvClass, encoding, tagNumber, data.copyOfRange(pos, pos + length)))
            pos += length
        }
        return tlvs
    }
}
