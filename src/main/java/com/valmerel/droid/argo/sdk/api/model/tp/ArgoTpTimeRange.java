/*
 * Describes a daily time window of a time profile: a start and an end time, each readable as hour
 * and minute or as one encoded int value, plus an enabled flag and per-weekday flags. The Builder
 * sets each time from hours and minutes or from an encoded value, or to its extreme through
 * setStartTimeMin and setEndTimeMax. It enables weekdays one at a time or all at once.
 */
package com.valmerel.droid.argo.sdk.api.model.tp;

/**
 * A daily time range of a time profile, on chosen weekdays.
 */
public interface ArgoTpTimeRange {

    int getEndTimeHour();

    int getEndTimeMinute();

    int getEndTimeValue();

    int getStartTimeHour();

    int getStartTimeMinute();

    int getStartTimeValue();

    boolean isEnabled();

    boolean isWeekdayEnabled(ArgoTpWeekday weekday) throws IllegalArgumentException;

    interface Builder {

        ArgoTpTimeRange build();

        Builder setAllWeekdaysEnabled(boolean enabled);

        Builder setEnabled(boolean enabled);

        Builder setEndTime(int hours, int minutes) throws IllegalArgumentException;

        Builder setEndTimeMax();

        Builder setEndTimeValue(int time) throws IllegalArgumentException;

        Builder setStartTime(int hours, int minutes) throws IllegalArgumentException;

        Builder setStartTimeMin();

        Builder setStartTimeValue(int time) throws IllegalArgumentException;

        Builder setWeekdayEnabled(ArgoTpWeekday weekday, boolean enabled) throws IllegalArgumentException;

    }

}
