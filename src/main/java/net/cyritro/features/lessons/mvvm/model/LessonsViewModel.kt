/*
 * Exposes lesson information to the UI as LiveData, fetched through LessonsRepository. Each read
 * of lessonsInfo starts a new repository request and returns a fresh LiveData that later receives
 * the response. Failures from every request are posted to one error LiveData, exposed through
 * getLessonsInfoError.
 */
package net.cyritro.features.lessons.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.cyritro.features.lessons.mvvm.repository.LessonsRepository
import net.cyritro.network.responses.LessonsInfoResponse

import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class LessonsViewModel : ViewModel() {

    private var mLessonsInfo = MutableLiveData<LessonsInfoResponse>()
    private val mErrorLessonsInfo = MutableLiveData<Int?>()


    val lessonsRepository : LessonsRepository = ScreenHelpers.requireRepository(LessonsRepository::class.java,
        "getInstance().getReposit…ository::class.java\n    )") as LessonsRepository

    val lessonsInfo:MutableLiveData<LessonsInfoResponse>
        get(){
            // Each read replaces the instance, so an observer attached to an earlier result never
            // sees responses from later reads; only the returned object gets this request's data.
            mLessonsInfo = MutableLiveData<LessonsInfoResponse>()
            lessonsRepository.getLessonsInfo(object : LessonsRepository.LessonsInfoListener{
                override fun onLessonsInfoError(error: Int?, msg: String?) {
                    mErrorLessonsInfo.setValue(error)
                }

                override fun onLessonsInfoReceived(lessonsInfo: LessonsInfoResponse?) {
                    mLessonsInfo.setValue(lessonsInfo)
                }

            })
            return  mLessonsInfo
        }



    fun getLessonsInfoError(): LiveData<Int?> {
        return mErrorLessonsInfo
    }
}
