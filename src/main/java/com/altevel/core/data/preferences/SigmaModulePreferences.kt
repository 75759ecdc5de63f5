/*
 * Stores a module's connection, branding, language, certificate and pocket settings as key-value
 * preferences under the name "sigma", and keeps the user token and id in memory only. configure
 * writes a whole ModuleConfiguration, then hands it to the subclass through configureModule; clean
 * removes most stored keys and the in-memory user data, then calls cleanModule. Getters return
 * fallbacks ("", false, 0 or 20000) for missing keys, so they can be called before configure. The
 * user token and id live in the companion, so every instance of every subclass sees the same
 * values.
 */
package com.altevel.core.data.preferences

import android.content.Context
import android.util.Base64
import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.module.PocketModuleConfiguration

abstract class SigmaModulePreferences<T : ModuleConfiguration>(context: Context?) : BasePreferences(context, "sigma") {

    companion object {
        private const val PREFERENCES_BASE_URL = "baseUrl"
        private const val PREFERENCES_API_SECRET = "apiSecret"
        private const val PREFERENCES_API_CALL_TIMEOUT = "apiCallTimeout"
        private const val PREFERENCES_API_READ_TIMEOUT = "apiReadTimeout"
        private const val PREFERENCES_PRIMARY_COLOR = "primary_color"
        private const val PREFERENCES_POCKET_ID = "pocketId"
        private const val PREFERENCES_POCKET_TOKEN = "pocketToken"
        private const val PREFERENCES_NOTIFICATIONS = "notifications"
        private const val PREFERENCES_PIN_CERTIFICATE = "pinCertificate"
        private const val PREFERENCES_BKS_CERTIFICATE = "bksCertificate"
        private const val PREFERENCES_BKS_PASSWORD = "bksPassword"
        private const val PREFERENCES_DEFAULT_LANGUAGE = "defaultLanguage"
        private const val PREFERENCES_LANGUAGE = "currentLanguage"
        private const val PREFERENCES_CERTIFICATE_LOGOUT = "certificateLogout"
        private const val PREFERENCES_CLOUD_MESSAGING_TOKEN = "cmToken"
        private const val PREFERENCES_NAME = "name"
        private const val PREFERENCES_NAME_SHORT = "nameShort"
        private const val PREFERENCES_IMAGE_PROFILE = "imageProfile"
        private const val PREFERENCES_SIGMA_TEST_LAST_TARGET = "sigmaTestLastTarget"
        private const val PREFERENCES_SIGMA_TEST_URL_SPINNER = "sigmaTestUrlSpinner"

        /**
         * Serves both as the getter fallback and as the value configure stores for a null timeout,
         * e.g. apiReadTimeout = null makes getApiReadTimeout return 20000.
         */
        private const val DEFAULT_TIMEOUT = 20000L

        /**
         * Never written to preferences, so these are null in a new process until configure or
         * updateUserData runs.
         */
        private var userToken: String? = null
        private var userId: String? = null
    }

    fun isCertificateLogout() = getBoolean(PREFERENCES_CERTIFICATE_LOGOUT, false)

    fun setCertificateLogout(logout: Boolean) = putBoolean(PREFERENCES_CERTIFICATE_LOGOUT, logout)

    /**
     * Returns an empty string rather than null when no token is set, including after clean or
     * removeUserData.
     */
    open fun getUserToken(): String = userToken ?: ""

    open fun getUserId(): String = userId ?: ""

    fun getBaseUrl() = getString(PREFERENCES_BASE_URL, "")

    fun getApiSecret() = getString(PREFERENCES_API_SECRET, "")

    fun getApiCallTimeout() = getLong(PREFERENCES_API_CALL_TIMEOUT, DEFAULT_TIMEOUT)

    fun getApiReadTimeout() = getLong(PREFERENCES_API_READ_TIMEOUT, DEFAULT_TIMEOUT)

    fun getPrimaryColor() = getString(PREFERENCES_PRIMARY_COLOR, "")

    fun getBks() = getInt(PREFERENCES_BKS_CERTIFICATE, 0)

    fun getBksPassword() = getString(PREFERENCES_BKS_PASSWORD, "")

    // Falls back to the stored default language when no current language is set
    fun getCurrentLanguage(): String = getString(PREFERENCES_LANGUAGE, getString(PREFERENCES_DEFAULT_LANGUAGE, ""))

    /**
     * An empty stored value means no pocket id: setPocketId(null) stores "" and this getter then
     * returns null, so null round-trips.
     */
    fun getPocketId(): String? = getString(PREFERENCES_POCKET_ID, "").takeIf { it != "" }

    fun getPocketToken(): String? = getString(PREFERENCES_POCKET_TOKEN, "").takeIf { it != "" }

    fun setPocketId(pocketId: String?) = putString(PREFERENCES_POCKET_ID, pocketId ?: "")

    fun setPocketToken(pocketToken: String?) = putString(PREFERENCES_POCKET_TOKEN, pocketToken ?: "")

    fun isNotificationsEnable() = getBoolean(PREFERENCES_NOTIFICATIONS, false)

    fun isPinCertificate() = getBoolean(PREFERENCES_PIN_CERTIFICATE, false)

    fun setNotificationEnable(enable: Boolean) = putBoolean(PREFERENCES_NOTIFICATIONS, enable)

    fun setPinCertificate(pin: Boolean) = putBoolean(PREFERENCES_PIN_CERTIFICATE, pin)

    fun setCurrentLanguage(language: String) {
        putString(PREFERENCES_LANGUAGE, language)
    }

