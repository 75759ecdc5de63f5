/*
 * Fetches the user's notifications from the backend through Retrofit, and the user's inbox through
 * the TwinPush SDK, reporting results through the listener interfaces declared at the end. Callers
 * get one shared instance from newInstance. The two backend methods store their pending call on
 * that instance, which lets cancelNotificationsCall stop a user-notifications request started
 * through any reference. Both backend methods fill the same request object from RequestManager and
 * differ only in the commercialNotification flag. Both save the access token from a successful
 * body and call clearPendingNotifications whether the reply succeeds or fails.
 */
package net.cyritro.features.notifications.fragments.mvvm.repository

import com.ralsania.twinpush.sdk.entities.InboxNotification

import java.net.HttpURLConnection

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.CommercialNotificationsResponse
import net.cyritro.network.responses.NotificationsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsRepository : BaseRepository() {

    private var mCall: Call<NotificationsResponse>? = null
    private var mCallCommercial: Call<CommercialNotificationsResponse>? = null

    companion object {
        private var mInstance: NotificationsRepository? = null
        /**
         * Creates the instance lazily under a class lock, so concurrent first calls still share
         * one object; as written it never returns null despite the nullable return type.
         */
        fun newInstance(): NotificationsRepository? {
            synchronized(NotificationsRepository::class.java) {
                if (mInstance == null) {
                    mInstance = NotificationsRepository()
                }
            }
            return mInstance
        }
    }

    /**
     * Dependencies are injected from the application component; when that component is null, the
     * error is logged and the application is restarted.
     */
    init {
        if (AppCrueApplication.getAppInstance().appComponent != null) {
            AppCrueApplication.getAppInstance().appComponent?.injectDeps(this)
        } else {
            AppLog.e("DisclaimersViewModel", "Error AppInstance component is null? : " + (AppCrueApplication.getAppInstance().appComponent == null))
            AppCrueApplication.getAppInstance().restartApp()
        }
    }

    /**
     * Only the user-notifications call is cancelled here; a commercial call held in
     * mCallCommercial is left running.
     */
    fun cancelNotificationsCall() {
        if (mInstance?.mCall != null) {
            mInstance?.mCall?.cancel()
            mInstance?.mCall = null
        }
    }

    fun getCommercialNotifications(pageControl: PaginationController?, listener: CommercialNotificationsListener) {
        val request = RequestManager.getInstance().userNotificationsRequest
        // Without a PaginationController, page and perPage keep whatever values the request object
        // already holds.
        if (pageControl != null) {
            request.page = pageControl.page
            request.perPage = pageControl.rowsPerPage
        }
        request.commercialNotification = true

        mInstance?.mCallCommercial = apiCrueNetwork.getCommercialNotifications(request)
        mInstance?.mCallCommercial?.enqueue(object : Callback<CommercialNotificationsResponse> {

            override fun onResponse(call: Call<CommercialNotificationsResponse>, response: Response<CommercialNotificationsResponse>) {
                // Only status 200 counts as success; any other code, for example 204, is reported
                // as error code 204 with the message "Response code is: 204".
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    response.body()?.let {
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(it.accessToken)
                    }
                    // Only a non-null body is handed to the listener, whose parameter type is
                    // non-nullable.
                    response.body()?.let {
                        listener.onCommercialNotificationsReceived(it)
                    }
                } else {
                    call.cancel()
                    listener.onCommercialNotificationsError(response.code(), "Response code is: " + response.code())
                }
                clearPendingNotifications()
            }

            override fun onFailure(call: Call<CommercialNotificationsResponse>, t: Throwable) {
                // A transport failure has no HTTP status, so it is reported with code -1 and the
                // throwable's message, which may be null.
                clearPendingNotifications()
                listener.onCommercialNotificationsError(-1, t.message)
            }

        })
    }

    /**
     * Requests the page and rowsPerPage from the controller through the TwinPush SDK, passing tags
     * and noTags through unchanged. It relays either the inbox with its total page count, or the
     * exception, to the listener.
     */
    fun getUserInbox(twinpushUtils: TwinPushUtils, paginationController: PaginationController, tags: List<String>?, noTags: List<String>?, userInboxListener: UserInboxListener) {
        twinpushUtils.twinPushSDK.getUserInbox(paginationController.page, paginationController.rowsPerPage, tags, noTags, object : com.ralsania.twinpush.sdk.communications.requests.notifications.GetInboxRequest.Listener {
            override fun onSuccess(userInbox: List<InboxNotification>, totalPages: Int) {
                userInboxListener.onUserInboxListenerReceived(userInbox, totalPages)
            }

            override fun onError(exception: java.lang.Exception) {
                userInboxListener.onUserInboxListenerError(exception)
            }
        })
    }

    fun getUserNotifications(pagControl: PaginationController?, listener: NotificationsListener) {
        val request = RequestManager.getInstance().userNotificationsRequest
        if (pagControl != null) {
            request.page = pagControl.page
            request.perPage = pagControl.rowsPerPage
        }
        request.commercialNotification = false

        mInstance?.mCall = apiCrueNetwork.getUserNotifications(request)
        mInstance?.mCall?.enqueue(object : Callback<NotificationsResponse> {

            override fun onResponse(call: Call<NotificationsResponse>, response: Response<NotificationsResponse>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    response.body()?.let {
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(it.accessToken)
                    }
                    // Unlike the commercial path, the body is passed on even when it is null.
                    listener.onNotificationsReceived(response.body())
                } else {
                    call.cancel()
                    listener.onNotificationsError(response.code(), "Response code is: " + response.code())
                }
                clearPendingNotifications()
            }

            override fun onFailure(call: Call<NotificationsResponse>, t: Throwable) {
                clearPendingNotifications()
                listener.onNotificationsError(-1, t.message)
            }

        })
    }

    /**
     * The error callbacks receive the HTTP status, or -1 for a transport failure, plus a message.
     */
    interface NotificationsListener {
        fun onNotificationsReceived(notificationsResponse: NotificationsResponse?)

        fun onNotificationsError(code: Int?, error: String?)
    }

    interface CommercialNotificationsListener {
        fun onCommercialNotificationsReceived(commsNotificationsResponse: CommercialNotificationsResponse)

        fun onCommercialNotificationsError(code: Int?, error: String?)
    }


    interface UserInboxListener {
        fun onUserInboxListenerReceived(userInbox: List<InboxNotification>?, totalPages: Int)

        fun onUserInboxListenerError(ex: java.lang.Exception?)
    }
}
