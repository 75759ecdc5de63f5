package com.oblevex.justinmobile.obscured

/**
 * Identifies a tag of a digital key by its tag bytes (least significant byte first), as TagCodec
 * reads them from the encoded key. Equal bytes make equal requests; requests sort by tag number.
 */
class KeyTagRequest(val bytes: ByteArray) : Comparable<KeyTagRequest> {

    val value: ByteArray
        get() = bytes

    override fun compareTo(other: KeyTagRequest): Int = toLong(bytes).compareTo(toLong(other.bytes))

    override fun equals(other: Any?): Boolean = other is KeyTagRequest && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = ByteFormatter.format(bytes)
}
