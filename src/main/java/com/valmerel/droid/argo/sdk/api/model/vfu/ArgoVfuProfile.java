package com.valmerel.droid.argo.sdk.api.model.vfu;

/**
 * A validity-from-use profile: how long a credential stays valid after its first use.
 */
public interface ArgoVfuProfile {

    ArgoVfuTimeUnit getValidityTimeUnit();

    int getValidityValue();

    boolean isEnabled();

    interface Builder {

        boolean isValidityValueValid(int value);

        Builder setEnabled(boolean enabled);

        Builder setValidityTimeUnit(ArgoVfuTimeUnit validityTimeUnit) throws IllegalArgumentException;

        Builder setValidityValue(int value) throws IllegalArgumentException;

        ArgoVfuProfile build();

    }

}
