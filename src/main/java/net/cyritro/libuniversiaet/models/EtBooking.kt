/*
 * Pairs user form data with booking data under the Gson names userData and bookingData, and makes
 * the pair Parcelable by nesting each part's own parcel form.
 */
package net.cyritro.libuniversiaet.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EtBooking() : Parcelable {

    @SerializedName("userData")
    var userData: EtUserFormData = EtUserFormData()

    @SerializedName("bookingData")
    var bookingData: EtBookingData = EtBookingData()

    /**
     * Reads must follow writeToParcel's order, userData then bookingData; the !! makes a null part
     * throw instead of leaving the field null.
     */
    private constructor(parcel: Parcel) : this() {
        userData = parcel.readParcelable(EtUserFormData::class.java.classLoader)!!
        bookingData = parcel.readParcelable(EtBookingData::class.java.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userData, flags)
        parcel.writeParcelable(bookingData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR yields the static field that Android's parcel machinery looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<EtBooking> {
        override fun createFromParcel(parcel: Parcel): EtBooking {
            return EtBooking(parcel)
        }

        override fun newArray(size: Int): Array<EtBooking?> {
            return arrayOfNulls(size)
        }
    }
}
