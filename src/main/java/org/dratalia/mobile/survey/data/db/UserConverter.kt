/*
 * Stores one User as JSON text for Room and rebuilds it on read, leaving null as null.
 */
package org.dratalia.mobile.survey.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.dratalia.mobile.survey.data.model.User

open class UserConverter {
    @TypeConverter
    fun fromString(value: String?): User? {
        return if (value != null)
            // User() needs a no-argument constructor; it exists here only to supply the class.
            Gson().fromJson(value, User()::class.java)
        else
            null
    }

    @TypeConverter
    fun toString(item: User?): String? {
        return if (item != null) Gson().toJson(item) else null
    }
}
