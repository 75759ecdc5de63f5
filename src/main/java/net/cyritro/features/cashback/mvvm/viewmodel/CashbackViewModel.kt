/*
 * Exposes the cashback start result, the error code and a loading flag as LiveData for a view.
 * getCashbackStart turns loading on, asks the repository, and returns a fresh LiveData that the
 * repository's success callback fills later. Failures go to the shared error LiveData instead, and
 * loading is turned off on either outcome.
 */
package net.cyritro.features.cashback.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.cashback.mvvm.repository.CashbackRepository
import net.cyritro.network.responses.CashbackStartResponse
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

/**
 * Cashback ViewModel based on MVVM architecture
 */
class CashbackViewModel : BaseViewModel() {

    private var mCashbackResponse = MutableLiveData<CashbackStartResponse>()
    private val mCashbackError = MutableLiveData<Int>()
    private val mIsLoading = MutableLiveData<Boolean>()
    private val mCashbackRepository: CashbackRepository =
        ScreenHelpers.requireRepository(CashbackRepository::class.java, "getInstance().getReposit\u2026ory::class.java\n        )") as CashbackRepository


    override fun getError(): MutableLiveData<Int> = mCashbackError

    override fun getLoading(): MutableLiveData<Boolean> = mIsLoading

    /**
     * Makes a request to start the cashback
     *
     */
    fun getCashbackStart() : MutableLiveData<CashbackStartResponse> {
        // A new object is made on every call, so an observer of an earlier call's LiveData never
        // receives this call's result. Callers must observe the object that is returned.
        mCashbackResponse = MutableLiveData()
        mIsLoading.value = true
        mCashbackRepository.getCashbackStart(object : CashbackRepository.CashbackStartListener {
            override fun onCashbackStartReceived(cashbackStartResponse: CashbackStartResponse?) {
                mCashbackResponse.value = cashbackStartResponse
                mIsLoading.value = false
            }

            override fun onCashbackStartError(code: Int?, error: String?) {
                // The code is either the HTTP status or -1 when the request never got a response.
                mCashbackError.value = code
                mIsLoading.value = false
            }
        })
        return mCashbackResponse
    }

    companion object {
        const val TAG = "CashbackViewModel"
    }
}
