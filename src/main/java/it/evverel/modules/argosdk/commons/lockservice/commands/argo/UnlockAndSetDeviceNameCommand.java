/*
 * Writes two device configuration parameters in a fixed order, as a command with no result.
 * Parameter 259 is first set to boolean true. Parameter 258 is then read, and its current value is
 * passed to the string factory along with the new name before 258 is written back. Device SDK I/O
 * failures become a DeviceIOException with a mapped failure code, and an interruption becomes
 * IO_INTERRUPTED.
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

public class UnlockAndSetDeviceNameCommand extends AbstractCommand<Void> {

    private final String newDeviceName;

    public UnlockAndSetDeviceNameCommand(ArgoSdkMgr sdk, ArgoDevice argoDevice, String newDeviceName, LockServiceCommandCallback<Void> callback) {
        super(sdk, argoDevice, callback);
        this.newDeviceName = newDeviceName;
    }

    @Override
    public final Object execute(ArgoDevice device) throws DeviceIOException {
        // Local copy of the inherited SDK manager, used only to reach the typed-value factory.
        ArgoSdkMgr sdk = this.sdk;

        try {
            ArgoCfgParamTypedValue param1Value = sdk.getModelMgr().getCfgParamTypedValueFactory().createBooleanValue(true);
            device.getConfiguration().writeParam(259, param1Value);

            // The read runs after the 259 write, so a failure from here on leaves 259 already set
            // to true while 258 is unchanged.
            ArgoCfgParamTypedValue defaultValue = device.getConfiguration().readParam(258).getCurrentValue();

            // The value just read from 258 is the factory's second argument, so 258 must be read
            // before its new value can be built.
            ArgoCfgParamTypedValue param2Value = sdk.getModelMgr().getCfgParamTypedValueFactory().createString(this.newDeviceName, defaultValue);
            device.getConfiguration().writeParam(258, param2Value);
            return null;

        } catch (ArgoDeviceIoException argoIoException) {

            throw new DeviceIOException(DeviceIoFailureCodeManager.createFromArgoIOFailureCode(argoIoException.getFailureCode()));
        } catch (InterruptedException e) {

            throw new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
        }
    }

}
