/*
 * Loads the current identity response from UniversitasRepository and exposes it to views as
 * LiveData. getUxxiIdentity raises the loading flag, hands the repository a listener and returns
 * the response LiveData at once. The listener later clears the flag and posts either the response
 * or the error code. The repository is obtained once, in init, from RepositoryFactoryEvolution.
 */
package net.cyritro.features.universitas.activities.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.universitas.activities.mvvm.repository.UniversitasRepository
import net.cyritro.network.responses.UxxiIdentityResponse
import net.cyritro.utils.logs.AppLog

class UniversitasViewModel : BaseViewModel() {

    private val mUxxiIdentityResponse = MutableLiveData<UxxiIdentityResponse>()
    private val mErrorUxxiIdentity = MutableLiveData<Int>()
    private val mUxxiRepository: UniversitasRepository

    override fun getLoading(): MutableLiveData<Boolean> {
        return mLoading
    }

    /**
     * Each call starts a new request but returns the same LiveData instance, so an observer that
     * is already attached sees every later result, including a null response.
     */
    fun getUxxiIdentity (): MutableLiveData<UxxiIdentityResponse> {
        loading.value = true

        mUxxiRepository.getUxxiIdentity(object : UniversitasRepository.UniversitasListener {
            override fun onUxxiIdentityError(code: Int?, error: String?) {
                AppLog.e(TAG, "onQrCodeError: Code: $code ErrorMessage: $error")
                loading.value = false
                // Both code and the response are nullable, so observers of either LiveData can
                // receive null.
                mErrorUxxiIdentity.value = code
            }

            override fun onUxxiIdentityReceived(uxxiIdentityResponse: UxxiIdentityResponse?) {
                loading.value = false
                mUxxiIdentityResponse.value = uxxiIdentityResponse
            }
        })

        return mUxxiIdentityResponse
    }
    /**
     * This block comes after the property initializers above, and it must: mUxxiRepository has no
     * initializer and can only be assigned here.
     */
    init {
        baseRepository = RepositoryFactoryEvolution.getInstance().getRepository(UniversitasRepository::class.java)
        mUxxiRepository = RepositoryFactoryEvolution.getInstance().getRepository(UniversitasRepository::class.java)
    }

    companion object {
        const val TAG = "UniversitasViewModel"
    }
}
