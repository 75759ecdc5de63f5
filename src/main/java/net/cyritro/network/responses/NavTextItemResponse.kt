/*
 * Holds a list of NavTextContent items on top of the ContentInfoResponse fields, filled by Gson
 * from the content key and passed in a Parcel. The parent reads and writes its part first, and the
 * list follows it in both directions.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.NavTextContent

class NavTextItemResponse private constructor(`in`: Parcel) : ContentInfoResponse(`in`) {
    @SerializedName("content")
    var content: List<NavTextContent>? = ArrayList()

    init {
        content = `in`.createTypedArrayList(NavTextContent.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(content)
    }

    companion object CREATOR : Parcelable.Creator<NavTextItemResponse> {
        override fun createFromParcel(`in`: Parcel) = NavTextItemResponse(`in`)
        override fun newArray(size: Int) = arrayOfNulls<NavTextItemResponse>(size)
    }
}
