/*
 * Stores one Responses value as JSON text and reads it back, passing null through; Room creates
 * this converter as an instance.
 */
package org.dratalia.mobile.survey.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.dratalia.mobile.survey.data.model.Responses

open class ResponsesConditionalConverter {
    @TypeConverter
    fun fromString(value: String?): Responses? {
        return if (value != null)
            // Responses() here needs every constructor parameter to have a default.
            Gson().fromJson(value, Responses()::class.java)
        else
            null
    }

    @TypeConverter
    fun toString(item: Responses?): String? {
        return if (item != null) Gson().toJson(item) else null
    }
}
