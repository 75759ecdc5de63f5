/*
 * Vehicle and parking details for a booking, mapped to JSON by Gson and passed between Android
 * components as a Parcelable. The parcel holds requestsParking as 1 or 0 followed by four strings,
 * and the constructor reads them back in that exact order.
 */
package net.cyritro.libuniversiaet.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EtParkingInfo() : Parcelable {

    /**
     * Without a SerializedName, Gson uses the property's own name as the JSON key for this field
     * and the next.
     */
    var carDescUnknown: Boolean = false

    var parkSolicited: Boolean = false

    @SerializedName("carRegistration")
    var carRegistration: String = ""

    @SerializedName("brand")
    var brand: String = ""

    @SerializedName("model")
    var model: String = ""

    @SerializedName("color")
    var color: String = ""

    @SerializedName("requestsParking")
    var requestsParking: Boolean = false

    private constructor(parcel: Parcel): this() {
        requestsParking = parcel.readInt() == 1
        // A null string read back becomes the text "null" through the template.
        carRegistration = "${parcel.readString()}"
        brand = "${parcel.readString()}"
        model = "${parcel.readString()}"
        color = "${parcel.readString()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (requestsParking) 1 else 0)
        parcel.writeString(carRegistration)
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<EtParkingInfo> {
        override fun createFromParcel(parcel: Parcel): EtParkingInfo {
            return EtParkingInfo(parcel)
        }

        override fun newArray(size: Int): Array<EtParkingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
