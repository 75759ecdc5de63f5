/*
 * Gson-mapped response that pairs an access token with one UxxiIdentity and can travel between
 * Android components as a Parcelable. The token and the identity are written and read in the same
 * order, and the companion CREATOR rebuilds instances through the private Parcel constructor.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.cyritro.global.models.UxxiIdentity

class UxxiIdentityResponse : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("identity")
    var identity: UxxiIdentity? = null

    private constructor(parcel: Parcel) {
        accessToken = parcel.readString()
        // The identity's class loader is needed to find its Parcelable creator when unparcelling.
        identity = parcel.readParcelable(UxxiIdentity::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        // The nested identity is written with the same flags this object received.
        parcel.writeParcelable(identity, flags)
    }

    companion object CREATOR : Parcelable.Creator<UxxiIdentityResponse> {
        override fun createFromParcel(parcel: Parcel): UxxiIdentityResponse {
            return UxxiIdentityResponse(parcel)
        }

        override fun newArray(size: Int): Array<UxxiIdentityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
