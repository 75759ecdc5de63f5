package it.evverel.modules.jagosdk.service.rest.util;

/**
 * Enum representing the different vendors of smart locks
 */
public enum SmartLockVendor {
    /**
     * Constant names are the text values, so renaming breaks matching.
     */
    ISEO, ISEO_ARGO, ISEO_VEGA
}
