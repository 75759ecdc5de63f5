/*
 * Carries the reply to an onboarding photo call: an access token and a result holding only a
 * status and a message, with JSON names given by @SerializedName. Both classes implement
 * Parcelable so they can be passed between Android components. Each writes its fields in a fixed
 * order, and its Parcel constructor reads them back in that same order, token first and then the
 * nested result.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OnboardPhotoResponse() : Parcelable
{
    @SerializedName("accessToken")
    var accessToken: String? = null

    @SerializedName("result")
    var resultResponse: ResultPhotoResponse? = null

    constructor(parcel: Parcel) : this() {
        accessToken = parcel.readString()
        resultResponse = parcel.readParcelable(OnboardGatherResponse.ResultGatherResponse::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeParcelable(resultResponse, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The named companion CREATOR gives the class the static CREATOR field that Android looks up
    // when unparcelling.
    companion object CREATOR : Parcelable.Creator<OnboardPhotoResponse> {

        override fun createFromParcel(parcel: Parcel): OnboardPhotoResponse {
            return OnboardPhotoResponse(parcel)
        }

        override fun newArray(size: Int): Array<OnboardPhotoResponse?> {
            return arrayOfNulls(size)
        }

    }

    class ResultPhotoResponse() : Parcelable
    {
        @SerializedName("status")
        var status: String? = null

        @SerializedName("message")
        var message: String? = null

        constructor(parcel: Parcel) : this() {
            status = parcel.readString()
            // message is read second because writeToParcel writes status first; swapping either
            // side would exchange the two strings.
            message = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResultPhotoResponse> {
            override fun createFromParcel(parcel: Parcel): ResultPhotoResponse {
                return ResultPhotoResponse(parcel)
            }

            override fun newArray(size: Int): Array<ResultPhotoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
