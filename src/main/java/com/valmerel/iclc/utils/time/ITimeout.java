/*
 * An expirable time period that can be restarted through reset.
 */
package com.valmerel.iclc.utils.time;

public interface ITimeout {

    long getPeriodMs();


    boolean isExpired();

    void reset();

}
