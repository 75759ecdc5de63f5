/*
 * Builds the parameter Bundles sent with login, login help and biometric login analytics events.
 * Screen-view bundles carry screen_name and screen_class. Action and click bundles carry action,
 * link_text or method. The error, success and help-item bundles take their variable values from
 * arguments.
 */
package net.cyritro.features.login.analytics

import android.os.Bundle
import android.util.Patterns

import java.util.regex.Pattern

import net.cyritro.utils.global.BaseAnalytics

/**
 * Analytics parameter bundles for the login, login help and biometric login screens.
 */
class AnalyticsLogin : BaseAnalytics() {

    companion object {
        /**
         * Each property here uses get(), so every access creates a new Bundle, and a caller that
         * modifies one does not affect later ones.
         */
        val paramsScreenView: Bundle
            get() = Bundle().apply {
                putString("screen_name", "/login")
                putString("screen_class", "login")
            }

        val loginClick: Bundle
            get() = Bundle().apply {
                putString("link_text", "access")
                putString("method", "login")
            }

        val paramsLoginHelp: Bundle
            get() = Bundle().apply {
                putString("action", "login help")
            }

        val paramsScreenViewLoginHelp: Bundle
            get() = Bundle().apply {
                putString("screen_name", "/loginhelp")
                putString("screen_class", "help")
            }

        val paramsResetUser: Bundle
            get() = Bundle().apply {
                putString("action", "user change")
            }

        val paramsBack: Bundle
            get() = Bundle().apply {
                putString("action", "back")
            }

        val paramsFingerprint: Bundle
            get() = Bundle().apply {
                putString("action", "touch id")
            }

        val paramsCancelLoginFinger: Bundle
            get() = Bundle().apply {
                putString("action", "cancel")
            }

        /**
         * Shares screen_name /login with paramsScreenView, and only screen_class tells the two
         * apart.
         */
        val paramsScreenViewLoginFinger: Bundle
            get() = Bundle().apply {
                putString("screen_name", "/login")
                putString("screen_class", "touch id login")
            }

        /**
         * errorMsg is stored as error_message, while the other three keys are fixed.
         */
        fun getParamsLoginError(errorMsg:String): Bundle {
            return Bundle().apply {
                putString("error_field", "login ko")
                putString("error_message", errorMsg)
                putString("form_id", "login")
                putString("form_name", "login")
            }
        }

        fun getParamsLoginSuccess(method:String): Bundle {
            return Bundle().apply {
                putString("method", method)
            }
        }

        val paramsScreenViewValidate: Bundle
            get() = Bundle().apply {
                putString("screen_name", "/biometriclogin")
                putString("screen_class", "biometric")
            }

        val paramsCloseValidate: Bundle
            get() =   Bundle().apply {
                putString("action", "close")
            }


        fun getParamsLoginHelpItemClick(itemPattern:Pattern):Bundle{
            return Bundle().apply {
                putString("link_text", "login help")
                // when compares with equals, which Pattern does not override, so only the exact
                // Patterns.EMAIL_ADDRESS or Patterns.WEB_URL objects match; any other Pattern,
                // even an equivalent one compiled separately, is labelled telephone.
                val linkUrl = when(itemPattern){
                    Patterns.EMAIL_ADDRESS -> {
                        "email"
                    }
                    Patterns.WEB_URL ->{
                        "web"
                    }
                    else ->{
                        "telephone"
                    }
                }
                putString("link_url", linkUrl)
            }
        }
    }

}
