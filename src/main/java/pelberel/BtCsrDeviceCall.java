/*
 * Holds a BtCsrLegacyDevice and an operation code, so that one of ten argument-free static device
 * helpers runs later through call(), which returns that helper's result.
 */
package pelberel;

import com.valmerel.v364sdk.internal.services.legacyservice.model.impl.BtCsrLegacyDevice;

import java.util.concurrent.Callable;

// Runs the device operation selected by the operation code.
public final class BtCsrDeviceCall implements Callable {
    public final int operation;
    public final BtCsrLegacyDevice device;

    public BtCsrDeviceCall(BtCsrLegacyDevice btCsrLegacyDevice, int operation) {
        this.operation = operation;
        device = btCsrLegacyDevice;
    }

    @Override
    public final Object call() {
        // Codes 0 to 8 each select one helper. Nine and every value outside that range, negatives
        // included, run invokeCsrFuGetSupportedFileTypes, so no code is rejected. The device is
        // passed on as it is, with no null check here.
        switch (operation) {
            case (0):
                return BtCsrLegacyDevice.invokeCsrSysReset(device);
            case (1):
                return BtCsrLegacyDevice.invokeCsrSysFirmwareInfo(device);
            case (2):
                return BtCsrLegacyDevice.invokeCsrSysGetMaxPayloadSize(device);
            case (3):
                return BtCsrLegacyDevice.invokeCsrFuGetSupportedFirmwareIds(device);
            case (4):
                return BtCsrLegacyDevice.invokeCsrSysCmdSupportedClasses(device);
            case (5):
                return BtCsrLegacyDevice.invokeCsrFuApply(device);
            case (6):
                return BtCsrLegacyDevice.invokeCsrApduStartProtocol(device);
            case (7):
                return BtCsrLegacyDevice.invokeCsrFuGetSupportedMode(device);
            case (8):
                return BtCsrLegacyDevice.invokeCsrApduACK(device);
            default:
                return BtCsrLegacyDevice.invokeCsrFuGetSupportedFileTypes(device);
        }
    }
}
