/*
 * Sends the subscription-category fetch and update requests through Retrofit and turns their
 * results into listener callbacks. The pending calls are stored on the shared mInstance rather
 * than on the receiving object, so cancelSubscriptionsCall can abort them whichever object started
 * them. This needs newInstance to have created that instance first. A successful fetch also saves
 * the response's accessToken through AppCrueCryptedPrefs before the listener is told.
 */
package net.cyritro.features.settings.activities.subscribe.activities.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.requests.UserSubscriptionsRequest
import net.cyritro.network.requests.UserUpdateSubscriptionRequest
import net.cyritro.network.responses.UserSubscriptionsResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserSubscriptionsRepository : BaseRepository() {

    interface SubscriptionCategoriesListener {
        fun onSubscriptionCategoriesReceived(userSubscriptionsResponse: UserSubscriptionsResponse?)
        fun onSubscriptionCategoriesError(error: Int?)
    }

    interface SubscribeCategoryListener {
        fun onUpdateSubscriptionSuccess(code: Int?)
        fun onUpdateSubscriptionError(error: Int?)
    }

    /**
     * The last enqueued fetch and update calls, read and cleared only through mInstance.
     */
    private var mCall: Call<UserSubscriptionsResponse>? = null
    private var mSubscriptionCall: Call<String>? = null

    /**
     * Cancels any pending fetch or update and drops the reference, so a repeated cancel does
     * nothing. Retrofit reports a cancelled call through onFailure, which reaches the listener as
     * -1.
     */
    fun cancelSubscriptionsCall() {
        if (mInstance?.mCall != null) {
            mInstance?.mCall?.cancel()
            mInstance?.mCall = null
        }
        if (mInstance?.mSubscriptionCall != null) {
            mInstance?.mSubscriptionCall?.cancel()
            mInstance?.mSubscriptionCall = null
        }
    }

    fun getSubscriptionCategories(callback: SubscriptionCategoriesListener) {
        val userSubscriptionsRequest : UserSubscriptionsRequest = RequestManager.getInstance().getUserSubscriptionsRequest()
        // If mInstance is null, neither this assignment nor the enqueue below runs, so no request
        // is sent and the callback is never called.
        mInstance?.mCall = getAPICrueNetwork().getSubscriptionCategories(userSubscriptionsRequest)
        mInstance?.mCall?.enqueue(object : Callback<UserSubscriptionsResponse> {
            override fun onFailure(call: Call<UserSubscriptionsResponse>, t: Throwable) {
                AppLog.e("EditSubscriptionsRepo", "onFailure: ${t.message}")
                // -1 marks a transport failure, kept apart from the HTTP statuses passed on by
                // onResponse.
                callback.onSubscriptionCategoriesError(-1)
            }

            override fun onResponse(call: Call<UserSubscriptionsResponse>, response: Response<UserSubscriptionsResponse>) {
                val responseCode: Int? = response.code()
                // Both a 200 status and a body are needed. A 200 with no body, or any other status
                // such as 404, is reported as an error carrying that status.
                if (responseCode == 200 && response.body() != null) {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(response.body()?.accessToken)
                    callback.onSubscriptionCategoriesReceived(response.body())
                }
                else callback.onSubscriptionCategoriesError(response.code())
            }

        })
    }

    fun updateCategory(categoryKey: String?, accept: Boolean, callback: SubscribeCategoryListener) {
        val updateSubscriptionRequest : UserUpdateSubscriptionRequest = RequestManager.getInstance().getUpdateSubscriptionRequest()
        updateSubscriptionRequest.setUserSubscription(UserUpdateSubscriptionRequest.UserSubscription(categoryKey, accept))
        mInstance?.mSubscriptionCall = getAPICrueNetwork().postSubscriptionCategories(updateSubscriptionRequest)
        mInstance?.mSubscriptionCall?.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                AppLog.e("EditSubscriptionsRepo", "onFailure: ${t.message}")
                callback.onUpdateSubscriptionError(-1)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                val responseCode: Int? = response.code()
                // Same rule as the fetch: only a 200 with a body counts, and the success callback
                // receives that 200.
                if (responseCode == 200 && response.body() != null) callback.onUpdateSubscriptionSuccess(response.code())
                else callback.onUpdateSubscriptionError(response.code())
            }

        })
    }

    companion object {
        private var mInstance: UserSubscriptionsRepository? = null
        /**
         * Creates the shared instance at most once under a class lock and returns it; creating it
         * runs the init block below.
         */
        fun newInstance(): UserSubscriptionsRepository? {
            synchronized(UserSubscriptionsRepository::class.java) {
                if (mInstance == null) mInstance = UserSubscriptionsRepository()
            }
            return mInstance
        }
    }

    init {
        // Injects dependencies into each new repository; without an app component it logs and
        // restarts the app instead.
        if (AppCrueApplication.appInstance.appComponent != null) AppCrueApplication.appInstance.appComponent?.injectDeps(this) else {
            AppLog.e(
                "DisclaimersViewModel",
                "Error AppInstance component is null? : " + (AppCrueApplication.appInstance.appComponent == null)
            )
            AppCrueApplication.appInstance.restartApp()
        }
    }
}
