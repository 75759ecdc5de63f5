/*
 * Carries an onboarding info reply: an access token plus a result with an initial text, a list of
 * benefit strings and a final text, each mapped to its JSON key for Gson. Both classes can be
 * passed through an Android Parcel. The outer writeToParcel writes the token before the nested
 * result, and each Parcel constructor reads fields in the same order they were written.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OnboardInfoResponse() : Parcelable
{
    @SerializedName("accessToken")
    var accessToken: String? = null

    @SerializedName("result")
    var resultResponse: ResultInfoResponse? = null

    constructor(parcel: Parcel) : this() {
        accessToken = parcel.readString()
        resultResponse = parcel.readParcelable(ResultInfoResponse::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeParcelable(resultResponse, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardInfoResponse> {
        override fun createFromParcel(parcel: Parcel): OnboardInfoResponse {
            return OnboardInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<OnboardInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    class ResultInfoResponse() : Parcelable
    {
        @SerializedName("benefits")
        var benefits: List<String>? = ArrayList()

        @SerializedName("initialText")
        var initialText: String? = null

        @SerializedName("finalText")
        var finalText: String? = null


        constructor(parcel: Parcel) : this() {
            // The Parcel order is initialText, benefits, finalText rather than the declaration
            // order. writeToParcel uses the same sequence, and both must change together or the
            // strings shift into the wrong fields.
            initialText = parcel.readString()
            benefits = parcel.createStringArrayList()
            finalText = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(initialText)
            parcel.writeStringList(benefits)
            parcel.writeString(finalText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResultInfoResponse> {
            override fun createFromParcel(parcel: Parcel): ResultInfoResponse {
                return ResultInfoResponse(parcel)
            }

            override fun newArray(size: Int): Array<ResultInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
