/*
 * Keeps the categories as a raw Gson JsonArray rather than mapped objects, and passes them in a
 * Parcel as JSON text. The parcel holds only that text: the constructor does not hand the parcel
 * to ContentInfoResponse, and writeToParcel does not call the parent.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NoticeCategoriesResponse : ContentInfoResponse {
    @SerializedName("categories")
    @Expose
    var categories: JsonArray

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as JSON text so the constructor can parse it back
        parcel.writeString(categories.toString())
    }

    private constructor(`in`: Parcel) {
        // asJsonArray throws IllegalStateException if the text parses to anything other than an
        // array, for example a JSON object.
        categories = JsonParser.parseString(`in`.readString()).asJsonArray
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeCategoriesResponse> = object : Parcelable.Creator<NoticeCategoriesResponse> {
            override fun createFromParcel(`in`: Parcel): NoticeCategoriesResponse {
                return NoticeCategoriesResponse(`in`)
            }

            override fun newArray(size: Int): Array<NoticeCategoriesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
