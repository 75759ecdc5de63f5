package com.oblevex.justinmobile.obscured

data class TagRecord(
    /**
     * Tag identifier as part of [KeyTagRequest]
     */
    val identifier: KeyTagRequest,
    /**
     * The content of the tag as a byte array.
     */
    var rawData: ByteArray,
    /**
     * Tag flag list as part of [AccessFlag]
     */
    val flags: List<AccessFlag>?,
    /**
     * Whether the tag is a legacy tag.
     */
    val isLegacyTag: Boolean,
) {
    /**
     * Raw data of the tag formatted by [ByteFormatter].
     */
    val rawDataHex: String
        get() = ByteFormatter.format(rawData)

    /**
     * rawData is compared by content, not identity; null flags match only null, and non-null lists
     * are compared with haveSameElements.
     */
    override fun equals(other: Any?): Boolean = when {
        other == null           -> false
        other !is TagRecord     -> false
        identifier != other.identifier              -> false
        !rawData.contentEquals(other.rawData)       -> false
        flags == null && other.flags != null        -> false
        flags != null && other.flags == null        -> false
        flags != null && other.flags != null && !(CollectionUtils.haveSameElements(flags, other.flags)) -> false
        isLegacyTag != other.isLegacyTag  -> false
        else                    -> true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        // The content hash keeps equal byte contents hashing alike, matching equals.
        result = 31 * result + rawData.contentHashCode()
        result = 31 * result + (flags?.toSet()?.hashCode() ?: 0)
        result = 31 * result + isLegacyTag.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder()
        .append(identifier).append('-').append(ByteFormatter.format(rawData))
        .run {
            // Each flag is appended as " (NAME)", e.g. " (WRITABLE) (READABLE)".
            flags?.forEach { this.append(" (").append(it.name).append(')') }
            toString()
        }

    /**
     * Access flag of a tag with its byte value.
     */
    enum class AccessFlag(var value: Byte) {
        /**
         * Each value is a distinct bit, so several flags fit in one byte, e.g. WRITABLE and
         * READABLE give 0x0C.
         */
        WRITE_WITHOUT_SECURITY(0x20.toByte()),
        READ_WITHOUT_SECURITY(0x10.toByte()),
        WRITABLE(0x08.toByte()),
        READABLE(0x04.toByte()),
        REMOVE_IF_ABSENT(0x02.toByte()),
        OVERWRITE_IF_PRESENT(0x01.toByte())
    }
}
