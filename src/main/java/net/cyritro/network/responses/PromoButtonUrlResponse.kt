/*
 * Holds an access token and a redirect URL for a promo button, keyed for Gson and passable through
 * a Parcel. Code here creates instances only from a Parcel, through the CREATOR field.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PromoButtonUrlResponse private constructor(source: Parcel) : Parcelable {
    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("redirectUrl")
    var redirectUrl: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return ("TutorialsResponse{"
                + ", mAccessToken='" + accessToken + '\''
                + ", mRedirectUrl=" + redirectUrl
                + '}')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(redirectUrl)
    }

    /**
     * The empty-string defaults run first and are then replaced by the two strings read here,
     * token before URL, which is the order writeToParcel uses.
     */
    init {
        accessToken = source.readString()
        redirectUrl = source.readString()
    }

    companion object {
        const val TAG = "TutorialsResponse"
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoButtonUrlResponse> {
            override fun createFromParcel(source: Parcel): PromoButtonUrlResponse {
                return PromoButtonUrlResponse(source)
            }

            override fun newArray(size: Int): Array<PromoButtonUrlResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
