/*
 * Stores a single Student as JSON text for Room and rebuilds it with Gson; null input gives null
 * output.
 */
package org.dratalia.mobile.samov.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.dratalia.mobile.samov.data.models.Student

open class StudentConverter {

    @TypeConverter
    fun fromString(value: String?): Student? {
        value?.let {
            val gson = Gson()
            // Student() builds a throwaway instance only to get its class, so Student must have a
            // no-argument constructor.
            return gson.fromJson(value, Student()::class.java)
        } ?: run {
            return null
        }
    }

    @TypeConverter
    fun toString(item: Student?): String? {
        item?.let {
            val gson = Gson()
            return gson.toJson(item)
        } ?: run {
            return null
        }
    }
}
