package com.oblevex.justinmobile.obscured

class Tlv(

    val tlvClass: TlvClass,

    val contentType: TagEncoding,

    val tagNumber: Long,

    val value: ByteArray
) {
    /**
     * Defaults to the Private class with primitive encoding, the form used for the activation
     * write.
     */
    constructor(tagNumber: Long, value: ByteArray) : this(
        TlvClass.Private,
        TagEncoding.Primitive,
        tagNumber,
        value
    )

    val valueLength: Int
        get() = value.size
}
