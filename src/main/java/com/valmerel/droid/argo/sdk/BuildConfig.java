package com.valmerel.droid.argo.sdk;

/**
 * Build constants of the SDK library.
 *
 * Only supposed to be used as a 'constants carrier' (all the defined values are <i>'static final'</i>).
 */
@SuppressWarnings("WeakerAccess")
public final class BuildConfig {

    /**
     * The package name of the SDK library
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.valmerel.droid.argo.sdk";

    /**
     * Synthetic flag used to verify if the application has been built with debuggable capabilities
     */
    public static final boolean DEBUG = false;

    /**
     * The qualification of the current build, ie 'debug' or 'release'
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The SDK banner version (3-fields semantic versioning).
     */
    public static final String ARGOSDK_VERSION_NAME = "3.0.5";

    /**
     * The SDK version code, which is more foolproof for version comparison purposes than ARGOSDK_VERSION_NAME, that
     * is <i>human-friendly</i> instead.
     */
    public static final int ARGOSDK_VERSION_CODE = 300051;

    /**
     * Unix timestamp (in milliseconds) of the SDK build time.
     */
    public static final long ARGOSDK_BUILD_TS = 1662728921562L;
}
