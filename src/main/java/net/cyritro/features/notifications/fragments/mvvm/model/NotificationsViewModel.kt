/*
 * Exposes commercial notifications to the UI as LiveData. Each request sets loadingNotifComm to
 * true and forwards paging to the shared NotificationsRepository. On reply it publishes either the
 * response or the error code, and clears the loading flag in both cases.
 */
package net.cyritro.features.notifications.fragments.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.cyritro.features.notifications.fragments.mvvm.repository.NotificationsRepository
import net.cyritro.network.responses.CommercialNotificationsResponse
import net.cyritro.utils.global.PaginationController

class NotificationsViewModel : ViewModel() {

    private val mRepository: NotificationsRepository

    val loadingNotifComm = MutableLiveData<Boolean>()
    /**
     * Holds the HTTP status of a non-200 reply, or -1 when the request failed before any response
     * arrived.
     */
    val errorNotifComm = MutableLiveData<Int>()

    private val mCommercialNotifications = MutableLiveData<CommercialNotificationsResponse>()

    init {
        mRepository = NotificationsRepository.newInstance()!!
    }

    /**
     * Returns the same LiveData object on every call, so an observer attached once also receives
     * each later page.
     */
    fun getCommercialNotifications(pagControl: PaginationController?): MutableLiveData<CommercialNotificationsResponse> {

        loadingNotifComm.value = true

        mRepository.getCommercialNotifications(pagControl, object : NotificationsRepository.CommercialNotificationsListener {
            override fun onCommercialNotificationsReceived(commsNotificationsResponse: CommercialNotificationsResponse) {
                mCommercialNotifications.value = commsNotificationsResponse
                loadingNotifComm.value = false
            }

            override fun onCommercialNotificationsError(code: Int?, error: String?) {
                errorNotifComm.value = code
                loadingNotifComm.value = false
            }
        })

        return mCommercialNotifications
    }
}
