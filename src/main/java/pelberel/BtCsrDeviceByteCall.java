/*
 * Holds a BtCsrLegacyDevice, a single byte and a byte array, so that one of two static command
 * helpers runs later through call(), which returns its result.
 */
package pelberel;

import com.valmerel.v364sdk.internal.services.legacyservice.model.impl.BtCsrLegacyDevice;

import java.util.concurrent.Callable;

// Runs the device command selected by the operation code.
public final class BtCsrDeviceByteCall implements Callable {
    public final int operation;
    public final BtCsrLegacyDevice device;
    public final byte value;
    public final byte[] data;

    public BtCsrDeviceByteCall(BtCsrLegacyDevice btCsrLegacyDevice, byte value, byte[] data, int operation) {
        this.operation = operation;
        device = btCsrLegacyDevice;
        this.value = value;
        this.data = data;
    }

    @Override
    public final Object call() {
        // Both helpers get the same byte and array; code 0 selects the lock command, and any other
        // value selects the Hermes command.
        switch (operation) {
            case (0):
                return BtCsrLegacyDevice.invokeCsrLockCommand(device, value, data);
            default:
                return BtCsrLegacyDevice.invokeCsrHermesCommand(device, value, data);
        }
    }
}
