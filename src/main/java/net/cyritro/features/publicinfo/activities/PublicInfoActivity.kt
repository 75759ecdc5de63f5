/*
 * Hosts the public info screen. onCreate sets the layout, then does one of two things: if the
 * launching intent's data contains "logout" it starts a backend logout, otherwise it adds
 * PublicInfoFragment to its container. Each onResume reads any pending notification from the
 * database manager, clears it and hands it to NotificationUtils. Notification permission requests
 * go through a launcher registered at construction, and the result is only logged. The back press
 * ends the process when no token is stored.
 */
package net.cyritro.features.publicinfo.activities

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.db.DatabaseManager
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.publicinfo.fragments.mvvm.view.PublicInfoFragment
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.notifications.NotificationUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import kotlin.system.exitProcess

class PublicInfoActivity : BaseActivity() {
    /**
     * Activity result launchers must be registered before the activity is started, so this one is
     * a field set at construction rather than created inside checkNotificationPermissions.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::handlePermissionsResult)
    private fun checkPendingNotif() {
        val mDataManager: DatabaseManager = AppCrueApplication.appInstance.getDBManager()
        val pendingNotification = mDataManager.getPendingNotification()
        if (pendingNotification != null) {
            val notifPendingInfo = pendingNotification.notifPendingInfo
            if (notifPendingInfo != null && notifPendingInfo.hasPendingNotification()) {
                // The stored notification is cleared before it is handled, so a later onResume
                // does not process the same notification again.
                mDataManager.setPendingNotification(null)
                NotificationUtils.getInstance().checkNotification(notifPendingInfo, this)
            }
        }
    }

    private fun showPublicInfoFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.publicInfoDetailContainer, PublicInfoFragment.newInstance(), "PublicInfoFragment")
            .commit()
    }

    fun checkNotificationPermissions() {
        // POST_NOTIFICATIONS is only a runtime permission from API 33, so on older versions
        // nothing is requested and the callback never runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With no stored token the whole process exits instead of navigating back; with a token,
        // normal back dispatch runs.
        if (AppCrueCryptedPrefs.getInstance().lastStoredToken == null)
            exitProcess(0)
        else
            onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.publicinfo_detail_activity)
        // The URI is matched as a plain substring, so any data containing "logout" anywhere takes
        // the logout branch and the fragment is never added.
        if (intent != null && intent.data != null && intent.data
                .toString().contains("logout")
        ) {
            AppInfoDataModel.getInstance().doBackendLogout(this)
        } else {
            showPublicInfoFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        checkPendingNotif()
    }

    companion object {
        const val TAG = "PublicInfoActivity"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
        private fun handlePermissionsResult(it: Map<String, Boolean>) {
            // Logs one line per permission in the result map, so a single POST_NOTIFICATIONS
            // request logs one line.
            it.keys.forEach { permString ->
                if (it[permString] == true) {
                    AppLog.d(TAG, "Permisos concedidos")
                } else {
                    AppLog.d(TAG, "Permisos denegados")
                }
            }
        }
    }
}
