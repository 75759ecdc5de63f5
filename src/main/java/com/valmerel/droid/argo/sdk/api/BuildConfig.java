package com.valmerel.droid.argo.sdk.api;

/**
 * Build constants of the SDK API library.
 *
 * <p>Only supposed to be used as a 'constants carrier' (all the defined values are <i>'static final'</i>).</p>
 */
@SuppressWarnings("WeakerAccess")
public final class BuildConfig {

    /**
     * The common package name of the library.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.valmerel.droid.argo.sdk.api";

    /**
     * Synthetic flag used to verify if the application has been built with debuggable capabilities
     */
    public static final boolean DEBUG = false;

    /**
     * The qualification of the current build, ie 'debug' or 'release'
     */
    public static final String BUILD_TYPE = "release";
}
