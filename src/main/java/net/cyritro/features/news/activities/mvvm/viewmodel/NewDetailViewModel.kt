/*
 * Loads one news item by id through the repository and reports it on LiveData, alongside loading
 * and error flags that views observe.
 */
package net.cyritro.features.news.activities.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.cyritro.features.news.activities.mvvm.repository.NewsDetailRepository
import net.cyritro.global.models.News
import net.cyritro.di.factories.RepositoryFactoryEvolution

class NewDetailViewModel: ViewModel() {

	private val mNews = MutableLiveData<News>()
	val mLoading = MutableLiveData<Boolean>()
	val mError = MutableLiveData<Int>()

	val newRepository: NewsDetailRepository = RepositoryFactoryEvolution.getInstance().getRepository(
		NewsDetailRepository::class.java
	)

	/**
	 * Each call sets loading to true and returns the same LiveData instance, which the listener
	 * fills later. Because setValue is used, the repository must invoke the callbacks on the main
	 * thread.
	 */
	fun getNewsById(idNew: Int, targetType: String): MutableLiveData<News> {
		mLoading.value = true

		newRepository.getNewsById(idNew, targetType, object : NewsDetailRepository.NewsDataListener {
			override fun onNewReceived(newItem: News?) {
				mNews.value = newItem
				mLoading.value = false
			}

			// On failure the news LiveData keeps its previous value, and only the loading and
			// error flags change.
			override fun onNewError(error: Int?) {
				mLoading.value = false
				mError.value = error
			}
		})

		return mNews
	}

}
