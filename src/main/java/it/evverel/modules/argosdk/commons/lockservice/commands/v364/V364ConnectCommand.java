/*
 * Connects to a lock identified by a MAC address and a name through the mobile connection lock
 * service. The ILock that connect returns reaches the callback's onSuccess through the base
 * class's run. A V364SdkException's error code is mapped by DeviceIoFailureCodeManager into a
 * DeviceIOException, which run routes to onFailure.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.v364;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileConnLockService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class V364ConnectCommand extends V364AbstractCommand<ILock> {
    private String macAddress;
    private String lockName;
    private IMobileConnLockService mobileConnLockService;

    public V364ConnectCommand(IMobileConnLockService mobileConnLockService, String macAddress, String lockName, LockServiceCommandCallback<ILock> callback) {
        super(callback);

        this.macAddress = macAddress;
        this.lockName = lockName;
        this.mobileConnLockService = mobileConnLockService;
    }

    @Override
    public final Object perform() throws DeviceIOException {

        try {
            // Whatever connect returns, including null, is passed on unchanged as the success
            // value.
            return mobileConnLockService.connect(macAddress, lockName);

        } catch (V364SdkException e) {
            throw new DeviceIOException(DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode()));
        }
    }
}
