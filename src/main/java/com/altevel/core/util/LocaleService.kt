/*
 * Reads and changes the app's current language through the preferences object, and applies it as
 * the default locale. setLocale turns the request into a Language, stores its code, and, when the
 * language has changed, restarts the given activity with its own intent. updateLocale builds a
 * Locale from the stored language, or from the fallback, plus the current default country. It sets
 * that locale as the Java default and the LocaleList default and writes it into the given
 * context's configuration.
 */
package com.altevel.core.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList
import com.altevel.core.data.preferences.SigmaModulePreferences
import java.util.Locale

 class LocaleService(
    context: Context,
    var sigmaModulePreferences: SigmaModulePreferences<*>
) :
    ContextWrapper(context) {
    var context: Context = context

    val language: String
        get() = sigmaModulePreferences.getCurrentLanguage()

    fun isLanguageIncorrect(oldLanguage: String, newLanguage: String? = null): Boolean {
        val property = newLanguage ?: language
        // Compares without regard to case, so "es" and "ES" count as the same language and the
        // result is false.
        return oldLanguage.uppercase(Locale.ROOT) != property.uppercase(Locale.ROOT)
    }

    fun setLocale(activity: Activity?, language: String) {
        if (language.isNotEmpty()) {
            val oldLanguage = this.language
            val defaultLanguage = Language[language]
            // The normalised code is stored even when the language is unchanged. For example, "CA"
            // is stored as "ca".
            sigmaModulePreferences.setCurrentLanguage(defaultLanguage.languageCode)

            // Returns early when the language has not changed, so a repeated selection does not
            // restart the activity.
            if (!isLanguageIncorrect(oldLanguage, defaultLanguage.languageCode)) {
                return@setLocale
            }

            // Restart the activity so the new language is applied
            val refreshIntent = activity?.intent
            // Clearing the flags restarts the activity without the launch flags of its original
            // intent.
            refreshIntent?.flags = 0
            activity?.startActivity(refreshIntent)
            activity?.finish()
        }

    }

    fun updateLocale(c: Context, default: String = ""): ContextWrapper {
        val locale: Locale?
        val lang = language
        val language = if (lang.isNullOrEmpty()) {
            // With no stored language and no fallback, returns a wrapper around the constructor's
            // context and leaves the locale untouched.
            if (default == "") return ContextWrapper(context)
            default
        } else lang
        // Keeps the current default country. For example, a default of es_ES with language "ca"
        // gives ca_ES.
        val country = Locale.getDefault().country
        locale = Locale(language, country)

        Locale.setDefault(locale)
        val res = c.resources
        val config = res.configuration
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        return ContextWrapper(c)
    }

}
