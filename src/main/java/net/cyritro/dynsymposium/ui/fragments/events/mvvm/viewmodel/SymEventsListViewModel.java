/*
 * Holds the LiveData for an events list and for one event's details, filled from a repository that
 * comes through dependency injection. getEvents and getEventDetails each start a repository
 * request and hand back a holder. The request's listener then posts the response, an error code
 * and a loading flag. Both requests share the loading and error holders, so an observer of
 * getLoading sees whichever request posted last. reset swaps every holder for a new instance, so
 * observers attached before it stop receiving updates.
 */
package net.cyritro.dynsymposium.ui.fragments.events.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory;
import net.cyritro.dynsymposium.network.responses.SymEventDetailsResponse;
import net.cyritro.dynsymposium.network.responses.SymEventsResponse;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.repository.SymEventsListRepository;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.PaginationParams;
import net.cyritro.libuniversiacore.StringUtils;

public class SymEventsListViewModel extends ViewModel {
    @Inject SymRepositoryFactory repositoryFactory;

    private SymEventsListRepository repository;

    private MutableLiveData<SymEventsResponse> events = new MutableLiveData<>();
    private MutableLiveData<SymEventDetailsResponse> eventDetails = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Integer> error = new MutableLiveData<>();

    /**
     * The repository is only set when injection filled repositoryFactory. Both request methods
     * dereference it, so the component must exist before this view model is built.
     */
    public SymEventsListViewModel() {
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
        if(repositoryFactory != null) {
            // The cast relies on the factory returning a SymEventsListRepository for this class
            // key; any other type throws ClassCastException here.
            repository = (SymEventsListRepository) repositoryFactory.getRepository(getClass());
        }
    }

    public SymEventsListRepository getSympEventsRepository() {
        return repository;
    }

    public MutableLiveData<SymEventsResponse> getEvents(PaginationController paginationControl, String query, String sort, List<String> filterType, List<String> tags) {
        // A search must be empty or at least three characters long. For "ab" no request runs, and
        // the call returns the existing holder with its last list.
        if (StringUtils.isEmptyOrNull(query) || query.length() >= 3) {
            // Clears any earlier error before the new request, so observers do not show a stale
            // code.
            error.postValue(null);
            PaginationParams pagParams = paginationControl.getPagination();
            // Only the first block shows the loading flag, so later pages append without a
            // full-screen spinner. A request for block 2 leaves loading untouched until the
            // callback sets it false.
            if (pagParams.getBlock() == 1) loading.postValue(true);

            repository.getEvents(pagParams.getBlock(), pagParams.getRows(),
                    query, sort, filterType, tags, new SymEventsListRepository.EventsListener() {
                        @Override
                        public void onEventsReceived(SymEventsResponse response) {
                            // A null response keeps the previous list, but loading is still
                            // cleared so the spinner does not hang.
                            if (response != null) {
                                events.postValue(response);
                            }
                            loading.postValue(false);
                        }

                        @Override
                        public void onEventsError(Integer responseCode) {
                            error.postValue(responseCode);
                            loading.postValue(false);
                        }
                    });
        }
        // Each call returns the same holder, so one observer receives every page.
        return events;
    }

    public MutableLiveData<SymEventDetailsResponse> getEventDetails(String eventId) {
        // A fresh LiveData on each call, so callers must observe the returned instance. The
        // callbacks post to the instance created for this call.
        final MutableLiveData<SymEventDetailsResponse> details = new MutableLiveData<>();
        // Keeps the field pointing at the holder returned by this call. Callbacks from an earlier
        // call still post to that earlier holder.
        eventDetails = details;

        // An empty or null id returns the new, empty holder without a request and without touching
        // loading or error.
        if (!StringUtils.isEmptyOrNull(eventId)) {
            loading.postValue(true);
            error.postValue(null);

            repository.getEventDetails(eventId, new SymEventsListRepository.EventDetailsListener() {
                @Override
                public void onEventReceived(SymEventDetailsResponse response) {
                    if (response != null) {
                        details.postValue(response);
                    }
                    loading.postValue(false);
                }

                @Override
                public void onEventError(Integer responseCode) {
                    error.postValue(responseCode);
                    loading.postValue(false);
                }
            });
        }
        return eventDetails;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Integer> getError() {
        return error;
    }

    /**
     * Old holders are dropped rather than cleared, so callers must fetch and observe them again
     * through the getters after a reset.
     */
    public void reset() {
        events = new MutableLiveData<>();
        eventDetails = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        error = new MutableLiveData<>();
    }
}
