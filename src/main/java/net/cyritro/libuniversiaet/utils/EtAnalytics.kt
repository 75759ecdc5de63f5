/*
 * Builds Android Bundle parameter sets for analytics events about residences, and posts finished
 * events to AppCrueBus. Screen-view bundles carry screen name, class and action, plus scope and
 * environment from the Et instance and the current language from LocaleHelper. Click bundles carry
 * only screen name, class and action. Callers reach the methods through the shared instance from
 * getInstance. They turn the returned bundle into an AppCrueBusAnalyticsEvent and hand it to
 * postEtAnalyticsEvent.
 */
package net.cyritro.libuniversiaet.utils

import android.content.Context
import android.os.Bundle
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libcompmessaging.AppCrueBusAnalyticsEvent
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import java.util.Locale

class EtAnalytics {

    companion object {
        const val TAG = "EtAnalytics"

        private var mInstance: EtAnalytics? = null

        /**
         * Creates the shared instance lazily on the first call and returns that same object on
         * later calls.
         */
        fun getInstance(): EtAnalytics? {
            if (mInstance == null) {
                mInstance = EtAnalytics()
            }
            return mInstance
        }
    }

    /*
     * RESIDENCIAS
     */

    fun getParamsResidenceClick(residenceName: String?, residenceTypeName: String?): Bundle {
        val params = Bundle()
        // For ("Mayor", "Colegios") this gives "/colegios/Mayor"; only the type is lowercased. A
        // null type gives "/null/Mayor", because Kotlin string concatenation renders null as
        // "null".
        params.putString(
            "screen_name",
            "/" + residenceTypeName?.lowercase(Locale.ROOT) + "/" + residenceName
        )
        params.putString("screen_class", residenceName)
        params.putString("action", "abrir residencia")
        return params
    }

    fun getParamsResidenceDetailScreenView(
        context: Context,
        residenceName: String?,
        residenceTypeName: String?
    ): Bundle {
        val params = Bundle()
        params.putString(
            "screen_name",
            "/" + residenceTypeName?.lowercase(Locale.ROOT) + "/" + residenceName
        )
        params.putString("screen_class", "detalle residencia")
        params.putString("action", "ver detalle residencia")
        // If Et.getInstance returns null, the key is still written, with a null value.
        params.putString("scope", Et.getInstance(context)?.mScope)
        params.putString(
            "environment",
            Et.getInstance(context)?.mEnvironment
        )
        // Stores the app's language from LocaleHelper, so the device default locale is not used
        // here.
        params.putString(
            "event_language",
            LocaleHelper.getInstance(context).language
        )
        return params
    }

    fun getParamsResidencesScreenView(context: Context, residencesType: String): Bundle {
        val params = Bundle()
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "Colegios" always
        // becomes "/widget/residencias/colegios".
        params.putString("screen_name", "/widget/residencias/" + residencesType.lowercase(Locale.ROOT))
        params.putString("screen_class", residencesType.lowercase(Locale.ROOT))
        params.putString("action", "ver " + residencesType.lowercase(Locale.ROOT))
        params.putString("scope", Et.getInstance(context)?.mScope)
        params.putString(
            "environment",
            Et.getInstance(context)?.mEnvironment
        )
        params.putString(
            "event_language",
            LocaleHelper.getInstance(context).language
        )
        return params
    }

    fun getParamsResidencesTypesScreenView(context: Context): Bundle {
        val params = Bundle()
        params.putString("screen_name", "/widget/residencias")
        params.putString("screen_class", "residencias")
        params.putString("action", "ver seleccion de residencias")
        params.putString("scope", Et.getInstance(context)?.mScope)
        params.putString(
            "environment",
            Et.getInstance(context)?.mEnvironment
        )
        params.putString(
            "event_language",
            LocaleHelper.getInstance(context).language
        )
        return params
    }

    fun getParamsResidencesTypesClick(residenceType: String?): Bundle {
        val params = Bundle()
        params.putString(
            "screen_name",
            "/residencias/" + residenceType?.lowercase(Locale.ROOT)
        )
        // A null type stores a null screen_class, while screen_name above becomes
        // "/residencias/null".
        params.putString(
            "screen_class",
            residenceType?.lowercase(Locale.ROOT)
        )
        params.putString("action", "abrir residencias")
        return params
    }

    /**
     * Unlike the other bundles, this one is keyed by item_id and a localized label string, and it
     * carries scope but no environment or language.
     */
    fun getParamsStartBookingClick(context: Context, residenceId: String): Bundle {
        val params = Bundle()
        params.putString("item_id", residenceId)
        params.putString(
            "name",
            context.getString(R.string.ET_LABEL_RESIDENCE_BOOKING)
        )
        params.putString("scope", Et.getInstance(context)?.mScope)
        return params
    }

    fun postEtAnalyticsEvent(analyticsEvent: AppCrueBusAnalyticsEvent?) {
        // A null event is ignored without any error, so callers may pass the result of a failed
        // event build directly.
        analyticsEvent?.let {
            AppCrueBus.postEvent(analyticsEvent)
        }
    }
}
