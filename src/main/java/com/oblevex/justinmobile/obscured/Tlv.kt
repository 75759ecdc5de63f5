/*
 * Holds one tag-length-value item and adds extension functions that turn a list of them into bytes
 * and back through AuditSerializer.
 */
package com.oblevex.justinmobile.obscured

fun List<Tlv>.toBytes(): ByteArray = AuditSerializer().serialize(this)
fun ByteArray.parseTlvs(offset: Int = 0, maxTlvs: Int = -1): List<Tlv> =
    AuditSerializer().deserialize(this, offset, maxTlvs)

class Tlv(

    val tlvClass: TlvClass,

    val contentType: TagEncoding,

    val tagNumber: Long,

    val value: ByteArray
) {
    // The short form defaults to the Private class and Primitive encoding.
    constructor(tagNumber: Long, value: ByteArray) : this(
        TlvClass.Private,
        TagEncoding.Primitive,
        tagNumber,
        value
    )

    val valueLength: Int
        get() = value.size
}
