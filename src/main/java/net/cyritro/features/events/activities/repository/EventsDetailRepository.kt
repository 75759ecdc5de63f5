/*
 * Fetches one calendar event by id over the network and hands the outcome to an
 * EventsDataListener. The constructor injects dependencies into this repository before any request
 * is made. getEventById reads the stored token, starts an asynchronous call and keeps it in
 * mCallGetEvent so that cancelEventCall can stop it later. Results reach the listener as a
 * CalendarEvent or as an integer error code.
 */
package net.cyritro.features.events.activities.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.CalendarEvent
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventsDetailRepository : BaseRepository() {

    /**
     * Holds only the latest request; a second getEventById replaces it, so cancelEventCall then
     * cancels just the newest one.
     */
    private var mCallGetEvent: Call<CalendarEvent?>? = null

    init {
        if (AppCrueApplication.appInstance.appComponent != null) {
            AppCrueApplication.appInstance.appComponent?.injectDeps(this)
        } else {
            AppLog.e("DisclaimersViewModel", "Error AppInstance component is null? : ${AppCrueApplication.appInstance.appComponent}")
            AppCrueApplication.appInstance.restartApp()
        }
    }

    companion object {
        fun newInstance(): EventsDetailRepository {
            return EventsDetailRepository()
        }
    }

    fun cancelEventCall() {
        if (mCallGetEvent != null) {
            mCallGetEvent!!.cancel()
            mCallGetEvent = null
        }
    }

    fun getEventById(idEvent: Int, callback: EventsDataListener) {
        try {
            val sToken = AppCrueCryptedPrefs.getInstance().lastStoredToken
            // With no stored token, no request is made and neither listener method is called.
            if (!sToken.isNullOrEmpty()) {
                mCallGetEvent = getAPICrueNetwork().getEventById(idEvent, sToken)
                mCallGetEvent?.enqueue(object : Callback<CalendarEvent?> {
                    override fun onFailure(call: Call<CalendarEvent?>, t: Throwable) {
                        AppLog.e("EventsDetailRepository", "onFailure: ${t.message}")
                        callback.onEventError(-1)
                    }

                    override fun onResponse(call: Call<CalendarEvent?>, response: Response<CalendarEvent?>) {
                        // A 200 with an empty body is also treated as an error and reported as
                        // 200. Any other status, such as 404, is passed on unchanged, while
                        // transport failures and thrown exceptions are reported as -1.
                        if (response.code() == 200 && response.body() != null) {
                            callback.onEventReceived(response.body())
                        } else {
                            callback.onEventError(response.code())
                        }
                    }

                })
            }
        } catch (e: Exception) {
            AppLog.e("EventsDetailRepository", "onFailure: ${e.message}")
            callback.onEventError(-1)
        }
    }

    interface EventsDataListener {
        fun onEventReceived(newItem: CalendarEvent?)

        fun onEventError(error: Int?)
    }
}
