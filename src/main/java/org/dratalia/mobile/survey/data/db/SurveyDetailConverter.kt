/*
 * Converts one SurveyDetail to and from JSON text for Room, with null passing through both ways.
 */
package org.dratalia.mobile.survey.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.dratalia.mobile.survey.data.model.SurveyDetail

open class SurveyDetailConverter {
    @TypeConverter
    fun fromString(value: String?): SurveyDetail? {
        return if (value != null)
            // SurveyDetail() is built only to read its class, so SurveyDetail needs a no-argument
            // constructor.
            Gson().fromJson(value, SurveyDetail()::class.java)
        else
            null
    }

    @TypeConverter
    fun toString(item: SurveyDetail?): String? {
        return if (item != null) Gson().toJson(item) else null
    }
}
