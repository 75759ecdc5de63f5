/*
 * Runs every device connect and reconnect as a job on one single-threaded executor, so device i/o
 * operations run one at a time in submission order. The async methods check their arguments and
 * submit an op object that receives the shared connected-device reference. The blocking variants
 * wait on that future and turn any failure into ArgoDeviceConnectException. getConnected reads the
 * same reference and clears it once the stored device reports it is no longer connected. The
 * firmware and time zone providers come from the i/o handler factory, while the user id and key
 * are fixed at construction.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectFailureCode;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserPublicKey;
import com.valmerel.droid.argo.sdk.internal.device.IArgoDeviceMgr;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandlerFactory;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.tzdata.IArgoTzDataProvider;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Default {@link IArgoDeviceMgr} implementation.
 */
public class DefaultArgoDeviceMgr implements IArgoDeviceMgr {
    //region private fields
    /**
     * Single-threaded job executor service for device i/o.
     */
    private final ExecutorService deviceIoService = Executors.newSingleThreadExecutor();

    /**
     * Factory for device i/o handler instances.
     */
    private final IArgoSbtDeviceIoHandlerFactory deviceIoHandlerFactory;

    /**
     * Currently connected device ref, or null if no connected device.
     */
    private final AtomicReference<SbtArgoDevice> connectedDeviceRef = new AtomicReference<>(null);

    /**
     * Public id of the mobile user.
     */
    private final ArgoUserId selfUserId;

    /**
     * Public key of the mobile user.
     */
    private final ArgoUserPublicKey selfUserPublicKey;
    //endregion

    //region constructor
    /**
     * Constructor.
     *
     * @param userId           public id of the mobile user.
     * @param userPubKey       public key of the mobile user.
     * @param deviceIoHandlerFactory factory for device i/o handler instances.
     *
     * @throws IllegalArgumentException if any arg is invalid.
     */
    public DefaultArgoDeviceMgr(
            ArgoUserId userId, ArgoUserPublicKey userPubKey, IArgoSbtDeviceIoHandlerFactory deviceIoHandlerFactory
    ) throws IllegalArgumentException {
        // All three checks run before any field is assigned, so a bad argument leaves no partly
        // built manager.
        ArgUtils.assertNotNull(userId);
        ArgUtils.assertNotNull(userPubKey);
        ArgUtils.assertNotNull(deviceIoHandlerFactory);

        this.selfUserId = userId;
        this.selfUserPublicKey = userPubKey;
        this.deviceIoHandlerFactory = deviceIoHandlerFactory;
    }
    //endregion

    //region methods

    private <R> R doWaitConnectFutureDone(Future<R> future) throws ArgoDeviceConnectException, InterruptedException {
        // Blocks the calling thread until the submitted op finishes; an InterruptedException from
        // get propagates unchanged to the caller.
        try {
            return future.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();

            // An op that failed with its own ArgoDeviceConnectException is rethrown as is, so the
            // caller sees the op's failure code rather than a generic one.
            if (cause instanceof ArgoDeviceConnectException) {
                throw (ArgoDeviceConnectException)cause;
            }
            // Any other cause is reported as INTERNAL_ERROR, keeping the ExecutionException as the
            // cause for diagnosis.
            throw new ArgoDeviceConnectException(
                    ArgoDeviceConnectFailureCode.INTERNAL_ERROR, "unexpected i/o task failure: " + cause, e
            );
        } catch (RuntimeException e) {
            // Runtime exceptions from get, such as a CancellationException after the future was
            // cancelled, are also reported as INTERNAL_ERROR.
            throw new ArgoDeviceConnectException(
                    ArgoDeviceConnectFailureCode.INTERNAL_ERROR, "internal error", e
            );
        }
    }

    //region interface {@link IArgoDeviceMgr}


    /** @inheritDoc */
    @Override
    public ArgoDevice connect(
            ArgoDeviceAddress deviceAddress, ArgoDeviceConnectionSettings settings
    ) throws ArgoDeviceConnectException, IllegalArgumentException, InterruptedException {
        // Argument checks happen inside connectAsync, so an invalid argument throws
        // IllegalArgumentException before any job is queued.
        return doWaitConnectFutureDone(
                connectAsync(deviceAddress, settings)
        );
    }

    /** @inheritDoc */
    @Override
    public Future<ArgoDevice> connectAsync(
            ArgoDeviceAddress deviceAddress, ArgoDeviceConnectionSettings settings
    ) throws IllegalArgumentException {
        ArgUtils.assertNotNull(deviceAddress);
        ArgUtils.assertNotNull(settings);

        // The op receives this same executor. Because the executor has a single thread, the op
        // starts only after every job submitted before it has finished.
        return this.deviceIoService.submit(
                new SbtArgoDeviceOpConnect(
                        deviceAddress,
                        settings,
                        connectedDeviceRef,
                        this.deviceIoHandlerFactory,
                        this.deviceIoService
                )
        );
    }

    /** @inheritDoc */
    @Override
    public ArgoDevice getConnected() {
        final SbtArgoDevice activeDevice = this.connectedDeviceRef.get();

        if (activeDevice == null) {
            return null;
        }

        // A stored device can go stale when its link drops, so its state is checked on every read
        // rather than trusted.
        if (!activeDevice.isConnected()) {
            // compareAndSet clears the slot only if it still holds this stale device. If another
            // thread has meanwhile stored device B in place of stale device A, B is kept and this
            // call still returns null.
            this.connectedDeviceRef.compareAndSet(activeDevice, null);
            return null;
        }

        return activeDevice;
    }

    /** @inheritDoc */
    @Override
    public IArgoFwFileProvider getFwFileProvider() {
        // Delegated on each call, so whatever the factory returns is what callers get, with
        // nothing held here.
        return deviceIoHandlerFactory.getFwFileProvider();
    }

    /** @inheritDoc */
    @Override
    public ArgoUserId getSelfUserId() {
        return selfUserId;
    }

    /** @inheritDoc */
    @Override
    public ArgoUserPublicKey getSelfUserPublicKey() {
        return selfUserPublicKey;
    }

    /** @inheritDoc */
    @Override
    public IArgoTzDataProvider getTzDataProvider() {
        return deviceIoHandlerFactory.getTzDataProvider();
    }

    /** @inheritDoc */
    @Override
    public ArgoDevice reconnect(ArgoDevice oldDeviceIObj)
            throws ArgoDeviceConnectException, IllegalArgumentException, InterruptedException {
        return doWaitConnectFutureDone(
                reconnectAsync(oldDeviceIObj)
        );
    }

    /** @inheritDoc */
    @Override
    public Future<ArgoDevice> reconnectAsync(ArgoDevice oldDeviceIObj) throws IllegalArgumentException {
        ArgUtils.assertNotNull(oldDeviceIObj);
        // The op needs the concrete SbtArgoDevice type, so any other ArgoDevice implementation is
        // rejected before a job is queued.
        if (!(oldDeviceIObj instanceof SbtArgoDevice)) {
            throw new IllegalArgumentException("invalid device instance");
        }

        // Unlike the connect op, the reconnect op receives only the shared reference and the old
        // device, not the executor.
        return this.deviceIoService.submit(
                new SbtArgoDeviceOpReconnect(connectedDeviceRef, (SbtArgoDevice)oldDeviceIObj)
        );
    }
    //endregion
    //endregion
}
