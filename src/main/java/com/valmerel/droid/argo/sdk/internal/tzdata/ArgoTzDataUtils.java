/*
 * Static helper that returns the ID of the JVM default TimeZone, such as "Europe/Rome". The
 * private constructor stops instantiation.
 */
package com.valmerel.droid.argo.sdk.internal.tzdata;

import java.util.TimeZone;

@SuppressWarnings({"squid:S1192", "unused"})
public final class ArgoTzDataUtils {

    private ArgoTzDataUtils() { }

    public static String getDeviceTimezoneID() {
        final TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }
}
