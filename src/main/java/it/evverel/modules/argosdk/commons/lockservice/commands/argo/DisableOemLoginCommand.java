/*
 * Logs in with the given password unless the device is in master mode, then turns off password
 * login in the device configuration. Runs under the base class connect, execute and disconnect
 * flow, so the callback receives null or a DeviceIOException.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class DisableOemLoginCommand extends AbstractCommand<Void> {
    private final String password;

    public DisableOemLoginCommand(
            ArgoSdkMgr sdk,
            ArgoDevice argoDevice,
            String password,
            LockServiceCommandCallback<Void> lockServiceCommandCallback) {
        super(
                sdk,
                argoDevice,
                lockServiceCommandCallback);
        this.password = password;
    }

    @Override
    public final Object execute(ArgoDevice argoDevice) throws DeviceIOException {
        DeviceIOException deviceIOException;
        try {
            // Login comes first; a failed login throws before the configuration is touched.
            login(this.password);
            argoDevice.getConfiguration().disablePasswordLogin();
        } catch (ArgoDeviceIoException argoDeviceIoException) {
            // SDK failure codes are translated to this module's codes, and the exception is built
            // from the mapped code alone.
            deviceIOException = new DeviceIOException(
                    DeviceIoFailureCodeManager.createFromArgoIOFailureCode(argoDeviceIoException.getFailureCode()));
            throw deviceIOException;
        } catch (InterruptedException e) {
            deviceIOException = new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
            throw deviceIOException;
        }

        // Nothing to return; the base class passes this null to onSuccess as Void.
        return null;
    }
}
