package com.valmerel.droid.argo.sdk.api.scan;

/**
 * Recognized scanning error codes
 */
public enum ArgoScanFailureCode {
    /**
     * Bluetooth adapter resource required for scanning is disabled
     */
    BT_DISABLED(1),
    /**
     * Scanning prohibited by the system
     */
    NOT_PERMITTED(2),
    /**
     * System requested less frequent scanning procedures
     */
    EXCESSIVE_SCANNING(4),
    /**
     * Internal generic error
     */
    INTERNAL_ERROR(99)
    ;

    /**
     * Values are sparse (1, 2, 4, 99) and appear in scan exception messages; rely on each
     * constant's value, not its ordinal.
     */
    private final int value;

    ArgoScanFailureCode(int value) {
        this.value = value;
    }

    /**
     * Retrieves value associated to failure.
     *
     * @return Failure value
     */
    public int getValue() {
        return value;
    }
}
