/*
 * Fills three LiveData streams (loading flag, error code and timetable) from one repository
 * request. Each getter builds a fresh MutableLiveData and replaces its field. So getLoading and
 * getTimetableError must be called before getTimetable: getTimetable posts to the loading field at
 * once, and its callbacks write to the loading, error and timetable fields. The static getters let
 * the anonymous listener read the current fields.
 */
package net.cyritro.features.timetable.fragments.mvvm.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import net.bytebuddy.agent.builder.LogHelpers;
import net.cyritro.di.factories.RepositoryFactoryEvolution;
import net.cyritro.features.timetable.fragments.mvvm.repository.TimetableRepository;
import net.cyritro.network.responses.TimetableResponse;

public class TimetableViewModel extends ViewModel {
    public static final String TAG = "TimetableViewModel";
    /**
     * Obtained once per view model from the repository factory; getTimetableRepository hands it
     * out so the view can cancel the request.
     */
    private final TimetableRepository mRepository = RepositoryFactoryEvolution.getInstance().getRepository(TimetableRepository.class);
    private MutableLiveData<Integer> mErrorTimetable;
    private MutableLiveData<Boolean> mLoading;
    private MutableLiveData<TimetableResponse> mTimetable;

    public static MutableLiveData<Integer> getErrorTimetableLiveData(TimetableViewModel timetableViewModel) {
        return timetableViewModel.mErrorTimetable;
    }

    public static MutableLiveData<Boolean> getLoadingLiveData(TimetableViewModel timetableViewModel) {
        return timetableViewModel.mLoading;
    }

    public static MutableLiveData<TimetableResponse> getTimetableLiveData(TimetableViewModel timetableViewModel) {
        return timetableViewModel.mTimetable;
    }

    public MutableLiveData<Boolean> getLoading() {
        this.mLoading = new MutableLiveData<>();
        return this.mLoading;
    }

    /**
     * Posts true to loading, then starts the request. Both callbacks post false to loading, then
     * set either the error code or the response. A null body from the repository reaches observers
     * as a null timetable. The callbacks use setValue, which LiveData accepts only on the main
     * thread.
     */
    public MutableLiveData<TimetableResponse> getTimetable() {
        this.mLoading.postValue(true);
        this.mTimetable = new MutableLiveData<>();
        this.mRepository.getTimetableInfo(new TimetableRepository.TimetableListener() {
            @Override
            public void onTimetableError(Integer errorCode, String message) {
                LogHelpers.logError("onTimetableError: Error: ", message, "TimetableViewModel");
                TimetableViewModel timetableViewModel = TimetableViewModel.this;
                TimetableViewModel.getLoadingLiveData(timetableViewModel).postValue(false);
                TimetableViewModel.getErrorTimetableLiveData(timetableViewModel).setValue(errorCode);
            }

            @Override
            public void onTimetableReceived(TimetableResponse timetableResponse) {
                TimetableViewModel timetableViewModel = TimetableViewModel.this;
                TimetableViewModel.getLoadingLiveData(timetableViewModel).postValue(false);
                TimetableViewModel.getTimetableLiveData(timetableViewModel).setValue(timetableResponse);
            }
        });
        return this.mTimetable;
    }

    public MutableLiveData<Integer> getTimetableError() {
        this.mErrorTimetable = new MutableLiveData<>();
        return this.mErrorTimetable;
    }

    public TimetableRepository getTimetableRepository() {
        return this.mRepository;
    }
}
