/*
 * Exposes the tutorials request to a view as three LiveData streams: the response, an error code
 * and a loading flag. The repository comes from a factory at construction. Each getTutorials call
 * starts a request through it, sets loading to true and returns the same response LiveData, which
 * the listener fills later. Failures go to the error stream instead, so observers should also
 * watch getError and getLoading.
 */
package net.cyritro.features.tutorial.fragments.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.tutorial.fragments.mvvm.repository.TutorialsRepository
import net.cyritro.network.responses.TutorialsResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.di.factories.RepositoryFactoryEvolution

class TutorialsViewModel : BaseViewModel() {

    companion object {
        const val TAG = "TutorialsViewModel"
    }

    private val mTutorialsResponse = MutableLiveData<TutorialsResponse>()
    private val mTutorialsError = MutableLiveData<Int>()
    private val mIsLoading = MutableLiveData<Boolean>()
    private val mTutorialsRepository: TutorialsRepository

    init {
        mTutorialsRepository = RepositoryFactoryEvolution.getInstance().getRepository(TutorialsRepository::class.java)
    }

    fun getTutorials(): MutableLiveData<TutorialsResponse> {
        // First show loading
        mIsLoading.value = true
        // Both callbacks clear the loading flag before publishing, so observers see loading end
        // however the request finishes.
        mTutorialsRepository.getTutorials(object : TutorialsRepository.TutorialsListener {
            override fun onTutorialsReceived(tutorialsResponse: TutorialsResponse?) {
                mIsLoading.value = false
                mTutorialsResponse.value = tutorialsResponse
            }

            override fun onTutorialsError(code: Int?, error: String?) {
                AppLog.e(TAG, "onTutorialsError: Code: $code ErrorMessage: $error")
                mIsLoading.value = false
                mTutorialsError.value = code
            }
        })

        return mTutorialsResponse
    }

    override fun getError(): MutableLiveData<Int> {
        return mTutorialsError
    }

    override fun getLoading(): MutableLiveData<Boolean> {
        return mIsLoading
    }

}
