/*
 * Holds a BtCsrLegacyDevice and a byte array, so that one of two static device helpers runs later
 * through call() with both of them.
 */
package pelberel;

import com.valmerel.v364sdk.internal.services.legacyservice.model.impl.BtCsrLegacyDevice;

import java.util.concurrent.Callable;

// Runs the device operation selected by the operation code.
public final class BtCsrDeviceArrayCall implements Callable {
    public final int operation;
    public final BtCsrLegacyDevice device;
    public final byte[] data;

    public BtCsrDeviceArrayCall(BtCsrLegacyDevice btCsrLegacyDevice, byte[] data, int operation) {
        this.operation = operation;
        device = btCsrLegacyDevice;
        this.data = data;
    }

    @Override
    public final Object call() {
        // Code 0 runs invokeCsrPing, and any other value runs invokeCsrApduExchange with the same
        // array.
        switch (operation) {
            case (0):
                return BtCsrLegacyDevice.invokeCsrPing(device, data);
            default:
                return BtCsrLegacyDevice.invokeCsrApduExchange(device, data);
        }
    }
}
