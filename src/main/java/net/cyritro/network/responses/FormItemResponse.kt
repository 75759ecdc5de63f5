/*
 * Extends ContentInfoResponse with a list of Content items. Parceling is layered: the superclass
 * reads and writes its own data first, then this class appends the content list. The read and
 * write orders of both classes must stay in step.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Content

class FormItemResponse : ContentInfoResponse {

    @SerializedName("content")
    var content: MutableList<Content>? = ArrayList()

    private constructor(`in`: Parcel) : super(`in`) {
        content = `in`.createTypedArrayList(Content.CREATOR)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must come before the content list to match the order in which the constructor reads.
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(content)
    }

    companion object CREATOR : Parcelable.Creator<FormItemResponse> {
        override fun createFromParcel(parcel: Parcel): FormItemResponse {
            return FormItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<FormItemResponse?> {
            return arrayOfNulls(size)
        }
    }

}
