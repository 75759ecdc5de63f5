package com.oblevex.justinmobile.obscured

/**
 * Byte array formatting and the small array operations of the protocol layers. Multi-byte numbers
 * are least significant byte first, as the tag bytes are.
 */
object ByteFormatter {

    fun format(data: ByteArray?): String = data?.joinToString("") { toHexString(it) } ?: ""

    fun toHexString(b: Byte): String = String.format("%02X", b.toInt() and 0xFF)

    fun toHexString(data: ByteArray): String = format(data)

    fun toLong(data: ByteArray): Long {
        var value = 0L
        for (i in data.indices.reversed()) value = (value shl 8) or (data[i].toLong() and 0xFF)
        return value
    }

    fun reverse(data: ByteArray): ByteArray = data.reversedArray()

    /** Rotates the bytes by one place: RIGHT moves the last byte to the front, LEFT the first to the end. */
    fun rotate(data: ByteArray, direction: Rotation.Direction): ByteArray? =
        if (data.isEmpty()) data
        else if (direction == Rotation.Direction.RIGHT) byteArrayOf(data[data.size - 1]) + data.copyOfRange(0, data.size - 1)
        else data.copyOfRange(1, data.size) + data[0]

    fun plus(data: ByteArray, b: Byte): ByteArray = data + b

    /** The two arrays one after the other. */
    fun transform(first: ByteArray, second: ByteArray): ByteArray? = first + second

    fun toCrc16(data: ByteArray): Long = toLong(Crc16.crc16(data))
}

/** The number's bytes, most significant first, without leading zero bytes (one byte for 0). */
fun Long.toBytes(): ByteArray {
    var n = this
    val out = ArrayList<Byte>()
    do {
        out.add(0, (n and 0xFF).toByte())
        n = n ushr 8
    } while (n != 0L)
    return out.toByteArray()
}

/** The helpers the protocol layers call in plain function form. */
fun toHexString(data: ByteArray?): String = ByteFormatter.format(data)

fun transform(first: ByteArray, second: ByteArray): ByteArray = first + second

infix fun Byte.addToBytes(data: ByteArray): ByteArray = byteArrayOf(this) + data

fun toBytes(tlvs: List<Tlv>): ByteArray = tlvs.toBytes()

fun encodeTlvList(tlvs: List<Tlv>): ByteArray = tlvs.toBytes()

fun parseTlvs(data: ByteArray): List<Tlv> = data.parseTlvs()

/** Tag bytes (least significant first) as a number. */
fun toLong(data: ByteArray): Long = ByteFormatter.toLong(data)

/** The byte followed by the data, as the flag byte before a general purpose tag. */
fun transform(b: Byte, data: ByteArray): ByteArray = ByteUtils.transform(b, data)
