/*
 * Static time helpers: factories that wire stopwatches and timeouts to a timestamp provider, a
 * formatter that splits a millisecond duration into hours, minutes, seconds and milliseconds, and
 * conversions between Date, wall-clock milliseconds and seconds. Stopwatches and timeouts are
 * built on the System.nanoTime provider, so wall-clock changes do not shift their measurements.
 * The Unix provider follows System.currentTimeMillis instead.
 */
package com.valmerel.iclc.utils.time;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.DecStringUtils;

import java.util.Date;

public final class DateTimeUtils {

    /**
     * Describes the output of durationMsToTimeString, with the last field being three digits of
     * milliseconds.
     */
    public static final String DURATION_MS_2_TIME_FORMAT_INFO = "HH:mm:ss.sss";

    private static final int DURATION_HOUR_CHARS = 2;
    private static final int DURATION_MINUTE_CHARS = 2;
    private static final int DURATION_SECOND_CHARS = 2;
    private static final int DURATION_MS_CHARS = 3;
    private static final char DURATION_TIME_SEPARATOR = ':';
    private static final char DURATION_MS_SEPARATOR = '.';

    private DateTimeUtils() {
    }

    /**
     * Each call builds a stopwatch on its own fresh nanoTime-based provider.
     */
    public static IStopWatch createDefaultStopWatch() {
        ITimestampProvider tsProvider = createHighResTimestampProvider();

        return new DefaultStopWatch(tsProvider);
    }

    public static ITimeoutFactory createDefaultTimeoutFactory() {
        ITimestampProvider tsProvider = createHighResTimestampProvider();

        return new DefaultTimeoutFactory(tsProvider);
    }

    /**
     * Returns the wall-clock provider, not the high-resolution one the stopwatch and timeout
     * factories use.
     */
    @Deprecated
    public static ITimestampProvider createDefaultTimestampProvider() {
        return createUnixTimestampProvider();
    }

    public static ITimestampProvider createHighResTimestampProvider() {
        return new DefaultSysTickerTimestampProvider();
    }

    public static ITimestampProvider createUnixTimestampProvider() {
        return new DefaultUnixTimestampProvider();
    }

    /**
     * Peels off each unit with modulo and then divides what is left by that unit's size. For
     * example, 3723004 ms gives 4 ms and then 3723 s, 3 s and then 62 min, 2 min and then 1 h.
     * Hours are never wrapped at a day, so long durations give hour values above 23.
     */
    public static String durationMsToTimeString(long msDuration) throws IllegalArgumentException {
        // Negative durations are rejected with IllegalArgumentException before any arithmetic.
        ArgUtils.assertUInt(msDuration);

        long remMsDuration = (msDuration);

        long durationMs = (remMsDuration % DateTimeConstants.ONE_SECOND_MS);
        // Subtracting the remainder first leaves an exact multiple, so the following division
        // loses nothing.
        remMsDuration -= durationMs;
        remMsDuration /= DateTimeConstants.ONE_SECOND_MS;

        long durationSeconds = (remMsDuration % DateTimeConstants.ONE_MINUTE_SECONDS);
        remMsDuration -= durationSeconds;
        remMsDuration /= DateTimeConstants.ONE_MINUTE_SECONDS;

        long durationMinutes = (remMsDuration % DateTimeConstants.ONE_HOUR_MINUTES);
        remMsDuration -= durationMinutes;
        remMsDuration /= DateTimeConstants.ONE_HOUR_MINUTES;

        // Whatever remains after the minute step is the full hour count, with no upper bound.
        long durationHours = (remMsDuration);

        StringBuilder sb = new StringBuilder();

        sb.append(DecStringUtils.uintToString(durationHours, DURATION_HOUR_CHARS));
        sb.append(DURATION_TIME_SEPARATOR);
        sb.append(DecStringUtils.uintToString(durationMinutes, DURATION_MINUTE_CHARS));
        sb.append(DURATION_TIME_SEPARATOR);
        sb.append(DecStringUtils.uintToString(durationSeconds, DURATION_SECOND_CHARS));

        sb.append(DURATION_MS_SEPARATOR);
        sb.append(DecStringUtils.uintToString(durationMs, DURATION_MS_CHARS));

        return sb.toString();
    }


    public static long getCurrentTimestampMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimestampSeconds() {
        // Integer division drops the sub-second part.
        return (System.currentTimeMillis() / DateTimeConstants.ONE_SECOND_MS);
    }

    public static long getDateTimestampMillis(Date date) throws IllegalArgumentException {
        ArgUtils.assertNotNull(date);

        return date.getTime();
    }

    public static long getDateTimestampSeconds(Date date) throws IllegalArgumentException {
        ArgUtils.assertNotNull(date);

        return (date.getTime() / DateTimeConstants.ONE_SECOND_MS);
    }

    public static Date timestampSecondsToDate(long timestampSeconds) {
        // Restores a Date with zero milliseconds, so it is the inverse of getDateTimestampSeconds
        // only up to whole seconds.
        return new Date(timestampSeconds * DateTimeConstants.ONE_SECOND_MS);
    }

}
