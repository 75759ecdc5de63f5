/*
 * Lets Room store a list of Qualification as a single JSON text column and rebuild it on read,
 * passing null straight through either way.
 */
package org.dratalia.mobile.samov.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.dratalia.mobile.samov.data.models.Qualification

class QualificationConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): List<Qualification>? {
            return if (value != null) {
                // Gson takes the element type from this TypeToken; with a bare List class the
                // items would come back as maps, not Qualification.
                val listType = object : TypeToken<List<Qualification>>() {

                }.type
                Gson().fromJson<List<Qualification>>(value, listType)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun toString(nodes: List<Qualification>?): String? {
            // An empty list is written as a JSON array with no items, not null, so it reads back
            // as an empty list.
            return if (nodes != null) {
                val gson = GsonBuilder().create()
                gson.toJson(nodes)
            } else {
                null
            }
        }
    }
}
