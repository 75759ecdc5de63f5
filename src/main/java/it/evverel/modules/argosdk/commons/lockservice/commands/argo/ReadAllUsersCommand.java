/*
 * Logs in unless the device is in master mode, reads the user entries from the device's user list
 * and returns that list as the result. The base class run flow passes the list to onSuccess as
 * List<ArgoUser>, or a DeviceIOException to onFailure.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

import java.util.List;

public class ReadAllUsersCommand extends AbstractCommand<List<ArgoUser>> {
    private final String password;

    public ReadAllUsersCommand(
            ArgoSdkMgr sdk,
            ArgoDevice argoDevice,
            String password,
            LockServiceCommandCallback<List<ArgoUser>> lockServiceCommandCallback) {
        super(
                sdk,
                argoDevice,
                lockServiceCommandCallback);
        this.password = password;
    }

    @Override
    public final Object execute(ArgoDevice argoDevice) throws DeviceIOException {
        DeviceIOException deviceIOException;
        // Declared outside the try so it stays in scope for the return; each catch rethrows, so it
        // is always assigned when the return is reached.
        List<ArgoUser> users;
        try {
            login(this.password);
            // The list is returned exactly as the SDK gives it, without copying or filtering.
            users = argoDevice.getUserList().readUsers();
        } catch (ArgoDeviceIoException argoDeviceIoException) {
            // Built from the mapped failure code alone.
            deviceIOException = new DeviceIOException(
                    DeviceIoFailureCodeManager.createFromArgoIOFailureCode(argoDeviceIoException.getFailureCode()));
            throw deviceIOException;
        } catch (InterruptedException e) {
            deviceIOException = new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
            throw deviceIOException;
        }

        return users;
    }
}
