/*
 * Builds the analytics parameter bundles for the public home: one for the access link and one for
 * the screen view. The screen view bundle also carries the scope, environment and language values
 * inherited from BaseAnalytics.
 */
package net.cyritro.features.publicinfo.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import net.cyritro.utils.global.BaseAnalytics

class AnalyticsPublic : BaseAnalytics() {

    companion object {
        fun getParametersLoginStart(): Bundle{
            return bundleOf(
                Pair("link_text", "access"),
            )
        }

        fun getParametersScreenView(): Bundle {
            val bundle = bundleOf(
                Pair("screen_name", "/home/publica"),
                Pair("screen_class", "home"),
            )
            bundle.putString("action", "vista home")
            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)
            return bundle
        }
    }
}
