/*
 * Holds one page of calendar events with their categories, the access token and pagination data.
 * Gson fills it, and it is passed around as a Parcelable. The parcel constructor reads events,
 * categories, token and pagination in that order, matching writeToParcel.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.CalendarEvent
import net.cyritro.global.models.EventCategory
import net.cyritro.global.models.Pagination

/**
 * This class within its initialization will generate all the structure of the JSON corresponding to
 * the events to denote on a calendar.
 */
class EventsResponse private constructor(parcel: Parcel) : Parcelable {

    @SerializedName("events")
    var eventList: List<CalendarEvent>? = parcel.createTypedArrayList(CalendarEvent.CREATOR)

    /**
     * Categories use writeList/readList instead of typed lists, so each element is written with
     * its class and read back through the given class loader. The list starts empty and readList
     * fills it in place.
     */
    @SerializedName("categories")
    var listCategories : MutableList<EventCategory> = arrayListOf<EventCategory>().also {
        parcel.readList(it, EventCategory::class.java.classLoader)
    }

    @SerializedName("accessToken")
    var accessToken: String? = parcel.readString()

    /**
     * Declared val, so it cannot be reassigned after construction.
     */
    @SerializedName("pagination")
    val pagination: Pagination? = parcel.readParcelable(Pagination::class.java.classLoader)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(eventList)
        dest.writeList(listCategories)
        dest.writeString(accessToken)
        dest.writeParcelable(pagination, flags)
    }

    /**
     * Only the events and the token appear in the text; categories and pagination are left out.
     */
    override fun toString(): String {
        return "EventsResponse{" +
                "mEventList=" + eventList +
                ", mAccessToken='" + accessToken + '\'' +
                '}'
    }

    /**
     * True only when eventList is non-null and has at least one element.
     */
    fun hasValidEvens(): Boolean = (null != eventList && !eventList!!.isEmpty())

    companion object {
        const val TAG = "EventsResponseData"

        @JvmField
        val CREATOR: Parcelable.Creator<EventsResponse> = object : Parcelable.Creator<EventsResponse> {
            override fun createFromParcel(source: Parcel): EventsResponse {
                return EventsResponse(source)
            }

            override fun newArray(size: Int): Array<EventsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
