/*
 * Exposes subscription categories and category updates to the UI, handing the network work to
 * UserSubscriptionsRepository. Each request sets mLoading to true before the repository call and
 * back to false in whichever callback fires, so an observer of mLoading sees the whole request.
 * Fetch failures go to mError, while update outcomes go straight to the caller's listener.
 */
package net.cyritro.features.settings.activities.subscribe.activities.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.cyritro.features.settings.activities.subscribe.activities.mvvm.repository.UserSubscriptionsRepository
import net.cyritro.network.responses.UserSubscriptionsResponse

import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class UserSubscriptionsViewModel : ViewModel() {

    /**
     * Replaced on every fetch, so only the LiveData returned by the latest
     * getSubscriptionCategories call receives that call's result.
     */
    private var mSubscriptionCategories: MutableLiveData<UserSubscriptionsResponse> = MutableLiveData()
    val mLoading : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the HTTP status of a failed fetch, or -1 when the request itself failed.
     */
    val mError = MutableLiveData<Int?>()
    val userSubscriptionsRepository: UserSubscriptionsRepository = ScreenHelpers.requireRepository(
        UserSubscriptionsRepository::class.java,
        "getInstance().getReposit\u2026ory::class.java\n        )"
    ) as UserSubscriptionsRepository

    fun getSubscriptionCategories() : MutableLiveData<UserSubscriptionsResponse> {
        mLoading.value = true
        mSubscriptionCategories = MutableLiveData()
        userSubscriptionsRepository.getSubscriptionCategories(object : UserSubscriptionsRepository.SubscriptionCategoriesListener {
            override fun onSubscriptionCategoriesReceived(userSubscriptionsResponse: UserSubscriptionsResponse?) {
                mSubscriptionCategories.value = userSubscriptionsResponse
                mLoading.value = false
            }

            override fun onSubscriptionCategoriesError(error: Int?) {
                mError.value = error
                mLoading.value = false
            }

        })
        return mSubscriptionCategories
    }

    /**
     * Unlike the fetch, the outcome is not kept in LiveData: success and error codes go only to
     * listener, and mError is left untouched.
     */
    fun updateCategorySubscription(key: String?, accept: Boolean, listener: SubscribeToCategoryListener) {
        mLoading.value = true
        userSubscriptionsRepository.updateCategory(key, accept, object : UserSubscriptionsRepository.SubscribeCategoryListener {
            override fun onUpdateSubscriptionSuccess(code: Int?) {
                listener.onSuccess(code)
                mLoading.value = false
            }

            override fun onUpdateSubscriptionError(error: Int?) {
                listener.onError(error)
                mLoading.value = false
            }

        })
    }

    companion object {
        const val TAG = "EditSubscriptionsVM"
    }

    interface SubscribeToCategoryListener {
        fun onSuccess(code: Int?)
        fun onError(error: Int?)
    }
}
