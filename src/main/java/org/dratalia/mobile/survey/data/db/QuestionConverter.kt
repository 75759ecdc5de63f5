/*
 * Room type converter that stores a List<Question> as one JSON text column and reads it back; null
 * stays null in both directions.
 */
package org.dratalia.mobile.survey.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.dratalia.mobile.survey.data.model.Question

open class QuestionConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): List<Question>? {
            // The anonymous TypeToken keeps the element type, so Gson builds Question objects
            // rather than generic maps.
            return if (value != null) Gson().fromJson(value, object : TypeToken<List<Question>>() {}.type) else null
        }

        @TypeConverter
        @JvmStatic
        fun toString(nodes: List<Question>?): String? {
            return if (nodes != null) GsonBuilder().create().toJson(nodes) else null
        }
    }
}
