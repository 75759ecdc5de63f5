/*
 * Logs in with the current password unless the device is in master mode, then turns password login
 * on with a new password through the device configuration. Uses the base class run flow, so the
 * callback gets null on success or a DeviceIOException on failure.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class EnableOemLoginCommand extends AbstractCommand<Void> {
    /**
     * Only written to the device; this command never logs in with it.
     */
    private final String newPassword;
    private final String currentPassword;

    public EnableOemLoginCommand(
            ArgoSdkMgr sdk,
            ArgoDevice argoDevice,
            String currentPassword,
            String newPassword,
            LockServiceCommandCallback<Void> lockServiceCommandCallback) {
        super(
                sdk,
                argoDevice,
                lockServiceCommandCallback);
        this.newPassword = newPassword;
        this.currentPassword = currentPassword;
    }

    @Override
    public final Object execute(ArgoDevice argoDevice) throws DeviceIOException {
        DeviceIOException deviceIOException;
        try {
            // Login must succeed before the write; a login failure throws and the write never
            // runs.
            login(currentPassword);
            argoDevice.getConfiguration().enablePasswordLogin(this.newPassword);
        } catch (ArgoDeviceIoException argoDeviceIoException) {
            deviceIOException = new DeviceIOException(
                    DeviceIoFailureCodeManager.createFromArgoIOFailureCode(argoDeviceIoException.getFailureCode()));
            throw deviceIOException;
        } catch (InterruptedException e) {
            // Interruption is reported as IO_INTERRUPTED, with the original message and exception
            // passed along.
            deviceIOException = new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
            throw deviceIOException;
        }

        return null;
    }
}
