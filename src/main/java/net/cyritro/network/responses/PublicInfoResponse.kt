/*
 * Holds a video link, a subtitle and a list of BaseItem entries, mapped from JSON by Gson and
 * passed between Android components as a Parcelable whose read order in init matches
 * writeToParcel.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.libuniversiacore.BaseItem

class PublicInfoResponse private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("videoLink")
    var videoLink: String? = ""

    @SerializedName("subtitle")
    var subtitle: String? = ""

    @SerializedName("publicItems")
    var publicItems: MutableList<BaseItem>? = ArrayList()

    init {
        this.videoLink = `in`.readString()
        this.subtitle = `in`.readString()
        this.publicItems = `in`.createTypedArrayList(BaseItem.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns false both when the list is null, which a parcel can yield, and when it is empty.
     */
    fun hasPublicItems(): Boolean {
        return !publicItems.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoLink)
        parcel.writeString(subtitle)
        parcel.writeTypedList(publicItems)
    }

    companion object CREATOR : Parcelable.Creator<PublicInfoResponse> {
        override fun createFromParcel(parcel: Parcel): PublicInfoResponse {
            return PublicInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<PublicInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
