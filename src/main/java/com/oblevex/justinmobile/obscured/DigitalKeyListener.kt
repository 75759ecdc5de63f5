package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.JustinResult

/** Receives the outcome of an opening. */
interface DigitalKeyListener {
    fun onSuccess(justinResult: JustinResult)

    fun onFailure(ex: JustinException)
}
