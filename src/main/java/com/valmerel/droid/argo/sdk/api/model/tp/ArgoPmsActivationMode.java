package com.valmerel.droid.argo.sdk.api.model.tp;

/**
 * How a passage mode schedule switches passage mode on.
 */
public enum ArgoPmsActivationMode {
    MANUAL,
    AUTO,
    FIRST_PERSON_IN
}
