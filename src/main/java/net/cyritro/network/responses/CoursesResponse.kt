/*
 * Holds a courses response whose fields Gson fills from the JSON keys named in @SerializedName,
 * and which can be passed between Android components as a Parcelable. Each property initializer
 * reads the next value from the parcel, so reading follows declaration order. writeToParcel writes
 * the same five values in that same order, so the two must change together. The companion named
 * CREATOR supplies the static CREATOR field that Android uses to rebuild instances.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Course

/**
 * This class takes care of initialization and storing of the server response information so that it
 * can be managed in other classes.
 */
class CoursesResponse private constructor(parcel: Parcel) : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = parcel.readString()

    @SerializedName("cursos")
    var courses: List<Course>? = parcel.createTypedArrayList(Course.CREATOR)

    @SerializedName("total")
    var total: String? = parcel.readString()

    @SerializedName("lang")
    var lang: String? = parcel.readString()

    @SerializedName("grados")
    var degrees: MutableList<DegreesResponse>? = parcel.createTypedArrayList(DegreesResponse.CREATOR)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeTypedList(courses)
        parcel.writeString(total)
        parcel.writeString(lang)
        parcel.writeTypedList(degrees)
    }

    /**
     * True only when courses is non-null and holds at least one element.
     */
    fun hasValidCourses() = (!courses.isNullOrEmpty())

    fun hasValidDegrees() = (!degrees.isNullOrEmpty())

    companion object CREATOR : Parcelable.Creator<CoursesResponse> {
        override fun createFromParcel(parcel: Parcel): CoursesResponse {
            return CoursesResponse(parcel)
        }

        override fun newArray(size: Int): Array<CoursesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
