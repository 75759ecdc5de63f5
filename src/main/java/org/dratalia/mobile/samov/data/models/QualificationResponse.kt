/*
 * Maps a JSON response, through Gson serialized names, to a single Room row that holds a degree
 * list, a student, an error code and its message.
 */
package org.dratalia.mobile.samov.data.models

import androidx.room.Entity
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import org.dratalia.mobile.samov.data.db.DegreeConverter
import org.dratalia.mobile.samov.data.db.StudentConverter

@Entity(primaryKeys = ["id"])
data class QualificationResponse (

    @SerializedName("listaResultados")
    @TypeConverters(DegreeConverter::class)
    var results: List<Degree>?,

    @SerializedName("alumno")
    @TypeConverters(StudentConverter::class)
    var student: Student?,

    @SerializedName("error")
    var error: Int,

    @SerializedName("msgError")
    var msgError: String?,

    var id : Int = 0
)
