/*
 * Base for Bluetooth tasks bound to one lock connection. When actions are requested for a scanned
 * device, it first registers the connection's characteristic listeners on that device and then
 * lets the subclass build the action list. getActions is final, so subclasses cannot skip the
 * registration step.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTaskWithExtra;

import java.util.List;

abstract class LockSessionTask extends BluetoothTaskWithExtra {
    private final TesaLockConnection session;

    public LockSessionTask(Context context, TesaLockConnection session, long scanTimeoutMs, long connectTimeoutMs) {
        super(context, scanTimeoutMs, connectTimeoutMs);
        this.session = session;
    }

    public abstract List<BluetoothAction> createActions(TesaLockConnection session);

    @Override
    public final List<BluetoothAction> getActions(ScannedDevice scannedDevice) {
        session.registerCharacteristicListeners(scannedDevice);
        return createActions(session);
    }
}
