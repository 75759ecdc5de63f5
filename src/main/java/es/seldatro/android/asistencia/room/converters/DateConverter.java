/*
 * Room type converters that store a Date as its epoch-millisecond Long and rebuild it, passing
 * null through unchanged in both directions.
 */
package es.seldatro.android.asistencia.room.converters;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Guarda las fechas como milisegundos desde la época.
 */
public class DateConverter {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
