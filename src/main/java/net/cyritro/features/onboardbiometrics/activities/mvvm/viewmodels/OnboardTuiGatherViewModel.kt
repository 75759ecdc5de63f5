/*
 * Sends the onboarding gather request through OnboardRepository and reports the result through
 * three LiveData fields. getOnboardGather sets mLoading to true and passes the possibly null
 * request on unchanged with a callback. It returns mOnboardGatherData before any answer exists. On
 * success with a body, the access token is saved to the encrypted preferences before the response
 * is published; a null body or any error puts a message in mError instead. Both paths end with
 * mLoading false.
 */
package net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.onboardbiometrics.repository.OnboardRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.requests.OnboardGatherRequest
import net.cyritro.network.responses.OnboardGatherResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class OnboardTuiGatherViewModel  : ViewModel() {

    private val onboardRepository: OnboardRepository
    private val mOnboardGatherData = MutableLiveData<OnboardGatherResponse>()

    // FIXME: agregar clase de estados (Loading, Sucess, Fail)
    val mLoading = MutableLiveData<Boolean>()
    val mError = MutableLiveData<String>()

    init {
        onboardRepository = ScreenHelpers.requireRepository(OnboardRepository::class.java,
                "getInstance().getReposit\u2026ory::class.java\n        )") as OnboardRepository
    }

    fun getOnboardGather(request: OnboardGatherRequest?): MutableLiveData<OnboardGatherResponse> {

        mLoading.value = true
        // LiveData.value may only be set on the main thread, so the repository has to invoke these
        // callbacks there.
        onboardRepository.getOnboardGather(object : OnboardRepository.OnboardInterface {
            override fun onSuccess(ogr: OnboardGatherResponse?) {
                if (ogr!=null)
                {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(ogr.accessToken)
                    mOnboardGatherData.value = ogr
                }
                else {
                    mError.value = "OnboardGatherResponse is NULL"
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

        return mOnboardGatherData
    }


}
