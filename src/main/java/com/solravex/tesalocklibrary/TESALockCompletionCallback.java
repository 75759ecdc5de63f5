/*
 * Adapts the Bluetooth task completion callback for lock-open tasks. It unpacks the
 * LockOpenResponse into its status and message and passes them to onResponseReceived, which
 * subclasses implement.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTaskWithExtra;

public abstract class TESALockCompletionCallback implements BluetoothTaskWithExtra.OnCompletion<LockOpenResponse> {

    public abstract void onResponseReceived(BluetoothTask.BluetoothTaskResponse taskResponse, LockProtocol.LockOpenStatus status, LockOpenResponse.LockMessage message);

    @Override
    public final void onCompletion(BluetoothTask.BluetoothTaskResponse taskResponse, LockOpenResponse extra) {
        onResponseReceived(taskResponse, extra.getStatus(), extra.getMessage());
    }

}
