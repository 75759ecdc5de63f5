/*
 * Maps language strings to supported languages. Each language has a two-letter code and a header
 * value.
 */
package com.altevel.core.util

import java.util.Locale

enum class Language(val languageCode: String, val languageHeader: String) {
    ENGLISH("en", "en_EN"),
    CATALAN("ca", "ca_ES"),
    SPANISH("es", "es_ES"),
    EUSKERA("eu", "eu"),
    DEFAULT(ENGLISH.languageCode, ENGLISH.languageHeader);

    companion object {
        /**
         * Ignores case and falls back to ENGLISH for null or unknown input. For example, "es"
         * gives SPANISH and "fr" gives ENGLISH. DEFAULT is never returned here.
         */
        operator fun get(language: String?): Language {
            return when (language?.uppercase(Locale.ROOT)) {
                "CA" -> CATALAN
                "ES" -> SPANISH
                "EU" -> EUSKERA
                else -> ENGLISH
            }
        }
    }
}
