package com.valmerel.iclc.utils.time;

/**
 * Source of a millisecond clock reading.
 */
public interface ITimestampProvider {

    long getMs();

}
