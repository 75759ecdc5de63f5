/*
 * Unit ratios for converting between nanoseconds, milliseconds, seconds, minutes, hours, days and
 * weeks.
 */
package com.valmerel.iclc.utils.time;

public final class DateTimeConstants {

    public static final int ONE_MS_NANOS = (1000 * 1000);
    public static final int ONE_SECOND_MS = 1000;
    public static final int ONE_MINUTE_SECONDS = 60;
    public static final int ONE_HOUR_MINUTES = 60;
    public static final int ONE_DAY_HOURS = 24;
    public static final int ONE_WEEK_DAYS = 7;

    private DateTimeConstants() {
    }

}
