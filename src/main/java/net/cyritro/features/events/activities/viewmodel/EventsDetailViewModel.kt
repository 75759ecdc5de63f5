/*
 * Exposes one event's details, plus its loading and error state, as LiveData that is filled from
 * EventsDetailRepository callbacks.
 */
package net.cyritro.features.events.activities.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.events.activities.repository.EventsDetailRepository
import net.cyritro.global.models.CalendarEvent
import net.cyritro.di.factories.RepositoryFactoryEvolution

class EventsDetailViewModel : ViewModel() {

    private val mEventInfo: MutableLiveData<CalendarEvent?> = MutableLiveData()

    val mLoading = MutableLiveData<Boolean>()
    val mError = MutableLiveData<Int?>()

    val eventRepository: EventsDetailRepository =
            RepositoryFactoryEvolution.getInstance().getRepository(EventsDetailRepository::class.java)

    /**
     * Marks loading, starts the request and returns the same mEventInfo LiveData on every call,
     * with the value arriving later. Either callback clears mLoading; on failure mError receives
     * the repository's code (-1 or an HTTP status) and mEventInfo is left untouched.
     */
    fun getEventById(idEvent: Int): MutableLiveData<CalendarEvent?> {
        mLoading.value = true
        eventRepository.getEventById(idEvent, object : EventsDetailRepository.EventsDataListener {
            override fun onEventReceived(newItem: CalendarEvent?) {
                mEventInfo.value = newItem
                mLoading.value = false
            }

            override fun onEventError(error: Int?) {
                mLoading.value = false
                mError.value = error
            }
        })

        return mEventInfo
    }

}
