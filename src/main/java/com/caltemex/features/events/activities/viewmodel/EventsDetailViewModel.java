/*
 * Loads one calendar event by id through the repository taken from the factory, and exposes the
 * result, a loading flag and an error code as LiveData for a screen to observe. Each fetch turns
 * the loading flag on. The repository callback then fills either the event or the error code and
 * turns loading off.
 */
package com.caltemex.features.events.activities.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.events.activities.repository.EventsDetailRepository;
import com.caltemex.global.models.CalendarEvent;

public class EventsDetailViewModel extends ViewModel {

    private MutableLiveData<CalendarEvent> eventLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Integer> error = new MutableLiveData<>();
    private EventsDetailRepository eventRepository;

    public EventsDetailViewModel(){
        eventRepository = RepositoryFactoryEvolution.getInstance().getRepository(EventsDetailRepository.class);
    }

    public EventsDetailRepository getEventRepository() {
        return eventRepository;
    }

    /**
     * Returns the same eventLiveData on every call, so a caller can observe it once and still
     * receive later fetches. LiveData.setValue in both callbacks requires the repository to call
     * back on the main thread.
     */
    public MutableLiveData<CalendarEvent> getEventById(int eventId){
        loading.setValue(true);
        eventRepository.getEventById(eventId, new EventsDetailRepository.EventsDataListener() {
            @Override
            public void onEventReceived(CalendarEvent event) {
                eventLiveData.setValue(event);
                loading.setValue(false);
            }

            @Override
            public void onEventError(Integer errorCode) {
                loading.setValue(false);
                error.setValue(errorCode);
            }
        });
        return eventLiveData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Integer> getError() {
        return error;
    }
}
