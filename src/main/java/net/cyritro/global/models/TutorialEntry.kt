/*
 * Describes one tutorial entry: an optional id, an image URL, a link URL, a description and a
 * button label, fixed once built. It is mapped from JSON by Gson and parceled as an Int presence
 * flag, an optional Int id and four Strings, read back in the init block in the order
 * writeToParcel writes them.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TutorialEntry private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("id")
    val id: Int?
    @SerializedName("imageUrl")
    val imgUrl: String?
    @SerializedName("url")
    val url: String?
    @SerializedName("description")
    val description: String?
    @SerializedName("button")
    val button: String?

    init {
        // The first Int tells whether an id follows; a second Int is read only when that flag is
        // nonzero.
        id = if (`in`.readInt() != 0) `in`.readInt() else null
        imgUrl = `in`.readString()
        url = `in`.readString()
        description = `in`.readString()
        button = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For id 7 this writes 1 then 7; for a null id it writes only 0, so the reader does not
        // consume an id slot.
        if (this@TutorialEntry.id != null) {
            dest.writeInt(1)
            dest.writeInt(this@TutorialEntry.id)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this@TutorialEntry.imgUrl)
        dest.writeString(this@TutorialEntry.url)
        dest.writeString(this@TutorialEntry.description)
        dest.writeString(this@TutorialEntry.button)
    }

    companion object {
        const val TAG: String = "TutorialEntry"

        val CREATOR: Parcelable.Creator<TutorialEntry> = object : Parcelable.Creator<TutorialEntry> {
            override fun createFromParcel(source: Parcel): TutorialEntry {
                return TutorialEntry(source)
            }

            override fun newArray(size: Int): Array<TutorialEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
