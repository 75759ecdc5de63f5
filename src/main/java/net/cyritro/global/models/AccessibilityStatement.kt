/*
 * Holds an accessibility statement's web address and text, filled from JSON through the
 * SerializedName keys or rebuilt from a Parcel through CREATOR.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AccessibilityStatement : Parcelable {
    @SerializedName("webUrl")
    var webUrl: String? = ""

    @SerializedName("textField")
    var textField: String? = ""

    /**
     * Only CREATOR can call this. It reads the two strings in the order writeToParcel writes them,
     * so a null or an empty value survives the round trip unchanged.
     */
    private constructor(parcel: Parcel) {
        this.webUrl = parcel.readString()
        this.textField = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webUrl)
        parcel.writeString(textField)
    }

    companion object CREATOR : Parcelable.Creator<AccessibilityStatement> {
        override fun createFromParcel(parcel: Parcel): AccessibilityStatement {
            return AccessibilityStatement(parcel)
        }

        override fun newArray(size: Int): Array<AccessibilityStatement?> {
            return arrayOfNulls(size)
        }
    }
}
