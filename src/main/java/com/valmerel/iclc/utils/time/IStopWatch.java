/*
 * Contract for a stopwatch with ready, running, suspended and stopped states. Calls made in the
 * wrong state throw IllegalStateException.
 */
package com.valmerel.iclc.utils.time;

public interface IStopWatch {

    long getElapsedMs() throws IllegalStateException;


    boolean isReady();

    boolean isRunning();

    boolean isSuspended();


    void reset();

    void resetAndStart();

    void resume() throws IllegalStateException;

    void start() throws IllegalStateException;

    void startSuspended() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void suspend() throws IllegalStateException;

}
