package net.cyritro.utils.tesa

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.solravex.tesalocklibrary.LIBRARY_MODE
import com.solravex.tesalocklibrary.TESALockLib
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiaconnect.UserInfoResponse
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

class TesaUtils {

    companion object {
        private const val TAG = "TesaUtils"

        const val WIDGET_TESA_NAME = "widgetTesa"

        private var mInstance: TesaUtils? = null

        fun getInstance(): TesaUtils {
            if (mInstance == null) {
                mInstance = TesaUtils()
            }
            return mInstance!!
        }
    }

    /**
     * Método utilizado para saber si la autenticación de un usuario es la misma.
     * En caso de que en un mismo dispositivo, y tengamos dos usuarios, pero uno de ellos esté
     * logueado, usar esto para saber si vamos realizar el logout o no.
     * Es posible que se haya cambiado el usuario pero si la autenticación es la misma, entonces no
     * es necesario realizar el logout.
     * @return true si ha cambiado el email en la autenticación. false si el email es el mismo.
     */
    private fun differentEmails(previousUser: UserInfoResponse?, currentUser: UserInfoResponse?): Boolean {
        // A null user counts as a null email, so two null users, or a null user and a user without
        // email, give false.
        return previousUser?.email != currentUser?.email
    }

    fun initTesa() {
        AppLog.d(TAG, "initTesa: ")
        try {
            val appConfig = AppInfoDataModel.getInstance().appConfig
            // Each level is null-checked here. When Tesa is inactive the library mode is left as
            // it was. Any exception is only printed, so the caller carries on.
            if (appConfig != null && appConfig.thirdPartyServices != null && appConfig.thirdPartyServices.isTesaActive) {
                TESALockLib.setMode(
                    if (appConfig.thirdPartyServices.tesaService.testMode)
                        LIBRARY_MODE.TEST else LIBRARY_MODE.PRODUCTION
                )
            } else {
                AppLog.w(TAG, "Tesa is not active")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logout(context: Context?, previousUserInfo: UserInfoResponse?, currentUserInfo: UserInfoResponse?) {
        if (AppInfoDataModel.getInstance().appConfig.thirdPartyServices.isTesaActive) {
            var logout = true
            // The library logout runs only when the email changed, so a different user with the
            // same email keeps the Tesa session.
            if (!differentEmails(previousUserInfo, currentUserInfo)) {
                logout = false
            }
            if (logout) {
                // The callback only logs success, and nothing is reported back to the caller.
                TESALockLib.logout(
                    context
                ) { AppLog.d(TAG, "Logout in Tesa SUCCESS") }
            }
        }
    }

    fun saveToken(context: Context?, firebaseToken: String?) {
        TESALockLib.saveToken(context, firebaseToken)
    }

    fun showTesa(origin: AppCompatActivity?) {
        // A new item is built per call and named WIDGET_TESA_NAME with destiny type "tesa", which
        // NavigationManager uses to route it.
        val baseItem = BaseItem()
        baseItem.name = WIDGET_TESA_NAME
        baseItem.destinyType = "tesa"

        NavigationManager.navigateToDestiny(origin, baseItem)
    }
}
