/*
 * Wraps an access token and an identity object into one Parcelable response. Unlike the responses
 * that read in their primary constructor, this one reads the parcel in a secondary constructor.
 * That runs after the defaults of an empty token and null identity are set, so every parceled
 * instance replaces those defaults.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.DigitekIdentity

class DigitekResponse : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("identity")
    var identity: DigitekIdentity? = null

    private constructor(`in`: Parcel) {
        accessToken = `in`.readString()
        // The DigitekIdentity class loader lets readParcelable find the identity's own CREATOR.
        identity = `in`.readParcelable<DigitekIdentity>(DigitekIdentity::class.java!!.getClassLoader())
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeParcelable(identity, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DigitekResponse> = object : Parcelable.Creator<DigitekResponse> {
            override fun createFromParcel(parcel: Parcel): DigitekResponse {
                return DigitekResponse(parcel)
            }

            override fun newArray(size: Int): Array<DigitekResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
