package com.oblevex.justinmobile.sdk.common

/**
 * Hold the parameters needed to retrieve a key.
 */
data class DigitalKeyRetrieveParams(
    val installationId: String? = null,
    val unitId: String? = null
)
