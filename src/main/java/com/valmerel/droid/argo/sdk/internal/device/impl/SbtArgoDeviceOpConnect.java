/*
 * Connects to the device at a given address as a Callable, returning the connected device or
 * throwing ArgoDeviceConnectException with a failure code. It first clears the shared
 * connectedDeviceRef and disconnects any device held there. It then creates a new I/O handler from
 * the factory, connects it, exchanges info with the device, and resolves the device type from that
 * info. The new device is stored in connectedDeviceRef only after all these steps succeed. If a
 * step fails after the handler exists, the handler is disconnected and the reference stays null.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectFailureCode;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandlerFactory;
import com.valmerel.droid.argo.sdk.internal.model.device.ArgoSbtDeviceTypeUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

class SbtArgoDeviceOpConnect implements Callable<ArgoDevice> {
    private final ArgoDeviceAddress address;
    private final ArgoDeviceConnectionSettings connSettings;
    private final AtomicReference<SbtArgoDevice> connectedDeviceRef;
    private final IArgoSbtDeviceIoHandlerFactory deviceIoHandlerFactory;
    private final ExecutorService deviceIoService;

    public SbtArgoDeviceOpConnect(ArgoDeviceAddress address, ArgoDeviceConnectionSettings connSettings, AtomicReference connectedDeviceRef, IArgoSbtDeviceIoHandlerFactory deviceIoHandlerFactory, ExecutorService deviceIoService) {
        ArgUtils.assertNotNull(address);
        ArgUtils.assertNotNull(connSettings);
        ArgUtils.assertNotNull(connectedDeviceRef);
        ArgUtils.assertNotNull(deviceIoHandlerFactory);
        ArgUtils.assertNotNull(deviceIoService);

        this.address = address;
        this.connSettings = connSettings;
        this.connectedDeviceRef = connectedDeviceRef;
        this.deviceIoService = deviceIoService;
        this.deviceIoHandlerFactory = deviceIoHandlerFactory;
    }

    @Override
    public ArgoDevice call() throws ArgoDeviceConnectException {
        // Clearing before disconnecting means the reference stays null until the new device is
        // fully initialized, so a failed attempt leaves no device in it.
        final SbtArgoDevice prevDevice = connectedDeviceRef.getAndSet(null);
        if (prevDevice != null) {
            prevDevice.getIoHandler().disconnect();
        }

        final IArgoSbtDeviceIoHandler connectingIoHandler;
        try {
            // Factory failures map to INTERNAL_ERROR. No handler exists yet, so there is nothing
            // to disconnect.
            connectingIoHandler = deviceIoHandlerFactory.createDeviceIoHandler(address, connSettings, deviceIoService);
        } catch (final RuntimeException e) {
            // Note: this is an internal error, e.g. some assertion failure.
            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.INTERNAL_ERROR, "internal error - " + e.getMessage(), e);
        }

        final SbtArgoDevice connectedDevice;
        try {
            connectedDevice = connectAndInit(connectingIoHandler);
        } catch (final RuntimeException e) {
            // Note: this is an internal error, e.g. some assertion failure.
            connectingIoHandler.disconnect();
            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.INTERNAL_ERROR, "internal error - " + e.getMessage(), e);
        } catch (final ArgoDeviceConnectException e) {
            // Both failure paths release the partly connected handler before rethrowing, so the
            // caller never has to clean it up.
            connectingIoHandler.disconnect();
            throw e;
        }

        // Published only on success, replacing the null set at the start.
        connectedDeviceRef.set(connectedDevice);

        return connectedDevice;
    }

    /**
     * Connects the handler, checks the device through an info exchange, then identifies its type.
     * The order matters because the type is derived from the exchanged info. Runtime errors from
     * any step become INTERNAL_ERROR, while checked failures pass through with their own codes.
     */
    private SbtArgoDevice connectAndInit(final IArgoSbtDeviceIoHandler connectingIoHandler) throws ArgoDeviceConnectException {
        try {
            connectingIoHandler.connect();

            final SbtInfoServer tlvInfo = doCheckDevice(connectingIoHandler);
            final ArgoDeviceType deviceType = doIdentifyDeviceType(connectingIoHandler, tlvInfo);

            return new SbtArgoDevice(address, deviceType, connectingIoHandler);
        } catch (final RuntimeException e) {
            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.INTERNAL_ERROR, "internal error - " + e.getMessage(), e);
        }
    }

    private SbtInfoServer doCheckDevice(final IArgoSbtDeviceIoHandler connectedIoHandler) throws ArgoDeviceConnectException {
        try {
            // Each checked failure of the exchange maps to IO_ERROR with its own message:
            // interrupted, connection lost, or a failed info command.
            return connectedIoHandler.exchangeInfo();
        } catch (final InterruptedException e) {
            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.IO_ERROR, "interrupted", e);
        } catch (final SbtClientNotConnectedException e) {
            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.IO_ERROR, "connection lost", e);
        } catch (final SbtClientCmdException e) {
            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.IO_ERROR, "TLVInfo failed", e);
        }
    }

    /**
     * Resolves the type in two stages. It first tries the device-reported type through the
     * handler's model adapter. If that type is absent or unmapped, it falls back to a lookup from
     * the whole info via ArgoSbtDeviceTypeUtils.
     */
    private ArgoDeviceType doIdentifyDeviceType(final IArgoSbtDeviceIoHandler connectedIoHandler, final SbtInfoServer sbtTlvInfo)
            throws ArgoDeviceConnectException {
        ArgUtils.assertNotNull(connectedIoHandler);
        ArgUtils.assertNotNull(sbtTlvInfo);

        try {
            if (sbtTlvInfo.hasDeviceType()) {
                final ArgoDeviceType deviceType = connectedIoHandler.getDeviceModelAdapter().wrapDeviceType(sbtTlvInfo.getDeviceType());
                if (deviceType != null) {
                    return deviceType;
                }
            }

            final ArgoDeviceType deviceType = ArgoSbtDeviceTypeUtils.identifyDeviceType(sbtTlvInfo);
            if (deviceType != null) {
                return deviceType;
            }

            final SbtDeviceFirmwareInfo firmwareInfo = sbtTlvInfo.getFirmwareInfo();
            // Neither stage matched, so the device counts as incompatible, and the firmware value
            // is included in the message.
            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.INCOMPATIBLE_DEVICE, "unable to identify device type - unknown firmware: " + firmwareInfo.getValue());
        } catch (final RuntimeException e) {
            // Runtime errors while resolving the type are reported as INCOMPATIBLE_DEVICE rather
            // than INTERNAL_ERROR.
            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.INCOMPATIBLE_DEVICE, "unable to identify device type - internal error", e);
        }
    }
}
