/*
 * Holds three flags for logging in to a lock: card reading inhibition, silent mode and log
 * suppression. They are set through the nested Builder, whose setters return the Builder so calls
 * can be chained before build.
 */
package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * Options of the login to a lock.
 */
public interface ArgoDeviceLoginOptions {

    boolean isInhibitCardReadingEnabled();

    boolean isSilentModeEnabled();

    boolean isSuppressLogEnabled();

    interface Builder {

        ArgoDeviceLoginOptions build();

        Builder setInhibitCardReadingEnabled(boolean inhibitCardReadingEnabled);

        Builder setSilentModeEnabled(boolean silentModeEnabled);

        Builder setSuppressLogEnabled(boolean suppressLog);

    }

}
