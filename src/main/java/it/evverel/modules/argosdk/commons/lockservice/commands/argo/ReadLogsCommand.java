/*
 * Logs in unless the device is in master mode, then reads one block of log entries starting at a
 * given index and returns the SDK's block object as the command result. The base class run flow
 * hands the block to onSuccess, or a DeviceIOException to onFailure.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class ReadLogsCommand extends AbstractCommand<ArgoLogEntriesBlock> {
    private final String password;
    /**
     * Both values go to the SDK unchecked; this class does no range or sign validation.
     */
    private final int startingIndex;
    private final int logAmount;

    public ReadLogsCommand(
            ArgoSdkMgr sdk,
            ArgoDevice argoDevice,
            String password,
            int startingIndex,
            int logAmount,
            LockServiceCommandCallback<ArgoLogEntriesBlock> lockServiceCommandCallback) {
        super(
                sdk,
                argoDevice,
                lockServiceCommandCallback);
        this.password = password;
        this.startingIndex = startingIndex;
        this.logAmount = logAmount;
    }

    @Override
    public final Object execute(ArgoDevice argoDevice) throws DeviceIOException {
        DeviceIOException deviceIOException;
        ArgoLogEntriesBlock argoLogEntriesBlock;
        try {
            login(this.password);
            // For example, startingIndex 0 and logAmount 50 ask the SDK for a block of 50 entries
            // beginning at index 0, and the returned block is the result as is.
            argoLogEntriesBlock = argoDevice.getLog().readEntriesBlock(this.startingIndex, this.logAmount);
        } catch (ArgoDeviceIoException argoDeviceIoException) {
            deviceIOException = new DeviceIOException(
                    DeviceIoFailureCodeManager.createFromArgoIOFailureCode(argoDeviceIoException.getFailureCode()));
            throw deviceIOException;
        } catch (InterruptedException e) {
            deviceIOException = new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
            throw deviceIOException;
        }

        return argoLogEntriesBlock;
    }
}
