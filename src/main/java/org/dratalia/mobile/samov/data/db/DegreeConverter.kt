/*
 * Turns a list of Degree into JSON text with Gson so Room can keep it in one column, and back
 * again; null maps to null in both directions.
 */
package org.dratalia.mobile.samov.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.dratalia.mobile.samov.data.models.Degree

class DegreeConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): List<Degree>? {
            return if (value != null) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Degree objects rather than plain maps.
                val listType = object : TypeToken<List<Degree>>() {

                }.type
                Gson().fromJson<List<Degree>>(value, listType)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun toString(nodes: List<Degree>?): String? {
            return if (nodes != null) {
                val gson = GsonBuilder().create()
                gson.toJson(nodes)
            } else {
                null
            }
        }
    }
}
