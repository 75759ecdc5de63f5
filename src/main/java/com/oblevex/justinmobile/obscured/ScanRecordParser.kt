package com.oblevex.justinmobile.obscured

/**
 * Splits a BLE advertisement (length, AD type, data...) into its fields by AD type.
 */
internal object ScanRecordParser {
    fun parse(scanRecord: ByteArray?): Map<Int, ByteArray> {
        val fields = LinkedHashMap<Int, ByteArray>()
        if (scanRecord == null) return fields
        var index = 0
        while (index < scanRecord.size) {
            val length = scanRecord[index].toInt() and 0xFF
            if (length == 0 || index + length > scanRecord.size - 1) break
            val type = scanRecord[index + 1].toInt() and 0xFF
            fields.putIfAbsent(type, scanRecord.copyOfRange(index + 2, index + 1 + length))
            index += length + 1
        }
        return fields
    }

    /** The Tx Power Level field (AD type 0x0A): one signed byte, in dBm. */
    fun txPowerOf(field: ByteArray): Int = if (field.isEmpty()) 0 else field[0].toInt()

    fun bytesOf(field: ByteArray): ByteArray = field

    /** The manufacturer data (AD type 0xFF) as a status frame, or null when it is too short. */
    fun frameOf(field: ByteArray): StatusFrame? = runCatching { StatusFrame(field) }.getOrNull()
}
