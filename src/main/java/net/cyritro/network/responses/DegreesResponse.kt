/*
 * Holds one degree entry, as nested in CoursesResponse.degrees, with its code, name, credit
 * figures and subject marks. Gson maps it from JSON, and Parcelable carries it between components.
 * Each property initializer takes the next value from the parcel, so reading follows declaration
 * order and must stay identical to the write order in writeToParcel.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.SubjectMarks

/**
 *
 * This class takes care of initialization and storing of the server response information so that it
 * can be managed in other classes.
 */
class DegreesResponse private constructor(parcel: Parcel) : Parcelable {
    @SerializedName("codigo")
    var code: String? = parcel.readString()
    @SerializedName("nombre")
    var name: String? = parcel.readString()
    /**
     * Credits are kept as the raw strings from the response, not as parsed numbers.
     */
    @SerializedName("creditosConseguidos")
    var creditsEarned: String? = parcel.readString()
    @SerializedName("creditosPendientes")
    var creditsPending: String? = parcel.readString()
    @SerializedName("asignaturas")
    var subjects: MutableList<SubjectMarks>? = parcel.createTypedArrayList(SubjectMarks.CREATOR)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(creditsEarned)
        parcel.writeString(creditsPending)
        parcel.writeTypedList(subjects)
    }

    /**
     * False for a null or empty subjects list.
     */
    fun hasValidSubjectsMarks() = (!subjects.isNullOrEmpty())

    companion object CREATOR : Parcelable.Creator<DegreesResponse> {
        override fun createFromParcel(parcel: Parcel): DegreesResponse {
            return DegreesResponse(parcel)
        }

        override fun newArray(size: Int): Array<DegreesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
