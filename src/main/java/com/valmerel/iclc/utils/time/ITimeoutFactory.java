package com.valmerel.iclc.utils.time;

/**
 * Creates timeouts that start counting when created.
 */
public interface ITimeoutFactory {

    ITimeout create(long timeoutPeriodMs) throws IllegalArgumentException;

}
