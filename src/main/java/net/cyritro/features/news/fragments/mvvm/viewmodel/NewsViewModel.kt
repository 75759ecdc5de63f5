/*
 * Loads news through the repository and exposes it as LiveData, with shared LiveData for the
 * loading flag and error codes. Each getNews call makes its own news LiveData, sets the loading
 * flag and hands the repository a listener; a cache read, a received result or an error each clear
 * the flag.
 */
package net.cyritro.features.news.fragments.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.news.fragments.mvvm.repository.NewsRepository
import net.cyritro.network.responses.NewsItemResponse
import net.cyritro.utils.global.PaginationController

class NewsViewModel : ViewModel() {

    private var mNewsData = MutableLiveData<NewsItemResponse>()

    val mLoading = MutableLiveData<Boolean>()

    val mError = MutableLiveData<Int>()

    private val newsRepository: NewsRepository = RepositoryFactoryEvolution.getInstance().getRepository(
        NewsRepository::class.java
    )

    fun getNews(vararg pagControl: PaginationController): MutableLiveData<NewsItemResponse> {
        mLoading.value = true
        val newsData = MutableLiveData<NewsItemResponse>()
        // The listener writes to this call's newsData, so a later call replacing mNewsData does
        // not redirect callbacks from an earlier call.
        mNewsData = newsData
        newsRepository.getNews(object : NewsRepository.NewsListener {
            override fun onNewsCacheRead(newsCached: NewsItemResponse?) {
                newsData.value = newsCached
                mLoading.value = false
            }

            override fun onNewsError(error: Int?) {
                mError.value = error
                mLoading.value = false
            }

            override fun onNewsReceived(news: NewsItemResponse?) {
                newsData.value = news
                mLoading.value = false
            }
        }, *pagControl)
        return mNewsData
    }
}
