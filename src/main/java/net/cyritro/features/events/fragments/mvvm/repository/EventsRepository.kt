/*
 * Loads events either from the local database cache or through an asynchronous network call.
 * getEvents fills the events request with paging, filter, destination type, categories and, for
 * the calendar view, a month date range. It then builds the call and keeps it on the companion's
 * shared instance, derives a cache key from that call and tries the cache first when the app cache
 * timeout is positive. On a cache miss, retrieveDataFromService enqueues that stored call and
 * reports the result through EventsListener. cancelEventsCall aborts and drops the pending call.
 */
package net.cyritro.features.events.fragments.mvvm.repository

import java.text.DecimalFormat
import java.text.Format
import java.util.Calendar

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.EventsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventsRepository : BaseRepository() {

    /**
     * Pending request, read and written through the companion's mInstance, not through this
     * object.
     */
    private var mCall: Call<EventsResponse>? = null

    /**
     * Returns true after handing cached events to the listener only when a record exists under
     * dbKey and its timestamp plus the cache timeout is still in the future. Otherwise it returns
     * false and the caller goes to the network.
     */
    private fun retrieveDataFromCache(listener: EventsListener, dbKey: String): Boolean {
        var success = false
        val application = AppCrueApplication.getAppInstance()
        val eventsDatabaseModel = application.dbManager.getEvents(dbKey)
        eventsDatabaseModel?.events?.eventList?.isEmpty()
        // Cached events are only used while the cache timeout has not expired
        if (eventsDatabaseModel?.events != null
            && application.appDatabaseCacheTimeout + eventsDatabaseModel.cacheTimestamp > System.currentTimeMillis()) {
            // Remaining cache life in milliseconds: with timestamp 100000, timeout 60000 and now
            // 115000, this is 45000 and is logged as 45 seconds.
            var aux = eventsDatabaseModel.cacheTimestamp + application.appDatabaseCacheTimeout - System.currentTimeMillis()
            if (aux < 0) {
                aux = 0
            }
            AppLog.i(TAG, "getEvents: Time to reload news from service -> " + aux / 1000 + " seconds!")
            listener.onEventsCacheRead(eventsDatabaseModel.events)
            success = true
        }
        return success
    }

    private fun retrieveDataFromService(listener: EventsListener, dbKey: String) {
        AppLog.d(TAG, "getEvents: Calling service...")
        // The callbacks run after the response arrives, and every outcome calls
        // clearPendingNotifications.
        mInstance?.mCall?.enqueue(object : Callback<EventsResponse> {
            override fun onResponse(call: Call<EventsResponse>, response: Response<EventsResponse>) {
                // Only a 200 with a body counts as success; any other code, including other 2xx
                // codes, is passed to onEventsError.
                if (response.code() == 200 && response.body() != null) {
                    val br = response.body()
                    // A token returned by the backend replaces the stored one before the body is
                    // cached.
                    if (br?.accessToken != null) {
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(br.accessToken!!)
                    }
                    // Stores the body under the same key that retrieveDataFromCache reads, so
                    // later requests within the timeout are served locally.
                    AppCrueApplication.getAppInstance().dbManager.setEvents(br!!, dbKey)
                    listener.onEventsReceived(br)
                    clearPendingNotifications()
                } else {
                    listener.onEventsError(response.code())
                    clearPendingNotifications()
                }
            }

            override fun onFailure(call: Call<EventsResponse>, t: Throwable) {
                clearPendingNotifications()
                AppLog.e(TAG, "onFailure: " + t.message)
                // -1 marks a transport failure, as opposed to an HTTP status code.
                listener.onEventsError(-1)
            }
        })
    }

    /**
     * Cancels the call and clears it, so a second cancel does nothing.
     */
    fun cancelEventsCall() {
        if (mInstance?.mCall != null) {
            mInstance?.mCall?.cancel()
        }
        mInstance?.mCall = null
    }

    fun getEvents(pagControl: PaginationController?,
                  destinyType: String?,
                  withCategories: Boolean,
                  filters: String?,
                  listener: EventsListener,
                  withMonth: Int?,
                  withYear: Int?) {
        val eventsRequest = RequestManager.getInstance().eventsRequest
        // Paging is applied only when a controller is given, and the filter only when it is
        // non-empty.
        if (pagControl != null) {
            eventsRequest.page = pagControl.page
            eventsRequest.perPage = pagControl.rowsPerPage
        }
        if (filters != null && filters.isNotEmpty()) {
            eventsRequest.filterBy = filters
        }
        eventsRequest.destinyType = destinyType
        eventsRequest.showCategories = withCategories
        mInstance?.mCall = apiCrueNetwork.getEvents(eventsRequest)

        // The match is case-insensitive; an explicit month and year are used only when both are
        // given, otherwise the current month is used.
        if ("calendar".equals(destinyType, ignoreCase = true)) {
            if (withMonth != null && withYear != null) {
                eventsRequest.fromDate = getFirstMonthDateFormatted(withMonth, withYear)
                eventsRequest.toDate = getLastMonthDateFormatted(withMonth, withYear)
            } else {
                eventsRequest.fromDate = DateUtils.getCurrentFirstMonthDateFormated()
                eventsRequest.toDate = DateUtils.getCurrentLastMonthDateFormated()
            }
        }

        // On a cache hit, getEvents returns here and no network call is made.
        val dbKey = getCacheRequestPrimaryKey(mInstance?.mCall)
        if (AppCrueApplication.getAppInstance().appDatabaseCacheTimeout > 0) {
            if (retrieveDataFromCache(listener, dbKey)) {

                return
            }
        }
        retrieveDataFromService(listener, dbKey)
    }

    companion object {

        private var mInstance: EventsRepository? = null
        const val TAG = "EventsRepository"

        /**
         * For example, month 3 and year 2024 give "20240301"; month is 1-based and converted to
         * Calendar's 0-based month.
         */
        fun getFirstMonthDateFormatted(month: Int, year: Int): String {
            val c = Calendar.getInstance()
            c.set(year, month - 1, 1)
            val f: Format = DecimalFormat("00")
            return year.toString() + f.format(c.get(Calendar.MONTH) + 1) + f.format(c.getActualMinimum(Calendar.DAY_OF_MONTH))
        }

        /**
         * For example, month 2 and year 2024 give "20240229", because getActualMaximum reports the
         * leap-year length.
         */
        fun getLastMonthDateFormatted(month: Int, year: Int): String {
            val c = Calendar.getInstance()
            // A month of -1 in the current year selects December
            if (month == -1 && year == Calendar.getInstance().get(Calendar.YEAR)) {
                c.set(year, 11, 1)
            } else
                c.set(year, month - 1, 1)
            val f: Format = DecimalFormat("00")
            return year.toString() + f.format(c.get(Calendar.MONTH) + 1) + f.format(c.getActualMaximum(Calendar.DAY_OF_MONTH))
        }

        /**
         * Lazily creates the shared instance whose mCall every method uses.
         */
        fun newInstance(): EventsRepository? {
            if (mInstance == null) {
                mInstance = EventsRepository()
            }
            return mInstance
        }
    }

    /**
     * Cache hits, fresh responses and errors arrive through separate callbacks, so callers can
     * tell cached data from fresh data.
     */
    interface EventsListener {
        fun onEventsReceived(events: EventsResponse?)

        fun onEventsCacheRead(eventsCached: EventsResponse?)

        fun onEventsError(error: Int?)

    }
}
