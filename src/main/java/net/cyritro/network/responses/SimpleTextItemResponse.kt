/*
 * Adds a single text string on top of ContentInfoResponse, with Gson reading it from the text key.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SimpleTextItemResponse private constructor(`in`: Parcel) : ContentInfoResponse(`in`) {

    @SerializedName("text")
    var text: String? = ""

    /**
     * The superclass constructor consumes its own fields from the parcel before this block runs,
     * so text comes after them; writeToParcel calls super first to keep the same layout.
     */
    init {
        text = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<SimpleTextItemResponse> {
        override fun createFromParcel(parcel: Parcel): SimpleTextItemResponse {
            return SimpleTextItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<SimpleTextItemResponse?> {
            return arrayOfNulls(size)
        }
    }

}
