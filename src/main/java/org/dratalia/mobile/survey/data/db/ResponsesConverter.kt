/*
 * Converts a List<Responses> to JSON text for one Room column and back, mapping null to null.
 */
package org.dratalia.mobile.survey.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.dratalia.mobile.survey.data.model.Responses

open class ResponsesConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): List<Responses>? {
            // The TypeToken carries List<Responses>, so each element comes back as Responses; the
            // JSON text null also yields null.
            return if (value != null) Gson().fromJson(value, object : TypeToken<List<Responses>>() {}.type) else null
        }

        @TypeConverter
        @JvmStatic
        fun toString(nodes: List<Responses>?): String? {
            return if (nodes != null) GsonBuilder().create().toJson(nodes) else null
        }
    }
}
