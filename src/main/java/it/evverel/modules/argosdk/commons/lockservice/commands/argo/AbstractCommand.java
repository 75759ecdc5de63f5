/*
 * Template for device commands: run() makes sure the device is connected, calls the subclass's
 * execute on it, disconnects only if it opened the connection itself, and hands the result or a
 * DeviceIOException to the callback. Subclasses implement execute and usually call login first,
 * which acts on the argoDevice field that run may have replaced with a newly connected instance.
 * Failures of the async connect become IO_INTERRUPTED or IO_GENERIC failures.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.iclc.utils.lang.ArgUtils;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;

import java.util.concurrent.ExecutionException;

public abstract class AbstractCommand<T> implements Runnable {
    public final ArgoSdkMgr sdk;
    /**
     * Not final because run swaps in the device returned by connectAsync when the original was not
     * connected.
     */
    private ArgoDevice argoDevice;
    private LockServiceCommandCallback<T> lockServiceCommandCallback;

    public AbstractCommand(
            ArgoSdkMgr sdk,
            ArgoDevice argoDevice,
            LockServiceCommandCallback<T> lockServiceCommandCallback) {
        ArgUtils.assertNotNull(sdk);
        ArgUtils.assertNotNull(argoDevice);
        ArgUtils.assertNotNull(lockServiceCommandCallback);
        this.sdk = sdk;
        this.argoDevice = argoDevice;
        this.lockServiceCommandCallback = lockServiceCommandCallback;
    }
    /**
     * The returned object is cast unchecked to T and passed to onSuccess.
     */
    public abstract Object execute(ArgoDevice argoDevice) throws DeviceIOException;

    public final void login(String password) throws ArgoDeviceIoException, InterruptedException {
        // Master mode skips the password login; login acts on the field, which run may already
        // have replaced with the connected device.
        if (this.argoDevice.isInMasterMode()) return;
        this.argoDevice.performPasswordLogin(password);
    }

    @Override
    public void run() {
        // Starts true so only a connection opened by this run is closed afterwards.
        boolean alreadyConnected = true;
        try {
            if (!argoDevice.isConnected()) {
                alreadyConnected = false;
                argoDevice = this.sdk.connectAsync(argoDevice.getDeviceAddress()).get();
            }

            Object result = execute(argoDevice);

            if (!alreadyConnected) {
                argoDevice.disconnect();
            }

            this.lockServiceCommandCallback.onSuccess((T) result);
        } catch (DeviceIOException deviceIOException) {
            if (!alreadyConnected) {
                try {
                    // Errors while disconnecting are ignored so the original failure still reaches
                    // onFailure.
                    argoDevice.disconnect();
                } catch (Exception e) {
                    // do nothing
                }
            }
            this.lockServiceCommandCallback.onFailure(deviceIOException);
        } catch (InterruptedException interruptedException) {
            this.lockServiceCommandCallback.onFailure(new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, interruptedException.getMessage(), interruptedException));
        } catch (ExecutionException executionException) {
            this.lockServiceCommandCallback.onFailure(new DeviceIOException(DeviceIoFailureCode.IO_GENERIC, executionException.getMessage(), executionException));
        }
    }
}
