/*
 * Subscribes to the device's discovered characteristics, optionally limited by
 * characteristicFilter in the same service-to-characteristics form as the read action. For each
 * selected characteristic, every descriptor is read first and then subscribeToCharacteristic is
 * called; no permission or property check is made here. Progress uses the same per-characteristic
 * share as the read action, but on a 0..20 scale reported as percent. Empty GATT content returns
 * COMPLETED without any progress report.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.bluetooth.BluetoothGattDescriptor;

import com.bratevio.bluetoothlowenergy.GeoBluetoothCharacteristic;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ActionSubscribeToCharacteristics extends BluetoothAction {


    /**
     * Null subscribes to every characteristic of every service.
     */
    public final HashMap<UUID, List<UUID>> characteristicFilter;

    public int progress;

    public ActionSubscribeToCharacteristics(ScannedDevice device) {
        super(device, 20);
        this.characteristicFilter = null;
    }
    public ActionSubscribeToCharacteristics(ScannedDevice device, HashMap<UUID, List<UUID>> filter) {
        super(device, 20);
        this.characteristicFilter = filter;
    }

    /**
     * Builds a filter holding exactly one service with one characteristic.
     */
    public ActionSubscribeToCharacteristics(ScannedDevice device, UUID service, UUID characteristic) {
        super(device, 20);
        this.characteristicFilter = new HashMap<>();
        List<UUID> characteristicList = new ArrayList<>();
        characteristicList.add(characteristic);
        characteristicFilter.put(service, characteristicList);
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {
        int serviceCount = device.getGattContent().size();
        progress = 0;

        for (Map.Entry<UUID, HashMap<UUID, GeoBluetoothCharacteristic>> service : device.getGattContent().entrySet()) {
            UUID serviceUUID = service.getKey();
            HashMap<UUID, GeoBluetoothCharacteristic> characteristics = service.getValue();

            int characteristicCount = characteristics.size();

            for (Map.Entry<UUID, GeoBluetoothCharacteristic> entrySet : service.getValue().entrySet()) {
                final UUID characteristicUUID = entrySet.getKey();


                boolean shouldSubscribeToCharacteristic;

                if (characteristicFilter != null) {

                    //if the filter do not contains the service, do not subscribe
                    if(!characteristicFilter.containsKey(serviceUUID)) {
                        shouldSubscribeToCharacteristic = false;

                    //if the filter contains the service, then check if the characteristic is on the list
                    } else {
                        List<UUID> filteredCharacteristics = characteristicFilter.get(serviceUUID);

                        //if the filtered characteristics contains the characteristic, then subscribe, otherwise do not subscribe
                        shouldSubscribeToCharacteristic = filteredCharacteristics.contains(characteristicUUID);
                    }
                } else {
                    //if no filter exist, then subscribe to the characteristic
                    shouldSubscribeToCharacteristic = true;
                }


                // The selected characteristic's descriptors are all read before the subscribe call
                // is made.
                if (shouldSubscribeToCharacteristic) {
                    GeoBluetoothCharacteristic characteristic = entrySet.getValue();
                    for (BluetoothGattDescriptor descriptor : characteristic.getCharacteristic().getDescriptors()) {
                        device.readDescriptorSync(serviceUUID, characteristic, descriptor);
                    }
                    device.subscribeToCharacteristic(serviceUUID, characteristic);

                }

                // Every characteristic, selected or not, adds its rounded share. With one service
                // of 3, each step adds round(6.67)=7, giving 7, 14 and then 21 capped to 20,
                // reported as 35, 70 and 100. With 4 services of 6, each adds 1, and the cap holds
                // from the 20th step on.
                float characteristicProgress = 20 / (float) characteristicCount;
                float characteristicServiceProgress = characteristicProgress / serviceCount;
                progress += Math.round(characteristicServiceProgress);
                if(progress > 20) {
                    progress = 20;
                }
                reportProgress(Math.round((float)progress / 20 * 100));

            }

        }
        return BluetoothActionResult.COMPLETED;

    }
}
