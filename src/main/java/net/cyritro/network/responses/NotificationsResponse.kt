/*
 * Holds a page of Notification items with an access token and Pagination, filled by Gson and
 * passed in a Parcel. Fields are written and read in the order list, token, pagination. Callers
 * can check hasValidNotifications before using the list.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Notification
import net.cyritro.global.models.Pagination

class NotificationsResponse : Parcelable {
    @SerializedName("notifications")
    var notificationsList: List<Notification>? = null
    @SerializedName("accessToken")
    var accessToken: String? = null
    @SerializedName("pagination")
    var pagination: Pagination? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(notificationsList)
        parcel.writeString(accessToken)
        parcel.writeParcelable(pagination, flags)
    }

    private constructor(`in`: Parcel) {
        notificationsList = `in`.createTypedArrayList(Notification.CREATOR)
        accessToken = `in`.readString()
        pagination = `in`.readParcelable(Pagination::class.java.classLoader)
    }

    /**
     * True only when there is at least one item; a null list and an empty list both give false.
     */
    fun hasValidNotifications(): Boolean {
        return notificationsList != null && !notificationsList!!.isEmpty()
    }

    /**
     * Named CREATOR so the companion is exposed as the static field that Android reads.
     */
    companion object CREATOR : Parcelable.Creator<NotificationsResponse> {
        override fun createFromParcel(`in`: Parcel) = NotificationsResponse(`in`)
        override fun newArray(size: Int) = arrayOfNulls<NotificationsResponse>(size)
    }
}
