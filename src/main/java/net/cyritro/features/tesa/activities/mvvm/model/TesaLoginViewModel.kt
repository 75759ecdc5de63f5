/*
 * Turns a verification-code request into LiveData for the UI. getTesaVerificationCode starts the
 * repository call and returns a fresh LiveData that receives the response. Failures are packed
 * into a string map and posted to a separate error LiveData. mErrorTesa is lateinit and is created
 * only by getTesaLoginError, so that method must run before an error callback arrives; otherwise
 * the assignment throws UninitializedPropertyAccessException.
 */
package net.cyritro.features.tesa.activities.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.tesa.activities.mvvm.repository.TesaLoginRepository
import net.cyritro.network.responses.TesaLoginResponse
import net.cyritro.utils.logs.AppLog

class TesaLoginViewModel : ViewModel() {

    companion object {
        const val TAG = "TesaLoginViewModel"

        const val ERROR_CODE_KEY = "errorCode"
        const val ERROR_MESSAGE_KEY = "errorMessage"
        const val API_ERROR_KEY = "apiError"
        const val API_ERROR_MESSAGE_KEY = "apiErrorMessage"
    }

    /**
     * Obtained from the factory once, when the view model is constructed, and used for every
     * request it starts.
     */
    val tesaRepository: TesaLoginRepository = RepositoryFactoryEvolution
            .getInstance().getRepository(TesaLoginRepository::class.java)
    private lateinit var mErrorTesa: MutableLiveData<HashMap<String, String?>>
    private lateinit var mTesaResponse: MutableLiveData<TesaLoginResponse?>

    fun getTesaVerificationCode(): MutableLiveData<TesaLoginResponse?> {
        // Each request gets a new LiveData, so observers of an object returned earlier do not see
        // this request's result.
        mTesaResponse = MutableLiveData()
        tesaRepository.getVerificationCode(object : TesaLoginRepository.TesaLoginListener {
            override fun onVerificationCodeError(errorCode: Int?, errorMessage: String?, apiError: String?, apiErrorMessage: String?) {
                AppLog.e(TAG, "onQrCodeError: Code: $errorCode " +
                        "ErrorMessage: $errorMessage " +
                        "ApiError: $apiError " +
                        "ApiErrorMessage: $apiErrorMessage")
                // Error fields are stored under the four key constants. errorCode is turned into
                // text, so a null code is stored as "null".
                val hashMapError = HashMap<String, String?>()
                hashMapError[ERROR_CODE_KEY] = "$errorCode"
                hashMapError[ERROR_MESSAGE_KEY] = errorMessage
                hashMapError[API_ERROR_KEY] = apiError
                hashMapError[API_ERROR_MESSAGE_KEY] = apiErrorMessage
                // Assigning value directly is allowed only on the main thread; Retrofit's enqueue
                // callbacks on Android are delivered there.
                mErrorTesa.value = hashMapError
            }

            override fun onVerificationCodeReceived(tesaLoginResponse: TesaLoginResponse?) {
                mTesaResponse.value = tesaLoginResponse
            }
        })
        return mTesaResponse
    }

    fun getTesaLoginError(): MutableLiveData<HashMap<String, String?>> {
        // Each call replaces the error LiveData, so only observers of the object returned last
        // receive later errors.
        mErrorTesa = MutableLiveData()
        return mErrorTesa
    }

}
