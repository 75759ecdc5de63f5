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

/** Tag bytes (least significant first) as a number. */
fun toLong(data: ByteArray): Long = ByteFormatter.toLong(data)

/** The byte followed by the data, as the flag byte before a general purpose tag. */
fun transform(b: Byte, data: ByteArray): ByteArray = ByteUtils.transform(b, data)
