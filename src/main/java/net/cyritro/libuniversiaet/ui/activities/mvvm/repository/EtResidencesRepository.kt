/*
 * Fetches residences of a given type through the base repository's mAPINetwork and reports the
 * outcome asynchronously to a ResidencesListener. A caller gets the shared instance from
 * newInstance and then calls getResidences, which enqueues the request. For each request, exactly
 * one listener method runs: either with the parsed body or with an error code.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.repository

import net.cyritro.libuniversiaet.base.EtBaseRepository
import net.cyritro.libuniversiaet.network.responses.EtResidencesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class EtResidencesRepository : EtBaseRepository() {

    companion object {
        private var mInstance: EtResidencesRepository? = null

        /**
         * Creates the single instance lazily under a lock on the class object, so repeated calls
         * return the same repository.
         */
        fun newInstance(): EtResidencesRepository? {
            synchronized(EtResidencesRepository::class.java) {
                if (mInstance == null) {
                    mInstance = EtResidencesRepository()
                }
            }
            return mInstance
        }
    }

    /**
     * Holds only the most recent request. A new getResidences call replaces this reference without
     * cancelling an earlier call that is still running.
     */
    private var apiCall: Call<EtResidencesResponse>? = null

    fun getResidences(residencesType: String?, listener: ResidencesListener) {

        apiCall = mAPINetwork.getResidences(
            residencesType
        )

        apiCall?.enqueue(object : Callback<EtResidencesResponse> {
            override fun onResponse(call: Call<EtResidencesResponse>, response: Response<EtResidencesResponse>) {
                // Only status 200 counts as success. Any other completed response, such as 201 or
                // 404, is passed to onResidencesError with that status.
                when (response.code()) {
                    200 -> {
                        // The body can be null even on a 200, so the listener receives a nullable
                        // response.
                        listener.onResidencesReceived(response.body())
                    }
                    else -> {
                        listener.onResidencesError(response.code())
                        call.cancel()
                    }
                }
            }

            override fun onFailure(call: Call<EtResidencesResponse>, t: Throwable) {
                // On a transport failure, the code given to the listener is the throwable's hash
                // code, not an HTTP status.
                listener.onResidencesError(t.hashCode())
            }
        })
    }

    /**
     * Listener to set as outer listener to manage the residences request result if it's successful or fails (also get the errorCode)
     */
    interface ResidencesListener {

        fun onResidencesReceived(response: EtResidencesResponse?)
        fun onResidencesError(errorCode: Int)
    }



}
