/*
 * Room converter that stores a List<Survey> as JSON text in one column and rebuilds it on read; a
 * null list becomes a null column.
 */
package org.dratalia.mobile.survey.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.dratalia.mobile.survey.data.model.Survey

open class SurveyConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): List<Survey>? {
            // The TypeToken keeps the generic List<Survey> type at runtime for Gson.
            return if (value != null) Gson().fromJson(value, object : TypeToken<List<Survey>>() {}.type) else null
        }

        @TypeConverter
        @JvmStatic
        fun toString(nodes: List<Survey>?): String? {
            return if (nodes != null) GsonBuilder().create().toJson(nodes) else null
        }
    }
}
