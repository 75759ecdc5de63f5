/*
 * Contract for one digital-key operation on a Bluetooth device: setDevice picks the target,
 * startFlow runs the operation and reports through the callback, and cancel stops it.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.model.DigitalKey

interface DeviceController {

    companion object {
        const val CODE_01 = "01"
        const val CODE_02 = "02"
        const val CODE_03 = "03"
        const val CODE_04 = "04"
        const val CODE_05 = "05"
    }

    fun startFlow(digitalKey: DigitalKey?, retryCount: Int, callback: DigitalKeyCallback)
    fun cancel()
    fun setDevice(justinBluetoothDevice: JustinBluetoothDevice)
}
