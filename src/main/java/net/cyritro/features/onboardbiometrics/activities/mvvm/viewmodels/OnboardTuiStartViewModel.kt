/*
 * Starts onboarding by calling OnboardRepository without a request and exposes the reply as
 * LiveData, with mLoading and mError beside it. getOnboardStart raises mLoading, registers a
 * callback, and returns mOnboardStartData immediately. A non-null reply first has its access token
 * saved to the encrypted preferences and is then published. A null reply or an error writes a
 * message to mError instead, and loading ends on every path.
 */
package net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.onboardbiometrics.repository.OnboardRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.responses.OnboardStartResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class OnboardTuiStartViewModel : ViewModel(){

    private val onboardRepository: OnboardRepository
    private val mOnboardStartData = MutableLiveData<OnboardStartResponse>()


    val mLoading = MutableLiveData<Boolean>()
    val mError = MutableLiveData<String>()

    init {
        onboardRepository = ScreenHelpers.requireRepository(OnboardRepository::class.java,
                "getInstance().getReposit\u2026ory::class.java\n        )") as OnboardRepository
    }

    fun getOnboardStart(): MutableLiveData<OnboardStartResponse>{

        mLoading.value = true
        onboardRepository.getOnboardStart(object : OnboardRepository.OnboardInterface{
            override fun onSuccess(osr: OnboardStartResponse?) {
                if (osr!=null)
                {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(osr.accessToken)
                    mOnboardStartData.value = osr
                }
                else {
                    mError.value = "OnboardStartResponse is NULL"
                }

                mLoading.value = false
            }

            override fun onError(errorCode: Int, error: ApiError?) {
                // Without an ApiError, a fixed Spanish message is used, and errorCode is not
                // exposed by this ViewModel.
                mLoading.value = false
                if (error!=null)
                {
                    mError.value = error.message
                }
                else {
                    mError.value = "Error al procesar peticion"
                }

            }

        })

        return mOnboardStartData
    }
}
