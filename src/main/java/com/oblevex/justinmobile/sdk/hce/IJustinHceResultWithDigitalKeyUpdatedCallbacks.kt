package com.oblevex.justinmobile.sdk.hce

import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.model.DigitalKey

/** The HCE callbacks of JustinHceAdvanced, also told of keys the lock updated. */
interface IJustinHceResultWithDigitalKeyUpdatedCallbacks : IJustinHceResultBaseCallbacks {
    fun onDigitalKeyUpdated(newDigitalKey: DigitalKey, digitalKeyRetrieveParams: DigitalKeyRetrieveParams)
}
