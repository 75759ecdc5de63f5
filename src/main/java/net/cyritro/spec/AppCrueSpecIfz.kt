/*
 * Declares the scanning contract on top of AppCrueCompInterface, whose result component reports
 * readiness or failure through InitCallback.
 */
package net.cyritro.spec

import net.cyritro.libuniversiacore.AppCrueCompInterface

interface AppCrueSpecIfz: AppCrueCompInterface {

    fun setReaderRssiDistance(value: Int)

    fun startScan()

    fun stopScan()

    /**
     * The callback is passed in together with the request for the component it returns.
     */
    fun getOperationResult(callback: InitCallback): AppCrueCompInterface

    interface InitCallback {
        fun onFailed(err: String)
        fun onReady()
    }

}
