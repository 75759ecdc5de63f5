/*
 * Describes a navigation node with name, description, url, destination type, id and a list of
 * child nodes of the same type. Together these form a tree that parcels recursively.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Navegable : Parcelable {

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("url")
    var url: String? = ""

    @SerializedName("destinyType")
    var destinyType: String? = ""

    @SerializedName("id")
    var id: Int? = -1

    @SerializedName("navegable")
    var navegables: List<Navegable>? = ArrayList()

    private constructor(parcel: Parcel) {
        name = parcel.readString()
        description = parcel.readString()
        url = parcel.readString()
        destinyType = parcel.readString()
        // readValue pairs with writeValue, so a null id survives the round trip, which readInt
        // could not carry.
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        navegables = parcel.createTypedArrayList(CREATOR)
    }

    override fun describeContents(): Int = 0

    /**
     * True only when the child list is non-null and has at least one node.
     */
    fun hasValidNavegables(): Boolean = (!navegables.isNullOrEmpty())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(destinyType)
        parcel.writeValue(id)
        // writeTypedList calls writeToParcel on each child, so the whole subtree is written. The
        // constructor rebuilds it with this class's own CREATOR.
        parcel.writeTypedList(navegables)
    }

    companion object CREATOR : Parcelable.Creator<Navegable> {
        override fun createFromParcel(parcel: Parcel): Navegable {
            return Navegable(parcel)
        }

        override fun newArray(size: Int): Array<Navegable?> = arrayOfNulls(size)
    }
}
