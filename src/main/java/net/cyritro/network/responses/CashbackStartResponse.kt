/*
 * Response holding an access token and a URL that can be passed through a Parcel. It can only be
 * built from a Parcel through CREATOR.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CashbackStartResponse private constructor(parcel: Parcel) : Parcelable {

    @SerializedName("accessToken") var accessToken: String? = ""

    @SerializedName("url") var url: String? = ""

    /**
     * Runs after the property initializers, so the defaults are replaced by the parcel values,
     * null included. It reads token then URL, matching writeToParcel.
     */
    init {
        accessToken = parcel.readString()
        url = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackStartResponse> = object : Parcelable.Creator<CashbackStartResponse> {
            override fun createFromParcel(parcel: Parcel): CashbackStartResponse {
                return CashbackStartResponse(parcel)
            }

            override fun newArray(size: Int): Array<CashbackStartResponse?> {
                return arrayOfNulls(size)
            }
        }

    }

}
