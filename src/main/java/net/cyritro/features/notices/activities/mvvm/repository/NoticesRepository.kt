/*
 * Sends a notice request to the backend and reports the outcome through a NoticesListener, saving
 * the backend token from a successful reply. A single shared instance comes from newInstance, and
 * the pending call is kept on that instance so cancelNoticeCall can stop it. Construction injects
 * the context from the application component, or restarts the app when that component is missing.
 */
package net.cyritro.features.notices.activities.mvvm.repository

import android.content.Context
import javax.inject.Inject
import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.requests.NoticeSendRequest
import net.cyritro.network.responses.TokensResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoticesRepository : BaseRepository() {

    interface NoticesListener {
        fun onNoticeError(errorCode: Int)
        fun onNoticeSent(response: TokensResponse?)
    }

    companion object {
        private var mInstance: NoticesRepository? = null
        /**
         * Creates the instance lazily under a lock on the class, so every caller gets the same
         * object.
         */
        fun newInstance(): NoticesRepository? {
            synchronized(NoticesRepository::class.java) {
                if (mInstance == null) mInstance = NoticesRepository()
            }
            return mInstance
        }
    }

    private var mCall: Call<TokensResponse>? = null
    @set:Inject
    var mContext: Context? = null

    init {
        // Injection needs the application component; without it the context stays null and the app
        // is restarted instead.
        if (AppCrueApplication.appInstance.appComponent != null) {
            AppCrueApplication.appInstance.appComponent?.injectDeps(this)
        } else {
            AppLog.e(
                "NoticesRepository",
                "Error AppInstance is null? : ${AppCrueApplication.appInstance.appComponent == null}"
            )
            AppCrueApplication.appInstance.restartApp()
        }
    }

    fun cancelNoticeCall() {
        // Acts on the shared instance's call rather than this one's, then clears it so a second
        // cancel does nothing.
        if (mInstance?.mCall != null) {
            mInstance?.mCall?.cancel()
            mInstance?.mCall = null
        }
    }

    fun sendNotice(noticesSendRequest: NoticeSendRequest?, listener: NoticesListener) {
        // Replaces whatever call was stored before with the new one.
        mInstance?.mCall = getAPICrueNetwork().sendNotice(noticesSendRequest)
        mInstance?.mCall?.enqueue(object : Callback<TokensResponse> {
            override fun onFailure(call: Call<TokensResponse>, t: Throwable) {
                // -1 marks a transport failure, apart from any HTTP status.
                listener.onNoticeError(-1)
            }

            override fun onResponse(call: Call<TokensResponse>, response: Response<TokensResponse>) {
                response.code().let {
                    // Only exactly 200 with a body counts as sent; for example 201 or 204 goes to
                    // the error branch with that code.
                    if (it == 200 && response.body() != null) {
                        val response1: TokensResponse? = response.body()
                        // Keep the backend token returned by the server for later requests
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(
                            response1?.accessToken
                        )
                        listener.onNoticeSent(response.body())
                    } else {
                        listener.onNoticeError(response.code())
                        call.cancel()
                    }
                }
            }
        })
    }

}
