/*
 * Wraps a single booking under the JSON key reservation and carries it through a Parcel by handing
 * off to the booking's own Parcelable form.
 */
package net.cyritro.libuniversiaet.network.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.cyritro.libuniversiaet.models.EtBooking

/**
 * Register booking request class.
 */
class EtReservationRequest() : Parcelable {

    @SerializedName("reservation")
    var booking : EtBooking = EtBooking()

    private constructor(parcel: Parcel) : this() {
        // The EtBooking class loader lets the nested object's class be resolved when reading; the
        // non-null assertion throws if the parcel held null.
        booking = parcel.readParcelable(EtBooking::class.java.classLoader)!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(booking, flags)
    }

    companion object CREATOR : Parcelable.Creator<EtReservationRequest> {
        override fun createFromParcel(parcel: Parcel): EtReservationRequest {
            return EtReservationRequest(parcel)
        }

        override fun newArray(size: Int): Array<EtReservationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
