/*
 * Base content response holding a header image and a title, passed through a Parcel. Subclasses
 * extend its Parcel layout after these two strings.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ContentInfoResponse() : Parcelable {

    @SerializedName("headerImage") var headerImage: String? = ""
    @SerializedName("title") var title: String? = ""

    /**
     * Reads header then title. Subclasses call this first, so these two strings lead their
     * parcels.
     */
    constructor(parcel: Parcel) : this() {
        headerImage = parcel.readString()
        title = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImage)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ContentInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ContentInfoResponse {
            return ContentInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContentInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
