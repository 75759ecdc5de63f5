/*
 * Holds an access token and a verification code, filled by Gson from matching JSON keys or rebuilt
 * from a Parcel.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TesaLoginResponse private constructor(parcel: Parcel) : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("verificationCode")
    var verificationCode: String? = ""

    /**
     * Reads both strings in the order writeToParcel writes them; swapping either side would put
     * the code in the token field.
     */
    init {
        accessToken = parcel.readString()
        verificationCode = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(verificationCode)
    }

    companion object {
        /**
         * The private constructor is reachable only through this static CREATOR, which Android
         * uses to unparcel instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TesaLoginResponse> = object : Parcelable.Creator<TesaLoginResponse> {
            override fun createFromParcel(parcel: Parcel): TesaLoginResponse {
                return TesaLoginResponse(parcel)
            }

            override fun newArray(size: Int): Array<TesaLoginResponse?> {
                return arrayOfNulls(size)
            }
        }
    }


}
