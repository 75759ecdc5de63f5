/*
 * Bridges messages from JavaScript running in a WebView to the onboarding biometrics fragment. The
 * page calls idgateteway with a string, which is always logged. Only CAMERA_ERROR notifies the
 * listener that camera permission was denied and shows a short toast; every other message is just
 * logged again.
 */
package net.cyritro.features.onboardbiometrics

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiBiometricsFragment
import net.cyritro.utils.logs.AppLog

internal class WebAppInterfaceCameraPermissionsDenied(
        private val context: Context,
        private val listener: OnboardTuiBiometricsFragment.CameraPermissionsDeniedListener
) {
    // ---> método host que recibe los mensajes enviados desde el código javascript del frameform
    @JavascriptInterface
    fun idgateteway(message: String) {
        AppLog.d("BaseFragment", "onCameraPermissionsDenied -> " + message)

        // Matching is exact and case-sensitive, so any other string falls to the logging branch.
        when(message)
        {
            "CAMERA_ERROR" -> {
                listener.onCameraPermissionsDenied()
                Toast.makeText(context, "El permiso de cámara es necesario", Toast.LENGTH_SHORT).show()
            }
            else -> {
                AppLog.d("BaseFragment", "else -> " + message)
            }
        }
    }



}
