/*
 * Runs a single disconnect action. On a device that is already disconnected, the base class wraps
 * it anyway, so the task runs connect, disconnect, disconnect.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.app.Activity;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.List;

public class BluetoothTaskDisconnect extends BluetoothTask {
    /**
     * Tarea que desconecta de un dispositivo en concreto
     * @param context
     */
    public BluetoothTaskDisconnect(Activity context) {
        super(context);
    }

    @Override
    public List<BluetoothAction> getActions(ScannedDevice scannedDevice) {
        List<BluetoothAction> taskActions = new ArrayList<>();
        taskActions.add(new ActionDisconnect(scannedDevice));
        return taskActions;
    }
}
