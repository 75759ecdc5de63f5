/*
 * Runs fingerprint authentication and relays its outcome: startAuth checks the fingerprint
 * permission and starts a scan with the shared cancellation signal, and the platform then calls
 * back into this object, which passes each result to the registered listener and logs it. The
 * listener must be set with setAuthenticationCallback before results arrive, or they are only
 * logged.
 */
package net.cyritro.utils.fingerprint.encryption

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import net.cyritro.utils.logs.AppLog

@TargetApi(Build.VERSION_CODES.M)
class FingerPrintReadListener(private val context: Context) : FingerprintManager.AuthenticationCallback() {

    private var notifier: FingerPrintEncryptionManager.AuthenticationResultListener? = null
    /**
     * A single signal is shared by startAuth calls; once stopAuth cancels it, the next startAuth
     * replaces it with a fresh one.
     */
    private var cancellationSignal = CancellationSignal()

    var tag: String = "FingerPrintReadListener"

    private fun informationMessage(message: String) {
        AppLog.i(tag, message)
    }

    fun startAuth(fingerprintManager: FingerprintManager, cryptoObject: FingerprintManager.CryptoObject){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
            != PackageManager.PERMISSION_GRANTED) {
            // Without the permission no scan starts and no callback ever fires, so the listener
            // hears nothing.
            return
        }
        if (cancellationSignal.isCanceled) cancellationSignal = CancellationSignal()
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null)
    }

    fun stopAuth() {
        cancellationSignal.cancel()
    }

    fun cancelOperationAuth() {
        // Only drops the listener; a running scan continues, and its results are then only logged.
        this.notifier = null
    }

    @Deprecated("Deprecated in Java")
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        // A null errString reaches the listener as the text "null".
        notifier?.onError(errorCode, errString.toString())
        informationMessage("Error $errString")
    }

    @Deprecated("Deprecated in Java")
    override fun onAuthenticationFailed() {
        // A rejected finger carries no code or text, so the listener receives -1 and an empty
        // message.
        notifier?.onFailed(-1, "")
        informationMessage("Failed auth")
    }

    @Deprecated("Deprecated in Java")
    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        // Help hints go through onFailed with their help code, so listeners see hints and
        // rejections in the same method.
        notifier?.onFailed(helpCode, helpString.toString())
        informationMessage("Help $helpString")
    }

    @Deprecated("Deprecated in Java")
    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        notifier?.onSucceded(result)
        informationMessage("¡Autorizado!")
    }

    fun setAuthenticationCallback(pCallback: FingerPrintEncryptionManager.AuthenticationResultListener) {
        this.notifier = pCallback
    }

}
