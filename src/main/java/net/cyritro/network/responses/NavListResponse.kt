/*
 * Carries one navigation list entry that Gson fills from the annotated JSON keys and that can
 * travel in a Parcel. Reading starts in the ContentInfoResponse parent, which consumes its own
 * fields. The init block then reads name, description, destinyType, id and the Navegable list.
 * writeToParcel writes the parent first and then the same fields in that order, so both sides must
 * change together.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Navegable

class NavListResponse private constructor(`in`: Parcel) : ContentInfoResponse(`in`) {
    @SerializedName("name")
    @Expose
    var name: String? = ""
    @SerializedName("description")
    var description: String? = ""
    @SerializedName("destinyType")
    @Expose
    var destinyType: String? = ""
    @SerializedName("id")
    var id: Int? = -1
    @SerializedName("navegable")
    @Expose
    var navegable: List<Navegable>? = ArrayList()

    init {
        name = `in`.readString()
        description = `in`.readString()
        destinyType = `in`.readString()
        id = `in`.readInt()
        // createTypedArrayList gives null when a null list was written, which is why the property
        // stays nullable.
        navegable = `in`.createTypedArrayList(Navegable.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(destinyType)
        // The id is always read back, so a missing id is written as -1
        parcel.writeInt(id ?: -1)
        parcel.writeTypedList(navegable)
    }

    companion object CREATOR : Parcelable.Creator<NavListResponse> {
        override fun createFromParcel(`in`: Parcel) = NavListResponse(`in`)

        override fun newArray(size: Int) = arrayOfNulls<NavListResponse>(size)
    }

}
