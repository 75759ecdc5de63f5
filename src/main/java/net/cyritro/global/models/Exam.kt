/*
 * Holds one exam entry read from JSON, with the Gson field names given by SerializedName, and
 * carries it between Android components as a Parcelable. writeToParcel writes the thirteen strings
 * in a fixed order, and the private parcel constructor, reached through CREATOR, reads them back
 * in that same order. Any field that is added or moved must therefore change both lists together.
 * Two helpers test whether the classroom and exam type texts are present.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Exam : Parcelable {

    @SerializedName("academicYear")
    private var mAcadYear: String? = ""

    @SerializedName("degreeTitle")
    private var mDegreeTitle: String? = ""

    @SerializedName("subjectTitle")
    var subjectTit: String? = ""

    @SerializedName("semester")
    private var mSemester: String? = ""

    @SerializedName("course")
    var course: String? = ""

    @SerializedName("group")
    var group: String? = ""

    @SerializedName("campus")
    var campus: String? = ""

    @SerializedName("call")
    var call: String? = ""

    @SerializedName("examType")
    var examType: String? = ""

    @SerializedName("date")
    var date: String? = ""

    @SerializedName("dateHour")
    var dateHour: String? = ""

    @SerializedName("classrooms")
    var classRooms: String? = ""

    @SerializedName("observations")
    var observations: String? = ""

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readString may return null,
     * which the String? types allow.
     */
    private constructor(parcel: Parcel) {
        mAcadYear = parcel.readString()
        mDegreeTitle = parcel.readString()
        subjectTit = parcel.readString()
        mSemester = parcel.readString()
        course = parcel.readString()
        group = parcel.readString()
        campus = parcel.readString()
        call = parcel.readString()
        examType = parcel.readString()
        date = parcel.readString()
        dateHour = parcel.readString()
        classRooms = parcel.readString()
        observations = parcel.readString()
    }

    override fun describeContents(): Int = 0

    /**
     * Elvis binds tighter than the comparison, so this is (length or 0) > 0. A null classroom text
     * counts as length 0 and gives false, and so does an empty one.
     */
    fun hasValidClassRooms(): Boolean = classRooms?.length ?: 0 > 0

    fun hasValidExamType(): Boolean = examType?.length ?: 0 > 0

    override fun toString(): String {
        return "ExamsResponse{" +
                "mAcadYear='" + mAcadYear + '\'' +
                ", mDegreeTit='" + mDegreeTitle + '\'' +
                ", mSubjectTit='" + subjectTit + '\'' +
                ", mSemester='" + mSemester + '\'' +
                ", mCourse='" + course + '\'' +
                ", mGroup='" + group + '\'' +
                ", mCampus='" + campus + '\'' +
                ", mCall='" + call + '\'' +
                ", mExamType='" + examType + '\'' +
                ", mDate='" + date + '\'' +
                ", mDateHour='" + dateHour + '\'' +
                ", mClassRooms='" + classRooms + '\'' +
                ", mObservations='" + observations + '\'' +
                '}'
    }

    /**
     * The order must mirror the parcel constructor; swapping two lines would load each value into
     * the wrong field on the other side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mAcadYear)
        parcel.writeString(mDegreeTitle)
        parcel.writeString(subjectTit)
        parcel.writeString(mSemester)
        parcel.writeString(course)
        parcel.writeString(group)
        parcel.writeString(campus)
        parcel.writeString(call)
        parcel.writeString(examType)
        parcel.writeString(date)
        parcel.writeString(dateHour)
        parcel.writeString(classRooms)
        parcel.writeString(observations)
    }

    companion object CREATOR : Parcelable.Creator<Exam> {
        override fun createFromParcel(parcel: Parcel): Exam {
            return Exam(parcel)
        }

        override fun newArray(size: Int): Array<Exam?> = arrayOfNulls(size)
    }
}
