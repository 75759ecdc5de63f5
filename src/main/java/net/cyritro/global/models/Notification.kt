/*
 * Models one notification filled by Gson and passed between components as a Parcelable, optionally
 * carrying a nested BaseItem. The Parcel constructor reads the fields in the order writeToParcel
 * writes them. The no-arg constructor leaves every field at its declared default.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.cyritro.libuniversiacore.BaseItem

class Notification : Parcelable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("date")
    var date: Long? = null

    @SerializedName("pending")
    var pending: Boolean? = false

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("body")
    var body: String? = ""

    @SerializedName("item")
    var item: BaseItem? = null

    @SerializedName("allowDelete")
    var mAllowDelete: Boolean? = false

    @SerializedName("imgDetail")
    var imgDetail: String? = ""

    // Dates shorter than 13 digits are in seconds and get converted to milliseconds
    val dateMillis: Long?
        get() = date?.let { if (it.toString().length < 13) it.times(1000) else it }

    constructor()

    constructor(`in`: Parcel) : this() {
        // readValue pairs with writeValue, which records a type tag, so a null id or date comes
        // back as null rather than zero.
        this.id = `in`.readValue(Int::class.java.classLoader) as Int?
        this.date = `in`.readValue(Long::class.java.classLoader) as Long?
        this.pending = `in`.readBoolean()
        this.title = `in`.readString()
        this.body = `in`.readString()
        // The BaseItem class loader is passed so the nested item can be rebuilt. A null item
        // written by writeParcelable reads back as null.
        this.item = `in`.readParcelable(BaseItem::class.java.classLoader)
        this.mAllowDelete = `in`.readBoolean()
        this.imgDetail = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(date)
        pending?.let { dest.writeBoolean(it) }
        dest.writeString(title)
        dest.writeString(body)
        dest.writeParcelable(item, flags)
        mAllowDelete?.let { dest.writeBoolean(it) }
        dest.writeString(imgDetail)
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(`in`: Parcel): Notification {
            return Notification(`in`)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
