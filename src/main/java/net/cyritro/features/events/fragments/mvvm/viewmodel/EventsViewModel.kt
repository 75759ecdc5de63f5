/*
 * Gives each list request its own LiveData of events and fills it from repository callbacks, while
 * loading and error state sit in two LiveData fields shared by all requests. getListData creates
 * the holder, hands the repository a listener and returns the holder at once, before any data has
 * arrived. Cached and received responses both land in that holder. Errors go to mError and set
 * mLoading to false, and neither success callback touches the shared fields.
 */
package net.cyritro.features.events.fragments.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import net.cyritro.features.events.fragments.mvvm.repository.EventsRepository
import net.cyritro.network.responses.EventsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class EventsViewModel : ViewModel() {

    @set:Inject
    var mContext: Context? = null

    /**
     * Main repository instance to get data
     */
    private val mEventsRepository: EventsRepository = ScreenHelpers.requireRepository(
        EventsRepository::class.java,
        "getInstance().getReposit\u2026ository::class.java\n    )"
    ) as EventsRepository

    /**
     * Live Data to manage the list
     */
    private var mEventsData = MutableLiveData<EventsResponse>()

    /**
     * Live data to manage loading
     */
    val mLoading = MutableLiveData<Boolean>()
    /**
     * Live data to manage events errors
     */
    val mError = MutableLiveData<Int>()

    /**
     * Method to init list data
     * @return Live data with events
     */
    fun getListData(pag: PaginationController?,
                    destinyTpe: String?, withCategories: Boolean, filters: String?,
                    withMonth: Int?, withYear: Int?): MutableLiveData<EventsResponse> {
        // A new holder per call means observers of an earlier call keep only that call's results;
        // the field is then repointed so it always refers to the latest request.
        val eventsData = MutableLiveData<EventsResponse>()
        mEventsData = eventsData
        AppLog.d(TAG, "getEvents")
        mEventsRepository.getEvents(pag, destinyTpe, withCategories, filters, object :
            EventsRepository.EventsListener {
            override fun onEventsCacheRead(eventsCached: EventsResponse?) {
                // Assigning value is LiveData's main-thread setter, so the repository has to
                // invoke these callbacks on the main thread; a null cached result is forwarded
                // unchanged.
                eventsData.value = eventsCached
            }

            override fun onEventsReceived(events: EventsResponse?) {
                // A later response overwrites whatever the cache delivered, so observers see the
                // cached list first and then the received one.
                eventsData.value = events
            }

            override fun onEventsError(error: Int?) {
                // Errors are posted to the shared fields, not to the returned holder, so callers
                // must observe mError separately to learn of a failure.
                mError.value = error
                mLoading.value = false
            }
        },withMonth, withYear)
        // This is the same object as eventsData, just created above.
        return mEventsData
    }

    companion object {
        const val TAG = "EventsViewModel"
    }
}
