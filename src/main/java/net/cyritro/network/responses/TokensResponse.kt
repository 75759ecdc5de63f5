/*
 * Wraps a single access token, set by Gson from accessToken or read back from a Parcel as one
 * string.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TokensResponse private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = ""

    /**
     * A parcel holding a null string leaves accessToken null, replacing the empty default.
     */
    init {
        accessToken = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
    }

    /**
     * The companion named CREATOR serves as the static creator Android requires.
     */
    companion object CREATOR : Parcelable.Creator<TokensResponse> {
        override fun createFromParcel(parcel: Parcel): TokensResponse {
            return TokensResponse(parcel)
        }

        override fun newArray(size: Int): Array<TokensResponse?> {
            return arrayOfNulls(size)
        }
    }

}
