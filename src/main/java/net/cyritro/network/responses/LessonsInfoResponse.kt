/*
 * Holds the data for a lessons screen: access token, header image, widget items and two subject
 * lists, one of them under the subjectsTeacher key. Gson fills it from JSON. The property
 * initializers rebuild it from a parcel by reading the five values in declaration order, the same
 * order writeToParcel uses. The hasValid methods let callers check each list before using it.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Subject
import net.cyritro.libuniversiacore.BaseItem

/**
 * This class takes care of initialization and storing of the server response information so that it
 * can be managed in other classes.
 */
class LessonsInfoResponse private constructor(inParcel: Parcel) : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = inParcel.readString()

    @SerializedName("headerImage")
    var headerImage: String? = inParcel.readString()

    @SerializedName("widgets")
    var widgets: MutableList<BaseItem>? = inParcel.createTypedArrayList(BaseItem.CREATOR)

    @SerializedName("subjects")
    var subjects: MutableList<Subject>? = inParcel.createTypedArrayList(Subject.CREATOR)

    @SerializedName("subjectsTeacher")
    var subjectsTeacher: MutableList<Subject>? = inParcel.createTypedArrayList(Subject.CREATOR)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(headerImage)
        parcel.writeTypedList(widgets)
        parcel.writeTypedList(subjects)
        parcel.writeTypedList(subjectsTeacher)
    }

    /**
     * Each of these returns true only for a non-null list with at least one element, so callers
     * can skip a section that is missing or empty.
     */
    fun hasValidSubjects() = !subjects.isNullOrEmpty()

    fun hasValidSubjectsTeacher() = !subjectsTeacher.isNullOrEmpty()

    fun hasValidWidgets() = !widgets.isNullOrEmpty()

    companion object CREATOR : Parcelable.Creator<LessonsInfoResponse> {
        override fun createFromParcel(parcel: Parcel): LessonsInfoResponse {
            return LessonsInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<LessonsInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
