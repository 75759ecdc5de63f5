/*
 * Gson-mapped content response that adds free-form JSON arguments and a token to the fields of
 * ContentInfoResponse. For parcelling, the parent's fields go first, then the JSON as text, then
 * the token. The private constructor reads them back in the same order after super(parcel).
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * Contains info related to UXXI content
 */
class UxxiResponse : ContentInfoResponse {
    @SerializedName("extraArguments")
    val extraArguments: JsonElement

    /**
     * JWE token
     */
    @SerializedName("token")
    var jweToken: String?

    private constructor(parcel: Parcel) : super(parcel) {
        // The JSON travels as text and is parsed back here; a value that is not a JSON object
        // makes asJsonObject throw.
        extraArguments = JsonParser.parseString(parcel.readString()).asJsonObject
        jweToken = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parent's fields must come first because the constructor reads them first through
        // super(parcel).
        super.writeToParcel(parcel, flags)
        parcel.writeString(extraArguments.toString())
        parcel.writeString(jweToken)
    }

    companion object CREATOR : Parcelable.Creator<UxxiResponse> {
        override fun createFromParcel(parcel: Parcel): UxxiResponse {
            return UxxiResponse(parcel)
        }

        override fun newArray(size: Int): Array<UxxiResponse?> {
            return arrayOfNulls(size)
        }
    }
}
