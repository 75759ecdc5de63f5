/*
 * Holds a login screen title and a list of LoginHelper entries, and parcels them by writing the
 * title and then the typed list.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoginConfig() : Parcelable {

    @SerializedName("title")
    var title: String = ""

    @SerializedName("loginHelpers")
    var loginHelpers: List<LoginHelper>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // The string template keeps title a non-null String; a null read from the parcel becomes
        // the text null.
        title = "${parcel.readString()}"
        // Uses LoginHelper.CREATOR for each item, and gives null if a null list was written.
        loginHelpers = parcel.createTypedArrayList(LoginHelper.CREATOR)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(loginHelpers)
    }

    companion object CREATOR : Parcelable.Creator<LoginConfig> {
        override fun createFromParcel(parcel: Parcel): LoginConfig = LoginConfig(parcel)
        override fun newArray(size: Int): Array<LoginConfig?> = arrayOfNulls(size)
    }
}
