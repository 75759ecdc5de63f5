/*
 * Lets the caller supply a digital key for given retrieval parameters, receive operation result
 * reports, and handle failures, optionally with a key to retry with.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey

interface DigitalKeyCallback {
    fun retrieveKey(digitalKeyRetrieveParams: DigitalKeyRetrieveParams): DigitalKey?

    fun reportResult(opResultReportData: OpResultReport)

    fun onFailure(
        ex: JustinException,
        retryWith: DigitalKey? = null
    )
}
