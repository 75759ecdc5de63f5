/*
 * actualizarIdioma sets the given language's Locale on the context's resource configuration and as
 * the JVM default, then builds a configuration context from it and wraps that context. The
 * LangUtils class itself adds nothing beyond ContextWrapper.
 */
package es.seldatro.android.commons.utils.lang

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

class LangUtils(base: Context) : ContextWrapper(base) {

    companion object{

        @JvmStatic
        fun actualizarIdioma(c: Context, language: String): ContextWrapper {
            val locale = Locale(language)
            val config = c.resources.configuration
            config.setLocale(locale)
            Locale.setDefault(locale)
            val context = c.createConfigurationContext(config)
            return ContextWrapper(context)
        }
    }
}
