/*
 * Exposes the timetable load to the view as three LiveData objects: the response, a loading flag
 * and an error code. getLoading and getTimetableError create the flag and error objects, so both
 * must be called before getTimetable, whose repository callbacks post into them. Calling either
 * again replaces the object that earlier observers watch.
 */
package com.caltemex.features.timetable.fragments.mvvm.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.timetable.fragments.mvvm.repository.TimetableRepository;
import com.caltemex.network.responses.TimetableResponse;
import com.caltemex.utils.logs.AppLog;

public class TimetableViewModel extends ViewModel {

    public static final String TAG = "TimetableViewModel";

    private final TimetableRepository repository;
    private MutableLiveData<TimetableResponse> timetableData;
    private MutableLiveData<Boolean> loadingState;
    private MutableLiveData<Integer> errorState;

    public TimetableViewModel() {
        this.repository = RepositoryFactoryEvolution.getInstance().getRepository(TimetableRepository.class);
    }

    public TimetableRepository getTimetableRepository() {
        return repository;
    }

    /**
     * Each call sets loading to true and returns a new LiveData, so only observers of this
     * returned object get the result; on success or error, loading goes back to false.
     */
    public MutableLiveData<TimetableResponse> getTimetable() {
        loadingState.postValue(true);
        timetableData = new MutableLiveData<>();
        repository.getTimetableInfo(new TimetableRepository.TimetableListener() {
            @Override
            public void onTimetableReceived(TimetableResponse timetableResponse) {
                loadingState.postValue(false);
                timetableData.setValue(timetableResponse);
            }


            @Override
            public void onTimetableError(Integer errorCode, String errorDesc) {
                AppLog.e(TAG, "onTimetableError: Error: " + errorDesc);
                loadingState.postValue(false);
                // The code is an HTTP status from the repository, or -1 when the request failed
                // without a response.
                errorState.setValue(errorCode);
            }
        });
        return timetableData;
    }

    /**
     * Estado de la carga
     */
    public MutableLiveData<Boolean> getLoading() {
        loadingState = new MutableLiveData<>();
        return loadingState;
    }

    /**
     * Error en caso de fallar la carga
     */
    public MutableLiveData<Integer> getTimetableError() {
        errorState = new MutableLiveData<>();
        return errorState;
    }
}
