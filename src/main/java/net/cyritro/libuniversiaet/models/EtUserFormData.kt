/*
 * Holds the personal, military and destination fields of a user form as non-null strings. Gson
 * annotations map the fields to JSON keys, and the class travels between Android components as a
 * Parcelable. writeToParcel writes the seventeen strings in one fixed order, and the private
 * parcel constructor, reached through CREATOR, reads them back in that same order. Adding or
 * moving a field means changing both lists together.
 */
package net.cyritro.libuniversiaet.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This class mantains the personal information of the user form.
 */
class EtUserFormData() : Parcelable {

    @SerializedName("nif")
    var nif = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("firstLastName")
    var firstLastName = ""

    @SerializedName("secondLastName")
    var secondLastName = ""

    @SerializedName("address")
    var address = ""

    @SerializedName("postalCode")
    var postalCode = ""

    @SerializedName("province")
    var province = ""

    @SerializedName("municipality")
    var municipality = ""

    @SerializedName("phone")
    var phone = ""

    @SerializedName("email")
    var email = ""

    @SerializedName("army")
    var army = ""

    @SerializedName("militaryEmployment")
    var militaryEmployment = ""

    @SerializedName("country")
    var country = ""

    @SerializedName("administrativeSituation")
    var administrativeSituation = ""

    @SerializedName("destiny")
    var destiny = ""

    /**
     * The JSON key is destProvince while the property is desProvince, so Gson reads and writes the
     * annotated key, not the property name.
     */
    @SerializedName("destProvince")
    var desProvince = ""

    @SerializedName("destMunicipality")
    var destMunicipality = ""

    /**
     * Reads each field in exactly the order writeToParcel wrote it; the string template yields a
     * non-null String whatever readString returns, matching the non-null property types.
     */
    private constructor(parcel: Parcel) : this() {
        nif = "${parcel.readString()}"
        name = "${parcel.readString()}"
        firstLastName = "${parcel.readString()}"
        secondLastName = "${parcel.readString()}"
        address = "${parcel.readString()}"
        postalCode = "${parcel.readString()}"
        province = "${parcel.readString()}"
        municipality = "${parcel.readString()}"
        phone = "${parcel.readString()}"
        email = "${parcel.readString()}"
        army = "${parcel.readString()}"
        militaryEmployment = "${parcel.readString()}"
        country = "${parcel.readString()}"
        administrativeSituation = "${parcel.readString()}"
        destiny = "${parcel.readString()}"
        desProvince = "${parcel.readString()}"
        destMunicipality = "${parcel.readString()}"
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the layout the parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nif)
        parcel.writeString(name)
        parcel.writeString(firstLastName)
        parcel.writeString(secondLastName)
        parcel.writeString(address)
        parcel.writeString(postalCode)
        parcel.writeString(province)
        parcel.writeString(municipality)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(army)
        parcel.writeString(militaryEmployment)
        parcel.writeString(country)
        parcel.writeString(administrativeSituation)
        parcel.writeString(destiny)
        parcel.writeString(desProvince)
        parcel.writeString(destMunicipality)
    }

    companion object CREATOR : Parcelable.Creator<EtUserFormData> {
        override fun createFromParcel(parcel: Parcel): EtUserFormData {
            return EtUserFormData(parcel)
        }

        /**
         * Used by the framework to create arrays of this type; every entry starts as null.
         */
        override fun newArray(size: Int): Array<EtUserFormData?> {
            return arrayOfNulls(size)
        }
    }
}
