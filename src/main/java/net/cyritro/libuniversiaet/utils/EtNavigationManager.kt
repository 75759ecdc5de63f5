/*
 * Static helpers that start screens and open web or mail apps from an activity. All three
 * functions live in the companion object and are called on the class itself, because the init
 * block throws and no instance can be made. Failing to open a web page or find a mail app shows a
 * short toast instead of crashing.
 */
package net.cyritro.libuniversiaet.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import net.cyritro.libuniversiaet.R

class EtNavigationManager private constructor() {
    companion object {
        const val TAG = "EtNavigationManager"

        fun navigateToActivity(
            origin: Activity,
            destiny: Class<out Activity>?,
            flags: Int?,
            parameters: Bundle?,
        ) {
            val i = Intent(origin, destiny)
            // Extras and flags are only set when they are given, so a null argument leaves the
            // Intent's defaults.
            parameters?.let {
                i.putExtras(parameters)
            }
            flags?.let {
                i.flags = flags
            }
            origin.startActivity(i)
        }

        fun openCustomTab(origin: AppCompatActivity, url: String) {
            val customTabIntentBuilder = CustomTabsIntent.Builder()
            val defaultColorSchemeParamsBuilder = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(origin.getColor(R.color.EtColorPrimary)).build()
            customTabIntentBuilder.setDefaultColorSchemeParams(
                defaultColorSchemeParamsBuilder,
            )
            customTabIntentBuilder.setShowTitle(true)
            val intent = customTabIntentBuilder.build()
            // This ties the tab to the Chrome package, so launchUrl uses only Chrome; if Chrome is
            // missing, the launch throws and the catch below shows a toast.
            intent.intent.`package` = "com.android.chrome"
            try {
                intent.launchUrl(origin, Uri.parse(url))
            } catch (e: Exception) {
                Toast.makeText(
                    origin.applicationContext,
                    origin.resources.getString(R.string.ET_ERROR_OPEN_WEB),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        fun openEmailApp(origin: AppCompatActivity, email: String){
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:"+email)
            // resolveActivity returns null when no installed app handles mailto, in which case
            // startActivity would throw.
            if (emailIntent.resolveActivity(origin.packageManager) != null) {
                origin.startActivity(emailIntent)
            } else {
                Toast.makeText(origin.applicationContext,"No hay ninguna aplicación disponible para enviar un correo",Toast.LENGTH_SHORT).show()
            }
        }
    }

    init {
        throw IllegalStateException("Utility class")
    }

}
