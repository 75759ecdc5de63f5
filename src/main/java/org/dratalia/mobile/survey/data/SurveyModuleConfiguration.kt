/*
 * Immutable set of values that configures the survey module through the ModuleConfiguration
 * contract.
 */
package org.dratalia.mobile.survey.data

import com.altevel.core.data.module.ModuleConfiguration

/**
 * Pinning is off, bks 0, bksPassword empty and timeouts null unless passed; the nullable language
 * fields have no default, so every caller must give them.
 */
data class SurveyModuleConfiguration(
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
