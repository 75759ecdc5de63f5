/*
 * Loads a single notification by id, either a commercial one or a plain one, from a repository
 * obtained from a factory, and publishes the outcome through LiveData. Each load sets loading to
 * true. The repository callback then posts either the item or an error code, and sets loading back
 * to false. A null item is reported as error -1. Both kinds of load share the loading and error
 * streams, so observers cannot tell which request a value belongs to.
 */
package com.caltemex.features.notifications.activities.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.notifications.activities.repository.NotificationDetailRepository;
import com.caltemex.global.models.CommercialNotification;
import com.caltemex.global.models.Notification;
import com.caltemex.utils.logs.AppLog;

/**
 * ViewModel para la actividad que muestra el detalle de una notificación
 * este es perteneciente al evolutions
 */

public class NotificationsDetailViewModel extends ViewModel {

    /**
     * These are created once per ViewModel. Repeated loads push new values into the same
     * instances, so observers stay attached across calls.
     */
    private final MutableLiveData<CommercialNotification> commNotification = new MutableLiveData<>();
    private final MutableLiveData<Notification> notification = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Integer> error = new MutableLiveData<>();

    private final NotificationDetailRepository repository;

    public NotificationsDetailViewModel() {
        // Fetched once in the constructor, and the same repository serves every load.
        repository = RepositoryFactoryEvolution.getInstance().getRepository(NotificationDetailRepository.class);
    }

    public NotificationDetailRepository getNotifRepository(){
        return repository;
    }

    public MutableLiveData<CommercialNotification> getCommNotificationByiD(final int notificationId) {
        // LiveData.setValue works only on the main thread. Both this method and the repository
        // callbacks must therefore run there.
        loading.setValue(true);

        repository.getCommercialNotifById(notificationId, new NotificationDetailRepository.CommNotificationDetailListener() {
            @Override
            public void onCommNotificationReceived(CommercialNotification commercialNotification) {
                // An empty successful response is turned into error -1 rather than a null value,
                // so observers of commNotification never receive null from this path.
                if (commercialNotification != null)
                    commNotification.setValue(commercialNotification);
                else {
                    AppLog.e("NotificationsVM", "onCommercialNotificationsReceived: Error response has no DATA");
                    error.setValue(-1);
                }
                loading.setValue(false);
            }

            @Override
            public void onCommNotificationError(Integer code) {
                error.setValue(code);
                loading.setValue(false);
            }
        });

        // The stream is returned right away, before the result arrives. Observers receive the
        // value whenever the callback sets it.
        return commNotification;
    }

    public MutableLiveData<Notification> getNotificationByiD(final int notificationId) {
        loading.setValue(true);

        repository.getNotifById(notificationId, new NotificationDetailRepository.NotificationDetailListener() {
            @Override
            public void onNotificationReceived(Notification notif) {
                // Same rule as the commercial load: a null notification becomes error -1 on the
                // shared error stream.
                if (notif != null)
                   notification.setValue(notif);
                else {
                    AppLog.e("NotificationsVM", "onNotificationsReceived: Error response has no DATA");
                    error.setValue(-1);
                }
                loading.setValue(false);
            }

            @Override
            public void onNotificationError(Integer code) {
                error.setValue(code);
                loading.setValue(false);
            }
        });

        return notification;
    }


    //<editor-fold desc="COMUNES TODOS LOS VM">

    public MutableLiveData<Boolean> getLoading() {
        // Shared by both loads. After two overlapping requests, the first callback to finish sets
        // this to false while the other may still be pending.
        return loading;
    }

    public MutableLiveData<Integer> getError() {
        return error;
    }

    //</editor-fold>
}
