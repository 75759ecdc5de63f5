/*
 * Describes the settings a module supplies: server address and secret, timeouts, names,
 * certificate pinning, languages, color and user credentials.
 */
package com.altevel.core.data.module

interface ModuleConfiguration {
    val baseUrl: String
    val apiSecret: String
    val apiCallTimeout: Long?
    val apiReadTimeout: Long?
    val name: String
    val nameShort: String
    val pinCertificate: Boolean
    val bks: Int
    val bksPassword: String
    val defaultLanguage: String?
    val currentLanguage: String?
    val primaryColor: String
    val userToken: String
    val userId: String
}
