/*
 * Holds one login help entry, with title, contact details, link, description and browser type, and
 * parcels its six strings in declaration order.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoginHelper() : Parcelable {

    @SerializedName("title")
    var title: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("browserType")
    var browserType: String = ""

    /**
     * Each read goes through a string template, so every property stays a non-null String; a null
     * from the parcel turns into the text null. The read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        title = "${parcel.readString()}"
        email = "${parcel.readString()}"
        url = "${parcel.readString()}"
        phone = "${parcel.readString()}"
        description = "${parcel.readString()}"
        browserType = "${parcel.readString()}"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes in the order the parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(email)
        parcel.writeString(url)
        parcel.writeString(phone)
        parcel.writeString(description)
        parcel.writeString(browserType)
    }

    companion object CREATOR : Parcelable.Creator<LoginHelper> {
        override fun createFromParcel(parcel: Parcel): LoginHelper = LoginHelper(parcel)
        override fun newArray(size: Int): Array<LoginHelper?> = arrayOfNulls(size)
    }
}
