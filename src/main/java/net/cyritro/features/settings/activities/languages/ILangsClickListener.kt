/*
 * Callback through which the language list reports the locale the user tapped.
 */
package net.cyritro.features.settings.activities.languages

import net.cyritro.global.models.Locale

interface ILangsClickListener {
    fun selectLang(locale: Locale?)
}
