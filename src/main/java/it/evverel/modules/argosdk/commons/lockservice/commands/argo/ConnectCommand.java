/*
 * Resolves a device name into an SDK address, connects to it while blocking until the connection
 * finishes, and passes the connected device to the callback. Any exception along the way,
 * including one from building the address, is reported as a CONNECTION_ERROR failure. The
 * connected device is not disconnected here; it is handed to the caller.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;

import java.util.concurrent.Future;

public class ConnectCommand implements Runnable {
    private ArgoSdkMgr sdk;
    private String deviceName;
    private LockServiceCommandCallback<ArgoDevice> lockServiceCommandCallback;
    private ArgoDeviceConnectionSettings connectionSettings;

    public ConnectCommand(ArgoSdkMgr sdk,
                          String deviceName,
                          ArgoDeviceConnectionSettings connectionSettings,
                          LockServiceCommandCallback<ArgoDevice> lockServiceCommandCallback) {
        // No argument is checked here, unlike the command base class; connectionSettings may
        // deliberately be null.
        this.sdk = sdk;
        this.deviceName = deviceName;
        this.lockServiceCommandCallback = lockServiceCommandCallback;
        this.connectionSettings = connectionSettings;
    }

    @Override
    public void run() {
        try {
            ArgoDeviceAddress address = sdk.getModelMgr().getDeviceAddressFactory().create(this.deviceName);
            Future<ArgoDevice> connectTask;
            // A null settings object selects the connectAsync overload that takes only the
            // address.
            if (this.connectionSettings == null) {
                connectTask = this.sdk.connectAsync(address);

            } else {
                connectTask = this.sdk.connectAsync(address, this.connectionSettings);
            }
            // get() blocks the running thread until the connection task finishes or fails.
            this.lockServiceCommandCallback.onSuccess(
                    connectTask.get());

        } catch (Exception e) {
            DeviceIOException deviceIOException =
                    new DeviceIOException(DeviceIoFailureCode.CONNECTION_ERROR, e.getMessage(), e);
            this.lockServiceCommandCallback.onFailure(deviceIOException);
        }

    }
}
