/*
 * Holds a title and text pair read from JSON and parcels both strings, title first.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NavTextContent : Parcelable {

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("text")
    var text: String? = ""

    /**
     * Private, so outside code rebuilds it from a parcel only through CREATOR. It reads title and
     * then text, as they were written.
     */
    private constructor(parcel: Parcel) {
        title = parcel.readString()
        text = parcel.readString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<NavTextContent> {
        override fun createFromParcel(parcel: Parcel): NavTextContent {
            return NavTextContent(parcel)
        }

        override fun newArray(size: Int): Array<NavTextContent?> = arrayOfNulls(size)
    }
}
