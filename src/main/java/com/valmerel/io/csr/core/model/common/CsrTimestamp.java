/*
 * Unsigned 32-bit count of seconds held as a comparable value, convertible to and from
 * java.util.Date and to milliseconds. hasSpecialValue flags the lowest and highest values, 0 and
 * 0xffffffff. fromSecondsValueSafe clamps out-of-range input onto those two values instead of
 * throwing.
 */
package com.valmerel.io.csr.core.model.common;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.DateTimeUtils;

import java.util.Date;

public class CsrTimestamp extends AbstractSimplePojo implements Comparable<CsrTimestamp> {

	public static final long VALUE_SPECIAL_TS_1 = 0;
	public static final long VALUE_SPECIAL_TS_2 = 0xffffffffL;

	public static final CsrTimestamp SPECIAL_TS_1 = new CsrTimestamp(VALUE_SPECIAL_TS_1);
	public static final CsrTimestamp SPECIAL_TS_2 = new CsrTimestamp(VALUE_SPECIAL_TS_2);

	private final long value;

	public CsrTimestamp(long pValue) throws IllegalArgumentException {
		
		super();
		
		// Values outside the unsigned 32-bit range are rejected here. fromDate relies on this same
		// check, so it throws rather than clamps.
		ArgUtils.assertUInt32(pValue);
		this.value = pValue;
		
	}

	/**
	 * Clamps the input: -5 yields SPECIAL_TS_1 and 0x100000000 yields SPECIAL_TS_2, while 1000
	 * gives a new instance with value 1000.
	 */
	public static CsrTimestamp fromSecondsValueSafe(long pValue) {
		if (pValue < VALUE_SPECIAL_TS_1) {
			return SPECIAL_TS_1;
		} else if (pValue > VALUE_SPECIAL_TS_2) {
			return SPECIAL_TS_2;
		} else {
			return new CsrTimestamp(pValue);
		}
	}

	public static CsrTimestamp fromDate(Date date) throws IllegalArgumentException {
		long value = DateTimeUtils.getDateTimestampSeconds(date);
		return new CsrTimestamp(value);
	}

	public Date toDate() {
		return DateTimeUtils.timestampSecondsToDate(value);
	}

	@Override
	public String toString() {
		return Long.toString(this.value);
	}

	public long getValue() {
		return this.value;
	}

	public long toMillis() {
		// The multiplication is done in long, so even 0xffffffff gives 4294967295000 without
		// overflow.
		return value * 1000L;
	}

	public boolean hasSpecialValue() {
		return value == VALUE_SPECIAL_TS_1 || value == VALUE_SPECIAL_TS_2;
	}

	@Override
	public int compareTo(CsrTimestamp o) {
		if (o == null) 
			return 1;
		return Long.compare(this.value, o.value);
	}

}
