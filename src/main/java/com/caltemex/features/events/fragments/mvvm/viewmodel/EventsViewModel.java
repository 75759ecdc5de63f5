/*
 * Exposes event loading as LiveData. Each getListData call asks EventsRepository for events and
 * writes the response into a new LiveData returned to the caller. Failures go to the error and
 * loading LiveData, which last as long as the ViewModel and are shared by every call.
 */
package com.caltemex.features.events.fragments.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.events.fragments.mvvm.repository.EventsRepository;
import com.caltemex.network.responses.EventsResponse;
import com.caltemex.utils.logs.AppLog;

import javax.inject.Inject;

import net.cyritro.libuniversiacore.PaginationController;

public class EventsViewModel extends ViewModel {
    public static final String TAG = "EventsViewModel";

    /**
     * Replaced on each getListData call, unlike loading and error, which keep the same instance.
     */
    private MutableLiveData<EventsResponse> listData;

    /**
     * Only ever set, to false, inside onEventsError. No success path changes it.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final MutableLiveData<Integer> error = new MutableLiveData<>();

    private final EventsRepository repository;

    @Inject
    Context context;

    public EventsViewModel() {
        listData = new MutableLiveData<>();
        RepositoryFactoryEvolution repositoryFactory = RepositoryFactoryEvolution.getInstance();
        // The repository is taken from the factory singleton once, when the ViewModel is built,
        // and then reused by every call.
        repository = repositoryFactory.getRepository(EventsRepository.class);
    }

    /**
     * Each call replaces listData with a new LiveData, so only the instance returned by this call
     * receives the result. Earlier returned instances only receive the result of their own call.
     */
    public MutableLiveData<EventsResponse> getListData(PaginationController paginationController, String eventKey, boolean loadCache, String hash, Integer limit, Integer offset) {
        listData = new MutableLiveData<>();
        final MutableLiveData<EventsResponse> target = listData;
        AppLog.d(TAG, "getEvents");
        repository.getEvents(paginationController, eventKey, loadCache, hash, new EventsRepository.EventsListener() {
            @Override
            public void onEventsReceived(EventsResponse eventsResponse) {
                // setValue must run on the main thread, so the repository has to deliver these
                // callbacks there.
                target.setValue(eventsResponse);
            }

            @Override
            public void onEventsCacheRead(EventsResponse eventsResponse) {
                target.setValue(eventsResponse);
            }

            @Override
            public void onEventsError(Integer errorCode) {
                // The error goes to the shared LiveData, so observers see failures from any call,
                // not just the call whose listData they hold.
                error.setValue(errorCode);
                loading.setValue(false);
            }
        }, limit, offset);
        return listData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Integer> getError() {
        return error;
    }
}
