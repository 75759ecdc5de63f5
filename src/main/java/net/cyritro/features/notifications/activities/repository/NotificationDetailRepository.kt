/*
 * Fetches a single notification or commercial notification by id from the network API, using the
 * last stored token. Results are reported through listener interfaces instead of return values.
 * Each pending Retrofit Call is kept in the fields of the companion's shared `mInstance`, so
 * cancelNotifCalls cancels that pair. A response counts as success only when it is a 200 with a
 * body. Any other status is forwarded as the error code, and a transport failure as -1.
 * Construction injects dependencies through the app component, or restarts the app when that
 * component is absent.
 */
package net.cyritro.features.notifications.activities.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.CommercialNotification
import net.cyritro.global.models.Notification
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationDetailRepository : BaseRepository() {
    /**
     * Pending commercial-notification request; every new fetch replaces it, and cancelNotifCalls
     * cancels and clears it.
     */
    private var mCallGetCommNotif: Call<CommercialNotification>? = null
    private var mCallGetNotif: Call<Notification>? = null

    /**
     * Without an app component the dependencies cannot be injected, so the app is restarted
     * instead of continuing half-initialised.
     */
    init {
        if (AppCrueApplication.getAppInstance().appComponent != null) {
            AppCrueApplication.getAppInstance().appComponent?.injectDeps(this)
        } else {
            AppLog.e(
                "DisclaimersViewModel",
                "Error AppInstance is null? : " + (AppCrueApplication.getAppInstance().appComponent == null)
            )
            AppCrueApplication.getAppInstance().restartApp()
        }
    }

    /**
     * When no token is stored, nothing is requested and the callback reports an error of -1.
     */
    fun getCommercialNotifById(idCommNotif: Int, callback: CommNotificationDetailListener) {
        // The token is read on each call, so a token stored after this repository was created is
        // still used.
        val mToken = AppCrueCryptedPrefs.getInstance().lastStoredToken
        if (mToken != null && !mToken.isEmpty()) {
            mInstance?.mCallGetCommNotif = getAPICrueNetwork()
                .getCommercialNotificationById(
                    idCommNotif,
                    mToken
                )
            mInstance?.mCallGetCommNotif?.enqueue(object : Callback<CommercialNotification> {
                override fun onResponse(call: Call<CommercialNotification>, response: Response<CommercialNotification>) {
                    // Success requires both conditions: a 204 with no body, or a 401, goes to
                    // onCommNotificationError carrying that status code.
                    if (response.code() == 200 && response.body() != null) {
                        callback.onCommNotificationReceived(response.body())
                    } else {
                        callback.onCommNotificationError(response.code())
                    }
                }

                // Any failure reaching this callback, including a request cancelled through
                // cancelNotifCalls, reports -1 and logs the message.
                override fun onFailure(call: Call<CommercialNotification>, t: Throwable) {
                    AppLog.e(TAG, "onFailure: " + t.message)
                    callback.onCommNotificationError(-1)
                }
            })
        } else {
            callback.onCommNotificationError(-1)
        }
    }

    /**
     * Same flow as getCommercialNotifById, but through getNotificationById and
     * NotificationDetailListener.
     */
    fun getNotifById(idNotif: Int, callback: NotificationDetailListener) {
        val mToken = AppCrueCryptedPrefs.getInstance().lastStoredToken
        if (mToken != null && !mToken.isEmpty()) {
            mInstance?.mCallGetNotif = getAPICrueNetwork().getNotificationById(idNotif, mToken)
            mInstance?.mCallGetNotif?.enqueue(object : Callback<Notification> {
                override fun onResponse(call: Call<Notification>, response: Response<Notification>) {
                    if (response.code() == 200 && response.body() != null) {
                        callback.onNotificationReceived(response.body())
                    } else {
                        callback.onNotificationError(response.code())
                    }
                }

                override fun onFailure(call: Call<Notification>, t: Throwable) {
                    AppLog.e(TAG, "onFailure: " + t.message)
                    callback.onNotificationError(-1)
                }
            })
        } else {
            callback.onNotificationError(-1)
        }
    }

    /**
     * The error callback receives either an HTTP status code or -1.
     */
    interface NotificationDetailListener {
        fun onNotificationReceived(notification: Notification?)
        fun onNotificationError(error: Int?)
    }

    interface CommNotificationDetailListener {
        fun onCommNotificationReceived(commercialNotification: CommercialNotification?)
        fun onCommNotificationError(error: Int?)
    }

    /**
     * Cancels and nulls each pending call; a call that is not pending is left untouched.
     */
    fun cancelNotifCalls() {
        if (mInstance?.mCallGetNotif != null) {
            mInstance?.mCallGetNotif?.cancel()
            mInstance?.mCallGetNotif = null
        }
        if (mInstance?.mCallGetCommNotif != null) {
            mInstance?.mCallGetCommNotif?.cancel()
            mInstance?.mCallGetCommNotif = null
        }
    }

    companion object {
        const val TAG = "NotificationDetailRepository"
        private var mInstance: NotificationDetailRepository? = null

        /**
         * Creates the shared instance lazily under a class-level lock, so concurrent first calls
         * produce one instance.
         */
        fun newInstance(): NotificationDetailRepository? {
            synchronized(NotificationDetailRepository::class.java) {
                if (mInstance == null) {
                    mInstance = NotificationDetailRepository()
                }
            }
            return mInstance
        }
    }
}
