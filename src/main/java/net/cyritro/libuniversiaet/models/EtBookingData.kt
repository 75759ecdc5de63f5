/*
 * Booking details mapped to JSON through Gson names, with an Android Parcelable form. The parcel
 * layout is a fixed sequence that does not follow declaration order. The private constructor must
 * read exactly the fields writeToParcel writes, in the same order, or every later value is
 * misread.
 */
package net.cyritro.libuniversiaet.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EtBookingData() : Parcelable {

    @SerializedName("reasonsForStay")
    var reasonsForStay: String = ""

    @SerializedName("arrivalDate")
    var arrivalDate: String = ""

    @SerializedName("departureDate")
    var departureDate: String = ""

    @SerializedName("largeFamily")
    var largeFamily: String = ""

    @SerializedName("parkingInfo")
    var parkingInfo: EtParkingInfo = EtParkingInfo()

    /**
     * The Kotlin name differs from the JSON key, so Gson relies on this annotation to fill the
     * list.
     */
    @SerializedName("petitionerAndAccompanyingBeneficiaries")
    var partners: MutableList<EtPartner> = ArrayList()

    @SerializedName("observations")
    var observations: String = ""

    @SerializedName("petitionerData")
    var petitionerData: EtPetitionerData? = null

    @SerializedName("ownerStay")
    var ownerStay: Boolean = false

    @SerializedName("requestedRooms")
    var requestedRooms: MutableList<EtRoomInfo>? = null

    @SerializedName("extrasBeds")
    var extrasBeds: Int = 0

    @SerializedName("extrasCrib")
    var extrasCrib: Int = 0

    private constructor(parcel: Parcel) : this() {
        // Nullable fields may have been written as null
        petitionerData = parcel.readParcelable(EtPetitionerData::class.java.classLoader)
        // The string template turns a null read into the text "null", so these String fields are
        // never null after unparceling.
        reasonsForStay = "${parcel.readString()}"
        arrivalDate = "${parcel.readString()}"
        departureDate = "${parcel.readString()}"
        // ownerStay travels as an Int, 1 for true and 0 for false, matching the write below.
        ownerStay = parcel.readInt() == 1
        largeFamily = "${parcel.readString()}"
        // A null requestedRooms is written as a length of -1, which createTypedArrayList reads
        // back as null; partners below is asserted non-null instead.
        requestedRooms = parcel.createTypedArrayList(EtRoomInfo.CREATOR!!)
        extrasBeds = parcel.readInt()
        extrasCrib = parcel.readInt()
        parkingInfo = parcel.readParcelable(EtParkingInfo::class.java.classLoader)!!
        partners = parcel.createTypedArrayList(EtPartner.CREATOR!!)!!
        observations = "${parcel.readString()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(petitionerData, flags)
        parcel.writeString(reasonsForStay)
        parcel.writeString(arrivalDate)
        parcel.writeString(departureDate)
        parcel.writeInt(if (ownerStay) 1 else 0)
        parcel.writeString(largeFamily)
        parcel.writeTypedList(requestedRooms)
        parcel.writeInt(extrasBeds)
        parcel.writeInt(extrasCrib)
        parcel.writeParcelable(parkingInfo, flags)
        parcel.writeTypedList(partners)
        parcel.writeString(observations)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<EtBookingData> {
        override fun createFromParcel(parcel: Parcel): EtBookingData {
            return EtBookingData(parcel)
        }

        override fun newArray(size: Int): Array<EtBookingData?> {
            return arrayOfNulls(size)
        }

    }
}
