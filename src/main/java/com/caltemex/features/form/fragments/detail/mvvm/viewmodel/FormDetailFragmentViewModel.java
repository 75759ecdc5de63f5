/*
 * Posts a form item through the repository and reports the outcome on LiveData. Each postFormItem
 * call returns its own result holder, which gets the success response, while errors go to the
 * shared error holder. A counter of posts still in flight drives the shared loading flag, so
 * observers of getLoading see true from the first post until the last callback has run.
 */
package com.caltemex.features.form.fragments.detail.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.form.fragments.detail.mvvm.repository.FormDetailRepository;
import com.caltemex.network.requests.PostFormRequest;

public class FormDetailFragmentViewModel extends ViewModel {

    /**
     * Points at the holder of the latest post and is replaced on each call; callbacks write to the
     * holder they captured, so a late reply lands in its own call's result and not in a newer one.
     */
    private MutableLiveData<String> postResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private int pendingPosts = 0;

    private final FormDetailRepository formDetailRepository;

    public FormDetailFragmentViewModel() {
        this.formDetailRepository = RepositoryFactoryEvolution.getInstance().getRepository(FormDetailRepository.class);
    }

    public FormDetailRepository getFormDetailRepository() {
        return formDetailRepository;
    }

    public MutableLiveData<String> postFormItem(int id, PostFormRequest postFormRequest) {
        // Loading is set back to false once the success or error callback of every pending post has run.
        pendingPosts++;
        loading.setValue(true);
        final MutableLiveData<String> result = new MutableLiveData<>();
        postResult = result;

        formDetailRepository.postFormItem(id, postFormRequest, new FormDetailRepository.FormDetailListener() {
            @Override
            public void onFormSentSuccess(String response) {
                result.setValue(response);
                pendingPosts--;
                // With two posts in flight the counter goes 2, then 1 after the first reply
                // (loading stays true), then 0 after the second (loading turns false).
                loading.setValue(pendingPosts > 0);
            }

            @Override
            public void onFormSentError(String error) {
                FormDetailFragmentViewModel.this.error.setValue(error);
                pendingPosts--;
                loading.setValue(pendingPosts > 0);
            }
        });
        return postResult;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getError() {
        return error;
    }

}
