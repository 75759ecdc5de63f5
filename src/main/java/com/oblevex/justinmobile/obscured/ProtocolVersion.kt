/*
 * Selects which raw-data layout InstallationData uses to read its IDs.
 */
package com.oblevex.justinmobile.obscured

enum class ProtocolVersion {
    VERSION_NFC_1,
    VERSION_NFC_2,
    VERSION_BLE_1,
    VERSION_BLE_2
}
