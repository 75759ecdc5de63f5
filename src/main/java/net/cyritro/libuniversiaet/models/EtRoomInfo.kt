/*
 * Records a room type string and a room count, mapped from JSON by Gson and parcelled as the
 * string followed by the count, which is the order the parcel constructor reads them.
 */
package net.cyritro.libuniversiaet.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class EtRoomInfo : Parcelable {
    @SerializedName("roomType")
    var roomType: String = ""
    /**
     * Stays at 1 unless JSON or a parcel supplies another count.
     */
    @SerializedName("rooms")
    var rooms: Int = 1

    constructor() {

    }

    // A missing room type is read back as the text "null"
    private constructor(parcel: Parcel) : this() {
        roomType = parcel.readString().toString()
        rooms = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomType)
        parcel.writeInt(rooms)
    }

    companion object CREATOR : Parcelable.Creator<EtRoomInfo> {
        override fun createFromParcel(parcel: Parcel): EtRoomInfo {
            return EtRoomInfo(parcel)
        }

        override fun newArray(size: Int): Array<EtRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
