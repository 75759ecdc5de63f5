/*
 * Starts a cashback session through a Retrofit call and reports the outcome to a listener. The
 * call is stored on and enqueued through the companion's shared instance, so a request only runs
 * after newInstance has created that instance. On HTTP 200 the returned access token is saved to
 * the encrypted prefs before success is reported. Every other status code, and any transport
 * failure, goes to the error callback.
 */
package net.cyritro.features.cashback.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.requests.CashbackStartRequest
import net.cyritro.network.responses.CashbackStartResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton for Repository based on MVVM Architecture
 */
class CashbackRepository : BaseRepository() {

    /**
     * Each new request overwrites this reference on the shared instance, so it only ever points at
     * the latest call.
     */
    private var mCashbackCall: Call<CashbackStartResponse>? = null

    /**
     * Makes a request to start the cashback and stores the returned backend token.
     *
     */
    fun getCashbackStart(listener : CashbackStartListener) {
        val request: CashbackStartRequest = RequestManager.getInstance().cashbackStartRequest
        mInstance?.mCashbackCall = getAPICrueNetwork().getCashbackStart(request)
        mInstance?.mCashbackCall?.enqueue(object : Callback<CashbackStartResponse> {
            override fun onResponse(call: Call<CashbackStartResponse>, response: Response<CashbackStartResponse>) {
                val cashbackStartResponse: CashbackStartResponse? = response.body()
                // Only exactly 200 counts as success, so a 201 or 204 is reported as an error. For
                // example, a 404 reaches the listener as (404, "HttpError: 404").
                when (response.code()) {
                    200 -> {
                        // The token is stored before the listener is notified, so code reacting to
                        // success already finds it saved.
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(cashbackStartResponse?.accessToken)
                        listener.onCashbackStartReceived(response.body())
                    }
                    else -> {
                        listener.onCashbackStartError(response.code(), "HttpError: ${response.code()}")
                    }
                }
            }

            override fun onFailure(call: Call<CashbackStartResponse>, t: Throwable) {
                // -1 stands in for the HTTP code when no response arrived at all.
                listener.onCashbackStartError(-1, t.message)
            }
        })
    }

    interface CashbackStartListener {
        fun onCashbackStartReceived(cashbackStartResponse : CashbackStartResponse?)
        fun onCashbackStartError(code: Int?, error: String?)
    }

    companion object {
        private var mInstance: CashbackRepository? = null

        /**
         * @return Instance of CashbackRepository
         */
        fun newInstance(): CashbackRepository? {
            // Locking on the class object stops two threads from each creating a separate
            // instance.
            synchronized(CashbackRepository::class.java) {
                if (mInstance == null) {
                    mInstance = CashbackRepository()
                }
            }
            return mInstance
        }
    }
}
