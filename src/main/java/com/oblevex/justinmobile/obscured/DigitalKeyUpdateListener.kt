/*
 * Extends DigitalKeyListener with one callback that delivers a new DigitalKey together with a
 * DigitalKeyRetrieveParams value.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.model.DigitalKey

interface DigitalKeyUpdateListener : DigitalKeyListener {
    fun onDigitalKeyUpdated(
        newDigitalKey: DigitalKey,
        digitalKeyRetrieveParams: DigitalKeyRetrieveParams
    )
}
