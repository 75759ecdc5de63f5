/*
 * Writes a one-byte command to a fixed characteristic. The constructor is private, so instances
 * come only from the two factories, which build the 0x03 request variant and the 0x00 cancel
 * variant. setEnabled maps onto the base class's skip flag. After the write, the action waits half
 * a second and then calls the optional completion listener.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristic;

import java.util.UUID;

final class LockCommandAction extends ActionWriteCharacteristic {
    private static final UUID commandServiceUuid = UUID.fromString("1d14d6ee-fd63-4fa1-bfa4-8f47b42119f0");
    private static final UUID commandCharacteristicUuid = UUID.fromString("f7bf3564-fb6d-4e53-88a4-5e37e0326063");

    private final byte[] command;

    public interface OnCompletedListener {
        void onCompleted();
    }

    private OnCompletedListener completionListener;

    public static LockCommandAction createRequestAction(ScannedDevice device) {
        return new LockCommandAction(device, new byte[]{0x03});
    }

    public static LockCommandAction createCancelAction(ScannedDevice device) {
        return new LockCommandAction(device, new byte[]{0x00});
    }

    public void setEnabled(boolean enable) {
        // Disabling marks the action as skipped rather than removing it, so it keeps its place and
        // can be enabled again.
        setSkipAction(!enable);
    }

    public void setCompletionListener(OnCompletedListener listener) {
        completionListener = listener;
    }

    private LockCommandAction(ScannedDevice device, byte[] command) {
        super(device, commandServiceUuid, commandCharacteristicUuid);
        this.command = command;
    }

    @Override
    public byte[] getValueToWrite() {
        return command;
    }

    @Override
    public void afterBluetoothCall() {
        // The sleep blocks the thread running afterBluetoothCall for 500 ms. An interrupt cuts the
        // wait short, and the listener is still called afterwards.
        try {
            // Short pause before notifying the listener.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (completionListener != null) {
            completionListener.onCompleted();
        }
    }
}
