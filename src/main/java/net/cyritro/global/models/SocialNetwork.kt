/*
 * Describes one social network link as five string fields mapped by Gson, and parcels them in a
 * fixed order: name, socialId, channel, type, url.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This private Parcel constructor is the only constructor, so the property initializers run before
 * init and the reads then overwrite them. Gson has no no-arg constructor to call, so it creates
 * instances without running these initializers, and keys absent from the JSON stay null.
 */
class SocialNetwork private constructor(parcel: Parcel) : Parcelable {

    @Expose
    @SerializedName("name")
    var name: String? = ""
    @Expose
    @SerializedName("socialId")
    var socialId: String? = ""
    @Expose
    @SerializedName("channel")
    var channel: String? = ""
    @Expose
    @SerializedName("type")
    var type: String? = ""
    @Expose
    @SerializedName("url")
    var url: String? = ""

    init {
        name = parcel.readString()
        socialId = parcel.readString()
        channel = parcel.readString()
        type = parcel.readString()
        url = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(socialId)
        dest.writeString(channel)
        dest.writeString(type)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<SocialNetwork> {
        override fun createFromParcel(parcel: Parcel): SocialNetwork {
            return SocialNetwork(parcel)
        }

        override fun newArray(size: Int): Array<SocialNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
