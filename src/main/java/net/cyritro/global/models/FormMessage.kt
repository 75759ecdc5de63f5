/*
 * Holds a form message read from JSON and passes it between components as a Parcelable, mixing two
 * Int ids with four strings.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FormMessage : Parcelable {

    @SerializedName("form")
    var form: String? = ""

    @SerializedName("author")
    var author: String? = ""

    @SerializedName("status")
    var status: String? = ""

    @SerializedName("errors")
    var errors: String? = ""

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("formId")
    var formId: Int = 0

    /**
     * Reads ints and strings interleaved, in the same order writeToParcel writes them: id, then
     * form, then formId, and so on. A change to one list must be made to the other, or a slot of
     * one type is read as another.
     */
    private constructor(parcel: Parcel) {
        id = parcel.readInt()
        form = parcel.readString()
        formId = parcel.readInt()
        author = parcel.readString()
        status = parcel.readString()
        errors = parcel.readString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(form)
        parcel.writeInt(formId)
        parcel.writeString(author)
        parcel.writeString(status)
        parcel.writeString(errors)
    }

    companion object CREATOR : Parcelable.Creator<FormMessage> {
        override fun createFromParcel(parcel: Parcel): FormMessage {
            return FormMessage(parcel)
        }

        override fun newArray(size: Int): Array<FormMessage?> = arrayOfNulls(size)
    }
}
