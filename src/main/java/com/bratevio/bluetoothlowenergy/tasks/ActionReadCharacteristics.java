/*
 * Reads the descriptors and values of the device's discovered characteristics one call at a time,
 * optionally limited by characteristicFilter, which maps a service UUID to characteristic UUIDs.
 * bluetoothCall walks the device's GATT content and reads every descriptor of each selected
 * characteristic. It then reads the value when the read-permission bit is set and passes it to the
 * listener. Progress is shared across the characteristics of all services and scaled to percent.
 * getRequiredCharacteristics merges the filter into the requirements returned by the base class.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import app.bridge.TextBridge;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.bratevio.bluetoothlowenergy.GeoBluetoothCharacteristic;
import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ActionReadCharacteristics extends BluetoothAction {

    public OnCharacteristicReadListener listener;
    /**
     * Null reads every characteristic; with a filter, a service absent from it contributes
     * nothing.
     */
    public final HashMap<UUID, List<UUID>> characteristicFilter;

    public interface OnCharacteristicReadListener {
        void onCharacteristicRead(UUID service, UUID uuid, byte[] value);
    }

    /**
     * Accumulated on a 0..40 scale and converted to percent for reportProgress.
     */
    public int progress;

    public ActionReadCharacteristics(ScannedDevice device) {
        super(device, 40);
        this.characteristicFilter = null;
    }

    public ActionReadCharacteristics(ScannedDevice device, HashMap<UUID, List<UUID>> filter) {
        super(device, 40);
        this.characteristicFilter = filter;
    }

    /**
     * Builds a filter holding exactly one service with one characteristic.
     */
    public ActionReadCharacteristics(ScannedDevice device, UUID service, UUID characteristic) {
        super(device, 40);
        this.characteristicFilter = new HashMap<>();
        List<UUID> characteristicList = new ArrayList<>();
        characteristicList.add(characteristic);
        characteristicFilter.put(service, characteristicList);
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {
        // With empty GATT content the loop never runs, and COMPLETED is returned without any
        // progress report.
        int serviceCount = device.getGattContent().size();
        progress = 0;

        for (Map.Entry<UUID, HashMap<UUID, GeoBluetoothCharacteristic>> service : device.getGattContent().entrySet()) {
            UUID serviceUUID = service.getKey();
            HashMap<UUID, GeoBluetoothCharacteristic> characteristics = service.getValue();

            int characteristicCount = characteristics.size();


            for (Map.Entry<UUID, GeoBluetoothCharacteristic> entrySet : service.getValue().entrySet()) {

                UUID characteristicUUID = entrySet.getKey();
                GeoBluetoothCharacteristic characteristic = entrySet.getValue();

                boolean shouldReadCharacteristic = true;

                // Both the service key and the characteristic in its list must match.
                if (characteristicFilter != null) {
                    shouldReadCharacteristic = characteristicFilter.containsKey(serviceUUID) &&
                            characteristicFilter.get(serviceUUID).contains(characteristicUUID);
                }

                if (shouldReadCharacteristic) {
                    for (BluetoothGattDescriptor descriptor : characteristic.getCharacteristic().getDescriptors()) {
                        device.readDescriptorSync(serviceUUID, characteristic, descriptor);
                    }

                    // Descriptors above are read even when the value itself is not readable; only
                    // the value read depends on the permission bit.
                    if ((characteristic.getPermissions() & BluetoothGattCharacteristic.PERMISSION_READ) != 0) {
                        device.readCharacteristicSync(serviceUUID, characteristic);
                        characteristicUUID.toString();
                        HexManager.byteArrayToString(characteristic.getCharacteristic().getValue());

                        if (listener != null) {
                            // The value passed on is whatever the wrapped characteristic holds
                            // after the read call.
                            listener.onCharacteristicRead(serviceUUID, characteristic.getUUID(), characteristic.getCharacteristic().getValue());
                        }
                    } else {
                        TextBridge.newTextBuilder("Characteristic ").append(characteristicUUID.toString()).append(" is not readable");
                    }
                }

                // Each characteristic, selected or not, adds 40 / characteristicCount /
                // serviceCount, rounded. With 2 services of 4 characteristics each, every step
                // adds 5, ending at 40 and reported as 100. With one service of 6, steps add
                // round(6.67)=7, so 42 is capped at 40.
                float characteristicProgress = 40 / (float) characteristicCount;
                float characteristicServiceProgress = characteristicProgress / serviceCount;
                progress += Math.round(characteristicServiceProgress);
                if(progress > 40) {
                    progress = 40;
                }
                // Converts the 0..40 count to percent: 20 becomes 50.
                reportProgress(Math.round((float)progress / 40 * 100));


            }

        }


        return BluetoothActionResult.COMPLETED;
    }


    /**
     * Adds each filtered characteristic that is not yet listed for its service; lists already in
     * the base map are extended in place. For example, base {S:[A]} with filter {S:[A,B]} gives
     * {S:[A,B]}.
     */
    @Override
    public HashMap<UUID, List<UUID>> getRequiredCharacteristics() {


        HashMap<UUID, List<UUID>> requiredCharacteristics = super.getRequiredCharacteristics();

        if (characteristicFilter == null) {
            return requiredCharacteristics;
        }

        for(UUID uuidIterator : characteristicFilter.keySet()){
            List<UUID> characteristicList = new ArrayList<>();


            if(requiredCharacteristics.containsKey(uuidIterator)) {
                characteristicList = requiredCharacteristics.get(uuidIterator);
            }

            for(UUID characteristicIterator : characteristicFilter.get(uuidIterator)) {
                if (!characteristicList.contains(characteristicIterator)) {
                    characteristicList.add(characteristicIterator);
                }
            }

            requiredCharacteristics.put(uuidIterator, characteristicList);
        }
        return requiredCharacteristics;
    }

    public void setOnCharacteristicReadListener(OnCharacteristicReadListener listener) {
        this.listener = listener;
    }
}
