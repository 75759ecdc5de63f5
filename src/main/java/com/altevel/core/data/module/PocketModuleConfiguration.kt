/*
 * Holds an optional pocket id and token, both null when omitted.
 */
package com.altevel.core.data.module

data class PocketModuleConfiguration(
        val pocketId: String? = null,
        val pocketToken: String? = null
)
