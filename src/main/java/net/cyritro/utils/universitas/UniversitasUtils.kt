/*
 * Builds the launch Bundle for the Universitas screen. setUpParameters first copies the
 * caller-supplied open parameters. It then writes the JWE token, the sign-in credentials and
 * university reference from the app config, the upper-cased language, the dark-mode flag, the push
 * device id and the theme colours. Last, it logs the result with the secrets masked. Because the
 * fixed keys are written after the caller's arguments, a caller key with the same name is
 * overwritten.
 */
package net.cyritro.utils.universitas

import android.content.Context
import android.os.Bundle
import com.google.gson.JsonObject
import java.util.Locale
import net.cyritro.R
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.pushes.twinpush.TwinPushUtils

class UniversitasUtils {
    /**
     * String keys shared by setUpParameters, setUpColours and printParams to place and read each
     * value in the Bundle.
     */
    object UniversitasKeys {
        const val JWE_TOKEN = "USER_JWE"
        const val DARK_MODE = "MODO_OSCURO"
        const val REF_UNI = "REF"
        const val LANG = "LANG"
        const val PRIMARY_COLOR = "PRIMARY_COLOR"
        const val SECONDARY_COLOR = "SECONDARY_COLOR"
        const val TERTIARY_COLOR = "TERTIARY_COLOR"
        const val PRIMARY_DARK_COLOR = "PRIMARY_DARK_COLOR"
        const val SECONDARY_DARK_COLOR = "SECONDARY_DARK_COLOR"
        const val TERTIARY_DARK_COLOR = "TERTIARY_DARK_COLOR"
        const val BUTTONS_TEXT_COLOR = "BUTTONS_TEXT_COLOR"
        const val DEVICE_ID = "DEVICE_ID"
        const val SIGNIN_SECRET = "SIGNIN_SECRET"
        const val SIGNIN_KEY = "SIGNIN_KEY"
    }

    companion object {
        private const val TAG = "UniversitasUtils"

        private var mInstance: UniversitasUtils? = null

        /**
         * Creates the shared instance on first use; the return type is nullable although the shown
         * code always assigns an instance before returning.
         */
        fun getInstance(): UniversitasUtils? {
            if (mInstance == null) {
                mInstance = UniversitasUtils()
            }
            return mInstance
        }
    }

    private fun printParams(bundle: Bundle) {
        AppLog.i(TAG, "***** Universitas open params *****")
        for (key in bundle.keySet()) {
            // Credentials and tokens are masked so they never reach the log
            val value = if (key == UniversitasKeys.SIGNIN_SECRET || key == UniversitasKeys.SIGNIN_KEY ||
                key == UniversitasKeys.JWE_TOKEN
            ) "****" else bundle[key]
            AppLog.i(TAG, key + " --> " + value)
        }
        AppLog.i(TAG, "***********************************")
    }

    private fun setUpArguments(bundle: Bundle, extraArguments: JsonObject?) {
        // A null or empty object adds nothing, so the Bundle then holds only the fixed keys
        // written afterwards.
        if (extraArguments == null) return
        if (extraArguments.size() > 0) {
            for ((key, value) in extraArguments.entrySet()) {
                // Each primitive value is stored as a string via asString; a nested JSON object,
                // an array or a JSON null cannot be passed through and is skipped.
                if (!value.isJsonPrimitive) continue
                bundle.putString(key, value.asString.toString())
            }
        }
    }

    private fun setUpColours(bundle: Bundle, context: Context) {
        // Each colour is masked with 0xFFFFFF to drop the alpha byte and formatted as six
        // upper-case hex digits, e.g. 0xFF1A2B3C becomes "1A2B3C".
        val primaryColor =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorPrimary))
        bundle.putString(UniversitasKeys.PRIMARY_COLOR, primaryColor)
        val secondaryColor =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorTertiary))
        bundle.putString(UniversitasKeys.SECONDARY_COLOR, secondaryColor)
        val tertiaryColor =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorTertiary))
        bundle.putString(UniversitasKeys.TERTIARY_COLOR, tertiaryColor)
        val primaryDarkColor =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorPrimary))
        bundle.putString(UniversitasKeys.PRIMARY_DARK_COLOR, primaryDarkColor)
        val secondaryDarkColor =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorTertiary))
        bundle.putString(UniversitasKeys.SECONDARY_DARK_COLOR, secondaryDarkColor)
        val tertiaryDarkColor =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorTertiary))
        bundle.putString(UniversitasKeys.TERTIARY_DARK_COLOR, tertiaryDarkColor)
        // The buttons text colour is a literal rather than a resource, so it is always "FFFFFF"
        // whatever the theme.
        val buttonsTextColor = String.format("%06X", 0xFFFFFF)
        bundle.putString(UniversitasKeys.BUTTONS_TEXT_COLOR, buttonsTextColor)
    }

    fun setUpParameters(context: Context, openParams: JsonObject?, jweToken: String?): Bundle {
        val bundle = Bundle()
        getInstance()?.setUpArguments(bundle, openParams)
        bundle.putString(UniversitasKeys.JWE_TOKEN, jweToken)
        val universitasService = AppInfoDataModel.getInstance().appConfig.thirdPartyServices.universitasService
        bundle.putString(UniversitasKeys.SIGNIN_SECRET, universitasService.signinSecret)
        bundle.putString(UniversitasKeys.SIGNIN_KEY, universitasService.signinKey)
        bundle.putString(UniversitasKeys.REF_UNI, universitasService.refUniversidad)
        // The language code comes from LocaleHelper and is upper-cased with the device locale,
        // e.g. "es" becomes "ES".
        val lang = LocaleHelper.getInstance(context).getLanguage().uppercase(Locale.getDefault())
        bundle.putString(UniversitasKeys.LANG, lang)
        bundle.putBoolean(UniversitasKeys.DARK_MODE, Global.isDarkModeEnabled(context))
        bundle.putString(UniversitasKeys.DEVICE_ID, TwinPushUtils.getInstance(context).twinPushSDK.deviceId)
        // Colours are written after the other keys, so they replace any colour key passed in
        // openParams.
        setUpColours(bundle, context)
        // Logging runs last so it shows the complete Bundle, including the values that replaced
        // caller arguments.
        printParams(bundle)
        return bundle
    }
}
