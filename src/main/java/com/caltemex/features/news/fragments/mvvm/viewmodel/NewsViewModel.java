/*
 * Exposes news content fetched through the news repository as LiveData for a screen, along with
 * loading, error and cached-result streams. Each getContentInfo call sets loading to true, creates
 * fresh content and cache holders, and hands the repository a listener whose callbacks fill them
 * and clear loading. Loading and error are single instances shared by every request, while content
 * and cache are replaced per request, so getCachedInfo must be called after each getContentInfo to
 * observe that request's cache.
 */
package com.caltemex.features.news.fragments.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.base.repository.BaseRepository;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.news.fragments.mvvm.repository.NewsRepository;

import net.cyritro.libuniversiacore.PaginationController;

public class NewsViewModel extends ViewModel {

    private MutableLiveData<String> contentInfo = new MutableLiveData<>();
    private MutableLiveData<String> cachedInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Integer> error = new MutableLiveData<>();

    private final NewsRepository newsRepository =
            RepositoryFactoryEvolution.getInstance().getRepository(NewsRepository.class);


    public NewsRepository getNewsRepository(){
        return newsRepository;
    }

    /**
     * True only when the latest content value is a non-empty string; before a result arrives, or
     * right after a new request resets contentInfo, it is false.
     */
    public boolean hasData(){
        if (contentInfo != null) {
            return contentInfo.getValue() != null
                    && contentInfo.getValue().getBytes() != null
                    && contentInfo.getValue().getBytes().length > 0;
        }else{
            return false;
        }
    }


    public MutableLiveData<String> getContentInfo(String campusId, String userId, int newsType, PaginationController... paginationControllers) {
        loading.setValue(true);
        // Replacing both holders means observers of an earlier request's LiveData stop receiving
        // updates.
        contentInfo = new MutableLiveData<>();
        cachedInfo = new MutableLiveData<>();
        // Network results go to the instance captured here, so a late reply to an older request
        // cannot reach a newer request's holder; the cache callback instead reads the cachedInfo
        // field when it fires.
        final MutableLiveData<String> requestContentInfo = contentInfo;

        newsRepository.getContentInfo(new BaseRepository.ContentInfoListener() {
            @Override
            public void onContentInfoReceived(String result) {
                requestContentInfo.setValue(result);
                loading.setValue(false);
            }

            @Override
            public void onContentInfoCacheReceived(String result) {
                cachedInfo.setValue(result);
                loading.setValue(false);
            }

            @Override
            public void onContentInfoError(Integer result) {
                error.setValue(result);
                loading.setValue(false);
            }
        }, campusId, userId, newsType, paginationControllers);

        return contentInfo;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Integer> getError() {
        return error;
    }

    public MutableLiveData<String> getCachedInfo() {
        return cachedInfo;
    }
}
