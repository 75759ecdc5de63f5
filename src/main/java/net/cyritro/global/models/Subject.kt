/*
 * Holds one subject's data, with Gson mapping the annotated JSON keys to properties and Parcelable
 * carrying the same fourteen properties between Android components. The private constructor reads
 * a Parcel and writeToParcel writes one, both in a single fixed order: an Int, a String, an Int,
 * then eleven Strings. The CREATOR companion rebuilds instances from that layout.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Subject private constructor(`in`: Parcel) : Parcelable {

    /**
     * These defaults are always overwritten by the init block below, which runs after the property
     * initializers because it is declared after them.
     */
    @SerializedName("id")
    var id = -1
    @SerializedName("name")
    var name: String? = ""
    @SerializedName("degreeId")
    var degreeId = -1
    @SerializedName("importCode")
    var importCode: String? = ""
    @SerializedName("credits")
    var credits: String? = ""
    @SerializedName("trainingCredits")
    var trainingCredits: String? = ""
    @SerializedName("theoreticalCredits")
    var theoreticalCredits: String? = ""
    @SerializedName("semester")
    var semester: String? = ""
    @SerializedName("updatedAt")
    var updatedAt: String? = ""
    @SerializedName("createdAt")
    var createdAt: String? = ""
    @SerializedName("description")
    var description: String? = ""
    @SerializedName("professor")
    var professor: String? = ""
    @SerializedName("subjectUrl")
    var subjectUrl: String? = ""
    @SerializedName("groupName")
    var groupName: String? = ""

    /**
     * Each read must match writeToParcel position for position; swapping two String reads would,
     * for example, give credits the value written for trainingCredits without any error.
     */
    init {
        this.id = `in`.readInt()
        this.name = `in`.readString()
        this.degreeId = `in`.readInt()
        this.importCode = `in`.readString()
        this.credits = `in`.readString()
        this.trainingCredits = `in`.readString()
        this.theoreticalCredits = `in`.readString()
        this.semester = `in`.readString()
        this.updatedAt = `in`.readString()
        this.createdAt = `in`.readString()
        this.description = `in`.readString()
        this.professor = `in`.readString()
        this.subjectUrl = `in`.readString()
        this.groupName = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so a null property is sent as null and read back as null, not as
     * the empty default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.name)
        parcel.writeInt(this.degreeId)
        parcel.writeString(this.importCode)
        parcel.writeString(this.credits)
        parcel.writeString(this.trainingCredits)
        parcel.writeString(this.theoreticalCredits)
        parcel.writeString(this.semester)
        parcel.writeString(this.updatedAt)
        parcel.writeString(this.createdAt)
        parcel.writeString(this.description)
        parcel.writeString(this.professor)
        parcel.writeString(this.subjectUrl)
        parcel.writeString(this.groupName)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up to
     * rebuild it; newArray only sizes an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(parcel)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
