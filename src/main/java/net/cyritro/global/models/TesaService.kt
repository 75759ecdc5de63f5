/*
 * Holds an integrator id and a test mode flag, parceled as one Int followed by one Byte. The init
 * block reads them in the order writeToParcel writes them, and @JvmField exposes CREATOR as the
 * static field Android expects.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TesaService private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("integratorId")
    var integratorId = 20
    @SerializedName("testMode")
    var testMode = true

    // Parcel encoding of the test mode flag: 1 when enabled, 2 otherwise
    private val tesaTestMode: Byte
        get() = (if (testMode) 1 else 2).toByte()

    init {
        this.integratorId = `in`.readInt()
        // Only the byte 1 reads as true; 2, or any other value, reads as false, so both flag
        // values survive a round trip through tesaTestMode.
        this.testMode = `in`.readByte().toInt() == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(integratorId)
        dest.writeByte(tesaTestMode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TesaService> = object : Parcelable.Creator<TesaService> {
            override fun createFromParcel(`in`: Parcel): TesaService {
                return TesaService(`in`)
            }

            override fun newArray(size: Int): Array<TesaService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
