/*
 * Base for actions that write one value to one service characteristic. The subclass supplies the
 * bytes through getValueToWrite. A missing characteristic is routed through an overridable handler
 * and result hook. The weight getters define the progress budget used by subclasses, and
 * getRequiredCharacteristics adds the written pair to whatever the parent already requires.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.CharacteristicNotFoundException;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public abstract class ActionWriteCharacteristic extends BluetoothAction {

    public final UUID serviceUuid;
    public final UUID characteristicUuid;

    public interface OnCharacteristicNotFoundErrorListener {

        void OnCharacteristicNotFound();
    }

    public OnCharacteristicNotFoundErrorListener notFoundListener;
    public byte[] value;

    public ActionWriteCharacteristic(final ScannedDevice scannedDevice, final UUID serviceUuid,
                                     final UUID characteristicUuid) {
        // Default action weight of 40 when none is given.
        super(scannedDevice, 40);
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    public ActionWriteCharacteristic(final ScannedDevice scannedDevice, final float actionWeight,
                                     final UUID serviceUuid, final UUID characteristicUuid) {
        super(scannedDevice, actionWeight);
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    /**
     * Returns the value to write to the characteristic.
     */
    public abstract byte[] getValueToWrite();

    public void onWriteCompleted() {}

    public void setOnCharacteristicNotFoundErrorListener(final OnCharacteristicNotFoundErrorListener listener) {
        this.notFoundListener = listener;
    }

    /**
     * The listener is notified before the stack trace is printed. The returned result comes
     * separately from getActionResultAfterCharacteristicNotFound.
     */
    public void handleCharacteristicNotFound(final CharacteristicNotFoundException ex) {
        if (notFoundListener != null) {
            notFoundListener.OnCharacteristicNotFound();
        }
        ex.getMessage();
        ex.printStackTrace();
    }

    public BluetoothActionResult getActionResultAfterCharacteristicNotFound() {
        return BluetoothActionResult.FAILED;
    }

    public int getLaunchWeight() {
        return 30;
    }

    public int getLaunchedFirstCommandWeight() {
        return 66;
    }

    public void runLaunchProcedure() {}

    public int getCompletedCommandWeight() {
        return 30;
    }

    public double getWeightAfterCMD() {
        return 30;
    }

    public double getTotalCMDWeight() {
        return getWeightAfterCMD();
    }

    public double getTotalWeight() {
        // With the default getters this is 30 + 66 + 30 + 30 = 156. getTotalCMDWeight falls back
        // to getWeightAfterCMD unless overridden.
        return getLaunchWeight() + getLaunchedFirstCommandWeight() + getCompletedCommandWeight() + getTotalCMDWeight();
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {
        value = getValueToWrite();

        // A null value means nothing is written and no progress is reported, yet the action still
        // returns COMPLETED.
        if (value != null) {
            // Reports 50 before the request and 100 after it succeeds; onWriteCompleted runs only
            // after a successful send.
            reportProgress(50);

            try {
                device.sendWriteCharacteristicRequest(serviceUuid, characteristicUuid, value);
            } catch(CharacteristicNotFoundException ex) {
                handleCharacteristicNotFound(ex);
                return getActionResultAfterCharacteristicNotFound();
            }
            reportProgress(100);
            onWriteCompleted();
        }

        return BluetoothActionResult.COMPLETED;
    }

    @Override
    public HashMap<UUID, List<UUID>> getRequiredCharacteristics() {
        final HashMap<UUID, List<UUID>> requiredCharacteristicsList = super.getRequiredCharacteristics();

        List<UUID> characteristicList = new ArrayList<>();

        // Reuses the existing list for this service so characteristics already required there are
        // kept. The duplicate check prevents the same UUID from being added twice.
        if (requiredCharacteristicsList.containsKey(serviceUuid)) {
            characteristicList = requiredCharacteristicsList.get(serviceUuid);
        }
        if (!characteristicList.contains(characteristicUuid)) {
            characteristicList.add(characteristicUuid);
        }

        requiredCharacteristicsList.put(serviceUuid, characteristicList);

        return requiredCharacteristicsList;
    }
}
