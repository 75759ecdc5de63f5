/*
 * Represents a time of day as minutes since midnight, and hour and minute come back by division
 * and remainder. For example, fromTime(7, 30) stores 450, which gives getHour 7 and getMinute 30.
 */
package com.valmerel.io.simplybt.core.model.tp;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Calendar;
import java.util.Date;

public class SbtTpTime extends AbstractSimplePojo implements Comparable<SbtTpTime> {
	public static final int      VALUE_MAX       = 0x0fff;
	public static final int      VALUE_MIN       = 0x00;
	/**
	 * This is 1439, the last minute of a day. Larger values up to VALUE_MAX still pass the
	 * constructor, but isValid reports false for them, as for fromTime(24, 0), which stores 1440.
	 */
	public static final int      VALUE_VALID_MAX = 23*60 + 59;
	public static final SbtTpTime VALID_MAX      = new SbtTpTime(VALUE_VALID_MAX);
	public static final SbtTpTime VALID_MIN      = new SbtTpTime(VALUE_MIN);

	@Override
	public int compareTo(final SbtTpTime pRhs) {
		// A null argument compares as smaller, so non-null times sort after null.
		if ((pRhs == null)) {
			return +1;
		}

		return Integer.compare(value, pRhs.value);
	}
	private final int value;

	public SbtTpTime(final int pValue) throws IllegalArgumentException {
		ArgUtils.assertInRange(pValue, VALUE_MIN, VALUE_MAX);
		value = pValue;
	}

	public static SbtTpTime fromDate(final Date pDate) throws IllegalArgumentException {
		ArgUtils.assertNotNull(pDate);

		// Calendar.getInstance uses the default time zone, and the seconds of pDate are dropped.
		final Calendar tmp = Calendar.getInstance();
		tmp.setTime(pDate);
		return fromTime(tmp.get(Calendar.HOUR_OF_DAY), tmp.get(Calendar.MINUTE));
	}

	/**
	 * Hour and minute are not checked on their own: fromTime(1, 75) stores 135 and reads back as
	 * 2:15.
	 */
	public static SbtTpTime fromTime(final int pHour, final int pMinute) throws IllegalArgumentException {
		return new SbtTpTime(pHour*60 + pMinute);
	}

	public int getHour() {
		return value/60;
	}

	public int getMinute() {
		return value%60;
	}

	public int getValue() {
		return value;
	}

	public boolean isValid() {
		return value <= VALUE_VALID_MAX;
	}

	@Override
	public String toString() {
		return Integer.toString(value);
	}
}
