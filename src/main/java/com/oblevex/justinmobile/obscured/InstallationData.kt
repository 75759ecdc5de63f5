/*
 * Extracts an installation ID and a unit ID as hex strings from raw bytes, with the layout chosen
 * by protocol version. NFC 1 takes the whole array as the installation ID. NFC 2 and BLE 2 read
 * both IDs from TLV entries that use different tag numbers, and BLE 1 reads nothing. Either ID
 * stays null when its source is absent, and any parsing error leaves the constructor as an
 * IllegalArgumentException.
 */
package com.oblevex.justinmobile.obscured

class InstallationData(rawData: ByteArray?, version: ProtocolVersion) {

    private var installationId: String? = null
    fun getInstallationId(): String? = installationId

    private var unitId: String? = null
    fun getUnitId(): String? = unitId

    init {
        // runCatching also catches errors thrown inside parseTlvs, not only the size checks below.
        runCatching {
            when (version) {
                ProtocolVersion.VERSION_NFC_1 -> {
                    // For NFC 1 the data is mandatory: null or any length other than 8 bytes
                    // fails.
                    if (rawData == null || rawData.size != 8) {
                        throw IllegalArgumentException("Invalid installationId size, got ${rawData?.size} bytes")
                    }
                    installationId = rawData.toHexString()
                }
                ProtocolVersion.VERSION_NFC_2 -> {
                    // Null data leaves both IDs null rather than failing.
                    rawData?.let {
                        val tlvs = parseTlvs(it)
                        // Here the installation ID is tag 1 and the unit ID is tag 2. Only the
                        // first matching TLV is used, and its value must be 8 bytes or 4 bytes
                        // long respectively.
                        val installationIdTlv = tlvs.firstOrNull { tlv -> tlv.tagNumber == 1L }
                        installationIdTlv?.value?.let { value ->
                            if (value.size != 8) {
                                throw IllegalArgumentException("Invalid installationId size, got ${value.size} bytes")
                            }
                            installationId = value.toHexString()
                        }
                        val unitIdTlv = tlvs.firstOrNull { tlv -> tlv.tagNumber == 2L }
                        unitIdTlv?.value?.let { value ->
                            if (value.size != 4) {
                                throw IllegalArgumentException("Invalid unitId size, got ${value.size} bytes")
                            }
                            unitId = value.toHexString()
                        }
                    }
                }
                ProtocolVersion.VERSION_BLE_1 -> {
                    // Do nothing, we don't expect any installation ID or unit ID
                }
                ProtocolVersion.VERSION_BLE_2 -> {
                    rawData?.let {
                        val tlvs = parseTlvs(it)
                        // BLE 2 numbers the tags one lower: the installation ID is tag 0 and the
                        // unit ID is tag 1, with the same 8-byte and 4-byte sizes.
                        val installationIdTlv = tlvs.firstOrNull { tlv -> tlv.tagNumber == 0L }
                        installationIdTlv?.value?.let { value ->
                            if (value.size != 8) {
                                throw IllegalArgumentException("Invalid installationId size, got ${value.size} bytes")
                            }
                            installationId = value.toHexString()
                        }
                        val unitIdTlv = tlvs.firstOrNull { tlv -> tlv.tagNumber == 1L }
                        unitIdTlv?.value?.let { value ->
                            if (value.size != 4) {
                                throw IllegalArgumentException("Invalid unitId size, got ${value.size} bytes")
                            }
                            unitId = value.toHexString()
                        }
                    }
                }
            }
        }.exceptionOrNull()?.let {
            // Every parsing failure is reported as an IllegalArgumentException
            throw it as? IllegalArgumentException ?: IllegalArgumentException(it)
        }
    }
}
