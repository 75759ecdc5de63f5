/*
 * Exposes public information to the UI as LiveData, along with loading and error state.
 * getPublicInfo sets loading, asks the repository, and returns the same LiveData every time, so
 * one observer sees each later fetch. The listener clears loading and fills either the data or the
 * error code.
 */
package net.cyritro.features.publicinfo.fragments.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.publicinfo.fragments.mvvm.repository.PublicInfoRepository
import net.cyritro.network.responses.PublicInfoResponse

class PublicInfoViewModel: BaseViewModel() {

    private val mPublicInfo = MutableLiveData<PublicInfoResponse?>()

    val publicInfoRepository: PublicInfoRepository =
        getInstance().getRepository(PublicInfoRepository::class.java) as PublicInfoRepository

    override fun getError(): MutableLiveData<Int> {
        return mError
    }

    override fun getLoading(): MutableLiveData<Boolean> {
        return mLoading
    }

    fun getPublicInfo(): MutableLiveData<PublicInfoResponse?>{

        // LiveData.setValue must run on the main thread; the listener below relies on Retrofit
        // delivering Android callbacks there.
        mLoading.value = true
        val listener = object: PublicInfoRepository.PublicInfoListener{
            override fun onPublicInfoReceived(publicInfo: PublicInfoResponse?){
                mPublicInfo.value = publicInfo
                mLoading.value = false
            }

            override fun onPublicInfoError(code: Int?, error: String?){
                mLoading.value = false
                // Only the numeric code reaches observers, with -1 meaning a transport failure;
                // the error text is dropped.
                mError.value = code
            }
        }
        publicInfoRepository.getPublicInfo(listener)

        return mPublicInfo
    }


}
