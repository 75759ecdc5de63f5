/*
 * Wraps a count of seconds in a long that is checked by ArgUtils.assertUInt32 on construction. It
 * converts to and from Date through the DateTimeUtils seconds helpers, prints as the bare number,
 * and orders instances by that number.
 */
package com.valmerel.io.gwcfg.core.model.system;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.DateTimeUtils;

import java.util.Date;

/**
 * Timestamp (unix)
 */
public class GwCfgTimestamp extends AbstractSimplePojo implements Comparable<GwCfgTimestamp> {

    private final long value;

    public GwCfgTimestamp(final long value) throws IllegalArgumentException {

        ArgUtils.assertUInt32(value);
        this.value = value;
    }

    public static GwCfgTimestamp fromDate(final Date date) throws IllegalArgumentException {

        // The seconds value goes through the public constructor, so a Date whose seconds fail
        // assertUInt32 makes fromDate throw instead of returning.
        final long dateTimestampSeconds = DateTimeUtils.getDateTimestampSeconds(date);
        return new GwCfgTimestamp(dateTimestampSeconds);
    }

    public long getValue() {
        return value;
    }

    public Date toDate() {
        return DateTimeUtils.timestampSecondsToDate(value);
    }

    @Override
    public String toString() {
        return Long.toString(this.value);
    }

    @Override
    public int compareTo(final GwCfgTimestamp o) {

        // A null argument sorts below every instance: compareTo(null) returns 1.
        if (o == null) {
            return 1;
        } else {
            // Long.compare gives the sign directly, so large values cannot overflow the way a
            // subtraction cast to int could.
            return Long.compare(this.value, o.value);
        }
    }
}
