/*
 * Two BLE version labels that carry no data or behaviour.
 */
package com.oblevex.justinmobile.obscured

enum class BleVersion {
    VERSION_BLE_1, VERSION_BLE_2
}
