package com.valmerel.droid.argo.sdk.api.model.tp;

/**
 * Days of the week of a time profile.
 */
public enum ArgoTpWeekday {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
