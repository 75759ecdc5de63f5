/*
 * Holds a BtLegacyDevice and a byte array, so that one of two send methods runs later through
 * call(), which returns its result and passes on any exception.
 */
package pelberel;

import com.valmerel.v364sdk.internal.services.legacyservice.model.impl.BtLegacyDevice;

import java.util.concurrent.Callable;

// Runs the device operation selected by the operation code.
public final class BtDeviceArrayCall implements Callable {
    public final int operation;
    public final BtLegacyDevice device;
    public final byte[] data;

    public BtDeviceArrayCall(BtLegacyDevice btLegacyDevice, byte[] data, int operation) {
        this.operation = operation;
        device = btLegacyDevice;
        this.data = data;
    }

    @Override
    public final Object call() throws Exception {
        // Code 0 runs sendDataUnchecked, and any other value runs sendAndReceiveUnchecked with the
        // same array.
        switch (operation) {
            case (0):
                return device.sendDataUnchecked(data);
            default:
                return device.sendAndReceiveUnchecked(data);
        }
    }
}
