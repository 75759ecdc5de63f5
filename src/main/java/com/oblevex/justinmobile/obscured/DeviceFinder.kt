package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.exceptions.JustinException

/** What the scanner reports: the lock it picked (null when none was found) or an error. */
class DeviceFinder {
    interface ScanCallback {
        fun onDeviceSelected(device: JustinBluetoothDevice?)

        fun onError(justinException: JustinException)
    }
}
