/*
 * Asks the user to confirm a profile tag sync and, if they accept, runs it in two stages: the
 * profile repository updates the user's tags, then the properties from its response are sent to
 * TwinPush. showUpdatedTagsAlert is the entry point, and clearTagsTwinPush and
 * updatePropTagsTwinPush are reached only from the repository's success callback. The activity's
 * loader is turned on when the user accepts and turned off by the cancel, error and main-thread
 * success handlers. The sync row in the shared binding is disabled and dimmed only after TwinPush
 * reports success.
 */
package net.cyritro.features.settings.activities.profile.mvvm.utils

import android.annotation.SuppressLint
import net.cyritro.databinding.SettingsActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.profile.fragments.profile.mvvm.repository.ProfileRepository
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.network.responses.SyncTagsResponse
import net.cyritro.ucomillas.R
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.pushes.twinpush.SetPropertiesThread
import net.cyritro.utils.pushes.twinpush.TwinPushUtils

/**
 * Manager utilizado para la sincronización de las etiquetas por cada propiedad
 * de perfil con ID del usuario
 */
class ProfilePropertyTagsManager(
    val profileRepository: ProfileRepository,
    private val mBinding: SettingsActivityBinding
) {

    companion object {
        /**
         * Log tag used when TwinPush reports a failure to onFailed.
         */
        const val TAG = "ProfilePropertyTags"
    }


    /**
     * Actualiza en TwinPush los tags de perfil de la respuesta de sincronización
     */
    private fun clearTagsTwinPush(act: BaseActivity, resp: SyncTagsResponse?) {
        // Adds no logic of its own and hands the response unchanged to updatePropTagsTwinPush.
        updatePropTagsTwinPush(act, resp)
    }


    /**
     * Actualiza en TwinPush los tags de perfil recibidos por parametro
     */
    private fun updatePropTagsTwinPush(act: BaseActivity, resp: SyncTagsResponse?) {

        // A null response passes null properties here, and the listener callbacks below decide
        // what the UI shows afterwards.
        TwinPushUtils.getInstance(act).setProperties(act, resp?.twinpushProperties, object :
            SetPropertiesThread.PropertiesListener {

            override fun onSuccessMainThread() {
                act.showLoader(false)
                // Disabling and dimming the sync row after success stops the user from starting
                // the same sync again from this screen.
                mBinding.rlSyncProfile.isEnabled = false
                mBinding.rlSyncProfile.alpha = 0.6F
                NavigationManager.showCustomToast(act, act.getString(R.string.SETTINGS_SYNC_SUCCESS), 1000)
            }

            // No background work is done here because the UI updates run in onSuccessMainThread.
            override fun onSuccessBackground() {}

            override fun onFailed(error: String) {
                act.showLoader(false)
                AppLog.e(TAG, "onFailed: $error")
                NavigationManager.showCustomToast(
                    act,
                    act.getString(R.string.SETTINGS_SYNC_FAILED),
                    1000
                )
            }
        })
    }


    /**
     * Muestra el alert que indica al usuario que se actualizarán
     * las propiedades asociadas a tags en su perfil de TwinPush
     */
    @SuppressLint("CommitTransaction")
    fun showUpdatedTagsAlert(act: BaseActivity) {

        // If AlertManager returns no instance, the safe-call chain leaves alert null and no dialog
        // is shown.
        val alert = AlertManager.getInstance(act)?.getCustomAlert(
            AlertManager.AlertType.INFO,
            object : AppCrueAlert.AppCrueAlertListener {
                override fun onCancel() {
                    act.showLoader(false)
                }

                override fun onCustomButtonClicked() {
                    act.showLoader(false)
                }

                override fun onAccept() {
                    // The loader stays visible through both the repository call and the TwinPush
                    // update, and whichever callback ends the flow hides it.
                    act.showLoader(true)

                    /**
                     * Sincronizar los tag de properties del usuario en su perfil de cuenta
                     */
                    profileRepository.updateUserTagsProfile(object :
                        ProfileRepository.ProfileSyncListener {

                        override fun onProfileUpdated(resp: SyncTagsResponse?) {
                            clearTagsTwinPush(act, resp)
                        }

                        override fun onProfileError(error: Int?) {
                            NavigationManager.showCustomToast(
                                act,
                                act.getString(R.string.SETTINGS_SYNC_FAILED),
                                1000
                            )
                            // On a repository error TwinPush is never contacted, so the sync row
                            // stays enabled for another attempt.
                            act.showLoader(false)
                        }
                    })
                }
            }
        )
            ?.setTitleText(act.getString(R.string.SETTINGS_SYNC_TAGS_TITLE))
            ?.setDescText(act.getString(R.string.SETTINGS_SYNC_TAGS_ALERT_DESC))
            ?.create()?.build()

        alert?.setBtnTextCancel(act.getString(R.string.BTN_CANCEL))
        alert?.setBtnTextOk(act.getString(R.string.BTN_ACCEPT))
        alert?.showAllowingStateLoss(act.supportFragmentManager.beginTransaction(), AppCrueAlert.TAG)
    }

}
