/*
 * Logs in, then changes the device name with three configuration writes in order: parameter 259
 * set true, parameter 258 written with the new name, and 259 set back to false. The new string
 * value is created from the new name together with the value currently read from 258. The base
 * class run flow reports null or a DeviceIOException to the callback.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValue;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class SetAndLockNameCommand extends AbstractCommand<Void> {
    private final String password;
    private final String newDeviceName;

    public SetAndLockNameCommand(
            ArgoSdkMgr sdk,
            ArgoDevice argoDevice,
            String password,
            String newDeviceName,
            LockServiceCommandCallback<Void> lockServiceCommandCallback) {
        super(
                sdk,
                argoDevice,
                lockServiceCommandCallback);
        this.password = password;
        this.newDeviceName = newDeviceName;
    }

    @Override
    public final Object execute(ArgoDevice argoDevice) throws DeviceIOException {
        DeviceIOException deviceIOException;

        ArgoSdkMgr argoSDK = this.sdk;

        try {
            login(this.password);
            ArgoCfgParamTypedValue paramPNameLockValue =
                    argoSDK.getModelMgr().getCfgParamTypedValueFactory().createBooleanValue(true);
            // Written before parameter 258 is touched; if any later step throws, the remaining
            // writes, including the reset of 259 to false, are skipped.
            argoDevice.getConfiguration().writeParam(259, paramPNameLockValue);

            // The current value of 258 is read back and handed to createString alongside the new
            // name.
            ArgoCfgParamTypedValue value = argoDevice.getConfiguration().readParam(258).getCurrentValue();
            ArgoCfgParamTypedValue paramPName = argoSDK.getModelMgr().getCfgParamTypedValueFactory()
                    .createString(
                            this.newDeviceName,
                            value);

            argoDevice.getConfiguration().writeParam(258, paramPName);

            ArgoCfgParamTypedValue paramPNameUnlockValue = argoSDK.getModelMgr().getCfgParamTypedValueFactory()
                    .createBooleanValue(false);
            // Sets 259 back to false once the name has been written.
            argoDevice.getConfiguration().writeParam(259, paramPNameUnlockValue);

        } catch (ArgoDeviceIoException argoDeviceIoException) {
            deviceIOException = new DeviceIOException(DeviceIoFailureCodeManager.createFromArgoIOFailureCode(argoDeviceIoException.getFailureCode()));
            throw deviceIOException;
        } catch (InterruptedException e) {
            deviceIOException = new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
            throw deviceIOException;
        }

        return null;
    }
}
