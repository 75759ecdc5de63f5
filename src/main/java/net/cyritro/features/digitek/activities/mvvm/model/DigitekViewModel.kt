/*
 * Starts a repository identity request and exposes its outcome through three LiveData streams: the
 * response, an error map and a loading flag. getDigitekIdentity raises the loading flag. The
 * repository listener then lowers it on either outcome and writes exactly one of the response or
 * the error map.
 */
package net.cyritro.features.digitek.activities.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.digitek.activities.mvvm.repository.DigitekRepository
import net.cyritro.network.responses.DigitekResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.di.factories.RepositoryFactoryEvolution

class DigitekViewModel: ViewModel(){

    private val mDigitekResponse = MutableLiveData<DigitekResponse>()
    /**
     * Each error is published as a new map keyed by the companion constants, and views read the
     * values back by those keys.
     */
    val digitekError = MutableLiveData<HashMap<String, String?>>()
    private val mLoading = MutableLiveData<Boolean>()
    val digitekRepository: DigitekRepository = RepositoryFactoryEvolution.getInstance().getRepository(DigitekRepository::class.java)

    /**
     * Every call returns the same LiveData object, so repeated calls start new requests while
     * observers keep a single stream. Setting value requires the main thread, so the listener
     * callbacks must arrive on it.
     */
    fun getDigitekIdentity(): MutableLiveData<DigitekResponse> {
        mLoading.value = true
        digitekRepository.getIdentity(object : DigitekRepository.DigitekListener {
            override fun onQrCodeReceived(digitekResponse: DigitekResponse?) {
                mLoading.value = false
                mDigitekResponse.value = digitekResponse
            }

            override fun onQrCodeError(errorCode: Int?, errorMessage: String?, apiError: String?, apiErrorMessage: String?) {
                AppLog.e(
                    TAG,
                    "onQrCodeError: Code: $errorCode ErrorMessage: $errorMessage ApiError: $apiError ApiErrorMessage: $apiErrorMessage"
                )
                mLoading.value = false
                val map: HashMap<String, String?> = HashMap()
                // A null code is stored as the text "null", not as a null entry.
                map[ERROR_CODE_KEY] = errorCode.toString()
                map[ERROR_MESSAGE_KEY] = errorMessage
                map[API_ERROR_KEY] = apiError
                map[API_ERROR_MESSAGE_KEY] = apiErrorMessage

                digitekError.value = map
            }
        })
        return mDigitekResponse
    }

    fun getLoading(): LiveData<Boolean> {
        return mLoading
    }

    companion object{
        const val TAG = "DigitekViewModel"
        const val ERROR_CODE_KEY = "errorCode"
        const val ERROR_MESSAGE_KEY = "errorMessage"
        const val API_ERROR_KEY = "apiError"
        const val API_ERROR_MESSAGE_KEY = "apiErrorMessage"

    }
}
