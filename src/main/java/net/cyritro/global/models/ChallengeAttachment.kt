/*
 * Wraps a single attachment URL so it can come from JSON under the key url, or travel in a Parcel
 * as one string.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ChallengeAttachment : Parcelable {

    @SerializedName("url")
     var url: String? = null

    /**
     * Only CREATOR uses this constructor. It reads the single string that writeToParcel writes,
     * including a null.
     */
    private constructor(parcel: Parcel) {
        this.url = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.url)
    }

    companion object CREATOR : Parcelable.Creator<ChallengeAttachment> {
        override fun createFromParcel(parcel: Parcel): ChallengeAttachment {
            return ChallengeAttachment(parcel)
        }

        override fun newArray(size: Int): Array<ChallengeAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
