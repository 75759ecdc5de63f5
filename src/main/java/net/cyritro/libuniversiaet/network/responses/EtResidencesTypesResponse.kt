/*
 * Wraps the list of residence types under the JSON key residencesTypes and parcels it as a typed
 * list rebuilt through EtResidenceType.CREATOR.
 */
package net.cyritro.libuniversiaet.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.cyritro.libuniversiaet.models.EtResidenceType

/**
 * This class wraps the response of residence types.
 */
class EtResidencesTypesResponse private constructor(parcel: Parcel) : Parcelable {

    @SerializedName("residencesTypes")
    var residencesTypes : List<EtResidenceType> = ArrayList()

    init {
        residencesTypes = parcel.createTypedArrayList(EtResidenceType.CREATOR)!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeTypedList records the element count before the elements, which createTypedArrayList in
     * the init block reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(residencesTypes)
    }

    companion object CREATOR : Parcelable.Creator<EtResidencesTypesResponse> {
        override fun createFromParcel(parcel: Parcel): EtResidencesTypesResponse {
            return EtResidencesTypesResponse(parcel);
        }

        override fun newArray(size: Int): Array<EtResidencesTypesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
