/*
 * Response holding commercial notifications, an access token and pagination, passed through a
 * Parcel. The list is written and read as a typed list through the element CREATOR. The read order
 * is list, token, pagination, matching the write order. hasValidCommNotifications reports whether
 * the list is non-null and has entries.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.CommercialNotification
import net.cyritro.global.models.Pagination

class CommercialNotificationsResponse : Parcelable{

    @SerializedName("notifications") var commercialList: List<CommercialNotification>? = null
    @SerializedName("accessToken") var mAccessToken: String? = null
    @SerializedName("pagination") var pagination: Pagination? = null

    private constructor(parcel: Parcel) {
        // Uses CommercialNotification.CREATOR to rebuild each element. A list written as null
        // comes back as null.
        commercialList = parcel.createTypedArrayList(CommercialNotification.CREATOR)
        mAccessToken = parcel.readString()
        pagination = parcel.readParcelable(Pagination::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Method that returns whether any commercial notifications were received.
     * @return Boolean value determing if the list is not empty*/
    fun hasValidCommNotifications(): Boolean {
        // Returns false for both a null list and an empty one.
        return commercialList != null && !commercialList!!.isEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(commercialList)
        parcel.writeString(mAccessToken)
        parcel.writeParcelable(pagination, flags)
    }


    /**
     * Read-only view of mAccessToken.
     */
    val accessToken: String?
        get() = mAccessToken

    /**
     * A companion named CREATOR becomes the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<CommercialNotificationsResponse> {
        override fun createFromParcel(parcel: Parcel ): CommercialNotificationsResponse {
            return CommercialNotificationsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CommercialNotificationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
