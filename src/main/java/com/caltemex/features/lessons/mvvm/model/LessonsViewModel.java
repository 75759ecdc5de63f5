/*
 * Exposes lessons information to the UI as LiveData. Each getLessonsInfo call starts a repository
 * request and returns a fresh LiveData that the request's success callback fills. Error codes go
 * to one long-lived error LiveData that observers can hold across calls.
 */
package com.caltemex.features.lessons.mvvm.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.lessons.mvvm.repository.LessonsFragmentRepository;
import com.caltemex.network.responses.LessonsInfoResponse;

public class LessonsViewModel extends ViewModel {

    private MutableLiveData<LessonsInfoResponse> lessonsInfo = new MutableLiveData<>();
    private final MutableLiveData<Integer> lessonsInfoError = new MutableLiveData<>();
    private final LessonsFragmentRepository lessonsRepository;

    public LessonsViewModel() {
        super();
        lessonsRepository = RepositoryFactoryEvolution.getInstance().getRepository(LessonsFragmentRepository.class);
    }

    public LessonsFragmentRepository getLessonsRepository() {
        return lessonsRepository;
    }

    public MutableLiveData<LessonsInfoResponse> getLessonsInfo(Boolean... isPaginate) {
        // A new LiveData is created per call, so observers of an earlier returned object do not
        // receive this request's result; only the error stream is shared between calls.
        lessonsInfo = new MutableLiveData<>();

        lessonsRepository.getLessonsInfo(new LessonsFragmentRepository.LessonsInfoListener() {
            @Override
            public void onLessonsInfoReceived(LessonsInfoResponse lessonsInfoResponse) {
                lessonsInfo.setValue(lessonsInfoResponse);
            }

            @Override
            public void onLessonsInfoError(Integer code, String message) {
                lessonsInfoError.setValue(code);
            }
        });
        return lessonsInfo;
    }

    public LiveData<Integer> getLessonsInfoError() {
        return lessonsInfoError;
    }
}
