package net.cyritro.features.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.di.factories.RepositoryFactoryEvolution;

public abstract class BaseViewModel extends ViewModel {

    //--------------------------------------
    // Class Variables
    //--------------------------------------
    public BaseRepository baseRepository;

    public MutableLiveData contentInfo = new MutableLiveData<>();

    //LiveData for loading data from a repository.
    public final MutableLiveData<Boolean> mLoading = new MutableLiveData<>();

    //LiveData for errors when loading data from a repository.
    public final MutableLiveData<Integer> mError = new MutableLiveData<>();

    /**
     * The registry holding the one instance of each repository.
     */
    public static RepositoryFactoryEvolution getInstance() {
        return RepositoryFactoryEvolution.getInstance();
    }

    //--------------------------------------
    // Getters & Setters
    //--------------------------------------
    public BaseRepository getBaseRepository() {
        return baseRepository;
    }

    public MutableLiveData<String> getContentInfo(String id, String idUniversity, int lang){
        // setValue requires the main thread, so the repository callbacks must arrive there too.
        mLoading.setValue(true);
        // Each call swaps in a new LiveData; a late result goes to the instance of its own call.
        final MutableLiveData<String> result = new MutableLiveData<>();
        contentInfo = result;
        baseRepository.getContentInfo(new BaseRepository.ContentInfoListener() {
            @Override
            public void onContentInfoError(Integer errorInt) {
                // On error contentInfo stays unset; error keeps its last value for later
                // observers.
                mLoading.setValue(false);
                mError.setValue(errorInt);
            }

            @Override
            public void onContentInfoReceived(String contentInfo) {
                result.setValue(contentInfo);
                mLoading.setValue(false);
            }
        }, id, idUniversity, lang);
        return contentInfo;
    }

    public MutableLiveData<Boolean> getLoading() {
        return mLoading;
    }

    public MutableLiveData<Integer> getError() {
        return mError;
    }
}
