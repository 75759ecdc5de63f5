/*
 * Extends ContentInfoResponse with a list of social networks, deserialized by Gson from
 * socialNetworks and parceled after the superclass fields.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.SocialNetwork

class SocialItemResponse private constructor(`in`: Parcel) : ContentInfoResponse(`in`) {
    @Expose
    @SerializedName("socialNetworks")
    var socialNetworks: MutableList<SocialNetwork>? = ArrayList()

    /**
     * Runs after the superclass constructor has read its part of the parcel; the list comes back
     * null if a null list was written.
     */
    init {
        socialNetworks = `in`.createTypedArrayList(SocialNetwork.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Super must write first so the layout matches the read order in the constructors.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeTypedList(socialNetworks)
    }

    companion object CREATOR : Parcelable.Creator<SocialItemResponse> {
        override fun createFromParcel(parcel: Parcel): SocialItemResponse {
            return SocialItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<SocialItemResponse?> {
            return arrayOfNulls(size)
        }
    }

}
