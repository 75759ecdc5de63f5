/*
 * Connects, reads characteristics, then subscribes to them. Because the list starts with a connect
 * action, the base class adds no automatic disconnect, so the connection stays open after the task
 * completes.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.app.Activity;
import android.content.Context;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.List;

public class BluetoothTaskConnectToDevice extends BluetoothTask {
    public final Context context;

    public BluetoothTaskConnectToDevice(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public List<BluetoothAction> getActions(ScannedDevice scannedDevice) {
        List<BluetoothAction> actions = new ArrayList<>();
        actions.add(new ActionConnectToDevice(context, scannedDevice));
        actions.add(new ActionReadCharacteristics(scannedDevice));
        actions.add(new ActionSubscribeToCharacteristics(scannedDevice));
        return actions;
    }
}
