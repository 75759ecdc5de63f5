/*
 * Lets a stack layer report a finished exchange or store an error code.
 */
package com.oblevex.justinmobile.obscured

interface StackCallback {

    fun onResponseReceived()
    fun setErrorCode(errorCode: Int)
}
