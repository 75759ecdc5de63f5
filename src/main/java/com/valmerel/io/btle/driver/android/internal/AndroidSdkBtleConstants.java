/*
 * Collects Android API level thresholds for Bluetooth LE features and for named Android releases,
 * plus one fixed MAC address string, as static constants. The private constructor keeps the class
 * from being instantiated, so it is only a holder of shared values.
 */
package com.valmerel.io.btle.driver.android.internal;

public final class AndroidSdkBtleConstants {

    // -----------------------------------------------------------------------------------------------------------------
    // Values
    // -----------------------------------------------------------------------------------------------------------------

    public static final int SDK_MIN_BT_LE = android.os.Build.VERSION_CODES.KITKAT;//19;
    /**
     * Same API level as ANDROID_8_SDK_VERSION below; the feature-named and release-named groups
     * overlap on purpose so callers can use whichever reads better.
     */
    public static final int SDK_MIN_BT_LE_5 = android.os.Build.VERSION_CODES.O;//26;
    /**
     * Scanner and advertiser share one threshold, also equal to ANDROID_5_SDK_VERSION.
     */
    public static final int SDK_MIN_BT_LE_SCANNER = android.os.Build.VERSION_CODES.LOLLIPOP;//21;
    public static final int SDK_MIN_BT_LE_ADVERTISER = android.os.Build.VERSION_CODES.LOLLIPOP;//21;

    /**
     * Shared colon-separated MAC string constant, kept here so every comparison uses one literal.
     */
    public static final String DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00";

    /**
     * Each value comes from a Build.VERSION_CODES constant, so it is a compile-time int compared
     * against the running SDK level.
     */
    public static final int ANDROID_12_SDK_VERSION = android.os.Build.VERSION_CODES.S;//31;
    public static final int ANDROID_11_SDK_VERSION = android.os.Build.VERSION_CODES.R;//30;
    public static final int ANDROID_10_SDK_VERSION = android.os.Build.VERSION_CODES.Q;//29;
    public static final int ANDROID_9_SDK_VERSION = android.os.Build.VERSION_CODES.P;//28;
    public static final int ANDROID_8_SDK_VERSION = android.os.Build.VERSION_CODES.O;//26;
    public static final int ANDROID_5_SDK_VERSION = android.os.Build.VERSION_CODES.LOLLIPOP;//21;
    public static final int ANDROID_4_4_SDK_VERSION = android.os.Build.VERSION_CODES.KITKAT;//19;

    // -----------------------------------------------------------------------------------------------------------------
    // Methods - Abstraction support
    // -----------------------------------------------------------------------------------------------------------------

    private AndroidSdkBtleConstants() {
    }
}
