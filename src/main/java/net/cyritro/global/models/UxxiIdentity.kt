/*
 * Holds a token string and a Long expiry that Gson maps from the "token" and "expires_at" names
 * and that can cross Android component boundaries as a Parcelable.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The constructor is private, so the only route to an instance in this file is
 * CREATOR.createFromParcel.
 */
class UxxiIdentity private constructor(parcel: Parcel) : Parcelable {
    @SerializedName("token")
    var token: String? = parcel.readString()

    @SerializedName("expires_at")
    var expiresAt:Long = parcel.readLong()

    companion object CREATOR : Parcelable.Creator<UxxiIdentity> {
        override fun createFromParcel(parcel: Parcel): UxxiIdentity {
            return UxxiIdentity(parcel)
        }

        override fun newArray(size: Int): Array<UxxiIdentity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in the property initializers above: token first, then
     * expiresAt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeLong(expiresAt)
    }
}
