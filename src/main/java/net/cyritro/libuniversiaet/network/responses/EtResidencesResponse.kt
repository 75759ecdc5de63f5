/*
 * Wraps the list of residences in a response and parcels it as a typed list whose elements are
 * rebuilt through EtResidence.CREATOR.
 */
package net.cyritro.libuniversiaet.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.cyritro.libuniversiaet.models.EtResidence

/**
 * This class wraps the response of residences.
 */
class EtResidencesResponse private constructor(parcel: Parcel) : Parcelable {

    @SerializedName("residences")
    var residences : List<EtResidence> = ArrayList()

    /**
     * Runs after the property initializer, replacing the empty default with the list read from the
     * parcel; the assertion throws if a null list was written.
     */
    init {
        residences = parcel.createTypedArrayList(EtResidence.CREATOR)!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(residences)
    }

    companion object CREATOR : Parcelable.Creator<EtResidencesResponse> {
        override fun createFromParcel(parcel: Parcel): EtResidencesResponse {
            return EtResidencesResponse(parcel)
        }

        override fun newArray(size: Int): Array<EtResidencesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
