/*
 * Wraps an unsigned 32-bit count of seconds as an immutable, ordered value and converts it to and
 * from java.util.Date through DateTimeUtils; MIN and MAX mark the two ends of the allowed range.
 */
package com.valmerel.io.simplybt.core.model;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.DateTimeUtils;

import java.util.Date;

public class SbtTimestamp extends AbstractSimplePojo implements Comparable<SbtTimestamp>
{
    // region CONSTANTS
    public static final SbtTimestamp MIN = new SbtTimestamp(0);
    /**
     * 0xFFFFFFFFL equals 4294967295, the largest unsigned 32-bit value; the L suffix keeps it a
     * positive long rather than the int -1.
     */
    public static final SbtTimestamp MAX = new SbtTimestamp(0xFFFFFFFFL);
    // endregion

    // region COMPARABLE
    @Override
    public int compareTo(SbtTimestamp o) {
        // A null argument ranks below every timestamp.
        if (o == null) return 1;
        return Long.compare(this.value, o.value);
    }
    // endregion

    // region VALUE
    private final long value;

    public SbtTimestamp(long value) throws IllegalArgumentException {
        ArgUtils.assertUInt32(value); this.value = value;
    }

    public long getValue() {
        return value;
    }
    // endregion

    // region FACTORIES
    public static SbtTimestamp fromDate (Date date) throws IllegalArgumentException {
        // A date whose seconds fall outside 0 to 4294967295 is rejected by the constructor's range
        // check.
        long secs = DateTimeUtils.getDateTimestampSeconds(date);
        return new SbtTimestamp(secs);
    }
    // endregion

    // region CONVERSIONS
    public Date toDate () {
        return DateTimeUtils.timestampSecondsToDate(value);
    }
    // endregion

    // region TO STRING
    @Override public String toString() {
        return Long.toString(value);
    }
    // endregion
}
