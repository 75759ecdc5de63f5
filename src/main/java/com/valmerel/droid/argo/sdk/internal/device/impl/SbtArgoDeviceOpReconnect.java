/*
 * Reconnects an existing device as a Callable. A device that is already connected is returned
 * unchanged. Otherwise any other device held in the shared reference is disconnected, this
 * device's handler is connected again, and the device becomes the stored connected device.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectException;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

class SbtArgoDeviceOpReconnect implements Callable<ArgoDevice> {
    private final AtomicReference<SbtArgoDevice> connectedDeviceRef;
    private final SbtArgoDevice device;

    public SbtArgoDeviceOpReconnect(AtomicReference connectedDeviceRef, SbtArgoDevice device) {
        ArgUtils.assertNotNull(connectedDeviceRef);
        ArgUtils.assertNotNull(device);

        this.connectedDeviceRef = connectedDeviceRef;
        this.device = device;
    }

    @Override
    public ArgoDevice call() throws ArgoDeviceConnectException {
        if (device.isConnected()) {
            return device;
        }

        final SbtArgoDevice prevDevice = connectedDeviceRef.getAndSet(null);
        // The identity check avoids disconnecting the very handler that is about to be
        // reconnected.
        if (prevDevice != null && prevDevice != device) {
            prevDevice.getIoHandler().disconnect();
        }

        // Unlike the connect operation, no info exchange or type check runs here, so the device
        // keeps its earlier type.
        device.getIoHandler().connect();

        // Reached only if connect did not throw; on failure the reference stays null.
        connectedDeviceRef.set(device);

        return device;
    }
}
