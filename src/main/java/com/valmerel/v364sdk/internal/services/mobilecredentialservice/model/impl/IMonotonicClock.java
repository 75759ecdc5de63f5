package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl;

/**
 * Represent a monotonic clock.
 */
public interface IMonotonicClock {

    /**
     * {@link Long} Reference to the current monotonic time (in seconds).
     *
     * @return seconds
     */
    long getCurrentSecTime();
}
