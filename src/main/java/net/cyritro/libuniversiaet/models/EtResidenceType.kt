/*
 * Pairs a residence type name with its code string. Both are read from JSON by Gson and carried
 * between components as two strings written and read in the same order.
 */
package net.cyritro.libuniversiaet.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class EtResidenceType : Parcelable {
    /**
     * Each constant holds the lowercase code kept in residenceType, which stores a plain string
     * and so accepts any value.
     */
    enum class ResidenceTypes(val value: String) {
        RMASD("rmasd"),
        RLM("rlm"),
        OLD("old"),
        STUDENTS("students"),
        TRAINING("training"),
        FOREIGNERS("foreigners")
    }

    @SerializedName("residenceTypename")
    var residenceTypename: String? = ""
    @SerializedName("residenceType")
    var residenceType: String? = ResidenceTypes.RMASD.value

    private constructor(parcel: Parcel) {
        residenceTypename = parcel.readString()
        residenceType = parcel.readString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(residenceTypename)
        parcel.writeString(residenceType)
    }

    companion object CREATOR : Parcelable.Creator<EtResidenceType> {
        override fun createFromParcel(parcel: Parcel) = EtResidenceType(parcel)

        override fun newArray(size: Int) = arrayOfNulls<EtResidenceType?>(size)
    }
}
