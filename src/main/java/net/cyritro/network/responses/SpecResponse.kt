/*
 * Pairs an access token with a SpecIdentity, read from JSON by Gson or restored from a Parcel in
 * the same order writeToParcel uses.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.SpecIdentity

class SpecResponse private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("identity")
    var identity: SpecIdentity?

    init {
        accessToken = `in`.readString()
        // identity has no initializer, so this line is what assigns it; SpecIdentity's class
        // loader is used to find its creator, and a null identity written by writeParcelable reads
        // back as null.
        identity = `in`.readParcelable(SpecIdentity::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeParcelable(identity, flags)
    }

    companion object CREATOR : Parcelable.Creator<SpecResponse> {
        override fun createFromParcel(parcel: Parcel): SpecResponse {
            return SpecResponse(parcel)
        }

        override fun newArray(size: Int): Array<SpecResponse?> {
            return arrayOfNulls(size)
        }
    }


}
