/*
 * Logs in unless the device is in master mode, then asks the device's user list to erase the given
 * user ids in one call. Runs under the base class run flow, so the callback receives null on
 * success or a DeviceIOException built from the SDK failure code or from an interruption.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

import java.util.List;

public class EraseUsersBlockCommand extends AbstractCommand<Void> {
    private final String password;
    /**
     * Stored as the caller's own list, not copied, so changes made to it before run are what gets
     * sent.
     */
    private final List<ArgoUserId> cards;

    public EraseUsersBlockCommand(
            ArgoSdkMgr sdk,
            ArgoDevice argoDevice,
            String password,
            List<ArgoUserId> cards,
            LockServiceCommandCallback<Void> lockServiceCommandCallback) {
        super(
                sdk,
                argoDevice,
                lockServiceCommandCallback);
        this.password = password;
        this.cards = cards;
    }

    @Override
    public final Object execute(ArgoDevice argoDevice) throws DeviceIOException {
        DeviceIOException deviceIOException;
        try {
            login(this.password);
            // The whole list goes to the SDK in a single call; this class does not check it for
            // emptiness or duplicates.
            argoDevice.getUserList().eraseUsers(this.cards);
        } catch (ArgoDeviceIoException argoDeviceIoException) {
            deviceIOException = new DeviceIOException(
                    DeviceIoFailureCodeManager.createFromArgoIOFailureCode(argoDeviceIoException.getFailureCode()));
            throw deviceIOException;
        } catch (InterruptedException e) {
            deviceIOException = new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
            throw deviceIOException;
        }

        return null;
    }
}
