/*
 * Fetches the public information list from the network through a Retrofit call and hands the
 * result to a caller-supplied listener. A single shared instance lives in the companion object,
 * and both the fetch and the cancel methods read and write the pending call through that shared
 * instance rather than through the receiver. So a request is only issued once newInstance has
 * created it. Success means an exact HTTP 200; any other code or a transport failure is reported
 * through the error callback.
 */
package net.cyritro.features.publicinfo.fragments.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.network.responses.PublicInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PublicInfoRepository : BaseRepository() {

    companion object {
        const val TAG = "PublicInfoRepository"

        private var mInstance: PublicInfoRepository? = null

        /**
         * Creation happens under a class-level lock so concurrent callers end up with one object;
         * the read for the return happens after the lock is released.
         */
        fun newInstance(): PublicInfoRepository? {
            synchronized(PublicInfoRepository::class.java) {
                if (mInstance == null)
                    mInstance = PublicInfoRepository()
            }
            return mInstance
        }
    }

    /**
     * Holds the request currently in flight so it can be cancelled and compared against callbacks;
     * it is replaced on every getPublicInfo.
     */
    private var mPublicCall: Call<PublicInfoResponse>? = null

    interface  PublicInfoListener{
        fun onPublicInfoReceived(publicInfo: PublicInfoResponse?)
        fun onPublicInfoError(code: Int?, error: String?)
    }

    /** ********************************************************************************************
     *                               Public Methods
     * *********************************************************************************************/
    fun cancelPublicInfoCall() {
        // Cancels and forgets the shared pending call; calling it with nothing pending does
        // nothing.
        if(mInstance?.mPublicCall != null){
            mInstance?.mPublicCall?.cancel()
            mInstance?.mPublicCall = null
        }
    }

     fun getPublicInfo(listener: PublicInfoListener){

            if (mInstance != null)
                mInstance?.mPublicCall = getAPICrueNetwork().getPublicInfoItems(
                    "ucomillas", LocaleHelper.getInstance(context).language)

            mInstance?.mPublicCall?.enqueue(object : Callback<PublicInfoResponse> {
                override fun onResponse(
                    call: Call<PublicInfoResponse>,
                    response: Response<PublicInfoResponse>
                ) {
                    // Only 200 is success, so another 2xx such as 204 takes the error path. For
                    // example, 404 leads to onPublicInfoError(404, "HttpError: 404").
                    when (response.code()) {
                        200 ->{
                            listener.onPublicInfoReceived(response.body())
                        }
                        else -> {
                            // The call is cleared only if it is still the current one, so a late
                            // reply from a replaced request leaves the newer call alone.
                            if (call == mInstance?.mPublicCall) cancelPublicInfoCall()
                            listener.onPublicInfoError(response.code(), "HttpError: " + response.code())
                        }
                    }

                }

                // A transport failure reports code -1 with the throwable's message and leaves the
                // stored call in place.
                override fun onFailure(call: Call<PublicInfoResponse>, t: Throwable) {
                    listener.onPublicInfoError(-1, t.message)
                }
            })
    }

}