    /**
     * A null configuration does nothing: no key is written or removed and configureModule is not
     * called.
     */
    open fun configure(configuration: T?, pocketConfiguration: PocketModuleConfiguration? = null) {
        configuration?.let {
            userToken = configuration.userToken
            userId = configuration.userId

            putString(PREFERENCES_BASE_URL, configuration.baseUrl)
            putString(PREFERENCES_API_SECRET, configuration.apiSecret)
            putString(PREFERENCES_NAME, configuration.name)
            putString(PREFERENCES_NAME_SHORT, configuration.nameShort)
            putBoolean(PREFERENCES_PIN_CERTIFICATE, configuration.pinCertificate)
            putInt(PREFERENCES_BKS_CERTIFICATE, configuration.bks)
            putString(PREFERENCES_BKS_PASSWORD, configuration.bksPassword)
            putBoolean(PREFERENCES_PIN_CERTIFICATE, configuration.pinCertificate)
            // A null default language is stored as "", while a null current language leaves any
            // earlier choice in place, so a user's selection survives reconfiguration.
            putString(PREFERENCES_DEFAULT_LANGUAGE, configuration.defaultLanguage ?: "")
            configuration.currentLanguage?.let { putString(PREFERENCES_LANGUAGE, it) }
            putString(PREFERENCES_PRIMARY_COLOR, configuration.primaryColor)
            putLong(PREFERENCES_API_CALL_TIMEOUT, configuration.apiCallTimeout ?: DEFAULT_TIMEOUT)
            putLong(PREFERENCES_API_READ_TIMEOUT, configuration.apiReadTimeout ?: DEFAULT_TIMEOUT)

            pocketConfiguration?.let {
                putString(PREFERENCES_POCKET_ID, pocketConfiguration.pocketId ?: "")
                putString(PREFERENCES_POCKET_TOKEN, pocketConfiguration.pocketToken ?: "")
            } ?: let {
                remove(PREFERENCES_POCKET_ID)
                remove(PREFERENCES_POCKET_TOKEN)
            }

            // Called only for a non-null configuration, after every shared key has been written.
            configureModule(configuration)
        }
    }

    /**
     * Keeps certificate logout, PIN and BKS settings, both languages, the isHome flag and the
     * test-target settings; only the keys listed below are removed.
     */
    fun clean() {
        userToken = null
        userId = null

        remove(PREFERENCES_BASE_URL)
        remove(PREFERENCES_API_SECRET)
        remove(PREFERENCES_API_CALL_TIMEOUT)
        remove(PREFERENCES_API_READ_TIMEOUT)
        remove(PREFERENCES_PRIMARY_COLOR)
        remove(PREFERENCES_NAME)
        remove(PREFERENCES_NAME_SHORT)
        remove(PREFERENCES_CLOUD_MESSAGING_TOKEN)
        remove(PREFERENCES_NOTIFICATIONS)
        remove(PREFERENCES_IMAGE_PROFILE)
        remove(PREFERENCES_POCKET_ID)
        remove(PREFERENCES_POCKET_TOKEN)

        // Subclass hook for its own keys, run after the shared keys are removed.
        cleanModule()
    }

    abstract fun configureModule(configuration: T)

    abstract fun cleanModule()

    open fun updateUserData(userToken: String, userId: String) {
        // The Companion prefix is required because the parameters share these names and would
        // otherwise shadow the companion fields.
        Companion.userToken = userToken
        Companion.userId = userId
    }

    fun getToken(): String {
        return getString(PREFERENCES_CLOUD_MESSAGING_TOKEN, "")
    }

    fun setToken(token: String) {
        putString(PREFERENCES_CLOUD_MESSAGING_TOKEN, token)
    }

    fun getName(): String {
        return getString(PREFERENCES_NAME, "")
    }

    fun getNameShort(): String {
        return getString(PREFERENCES_NAME_SHORT, "")
    }

    fun setCurrentFragmentisHome(isHome: Boolean) {
        putBoolean("isHome", isHome)
    }

    /**
     * Defaults to true, so before setCurrentFragmentisHome is ever called the current screen
     * counts as home.
     */
    fun isHome(): Boolean {
        return getBoolean("isHome", true)
    }

    /**
     * A null image is ignored and leaves any stored image in place; only clean removes it.
     */
    fun setImageProfile(image: ByteArray?) {
        image?.let {
            putString(PREFERENCES_IMAGE_PROFILE, Base64.encodeToString(it, Base64.DEFAULT))
        }
    }

    /**
     * A missing or empty entry gives null rather than an empty array.
     */
    fun getImageProfile(): ByteArray? {
        val image = getString(PREFERENCES_IMAGE_PROFILE, "")
        return if (image.isNotEmpty()) Base64.decode(image, Base64.DEFAULT) else null
    }

    /**
     * Writes the same keys configure writes, so a later configure replaces the forced target and
     * clean removes it.
     */
    fun forceSetTarget(url: String, secret: String) {
        putString(PREFERENCES_BASE_URL, url)
        putString(PREFERENCES_API_SECRET, secret)
    }

    fun setLastForcedTargetPosition(targetPosition: Int) {
        putInt(PREFERENCES_SIGMA_TEST_LAST_TARGET, targetPosition)
    }

    fun getLastForcedTargetPosition(): Int {
        return getInt(PREFERENCES_SIGMA_TEST_LAST_TARGET, 0)
    }

    fun setSigmaTestWithSpinnerEnabled(enabled: Boolean) {
        putBoolean(PREFERENCES_SIGMA_TEST_URL_SPINNER, enabled)
    }

    fun isSigmaTestWithSpinnerEnabled(): Boolean {
        return getBoolean(PREFERENCES_SIGMA_TEST_URL_SPINNER, false)
    }

    /**
     * Clears only the in-memory token and id; unlike clean, every stored preference, including
     * base URL and secret, stays.
     */
    fun removeUserData() {
        userToken = null
        userId = null
    }
}
