package com.oblevex.justinmobile.obscured

/**
 * A new AuditSerializer is built on every call; no instance is shared.
 */
fun List<Tlv>.toBytes(): ByteArray = AuditSerializer().serialize(this)
fun ByteArray.parseTlvs(offset: Int = 0, maxTlvs: Int = -1): List<Tlv> =
    AuditSerializer().deserialize(this, offset, maxTlvs)
