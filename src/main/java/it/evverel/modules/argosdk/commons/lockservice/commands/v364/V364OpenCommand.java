/*
 * Sends an open request for an ILock obtained earlier and reports the outcome through the base
 * class. It has two failure paths: the call returns an error code other than SUCCESS, which
 * createFromVegaErrorCode maps, or it throws a V364SdkException, which
 * createFromMobileCredentialErrorCode maps. Both paths end in a DeviceIOException, which run hands
 * to onFailure.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.v364;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileUserCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.ErrorCode;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class V364OpenCommand extends V364AbstractCommand<Void> {

    private ILock v364Device;
    private IMobileUserCmdService mobileUserCmdService;

    public V364OpenCommand(IMobileUserCmdService mobileUserCmdService, ILock v364Device,LockServiceCommandCallback<Void> callback) {
        super(callback);

        this.v364Device = v364Device;
        this.mobileUserCmdService  = mobileUserCmdService;
    }

    @Override
    public final Object perform() throws DeviceIOException {
        try {
            // The open result is unwrapped twice, getErrorCode and then getCode, to reach the
            // ErrorCode compared below.
            ErrorCode errorCode = mobileUserCmdService.openLock(this.v364Device).getErrorCode().getCode();

            if (!errorCode.equals(ErrorCode.SUCCESS)) {
                //Manage error code
                DeviceIoFailureCode code = DeviceIoFailureCodeManager.createFromVegaErrorCode(errorCode);
                throw new DeviceIOException(code);
            }

        } catch (V364SdkException e) {
            throw new DeviceIOException(DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode()));
        }

        // Reached only when the returned code equals SUCCESS, so onSuccess then receives null.
        return null;
    }

}
