/*
 * Requests the user's identity from the network and reports the result to a listener. newInstance
 * creates the one shared repository. getUxxiIdentity stores a new Retrofit call on that shared
 * instance and enqueues it, so the result arrives later through the callback.
 */
package net.cyritro.features.universitas.activities.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.UxxiIdentityResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UniversitasRepository : BaseRepository() {

    interface UniversitasListener {
        fun onUxxiIdentityReceived(uxxiIdentityResponse: UxxiIdentityResponse?)
        fun onUxxiIdentityError(code: Int?, error: String?)
    }

    private var mUxxiIdentityCall: Call<UxxiIdentityResponse>? = null

    /**
     * This goes through mInstance, not this. If newInstance has never run, no call is created or
     * enqueued and the listener is never invoked.
     */
    fun getUxxiIdentity(listener: UniversitasListener) {
        val uxxiRequest = RequestManager.getInstance().uxxiRequest

        mInstance?.apply {
            mUxxiIdentityCall = apiCrueNetwork.getUxxiIdentity(uxxiRequest)
        }

        mInstance?.mUxxiIdentityCall?.enqueue(object : Callback<UxxiIdentityResponse> {
            override fun onFailure(call: Call<UxxiIdentityResponse>, t: Throwable) {
                // Transport failures carry no HTTP status, so the code passed is -1.
                listener.onUxxiIdentityError(-1, t.message)
            }

            override fun onResponse(
                call: Call<UxxiIdentityResponse>,
                response: Response<UxxiIdentityResponse>
            ) {
                // Only status 200 counts as success, and the body may still be null. A 404, for
                // example, reaches onUxxiIdentityError(404, "HttpError: 404").
                if (response.code() == 200) {
                    listener.onUxxiIdentityReceived(response.body())
                } else {
                    listener.onUxxiIdentityError(response.code(), "HttpError: ${response.code()}")
                }
            }
        })
    }

    companion object {
        private var mInstance: UniversitasRepository? = null

        /**
         * Creates the instance lazily under a class-level lock, so that concurrent first calls
         * share one object.
         */
        fun newInstance(): UniversitasRepository? {
            synchronized(UniversitasRepository::class.java) {
                if (mInstance == null) {
                    mInstance = UniversitasRepository()
                }
            }
            return mInstance
        }
    }
}
