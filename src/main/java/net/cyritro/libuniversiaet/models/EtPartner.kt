/*
 * One person in a booking's partner list, with identity and relationship fields under Gson names.
 * Its Parcelable form is used when the list is written with writeTypedList. Six strings travel
 * through the parcel in declaration order.
 */
package net.cyritro.libuniversiaet.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EtPartner() : Parcelable {

    /**
     * Defaults to -1; Gson maps it under its own name since it has no SerializedName.
     */
    var id: Int = -1

    @SerializedName("nif")
    var nif: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("firstLastName")
    var firstLastName: String = ""

    @SerializedName("secondLastName")
    var secondLastName: String = ""

    @SerializedName("birthDate")
    var birthDate: String = ""

    @SerializedName("relationshipWithTheOwner")
    var relationshipWithTheOwner: String = ""

    /**
     * Must read the six strings in the order writeToParcel writes them; a null read becomes the
     * text "null".
     */
    private constructor(parcel: Parcel) : this() {
        nif = "${parcel.readString()}"
        name = "${parcel.readString()}"
        firstLastName = "${parcel.readString()}"
        secondLastName = "${parcel.readString()}"
        birthDate = "${parcel.readString()}"
        relationshipWithTheOwner = "${parcel.readString()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nif)
        parcel.writeString(name)
        parcel.writeString(firstLastName)
        parcel.writeString(secondLastName)
        parcel.writeString(birthDate)
        parcel.writeString(relationshipWithTheOwner)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<EtPartner> {
        override fun createFromParcel(parcel: Parcel): EtPartner {
            return EtPartner(parcel)
        }

        override fun newArray(size: Int): Array<EtPartner?> {
            return arrayOfNulls(size)
        }
    }
}
