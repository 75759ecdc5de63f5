/*
 * Fetches onboarding info from OnboardRepository, which takes no request here, and exposes the
 * data, loading flag, error text and error code as LiveData. getOnboardInfo marks loading,
 * registers a callback and immediately returns mOnboardInfoData. That field fills only when a
 * non-null response arrives, after the response's access token has been saved to the encrypted
 * preferences. The fields are var, so reassigning one detaches observers that were attached to the
 * old object.
 */
package net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.onboardbiometrics.repository.OnboardRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.responses.OnboardInfoResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class OnboardTuiInfoViewModel : ViewModel() {

    private val onboardRepository: OnboardRepository
    private val mOnboardInfoData = MutableLiveData<OnboardInfoResponse>()

    // FIXME: agregar clase de estados (Loading, Sucess, Fail)
    var mLoading = MutableLiveData<Boolean>()
    var mError = MutableLiveData<String>()
    var mErrorCode = MutableLiveData<Int>()
    init {
        onboardRepository = ScreenHelpers.requireRepository(OnboardRepository::class.java,
                "getInstance().getReposit\u2026ory::class.java\n        )") as OnboardRepository
    }

    fun getOnboardInfo(): MutableLiveData<OnboardInfoResponse> {

        mLoading.value = true
        onboardRepository.getOnboardInfo(object : OnboardRepository.OnboardInterface {
            override fun onSuccess(oir: OnboardInfoResponse?) {
                if (oir!=null)
                {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(oir.accessToken)
                    mOnboardInfoData.value = oir
                }
                else {
                    mError.value = "OnboardInfoResponse is NULL"
                }
                mLoading.value = false

            }

            override fun onError(errorCode: Int, error: ApiError?) {
                mLoading.value = false
                if (error!=null)
                {
                    mError.value = error.message
                    // The code is recorded only together with an ApiError. When error is null,
                    // mErrorCode keeps its previous value; for example, it stays at 401 from an
                    // earlier failure while mError shows the generic text.
                    mErrorCode.value = errorCode
                }
                else {
                    mError.value = "Error al procesar peticion"
                }

            }
        })
        return mOnboardInfoData
    }


}
