/*
 * Turns repository callbacks into LiveData for the marks screen. getCourses loads the course list
 * and getMarks loads the result for a given code. Each request sets loading to true, clears the
 * previous error code and creates a fresh result holder. The loading, error-code and API-error
 * holders are shared by both requests, so whichever request finishes last sets the loading state.
 * The onApiError callbacks write to a holder that only getApiError creates, so getApiError has to
 * be called before a request can report an API error.
 */
package com.caltemex.features.marks.fragments.mvvm.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.marks.fragments.mvvm.repository.MarksRepository;
import com.caltemex.global.models.ApiError;
import com.caltemex.network.responses.CoursesResponse;

/**
 * Modelo que obtiene los cursos y las notas del usuario a través del repositorio
 */
public class MarksViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> errorLiveData = new MutableLiveData<>();
    private MarksRepository marksRepository;
    private MutableLiveData<CoursesResponse> courseLiveData;
    private MutableLiveData<CoursesResponse> degreesLiveData;
    private MutableLiveData<ApiError> apiErrorLiveData;

    public MarksViewModel(Application application) {
        super(application);
        marksRepository = RepositoryFactoryEvolution.getInstance().getRepository(MarksRepository.class);
    }

    public LiveData<CoursesResponse> getCourseValue() {
        // Null until getCourses has run. After each later call it is a different instance from the
        // one earlier observers received.
        return courseLiveData;
    }

    public LiveData<CoursesResponse> getDegreesValue() {
        return degreesLiveData;
    }

    public LiveData<Boolean> getLoadingValue() {
        return loadingLiveData;
    }

    public MarksRepository getMarksRepository() {
        return marksRepository;
    }

    public LiveData<CoursesResponse> getCourses(){
        // Because each call creates a new holder, observers of an earlier result do not receive
        // this one. The callback writes through the field, so a late response lands in whichever
        // holder is current.
        courseLiveData = new MutableLiveData<>();
        errorLiveData.setValue(null);
        // setValue must be called on the main thread, so both these calls and the repository
        // callbacks have to run there.
        loadingLiveData.setValue(true);
        marksRepository.getCourses(new MarksRepository.MarksListener() {
            @Override
            public void onCoursesReceived(CoursesResponse coursesResponse) {
                loadingLiveData.setValue(false);
                courseLiveData.setValue(coursesResponse);
            }

            @Override
            public void onDegreesReceived(CoursesResponse coursesResponse) {
                //not required
            }

            @Override
            public void onError(Integer errorKey, String errorDescription) {
                loadingLiveData.setValue(false);
                // Only errorKey is published; errorDescription is dropped.
                errorLiveData.setValue(errorKey);
            }

            @Override
            public void onApiError(ApiError apiError) {
                loadingLiveData.setValue(false);
                apiErrorLiveData.setValue(apiError);
            }
        });
        return courseLiveData;
    }

    public LiveData<CoursesResponse> getMarks(String code){
        final MutableLiveData<CoursesResponse> requestDegreesLiveData = new MutableLiveData<>();
        // Unlike in getCourses, the callback below posts to this local holder, so a late reply for
        // an earlier code cannot overwrite the result of a newer request.
        degreesLiveData = requestDegreesLiveData;
        errorLiveData.setValue(null);
        loadingLiveData.setValue(true);
        marksRepository.getMarks(code, new MarksRepository.MarksListener() {
            @Override
            public void onCoursesReceived(CoursesResponse coursesResponse) {
                //not required
            }

            @Override
            public void onDegreesReceived(CoursesResponse coursesResponse) {
                loadingLiveData.setValue(false);
                requestDegreesLiveData.setValue(coursesResponse);
            }

            @Override
            public void onError(Integer errorKey, String errorDescription) {
                loadingLiveData.setValue(false);
                errorLiveData.setValue(errorKey);
            }

            @Override
            public void onApiError(ApiError apiError) {
                loadingLiveData.setValue(false);
                apiErrorLiveData.setValue(apiError);
            }
        });
        return degreesLiveData;
    }

    /**
     * Retorna si se está mostrando el loader
     *
     * @return MutableLiveData Boolean
     */
    public LiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    /**
     * Retorna un error si le hubo
     *
     * @return MutableLiveData Integer
     */
    public MutableLiveData<Integer> getError() {
        return errorLiveData;
    }

    public MutableLiveData<ApiError> getApiError() {
        // Created lazily on first call and then reused.
        if (apiErrorLiveData == null) {
            apiErrorLiveData = new MutableLiveData<>();
        }
        return apiErrorLiveData;
    }
}
