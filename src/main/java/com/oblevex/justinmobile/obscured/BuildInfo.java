/*
 * Compile-time constants for the SDK package name and the release build type, with strict mode and
 * logging both off.
 */
package com.oblevex.justinmobile.obscured;

public final class BuildInfo {

    public static final String sdkPackage = "com.oblevex.justinmobile.sdk";
    public static final boolean strictMode = false;
    public static final boolean logEnabled = false;
    public static final String buildType = "release";
}
