package com.valmerel.droid.argo.sdk.api.model.vfu;

/**
 * Time unit of a validity-from-use period.
 */
public enum ArgoVfuTimeUnit {
    SECONDS,
    MINUTES,
    HOURS,
    DAYS
}
