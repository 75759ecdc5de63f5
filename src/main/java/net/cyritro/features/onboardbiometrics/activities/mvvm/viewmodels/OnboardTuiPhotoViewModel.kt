/*
 * Uploads an onboarding photo request through OnboardRepository and exposes the reply, a loading
 * flag and error text as LiveData. postOnboardPhoto sets mLoading, passes the nullable request and
 * a callback to the repository, and returns mOnboardPhotoData, which is filled later. A non-null
 * reply has its access token saved to the encrypted preferences before it is published. A null
 * reply or an error sets mError and leaves the data unchanged.
 */
package net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.onboardbiometrics.repository.OnboardRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.requests.OnboardPhotoRequest
import net.cyritro.network.responses.OnboardPhotoResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class OnboardTuiPhotoViewModel : ViewModel() {

    private val onboardRepository: OnboardRepository
    private val mOnboardPhotoData = MutableLiveData<OnboardPhotoResponse>()

    // FIXME: agregar clase de estados (Loading, Sucess, Fail)
    val mLoading = MutableLiveData<Boolean>()
    val mError = MutableLiveData<String>()

    init {
        onboardRepository = ScreenHelpers.requireRepository(OnboardRepository::class.java,
                "getInstance().getReposit\u2026ory::class.java\n        )") as OnboardRepository
    }

    fun postOnboardPhoto(request: OnboardPhotoRequest?): MutableLiveData<OnboardPhotoResponse> {

        mLoading.value = true

        onboardRepository.postOnboardPhoto(object : OnboardRepository.OnboardInterface {

            override fun onSuccess(opr: OnboardPhotoResponse?) {

                // Loading is cleared before the token is saved and the reply published, so an
                // mLoading observer sees false before mOnboardPhotoData changes.
                mLoading.value = false

                if (opr!=null)
                {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(opr.accessToken)
                    mOnboardPhotoData.value = opr
                }
                else mError.value = "OnboardPhotoResponse is NULL"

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

        },request)

        return mOnboardPhotoData
    }


}
