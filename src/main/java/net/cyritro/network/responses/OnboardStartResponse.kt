/*
 * Holds the reply that starts an onboarding flow: an access token and a result with an onboarding
 * id, a url and a redirect url, each tied to its JSON key by @SerializedName. The outer object and
 * the nested ResultStartResponse are both Parcelable. The outer one writes the token before the
 * nested result, and the nested one writes its three strings in declaration order. Every Parcel
 * constructor reads in the order of its writeToParcel.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OnboardStartResponse() : Parcelable
{
    @SerializedName("accessToken")
    var accessToken: String? = null

    @SerializedName("result")
    var resultStartResponse: ResultStartResponse? = null

    constructor(parcel: Parcel) : this() {
        accessToken = parcel.readString()
        // The nested class's loader is passed so the Parcel can instantiate ResultStartResponse; a
        // null result written by writeParcelable is read back as null.
        resultStartResponse = parcel.readParcelable(ResultStartResponse::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeParcelable(resultStartResponse, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardStartResponse> {
        override fun createFromParcel(parcel: Parcel): OnboardStartResponse {
            return OnboardStartResponse(parcel)
        }

        override fun newArray(size: Int): Array<OnboardStartResponse?> {
            return arrayOfNulls(size)
        }
    }

    class ResultStartResponse() : Parcelable
    {
        @SerializedName("onboardingId")
        var onboardingId: String? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("redirectUrl")
        var redirectUrl: String? = null

        constructor(parcel: Parcel) : this() {
            // These reads mirror writeToParcel string for string, so reordering one side would put
            // the url into onboardingId and so on.
            onboardingId = parcel.readString()
            url = parcel.readString()
            redirectUrl = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(onboardingId)
            parcel.writeString(url)
            parcel.writeString(redirectUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResultStartResponse> {
            override fun createFromParcel(parcel: Parcel): ResultStartResponse {
                return ResultStartResponse(parcel)
            }

            override fun newArray(size: Int): Array<ResultStartResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
