/*
 * Room type converters that store a Date as its epoch-millisecond Long and rebuild it, passing
 * null through unchanged in both directions.
 */
package com.valmerel.v364droidsdk.core.keychain.codec;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
