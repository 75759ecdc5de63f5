package org.dratalia.mobile.survey.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.dratalia.mobile.survey.data.model.ScaleMap

/**
 * Stores a String-to-ScaleMap map as one JSON text column.
 */
class ScaleMapConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): Map<String, ScaleMap> {
            // The TypeToken makes Gson build ScaleMap values. The text "null", written for a reply
            // without scales, reads back as an empty map.
            val mapType = object : TypeToken<Map<String, ScaleMap>>() {}.type
            return Gson().fromJson(value, mapType) ?: emptyMap()
        }

        @TypeConverter
        @JvmStatic
        fun fromStringMap(map: Map<String, ScaleMap>?): String {
            // A null map is written as the text "null".
            return Gson().toJson(map)
        }
    }
}
