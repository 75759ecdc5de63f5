/*
 * Builds the analytics parameter Bundles for the onboarding screens and actions; every function
 * returns a fresh Bundle and sends nothing itself. Screen-view builders set a screen_name path and
 * screen_class "onboarding". Action builders set a single "action" key. The two error builders set
 * error_field, error_message and fixed form fields. Only the result screen adds the shared scope,
 * environment and language, read from BaseAnalytics.
 */
package net.cyritro.features.onboardbiometrics.analytics

import android.os.Bundle

import net.cyritro.global.models.Promotion
import net.cyritro.utils.global.BaseAnalytics

class AnalyticsOnboard : BaseAnalytics()
{
    companion object
    {
        fun getParamsInitScreenView(): Bundle
        {
            val params = Bundle()
            params.putString("screen_name", "/onboarding/paso1/bienvenida")
            params.putString("screen_class", "onboarding")
            return params
        }

        fun getParamsSignUpScreenView(): Bundle
        {
            val params = Bundle()
            params.putString("screen_name", "/onboarding/paso2/terminos-y-condiciones")
            params.putString("screen_class", "onboarding")
            return params
        }

        fun getParamsTuiFinalScreenView(): Bundle
        {
            val params = Bundle()
            params.putString("screen_name", "/onboarding/paso8/foto-carnet")
            params.putString("screen_class", "onboarding")
            return params
        }

        fun getParamsResultScreenView(): Bundle
        {
            val params = Bundle()
            params.putString("screen_name", "/onboarding/paso9/confirmacion")
            params.putString("screen_class", "onboarding")
            // These are read when the function is called, so the Bundle holds the BaseAnalytics
            // values at that moment.
            params.putString("scope", BaseAnalytics.scope)
            params.putString("environment", BaseAnalytics.environment)
            params.putString("event_language", BaseAnalytics.language)
            return params
        }

        fun getParamsCloseResult(): Bundle
        {
            val params = Bundle()
            params.putString("action", "close")
            return params
        }

        // A null errorMsg is stored as a null entry under error_message, not left out.
        fun getParamsErrorTalento(errorMsg: String?): Bundle
        {
            val params = Bundle()
            params.putString("error_field", "talento")
            params.putString("error_message", errorMsg)
            params.putString("form_id", "n/a")
            params.putString("form_name", "onboarding talento")
            return params
        }

        fun getParamsOpenGallery(): Bundle
        {
            val params = Bundle()
            params.putString("action", "galery")
            return params
        }

        fun getParamsOpenCamera(): Bundle
        {
            val params = Bundle()
            params.putString("action", "camera")
            return params
        }

        // Both "next" builders delegate to analyticsNext, so their Bundles are identical and
        // cannot be told apart by their contents.
        fun getParamsNextOnboardInit(): Bundle
        {
            return analyticsNext()
        }

        fun getParamsNextTuiFinal(): Bundle
        {
            return analyticsNext()
        }

        fun getParamsMaybeLaterTuiInit(): Bundle
        {
            val params = Bundle()
            params.putString("action", "exit")
            return params
        }

        fun getParamsCloseTuiInit(): Bundle
        {
            val params = Bundle()
            params.putString("action", "back")
            return params
        }

        fun getParamsTuiWantIt(promo : Promotion?): Bundle
        {
            val params = Bundle()
            params.putString("action","Lo quiero")
            // With a null promo, promo?.id is null and Kotlin's nullable toString() turns it into
            // the text "null", while item_name is stored as a real null.
            params.putString("item_id", promo?.id.toString())
            params.putString("item_name",promo?.title)
            params.putString("recipients","ventajas")
            return params
        }

        fun getParamsSignUp(): Bundle
        {
            val params = Bundle()
            params.putString("action", "registration")
            return params
        }

        fun getParamsCloseTerms(): Bundle
        {
            val params = Bundle()
            params.putString("action", "cancel t&c")
            return params
        }

        // Shared by the two "next" builders to produce a Bundle whose action is "next".
        private fun analyticsNext(): Bundle
        {
            val params = Bundle()
            params.putString("action", "next")
            return params
        }

        // Unlike getParamsErrorTalento, this builder takes a non-null message, so error_message is
        // always text.
        fun getParamsOnboardAmazon(errorMsg : String): Bundle
        {
            val params = Bundle()
            params.putString("error_field","cyritro")
            params.putString("error_message", errorMsg)
            params.putString("form_id", "n/a")
            params.putString("form_name", "onboarding amazon")
            return params
        }
    }
}
