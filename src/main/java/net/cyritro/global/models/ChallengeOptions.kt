/*
 * Holds one selectable challenge option, an id and a name, mapped from JSON and written to or read
 * from a Parcel.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ChallengeOptions : Parcelable {

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("id")
    var id: Int = 0

    /**
     * Reads id before name, the order writeToParcel uses. The id is a plain Int, so it is always
     * written and read as an int, with no null case.
     */
    private constructor(`in`: Parcel) {
        this.id = `in`.readInt()
        this.name = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<ChallengeOptions> {
        override fun createFromParcel(parcel: Parcel): ChallengeOptions {
            return ChallengeOptions(parcel)
        }

        override fun newArray(size: Int): Array<ChallengeOptions?> {
            return arrayOfNulls(size)
        }
    }
}
