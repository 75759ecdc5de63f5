/*
 * Declares log notification registration for a connected lock, with each operation in a plain form
 * and an Async form that returns a Future of the same result. register, unregister,
 * checkRegistration and clearQueue declare IllegalStateException besides the I/O errors.
 * clearRegistrations, readRegistrations and dequeueEntriesBlock do not declare it. isSupported
 * returns a boolean and declares no device I/O error.
 */
package com.valmerel.droid.argo.sdk.api.device;

import android.util.Pair;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import java.util.concurrent.Future;

/**
 * Registers for and reads the log notifications of a connected lock.
 */
public interface ArgoDeviceLogNotif {

    int checkRegistration() throws ArgoDeviceIoException, IllegalStateException, InterruptedException;

    Future<Integer> checkRegistrationAsync() throws IllegalStateException;

    void clearQueue() throws ArgoDeviceIoException, IllegalStateException, InterruptedException;

    Future<Void> clearQueueAsync() throws IllegalStateException;

    boolean clearRegistrations() throws ArgoDeviceIoException, InterruptedException;

    Future<Boolean> clearRegistrationsAsync();

    ArgoLogEntriesBlock dequeueEntriesBlock() throws ArgoDeviceIoException, InterruptedException;

    Future<ArgoLogEntriesBlock> dequeueEntriesBlockAsync();

    boolean isSupported();

    /**
     * Each element pairs an ArgoUserId with an Integer.
     */
    Pair<ArgoUserId, Integer>[] readRegistrations() throws ArgoDeviceIoException, InterruptedException;

    Future<Pair<ArgoUserId, Integer>[]> readRegistrationsAsync();

    int register() throws ArgoDeviceIoException, IllegalStateException, InterruptedException;

    Future<Integer> registerAsync() throws IllegalStateException;

    void unregister() throws ArgoDeviceIoException, IllegalStateException, InterruptedException;

    Future<Void> unregisterAsync() throws IllegalStateException;

}
