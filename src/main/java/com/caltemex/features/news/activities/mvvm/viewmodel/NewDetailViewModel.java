/*
 * Loads one news item for a detail screen and exposes it through three LiveData streams: the item,
 * a loading flag and an integer error code. getNewsById raises the loading flag and asks the
 * repository from RepositoryFactoryEvolution for the item. The repository callback later fills
 * either the item or the error stream, and clears the loading flag in both cases.
 */
package com.caltemex.features.news.activities.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.news.activities.mvvm.repository.NewsDetailRepository;
import com.caltemex.global.models.News;

public class NewDetailViewModel extends ViewModel {
    private final MutableLiveData<News> newsLiveData;
    private final MutableLiveData<Boolean> loadingLiveData;
    private final MutableLiveData<Integer> errorLiveData;
    private final NewsDetailRepository newRepository;

    public NewDetailViewModel() {
        this.newsLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        this.newRepository =
                RepositoryFactoryEvolution.getInstance().getRepository(NewsDetailRepository.class);
    }

    public NewsDetailRepository getNewRepository() {
        return newRepository;
    }

    /**
     * Returns the same newsLiveData on every call, so repeated loads push into one stream.
     * setValue must run on the main thread, so the repository has to deliver these callbacks
     * there.
     */
    public MutableLiveData<News> getNewsById(int idNew, String keyName) {
        // Cargamos la noticia con el id correspondiente
        loadingLiveData.setValue(true);

        newRepository.getNewsById(idNew, keyName, new NewsDetailRepository.NewsDataListener() {
            @Override
            public void onNewReceived(News news) {
                newsLiveData.setValue(news);
                loadingLiveData.setValue(false);
            }

            @Override
            public void onNewError(Integer cueCode) {
                // Loading is cleared before the error code is set, so error observers already read
                // a false loading value.
                loadingLiveData.setValue(false);
                errorLiveData.setValue(cueCode);
            }
        });

        return newsLiveData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public MutableLiveData<Integer> getError() {
        return errorLiveData;
    }
}
