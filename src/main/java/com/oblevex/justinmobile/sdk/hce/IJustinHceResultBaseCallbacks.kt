package com.oblevex.justinmobile.sdk.hce

import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.JustinResult

/** Outcome of an HCE opening, implemented by the app. */
interface IJustinHceResultBaseCallbacks {
    fun onSuccess(justinResult: JustinResult)

    fun onFailure(ex: JustinException)
}
