/*
 * Room type converter that turns a Date into epoch milliseconds and back. A null value stays null
 * in both directions.
 */
package es.seldatro.android.saltolock.data.db.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
