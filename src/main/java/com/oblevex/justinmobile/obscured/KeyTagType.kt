package com.oblevex.justinmobile.obscured

/**
 * The tags a digital key holds, as tag bytes (least significant byte first). STANDARD's primary
 * and secondary records are the key's first two legacy records, which a valid key fills (the
 * primary with 16 bytes); RESULT_OR_AUDIT is where the lock leaves the operation result and its
 * audit trail.
 */
enum class KeyTagType(val value: ByteArray) {
    STANDARD(byteArrayOf(0x01)),
    RESULT_OR_AUDIT(byteArrayOf(0x11));

    fun primaryId(): ByteArray = getFirstTypeTag()

    fun secondaryId(): ByteArray = getSecondTypeTag()

    companion object {
        private val PRIMARY = byteArrayOf(0x01)
        private val SECONDARY = byteArrayOf(0x02)

        fun getPrimaryTag(): ByteArray = PRIMARY
        fun getSecondaryTag(): ByteArray = SECONDARY
        fun getUnlockingModeTag(): ByteArray = byteArrayOf(0x03)

        /** The three legacy records every key carries. */
        fun getFirstTypeTag(): ByteArray = byteArrayOf(0x04)
        fun getSecondTypeTag(): ByteArray = byteArrayOf(0x05)
        fun getThirdTypeTag(): ByteArray = byteArrayOf(0x06)

        /** Wraps a flag byte and one nested tag. */
        fun getGeneralPurposeTag(): ByteArray = byteArrayOf(0x10)

        fun legacyAuditTagId(): ByteArray = byteArrayOf(0x07)
        fun kNTagId(): ByteArray = byteArrayOf(0x08)
        fun iddAndAt(): ByteArray = byteArrayOf(0x09)
        fun randomSigning(): ByteArray = byteArrayOf(0x0A)
        fun auditTagId(): ByteArray = RESULT_OR_AUDIT.value
        fun resultTagType(): ByteArray = RESULT_OR_AUDIT.value
    }
}
