/*
 * Holds a subscription category's key, title and acceptation flag, filled by Gson from JSON or
 * rebuilt from a Parcel through CREATOR. The Parcel layout is two Strings then one Boolean, read
 * in the init block in the same order writeToParcel writes them.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SubscriptionCategory private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("key")
    var key: String? = ""
    @SerializedName("title")
    var title: String? = ""
    @SerializedName("acceptation")
    var acceptation: Boolean? = false

    /**
     * The defaults above are replaced here; a category parceled with a null acceptation reads back
     * as false.
     */
    init {
        this.key = `in`.readString()
        this.title = `in`.readString()
        this.acceptation = `in`.readBoolean()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this@SubscriptionCategory.key)
        parcel.writeString(this@SubscriptionCategory.title)
        // acceptation is always written so the read order stays aligned; null is written as
        // false.
        parcel.writeBoolean(acceptation ?: false)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCategory> {
        override fun createFromParcel(parcel: Parcel): SubscriptionCategory {
            return SubscriptionCategory(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionCategory?> {
            return arrayOfNulls(size)
        }
    }
}
