/*
 * Sends the user's tag-synchronization request through Retrofit and reports the result to a
 * ProfileSyncListener. newInstance hands out one shared instance created in the companion.
 * updateUserTagsProfile stores the pending call so that cancelSyncTagsCall can cancel it later.
 */
package net.cyritro.features.profile.fragments.profile.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.requests.SynchroTagsRequest
import net.cyritro.network.responses.SyncTagsResponse
import net.cyritro.utils.logs.AppLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class ProfileRepository : BaseRepository() {

    /**
     * onProfileUpdated is called only for HTTP 200 with a non-null body. onProfileError receives
     * -1 for a network failure, or the HTTP code for any other response.
     */
    interface ProfileSyncListener{
        fun onProfileUpdated(resp: SyncTagsResponse?)
        fun onProfileError(error: Int?)
    }

    private var mSyncTagsCall: Call<SyncTagsResponse>? = null
    fun cancelSyncTagsCall() {
        // This works on the shared mInstance's call, not on this object's call. It has no effect
        // if newInstance was never called.
        if (mInstance?.mSyncTagsCall != null) {
            mInstance?.mSyncTagsCall?.cancel()
            mInstance?.mSyncTagsCall = null
        }
    }

    fun updateUserTagsProfile(listener: ProfileSyncListener){
        val synchroTagsRequest : SynchroTagsRequest = RequestManager.getInstance().synchroTagsRequest
        // Each call replaces the stored reference. An earlier call that is still running is not
        // cancelled and will still notify its own listener.
        mSyncTagsCall = getAPICrueNetwork().postSynchronizeUserTags(synchroTagsRequest)
        mSyncTagsCall?.enqueue(object : Callback<SyncTagsResponse?> {
            // Retrofit also routes a cancelled call here, so cancelSyncTagsCall ends with
            // onProfileError(-1).
            override fun onFailure(call: Call<SyncTagsResponse?>, t: Throwable) {
                AppLog.e(TAG, "updateUserTagsProfile: Failed network -> ${t.message}")
                listener.onProfileError(-1)
            }

            override fun onResponse(call: Call<SyncTagsResponse?>, response: Response<SyncTagsResponse?>) {
                // Other success codes are treated as errors. For example, a 204 response leads to
                // onProfileError(204).
                if (response.code() == HttpURLConnection.HTTP_OK
                        && response.body() != null){
                    AppLog.i(TAG, "updateUserTagsProfile: Success")
                    listener.onProfileUpdated(response.body())
                }else{
                    AppLog.w(TAG, "updateUserTagsProfile: Error(${response.code()})")
                    listener.onProfileError(response.code())
                }
            }
        })
    }

    companion object{

        private const val TAG = "ProfileRepository"

        private var mInstance: ProfileRepository? = null
        fun newInstance(): ProfileRepository? {
            // Locking on the class object means that concurrent first calls create only one
            // instance.
            synchronized(ProfileRepository::class.java) {
                if(mInstance == null) {
                    mInstance = ProfileRepository()
                }
            }
            return mInstance
        }
    }


}
