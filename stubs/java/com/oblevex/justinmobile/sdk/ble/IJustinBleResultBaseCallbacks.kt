// Stand-in for the JustIN mobile-key SDK's BLE API (outside code no registry serves): see JustinBle.
package com.oblevex.justinmobile.sdk.ble

import com.oblevex.justinmobile.sdk.exceptions.JustinException

interface IJustinBleResultBaseCallbacks {
    fun onFailure(ex: JustinException)
}
