/*
 * Holds a petitioner's personal and contact details as twelve non-null strings, each filled by
 * Gson from the JSON key in its annotation and left empty when that key is absent. Instances pass
 * between Android components as parcels: writeToParcel flattens the fields in a fixed order, and
 * CREATOR rebuilds an object through the private parcel constructor, which must read them back in
 * exactly that order.
 */
package net.cyritro.libuniversiaet.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class EtPetitionerData : Parcelable {
    @SerializedName("nif")
    var nif: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("firstLastName")
    var firstLastName: String = ""
    @SerializedName("secondLastName")
    var secondLastName: String = ""
    @SerializedName("address")
    var address: String = ""
    @SerializedName("postalCode")
    var postalCode: String = ""
    @SerializedName("province")
    var province: String = ""
    @SerializedName("municipality")
    var municipality: String = ""
    @SerializedName("phone")
    var phone: String = ""
    @SerializedName("email")
    var email: String = ""
    @SerializedName("birthDate")
    var birthDate: String = ""
    @SerializedName("relationshipWithTheOwner")
    var relationshipWithTheOwner: String = ""

    /**
     * The public no-argument constructor leaves every field as an empty string; the parcel
     * constructor chains to it and then overwrites each field.
     */
    constructor() {}

    // A missing string is read back as the text "null"
    private constructor(parcel: Parcel) : this() {
        // These reads mirror writeToParcel field for field, so swapping any two lines on either
        // side shifts every later value into the wrong property.
        nif = parcel.readString().toString()
        name = parcel.readString().toString()
        firstLastName = parcel.readString().toString()
        secondLastName = parcel.readString().toString()
        address = parcel.readString().toString()
        postalCode = parcel.readString().toString()
        province = parcel.readString().toString()
        municipality = parcel.readString().toString()
        phone = parcel.readString().toString()
        email = parcel.readString().toString()
        birthDate = parcel.readString().toString()
        relationshipWithTheOwner = parcel.readString().toString()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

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
        parcel.writeString(birthDate)
        parcel.writeString(relationshipWithTheOwner)
    }

    companion object CREATOR : Parcelable.Creator<EtPetitionerData> {
        override fun createFromParcel(parcel: Parcel) = EtPetitionerData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<EtPetitionerData?>(size)
    }
}
