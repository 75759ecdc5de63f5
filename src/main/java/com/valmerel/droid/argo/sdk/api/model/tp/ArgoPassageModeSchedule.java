/*
 * Describes when passage mode switches on and off: an activation mode and a deactivation mode, a
 * time for each, the enabled weekdays and an overall enabled flag. Each time can be read as hour
 * and minute or as a single encoded int value. The Builder accepts either form, and its setters
 * declare IllegalArgumentException for values they reject; build returns the schedule.
 */
package com.valmerel.droid.argo.sdk.api.model.tp;

/**
 * A schedule that switches passage mode on and off.
 */
public interface ArgoPassageModeSchedule {

    ArgoPmsActivationMode getActivationMode();

    int getActivationTimeHour();

    int getActivationTimeMinute();

    int getActivationTimeValue();

    ArgoPmsDeactivationMode getDeactivationMode();

    int getDeactivationTimeHour();

    int getDeactivationTimeMinute();

    int getDeactivationTimeValue();

    boolean isEnabled();

    boolean isWeekdayEnabled(ArgoTpWeekday weekday) throws IllegalArgumentException;

    interface Builder {

        ArgoPassageModeSchedule build();

        Builder setActivationMode(ArgoPmsActivationMode activationMode) throws IllegalArgumentException;

        Builder setActivationTime(int hour, int minute) throws IllegalArgumentException;

        Builder setActivationTime(int encodedTime) throws IllegalArgumentException;

        /**
         * Sets every weekday at once, whereas setWeekdayEnabled changes a single day.
         */
        Builder setAllWeekdaysEnabled(boolean enabled);

        Builder setDeactivationMode(ArgoPmsDeactivationMode deactivationMode) throws IllegalArgumentException;

        Builder setDeactivationTime(int hour, int minute) throws IllegalArgumentException;

        Builder setDeactivationTime(int encodedTime) throws IllegalArgumentException;

        Builder setEnabled(boolean enabled);

        Builder setWeekdayEnabled(ArgoTpWeekday weekday, boolean enabled) throws IllegalArgumentException;

    }

}
