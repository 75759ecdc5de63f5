/*
 * Fetches exams through ExamsRepository and publishes the outcome as LiveData: getExams raises the
 * loading flag, and the repository callback then sets either the response or an error code before
 * lowering the flag.
 */
package net.cyritro.features.exams.fragments.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.exams.fragments.mvvm.repository.ExamsRepository
import net.cyritro.network.responses.ExamsResponse
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class ExamsViewModel : ViewModel() {

    val examsRepository: ExamsRepository = ScreenHelpers.requireRepository(ExamsRepository::class.java, "getInstance().getReposit\u2026msRepository::class.java)") as ExamsRepository
    private val mExamsData = MutableLiveData<ExamsResponse>()
    private val mLoading = MutableLiveData<Boolean>()
    private val mError = MutableLiveData<Int>()

    val error: LiveData<Int>
        get() = mError

    /**
     * Each call starts a new request but returns the same mExamsData; on error its earlier value
     * stays, so observers should also watch error.
     */
    fun getExams(): LiveData<ExamsResponse> {
        mLoading.value = true
        examsRepository.getExams(object : ExamsRepository.ExamsListener {
            override fun onExamsReceived(response: ExamsResponse?) {
                mExamsData.value = response
                mLoading.value = false
            }

            override fun onExamsError(error: Int?) {
                mError.value = error
                mLoading.value = false
            }
        })
        return mExamsData
    }

    val loading: LiveData<Boolean>
        get() = mLoading
}
