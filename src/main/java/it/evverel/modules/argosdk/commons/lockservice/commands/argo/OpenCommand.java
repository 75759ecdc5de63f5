/*
 * Opens the lock through the SDK's virtual open on behalf of a user built from the app's own user
 * id plus the given options and log description. Unlike the other commands it never calls login;
 * the password goes straight into openVirtual. SDK I/O failures, interruptions and invalid
 * arguments are each mapped to a DeviceIOException, and success reports null through the base
 * class callback.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class OpenCommand extends AbstractCommand<Void> {
    private final String password;
    /**
     * Becomes the description of the user object passed to the device.
     */
    private final String logDescription;
    private final ArgoUserOptions userOptions;
    private final ArgoDeviceOpenType openType;

    public OpenCommand(
            ArgoSdkMgr sdk,
            ArgoDevice argoDevice,
            String password,
            String logDescription,
            ArgoUserOptions userOptions,
            ArgoDeviceOpenType openType,
            LockServiceCommandCallback<Void> lockServiceCommandCallback) {
        super(
                sdk,
                argoDevice,
                lockServiceCommandCallback);
        this.password = password;
        this.logDescription = logDescription;
        this.userOptions = userOptions;
        this.openType = openType;
    }

    @Override
    public final Object execute(ArgoDevice argoDevice) throws DeviceIOException {
        DeviceIOException deviceIOException;
        ArgoSdkMgr argoSDK = this.sdk;
        // The user id is the SDK's own self id, not one read from the device.
        ArgoUserId userId = argoSDK.getSelfUserId();

        // Built before the try, so the catch blocks below map only exceptions thrown by
        // openVirtual.
        ArgoUser fakeUser = argoSDK.getModelMgr()
                .createUserBuilder(userId)
                .setOptions(userOptions)
                .setDescription(logDescription)
                .build();

        try {
            argoDevice.openVirtual(password, openType, fakeUser);
        } catch (ArgoDeviceIoException argoDeviceIoException) {
            deviceIOException = new DeviceIOException(
                    DeviceIoFailureCodeManager.createFromArgoIOFailureCode(
                            argoDeviceIoException.getFailureCode()));
            throw deviceIOException;
        } catch (InterruptedException e) {
            deviceIOException = new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
            throw deviceIOException;
        } catch (IllegalArgumentException e) {
            deviceIOException = new DeviceIOException(DeviceIoFailureCode.CMD_INVALID_REQUEST, e.getMessage(), e);
            throw deviceIOException;
        }

        return null;
    }
}
