/*
 * Manages log notification registrations and queued log entries for the device, again as blocking
 * wrappers over Async methods that submit tasks through the shared I/O handler. Five operations
 * act on behalf of the local user: check, register, unregister, clear queue and dequeue. They
 * first resolve that user's id and require it to be a Bluetooth gateway user, failing with
 * IllegalStateException otherwise. Clearing and reading all registrations need no self id and skip
 * that check. isSupported reports whether the device's feature level is at least FL_5.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import android.util.Pair;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceLogNotif;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

import java.util.concurrent.Future;

public class SbtArgoDeviceLogNotif implements ArgoDeviceLogNotif {

    // PRIVATEs...
    private final IArgoSbtDeviceIoHandler deviceIoHandler;

    public SbtArgoDeviceLogNotif(IArgoSbtDeviceIoHandler deviceIoHandler) {
        ArgUtils.assertNotNull(deviceIoHandler);
        this.deviceIoHandler = deviceIoHandler;
    }

    /**
     * Reads the self user id from the handler on every call, so a change in the handler's self
     * user info affects the next operation.
     */
    private SbtUserId doGetSelfBtGatewayUserId() throws IllegalStateException {
        final SbtUserId theUserId = deviceIoHandler.getSelfUserInfo().getSbtUserId();
        // Both the BLUETOOTH type and the BT_GATEWAY subtype must match; either mismatch throws.
        if (!SbtUserType.BLUETOOTH.equals(theUserId.getType()) || !SbtUserSubType.BT_GATEWAY.equals(theUserId.getSubType())) {
            throw new IllegalStateException("FAILED: gateway mode required");
        }
        return theUserId;
    }

    @Override
    public int checkRegistration() throws ArgoDeviceIoException, IllegalStateException, InterruptedException {
        Future<Integer> future = checkRegistrationAsync();
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Integer> checkRegistrationAsync() throws IllegalStateException {
        // The gateway check runs on the caller's thread, so a non-gateway user gets
        // IllegalStateException immediately and no task is submitted.
        final SbtUserId selfUserId = doGetSelfBtGatewayUserId();
        return new SbtArgoTaskLogNotifCheck(deviceIoHandler, selfUserId).submit();
    }

    @Override
    public void clearQueue() throws ArgoDeviceIoException, IllegalStateException, InterruptedException {
        Future<Void> future = clearQueueAsync();
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Void> clearQueueAsync() throws IllegalStateException {
        final SbtUserId selfUserId = doGetSelfBtGatewayUserId();
        return new SbtArgoTaskLogNotifClearQueue(deviceIoHandler, selfUserId).submit();
    }

    @Override
    public boolean clearRegistrations() throws ArgoDeviceIoException, InterruptedException {
        Future<Boolean> future = clearRegistrationsAsync();
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Boolean> clearRegistrationsAsync() {
        // No self id is resolved here, so this works in any user mode.
        return new SbtArgoTaskLogNotifClearRegs(deviceIoHandler).submit();
    }

    @Override
    public ArgoLogEntriesBlock dequeueEntriesBlock() throws ArgoDeviceIoException, InterruptedException {
        Future<ArgoLogEntriesBlock> future = dequeueEntriesBlockAsync();
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<ArgoLogEntriesBlock> dequeueEntriesBlockAsync() {
        // Like the other self-id operations, this can throw IllegalStateException from the gateway
        // check, since it is unchecked even though the signature does not list it.
        final SbtUserId selfUserId = doGetSelfBtGatewayUserId();
        return new SbtArgoTaskLogNotifDequeue(deviceIoHandler, selfUserId).submit();
    }

    @Override
    public boolean isSupported() {
        // Answered from the handler's known feature level; no task is submitted.
        return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_5);
    }

    @Override
    public Pair<ArgoUserId, Integer>[] readRegistrations() throws ArgoDeviceIoException, InterruptedException {
        // Each returned pair links a registered user id with an Integer supplied by the read task.
        Future<Pair<ArgoUserId, Integer>[]> future = readRegistrationsAsync();
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Pair<ArgoUserId, Integer>[]> readRegistrationsAsync() {
        return new SbtArgoTaskLogNotifReadRegs(deviceIoHandler).submit();
    }

    @Override
    public int register() throws ArgoDeviceIoException, IllegalStateException, InterruptedException {
        Future<Integer> future = registerAsync();
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Integer> registerAsync() throws IllegalStateException {
        final SbtUserId selfUserId = doGetSelfBtGatewayUserId();
        return new SbtArgoTaskLogNotifRegister(deviceIoHandler, selfUserId).submit();
    }

    @Override
    public void unregister() throws ArgoDeviceIoException, IllegalStateException, InterruptedException {
        Future<Void> future = unregisterAsync();
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Void> unregisterAsync() throws IllegalStateException {
        final SbtUserId selfUserId = doGetSelfBtGatewayUserId();
        return new SbtArgoTaskLogNotifUnregister(deviceIoHandler, selfUserId).submit();
    }

}
