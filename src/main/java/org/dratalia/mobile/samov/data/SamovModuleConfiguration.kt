/*
 * Immutable value holder for what a module configuration supplies: user credentials, base URL and
 * secret, branding, languages, certificate pinning and timeouts.
 */
package org.dratalia.mobile.samov.data

import com.altevel.core.data.module.ModuleConfiguration

/**
 * Pinning defaults to off, bks to 0 and both timeouts to null; the two language fields are
 * nullable but have no defaults, so each caller must pass them, even as null.
 */
data class SamovModuleConfiguration(
        override val userId: String,
        override val userToken: String,
        override val baseUrl: String,
        override val apiSecret: String,
        override val primaryColor: String,
        override val name: String,
        override val nameShort: String,
        override val pinCertificate: Boolean = false,
        override val bks: Int = 0,
        override val bksPassword: String = "",
        override val defaultLanguage: String?,
        override val currentLanguage: String?,
        override val apiCallTimeout: Long? = null,
        override val apiReadTimeout: Long? = null
) : ModuleConfiguration
