package com.oblevex.justinmobile.obscured

internal enum class BleVersion {
    VERSION_BLE_1, VERSION_BLE_2
}
