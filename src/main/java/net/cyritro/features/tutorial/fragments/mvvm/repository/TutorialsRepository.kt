/*
 * Fetches the tutorial list from the backend asynchronously and reports the result to a listener
 * the caller supplies. getTutorials builds the request from RequestManager, stores the Retrofit
 * call on the shared companion instance and enqueues it. The callback either saves the response's
 * access token and delivers the body, or reports an error code and message. newInstance creates
 * that shared instance on first use.
 */
package net.cyritro.features.tutorial.fragments.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.TutorialsResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TutorialsRepository : BaseRepository() {

    interface TutorialsListener {
        fun onTutorialsError(code: Int?, error: String?)
        fun onTutorialsReceived(tutorialsResponse: TutorialsResponse?)
    }

    private var mTutorialsCall: Call<TutorialsResponse>? = null

    fun getTutorials(listener: TutorialsListener) {
        val tutorialsRequest = RequestManager.getInstance().tutorialsRequest
        // The call is stored on and started from the shared instance
        mInstance?.mTutorialsCall = getAPICrueNetwork().getTutorials(tutorialsRequest)
        mInstance?.mTutorialsCall?.enqueue(object : Callback<TutorialsResponse> {
            override fun onFailure(call: Call<TutorialsResponse>, t: Throwable) {
                // A transport failure has no HTTP status, so -1 is reported along with the
                // throwable's message.
                listener.onTutorialsError(-1, t.message)
            }

            override fun onResponse(call: Call<TutorialsResponse>, response: Response<TutorialsResponse>) {
                val tutorialsResponse = response.body()
                val statusCode = response.code()
                if (statusCode == 200 && tutorialsResponse != null && tutorialsResponse.hasValidTutorials()) {
                    // Only the first tutorial's entries are checked before the response counts as
                    // valid.
                    val tutorial = tutorialsResponse.tutorials[0]
                    if (tutorial != null && tutorial.hasValidEntries()) {
                        // The token is saved before the listener runs, so the listener's handler
                        // can already use it.
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(tutorialsResponse.accessToken)
                        listener.onTutorialsReceived(response.body())
                        return
                    }
                }
                // Also reached on a 200 whose body is null or fails either validity check, which
                // yields the message "HttpError: 200".
                listener.onTutorialsError(response.code(), "HttpError: ${response.code()}")
            }
        })
    }

    companion object {
        private var mInstance: TutorialsRepository? = null

        /**
         * The class lock keeps two concurrent first calls from creating two instances. Later calls
         * return the same object.
         */
        fun newInstance(): TutorialsRepository? {
            synchronized(TutorialsRepository::class.java) {
                if (mInstance == null) {
                    mInstance = TutorialsRepository()
                }
            }
            return mInstance
        }
    }
}
