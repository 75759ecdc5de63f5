/*
 * Posts a reservation for one residence through the base repository's mAPINetwork and reports the
 * server's answer to a SendBookingListener. The caller gets the shared instance from newInstance
 * and calls sendBooking with the request body and the residence id. The enqueued call later
 * invokes onBookingSuccess with the response text, or onBookingError with a code.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.repository

import net.cyritro.libuniversiaet.base.EtBaseRepository
import net.cyritro.libuniversiaet.network.requests.EtReservationRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class EtSendBookingRepository : EtBaseRepository() {

    companion object {
        private var mInstance: EtSendBookingRepository? = null

        /**
         * Uses the same lazy, class-locked singleton as the residences repository: the first call
         * builds the instance and later calls return it.
         */
        fun newInstance(): EtSendBookingRepository? {
            synchronized(EtSendBookingRepository::class.java) {
                if (mInstance == null) {
                    mInstance = EtSendBookingRepository()
                }
            }
            return mInstance
        }
    }

    /**
     * Keeps only the latest booking call; each sendBooking overwrites it.
     */
    private var apiCall: Call<String>? = null

    fun sendBooking(etReservationRequest: EtReservationRequest, residenceId: String, listener: SendBookingListener) {

        // The residence id comes first and the request object second, the reverse of this method's
        // parameter order.
        apiCall = mAPINetwork.sendBooking(
            residenceId,
            etReservationRequest
        )

        apiCall?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // A 200 forwards the body string, which may be null. Any other status, for example
                // 409, reaches onBookingError(409), and the call is then cancelled.
                when (response.code()) {
                    200 -> {
                        listener.onBookingSuccess(response.body())
                    }
                    else -> {
                        listener.onBookingError(response.code())
                        call.cancel()
                    }
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // Failures with no HTTP response report the throwable's hash code instead of a
                // status.
                listener.onBookingError(t.hashCode())
                t.hashCode()
            }
        })
    }

    /**
     * Listener to set as outer listener to manage the order status if it's successfully or fails (also get the errorCode)
     */
    interface SendBookingListener {

        fun onBookingSuccess(response: String?)
        fun onBookingError(errorCode: Int)
    }



}
