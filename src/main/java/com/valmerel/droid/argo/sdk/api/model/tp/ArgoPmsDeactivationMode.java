package com.valmerel.droid.argo.sdk.api.model.tp;

/**
 * How a passage mode schedule switches passage mode off.
 */
public enum ArgoPmsDeactivationMode {
    MANUAL,
    AUTO,
    FIRST_PERSON_IN
}
