/*
 * Stores a list of users on a lock device after logging in with a password, as a command that
 * yields no result. execute logs in first and only then hands the whole list to the device's user
 * list, so nothing is stored if login throws. Device SDK I/O failures are turned into the module's
 * DeviceIOException through DeviceIoFailureCodeManager, and an interruption becomes IO_INTERRUPTED
 * with the original exception kept as its cause.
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

public class SetUsersBlockCommand extends AbstractCommand<Void> {

    /**
     * The users written to the device in a single storeUsers call, kept as passed in.
     */
    private final List<ArgoUser> cards;
    private final String password;

    public SetUsersBlockCommand(ArgoSdkMgr sdk, ArgoDevice argoDevice, String password, List<ArgoUser> cards, LockServiceCommandCallback<Void> callback) {
        super(sdk, argoDevice, callback);
        this.cards = cards;
        this.password = password;
    }

    @Override
    public final Object execute(ArgoDevice device) throws DeviceIOException {
        try {
            this.login(password);
            device.getUserList().storeUsers(cards);
            // Null is the only success value, matching the Void type parameter.
            return null;
        } catch (ArgoDeviceIoException argoIoException) {

            throw new DeviceIOException(DeviceIoFailureCodeManager.createFromArgoIOFailureCode(argoIoException.getFailureCode()));
        } catch (InterruptedException e) {

            throw new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
        }
    }

}
