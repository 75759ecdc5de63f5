/*
 * Holds one course grade record. Gson decodes it from JSON using the serialized names, Room stores
 * it, and Android passes it between components as a Parcelable. Computed properties turn the raw
 * fields into display strings and show "-" when there is no revision time or convocatory. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package org.dratalia.mobile.samov.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.altevel.core.util.TimeUtils.formatDate
import java.util.Locale

/**
 * courseId is the only primary key, so two records with the same courseId map to a single row.
 */
@Entity(primaryKeys = ["courseId"])
data class Qualification(
    @SerializedName("tipoAsignatura")
    var courseType: String,
    @SerializedName("creditos")
    var credits: Float,
    @SerializedName("asignatura")
    var course: String,
    @SerializedName("calificacion")
    var qualification: String,
    @SerializedName("codCalificacion")
    var qualificationCode: String,
    @SerializedName("presentaExamen")
    var presentedExam: Boolean,
    @SerializedName("superada")
    var approved: Boolean,
    @SerializedName("time")
    var time: Long,
    @SerializedName("timeRevision")
    var timeRevision: Long,
    @SerializedName("convocatoria")
    var convocatory: String?,
    @SerializedName("numConvocatoria")
    var convocatoryNum: Int,
    @SerializedName("nota")
    var mark: Float,
    @SerializedName("provisional")
    var provisional: Boolean,
    @SerializedName("lugarRevision")
    var revisionPlace: String? = "",
    @SerializedName("horaRevision")
    var revisionHour: String? = "",
    @SerializedName("anoAcademico")
    var academicYear: String,
    @SerializedName("anoAcademicoNum")
    var academicYearNum: Int,
    @SerializedName("semestre")
    var semester: Int,
    @SerializedName("idAsignatura")
    var courseId: Long,
    var isLast: Boolean = false
) : Parcelable {
    /**
     * Float-to-string keeps the decimal, so a mark of 7f gives "7.0 - " followed by the
     * qualification text.
     */
    val qualificationWithMark: String
        get() = "$mark - $qualification"
    /**
     * Dots are stripped from the formatted date and it is lowercased with the device locale, so
     * the result depends on the user's language settings.
     */
    val qualificationDate: String
        get() = time.formatDate().replace(".", "").lowercase(Locale.getDefault())
    val creditsCourseType: String
        get() = "$credits - $courseType"
    /**
     * Gives an empty string for a null convocatory, while convocatoryDetail gives "-" instead.
     */
    val convocatoryNullable: String
        get() = convocatory ?: ""
    val convocatoryDetail: String
        get() = convocatory ?: "-"
    /**
     * A timeRevision of 0 counts as no revision date and shows "-".
     */
    val revisionDate: String
        get() = if (timeRevision == 0L) "-" else
            timeRevision.formatDate().replace(".", "").lowercase(Locale.getDefault())
    /**
     * Lowercasing covers the whole result, revisionHour included.
     */
    val revisionDateHour: String
        get() = if (timeRevision == 0L) "-" else
            (timeRevision.formatDate().replace(".", "") + " - " + revisionHour).lowercase(Locale.getDefault())

    /**
     * Reads mirror writeToParcel field by field. A null string comes back as "" here, so a null
     * convocatory returns as an empty string. isLast is not in the parcel and comes back false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
    )

    /**
     * Each Boolean is written as one byte, 1 or 0, and any nonzero byte reads back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(courseType)
            writeFloat(credits)
            writeString(course)
            writeString(qualification)
            writeString(qualificationCode)
            writeByte(if (presentedExam) 1 else 0)
            writeByte(if (approved) 1 else 0)
            writeLong(time)
            writeLong(timeRevision)
            writeString(convocatory)
            writeInt(convocatoryNum)
            writeFloat(mark)
            writeByte(if (provisional) 1 else 0)
            writeString(revisionPlace)
            writeString(revisionHour)
            writeString(academicYear)
            writeInt(academicYearNum)
            writeInt(semester)
            writeLong(courseId)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Qualification> {
        override fun createFromParcel(parcel: Parcel): Qualification {
            return Qualification(parcel)
        }

        override fun newArray(size: Int): Array<Qualification?> {
            return arrayOfNulls(size)
        }
    }
}
