// Stand-in for the JustIN mobile-key SDK's BLE API (outside code no registry serves): see JustinBle.
package com.oblevex.justinmobile.sdk.ble

interface IJustinBleResultAndDiscoverCallbacks : IJustinBleResultCallbacks {
    fun onDeviceFound()
}
