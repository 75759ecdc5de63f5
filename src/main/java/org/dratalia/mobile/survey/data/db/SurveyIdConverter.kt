/*
 * Turns the survey id map into JSON text for Room columns and query parameters and reads it back;
 * the two methods share a name and differ only in parameter type.
 */
package org.dratalia.mobile.survey.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SurveyIdConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): Map<String, Long> {
            val mapType = object : TypeToken<Map<String, Long>>() {}.type
            return Gson().fromJson(value, mapType)
        }

        @TypeConverter
        @JvmStatic
        fun fromString(map: Map<String, Long>?): String {
            return Gson().toJson(map)
        }
    }
}
