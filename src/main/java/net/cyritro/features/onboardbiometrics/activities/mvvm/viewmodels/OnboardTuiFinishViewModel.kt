/*
 * Runs the onboarding finish request through OnboardRepository and exposes the outcome as LiveData
 * for a view to observe. getOnboardFinish sets mLoading, hands an anonymous callback and the
 * request to the repository, and returns mOnboardFinishData at once. The callback later does one
 * of two things: it stores the response's access token in the encrypted preferences and then
 * publishes the response, or it writes a message to mError. mLoading is cleared on every outcome.
 */
package net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.onboardbiometrics.repository.OnboardRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.requests.OnboardFinishRequest
import net.cyritro.network.responses.OnboardFinishResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class OnboardTuiFinishViewModel : ViewModel()
{
    private val onboardRepository: OnboardRepository

    private val mOnboardFinishData = MutableLiveData<OnboardFinishResponse>()
    val mLoading = MutableLiveData<Boolean>()
    val mError = MutableLiveData<String>()

    init {
        // The repository is looked up once per ViewModel instance and cast, so a result of the
        // wrong type fails at construction.
        onboardRepository = ScreenHelpers.requireRepository(OnboardRepository::class.java,
                "getInstance().getReposit\u2026ory::class.java\n        )") as OnboardRepository
    }

    fun getOnboardFinish(request: OnboardFinishRequest): MutableLiveData<OnboardFinishResponse>
    {
        mLoading.value = true
        onboardRepository.getOnboardFinish(object :OnboardRepository.OnboardInterface{
            override fun onSuccess(ofr: OnboardFinishResponse?) {
                if (ofr!=null)
                {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(ofr.accessToken)
                    mOnboardFinishData.value = ofr
                }
                else {
                    mError.value = "OnboardFinishResponse is NULL"
                }
                mLoading.value = false
            }

            override fun onError(errorCode: Int, error: ApiError?) {
                mLoading.value = false
                if (error!=null)
                {
                    mError.value = error.message
                }
                else {
                    mError.value = "Error al procesar peticion"
                }
            }

        }, request)

        // This is the same object on every call, so repeated calls feed one observer stream, and
        // it holds no value until a non-null response arrives.
        return mOnboardFinishData
    }
}
