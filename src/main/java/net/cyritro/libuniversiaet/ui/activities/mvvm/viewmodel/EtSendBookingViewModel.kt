package net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.base.EtBaseRepository
import net.cyritro.libuniversiaet.di.factories.EtRepositoryFactory
import net.cyritro.libuniversiaet.models.EtBooking
import net.cyritro.libuniversiaet.network.requests.EtReservationRequest
import net.cyritro.libuniversiaet.ui.activities.mvvm.repository.EtSendBookingRepository

/**
 * Send booking viewModel that communicate with EtSendBookingRepository for data processing
 */
class EtSendBookingViewModel : ViewModel() {

    /** injected dependencies **/
    @Inject
    lateinit var mEtRepositoryFactory: EtRepositoryFactory

    /** Encapsulation for the live data **/
    var mResponse: MutableLiveData<String> = MutableLiveData()
    var mError: MutableLiveData<Int> = MutableLiveData()
    val mLoading: MutableLiveData<Boolean> = MutableLiveData()

    /** Send booking repository **/
    private var etSendBookingRepository: EtSendBookingRepository

    /**
     * init injects dependencies and gets the send booking repository
     **/
    init {
        // inject dependencies to this view model
        if (Et.etComponent != null) {
            // Without a component the factory stays uninitialised, and the next line throws.
            Et.etComponent?.injectDeps(this)
        }
        val repository: EtBaseRepository? = mEtRepositoryFactory.
        getRepository(EtSendBookingViewModel::class.java)
        // This cast throws if the factory returns null or a different repository type.
        etSendBookingRepository = repository as EtSendBookingRepository
    }

    /**
     * Function to send booking to server
     * @param etBooking booking type.
     * @param residenceId residence id.
     * @return live data with the response
     */
    fun sendResidenceBooking(etBooking: EtBooking,
                             residenceId: String): MutableLiveData<String>
    {
        // create a new etReservation request for request body
        val etReservationRequest: EtReservationRequest = EtReservationRequest()
        // The request body carries only the booking. The residence id goes to the repository as a
        // separate argument.
        etReservationRequest.booking = etBooking
        // try catch to handle exceptions
        try {
            // Setting up live data
            val callResponse: MutableLiveData<String> = MutableLiveData()
            mResponse = callResponse
            // Response and error get new instances on every call, so callers must observe the
            // returned live data and read mError again afterwards. mLoading stays the same shared
            // object across calls.
            val callError: MutableLiveData<Int> = MutableLiveData()
            mError = callError
            mLoading.value = true
            // Call to repository to send booking
            etSendBookingRepository.sendBooking(etReservationRequest, residenceId,
                object : EtSendBookingRepository.SendBookingListener {
                override fun onBookingSuccess(response: String?) {
                    mLoading.value = false
                    // The callbacks write to the instances created for this call, the ones
                    // returned at call time.
                    callResponse.value = response
                }
                override fun onBookingError(errorCode: Int) {
                    // Handle error
                    callError.value = errorCode
                    mLoading.value = false
                }
            })
        } catch (catchException: Exception) {
            // An exception thrown while starting the call is dropped, and the new live data is
            // still returned.
            catchException.message
        }
        // return response
        return mResponse
    }

    /**
     * EtSendBookingViewModel constants
     */
    companion object {
        //Tag used for logger
        const val TAG = "EtSendBookingViewModel"
    }

}
