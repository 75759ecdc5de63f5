/*
 * Carries one subject's marks entry, mapped from JSON by Gson under the keys named in the
 * annotations and passed between Android components as a Parcel of six Strings followed by one
 * Boolean. The init block and writeToParcel must keep that same order, since the Parcel holds no
 * field names.
 */
package net.cyritro.global.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SubjectMarks private constructor(`in`: Parcel) : Parcelable {

    @SerializedName("nombre")
    var name: String? = ""
    @SerializedName("v")
    var v: String? = ""
    @SerializedName("creditos")
    var credits: String? = ""
    @SerializedName("tipo")
    var type: String? = ""
    @SerializedName("calificacion")
    var qualification: String? = ""
    @SerializedName("nota")
    var note: String? = ""
    @SerializedName("info")
    var info: Boolean? = false

    /**
     * Parcel.readBoolean and writeBoolean exist only from Android API level 29, so this class
     * relies on that level at runtime.
     */
    init {
        this.name = `in`.readString()
        this.v = `in`.readString()
        this.credits = `in`.readString()
        this.type = `in`.readString()
        this.qualification = `in`.readString()
        this.note = `in`.readString()
        this.info = `in`.readBoolean()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this@SubjectMarks.name)
        parcel.writeString(this@SubjectMarks.v)
        parcel.writeString(this@SubjectMarks.credits)
        parcel.writeString(this@SubjectMarks.type)
        parcel.writeString(this@SubjectMarks.qualification)
        parcel.writeString(this@SubjectMarks.note)

        // A null info is written as false, so after a round trip through a Parcel null becomes
        // false; one Boolean is always written so the reader finds it in place.
        if (info != null) {
            parcel.writeBoolean(info!!)
        } else {
            parcel.writeBoolean(false)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubjectMarks> {
        override fun createFromParcel(parcel: Parcel): SubjectMarks {
            return SubjectMarks(parcel)
        }

        override fun newArray(size: Int): Array<SubjectMarks?> {
            return arrayOfNulls(size)
        }
    }
}
