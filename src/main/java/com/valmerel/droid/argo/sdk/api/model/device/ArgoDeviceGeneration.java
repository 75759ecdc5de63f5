/*
 * Lists device generations; the helpers treat both null and UNKNOWN as invalid.
 */
package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * The device generation
 */
public enum ArgoDeviceGeneration {
    GEN_1,
    GEN_2,
    UNKNOWN,
    ;

    public static boolean isValid(final ArgoDeviceGeneration generation) {
        return ((generation != null) && !UNKNOWN.equals(generation));
    }

    public static ArgoDeviceGeneration[] validValues() {
        // Builds a new array on each call, holding exactly the values isValid accepts.
        return new ArgoDeviceGeneration[] { GEN_1, GEN_2 };
    }

}
