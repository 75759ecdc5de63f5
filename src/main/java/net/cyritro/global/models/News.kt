/*
 * Holds one news item, filled by Gson from the JSON keys named in each @SerializedName, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the private Parcel constructor reads them back in that same order, so the two lists
 * must be changed together. CREATOR is what the platform calls to rebuild an instance from a
 * Parcel or to allocate an array of them.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class News : Parcelable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("imgWidget")
    var newWidgetImage: String? = ""

    @SerializedName("imgDetail")
    var newDetailImage: String? = ""

    @SerializedName("newTitle")
    var newTitle: String? = ""

    @SerializedName("newDescription")
    var newDescription: String? = ""

    @SerializedName("newAuthor")
    var newAuthor: String? = ""

    @SerializedName("newPublicDate")
    var newPublicDate: String? = ""

    @SerializedName("newIsFromCyritro")
    var newIsFromCyritro: Boolean = false

    @SerializedName("newShares")
    var newShares: Int = 0

    @SerializedName("newFavorites")
    var newFavorites: Int = 0

    @SerializedName("category")
    var category: String? = ""

    @SerializedName("videoUrl")
    var videoUrl: String? = ""

    @SerializedName("subscriptionCategory")
    var subscriptionCategory: String? = ""

    /**
     * Reached only through CREATOR. Each read must match the type and position of the
     * corresponding write in writeToParcel, otherwise every later field is read from the wrong
     * bytes.
     */
    private constructor(`in`: Parcel) {
        this.id = `in`.readInt()
        this.newWidgetImage = `in`.readString()
        this.newDetailImage = `in`.readString()
        this.newTitle = `in`.readString()
        this.newDescription = `in`.readString()
        this.newAuthor = `in`.readString()
        this.newPublicDate = `in`.readString()
        // The flag travels as a single byte, and any nonzero byte reads as true. writeToParcel
        // only ever writes 1 or 0.
        this.newIsFromCyritro = `in`.readByte() != 0.toByte()
        this.newShares = `in`.readInt()
        this.newFavorites = `in`.readInt()
        this.category = `in`.readString()
        this.videoUrl = `in`.readString()
        this.subscriptionCategory = `in`.readString()
    }

    /**
     * Zero means no special content such as file descriptors is flagged for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.newWidgetImage)
        dest.writeString(this.newDetailImage)
        dest.writeString(this.newTitle)
        dest.writeString(this.newDescription)
        dest.writeString(this.newAuthor)
        dest.writeString(this.newPublicDate)
        dest.writeByte((if (this.newIsFromCyritro) 1 else 0).toByte())
        dest.writeInt(this.newShares)
        dest.writeInt(this.newFavorites)
        dest.writeString(this.category)
        dest.writeString(this.videoUrl)
        dest.writeString(this.subscriptionCategory)
    }

    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(`in`: Parcel): News {
            return News(`in`)
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
