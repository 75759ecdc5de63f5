/*
 * Loads one notification or commercial notification by id for a detail screen and exposes it as
 * LiveData. Each getter sets `loading` to true, asks NotificationDetailRepository for the item,
 * and returns a LiveData that the listener fills when the repository answers. Both the success and
 * error paths clear `loading`. Errors from either kind of request go into the shared `error`
 * field. The repository is obtained from RepositoryFactoryEvolution when the ViewModel is
 * constructed.
 */
package net.cyritro.features.notifications.activities.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.cyritro.features.notifications.activities.repository.NotificationDetailRepository
import net.cyritro.global.models.CommercialNotification
import net.cyritro.global.models.Notification
import net.cyritro.di.factories.RepositoryFactoryEvolution

class NotificationsDetailViewModel : ViewModel() {
    private val mCommercialNotification = MutableLiveData<CommercialNotification>()
    private val mNotification = MutableLiveData<Notification>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Shared by both request kinds: either the HTTP status of a non-200 response, or -1 for a
     * transport failure or missing token.
     */
    val error = MutableLiveData<Int>()
    val notifRepository: NotificationDetailRepository = RepositoryFactoryEvolution.getInstance().getRepository(
        NotificationDetailRepository::class.java
    )

    /**
     * Returns the same LiveData on every call, so a later call with another id overwrites what
     * observers already see. With no stored token the error listener runs synchronously, before
     * this method returns.
     */
    fun getCommNotificationByiD(idCommNotif: Int): MutableLiveData<CommercialNotification> {
        loading.value = true
        notifRepository.getCommercialNotifById(
            idCommNotif,
            object : NotificationDetailRepository.CommNotificationDetailListener {
                override fun onCommNotificationReceived(commercialNotification: CommercialNotification?) {
                    mCommercialNotification.value = commercialNotification
                    loading.value = false
                }

                override fun onCommNotificationError(error: Int?) {
                    this@NotificationsDetailViewModel.error.value = error
                    loading.value = false
                }
            })
        return mCommercialNotification
    }

    /**
     * Same flow as getCommNotificationByiD, but for plain notifications.
     */
    fun getNotificationByiD(idNotif: Int): MutableLiveData<Notification> {
        loading.value = true
        notifRepository.getNotifById(idNotif, object : NotificationDetailRepository.NotificationDetailListener {
            override fun onNotificationReceived(notification: Notification?) {
                mNotification.value = notification
                loading.value = false
            }

            override fun onNotificationError(error: Int?) {
                this@NotificationsDetailViewModel.error.value = error
                loading.value = false
            }
        })
        return mNotification
    }
}
