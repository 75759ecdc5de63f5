/*
 * Holds a promo category's name, colours and optional id as filled by Gson, and makes it
 * Parcelable. writeToParcel and the private Parcel constructor use the same field order, with the
 * three strings first and the id last.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PromoCategory : Parcelable {
    @SerializedName("name")
    var name: String? = ""

    @SerializedName("textColor")
    var textColor: String? = ""

    @SerializedName("textBackgroundColor")
    var textBackgroundColor: String? = ""

    @SerializedName("id")
    var id: Int? = null

    /**
     * Prints the fields under m-prefixed labels for logging. Any null field appears as the text
     * null.
     */
    override fun toString(): String {
        return "PromoCategory{" +
                "mName='" + name + '\'' +
                ", mTextColor='" + textColor + '\'' +
                ", mTextBackgroundColor='" + textBackgroundColor + '\'' +
                ", mid=" + id +
                '}'
    }

    private constructor(`in`: Parcel) {
        this.name = `in`.readString()
        this.textColor = `in`.readString()
        this.textBackgroundColor = `in`.readString()
        // readValue returns null when a null id was written, so id keeps its null state.
        this.id = `in`.readValue(Int::class.java.classLoader) as Int?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(textColor)
        dest.writeString(textBackgroundColor)
        // writeValue stores a type tag ahead of the value, which lets a null id survive the round
        // trip.
        dest.writeValue(id)
    }

    companion object CREATOR : Parcelable.Creator<PromoCategory> {
        override fun createFromParcel(`in`: Parcel): PromoCategory {
            return PromoCategory(`in`)
        }

        override fun newArray(size: Int): Array<PromoCategory?> {
            return arrayOfNulls(size)
        }
    }
}
