/*
 * Enables notifications on characteristics from the device's GATT content, either all of them (no
 * selection) or only the service-to-characteristics pairs given as a map or as a single pair.
 * bluetoothCall walks every service and each of its characteristics and tests each one against the
 * selection. A selected characteristic gets all its descriptors read synchronously before the
 * subscribe request. Progress is reported once per characteristic visited, whether or not it was
 * selected.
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
import java.util.concurrent.TimeUnit;

/**
 * Enables notifications in the characteristics included in the device's GATT content,
 * restricted to the given services and characteristics when a selection is provided.
 * The descriptors of each selected characteristic are read before subscribing.
 */
public class ActionSubscribeToCharacteristicsNotification extends BluetoothAction {

    /**
     * Every constructor passes this value to the base class as the action weight, so actionWeight
     * is 20 here.
     */
    private static final long timeoutTime = 20;
    private static final TimeUnit timeoutTimeUnit = TimeUnit.SECONDS;
    /**
     * A null map selects every characteristic. A service key maps to the characteristic UUIDs to
     * subscribe within that service.
     */
    public final HashMap<UUID, List<UUID>> characteristicsToSubscribe;
    /**
     * Reset to 0 at the start of each bluetoothCall and kept in the range 0 to actionWeight.
     */
    public int progress;

    public ActionSubscribeToCharacteristicsNotification(final ScannedDevice scannedDevice) {
        super(scannedDevice, (float)timeoutTime);
        characteristicsToSubscribe = null;
    }

    public ActionSubscribeToCharacteristicsNotification(final ScannedDevice scannedDevice,
                                                        final HashMap<UUID, List<UUID>> characteristicsToSubscribe) {
        super(scannedDevice, (float)timeoutTime);
        this.characteristicsToSubscribe = characteristicsToSubscribe;
    }

    public ActionSubscribeToCharacteristicsNotification(final ScannedDevice scannedDevice,
                                                        final UUID serviceUuid,
                                                        final UUID characteristicUuid) {
        super(scannedDevice, (float)timeoutTime);

        characteristicsToSubscribe = new HashMap<>();
        final List<UUID> characteristicList = new ArrayList<>();
        characteristicList.add(characteristicUuid);
        characteristicsToSubscribe.put(serviceUuid, characteristicList);
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {
        final int totalAmountOfServices = device.getGattContent().size();
        progress = 0;

        for (final Map.Entry<UUID, HashMap<UUID, GeoBluetoothCharacteristic>> entry : device.getGattContent().entrySet()) {
            final UUID serviceUuid = entry.getKey();
            final HashMap<UUID, GeoBluetoothCharacteristic> geoCharacteristicsContent = entry.getValue();
            final float characteristicWeight = (float)geoCharacteristicsContent.size();

            for (final Map.Entry<UUID, GeoBluetoothCharacteristic> characteristicEntry : geoCharacteristicsContent.entrySet()) {
                final UUID characteristicUuid = characteristicEntry.getKey();

                // containsKey runs before get, so a service missing from the map yields false
                // rather than a lookup on a missing key.
                final boolean enableNotification = characteristicsToSubscribe != null
                        ? characteristicsToSubscribe.containsKey(serviceUuid)
                        && characteristicsToSubscribe.get(serviceUuid).contains(characteristicUuid)
                        : true;

                if (enableNotification) {
                    final GeoBluetoothCharacteristic geoCharacteristic = characteristicEntry.getValue();

                    final List<BluetoothGattDescriptor> descriptors = geoCharacteristic.getCharacteristic().getDescriptors();
                    for (final BluetoothGattDescriptor descriptor : descriptors) {
                        device.readDescriptorSync(serviceUuid, geoCharacteristic, descriptor);
                    }

                    device.subscribeToCharacteristicNotification(serviceUuid, geoCharacteristic);
                }

                // The weight is split evenly across services and then across each service's
                // characteristics. For example, with 2 services of 4 characteristics each, 20/4/2
                // = 2.5 is added per characteristic, rounded to 3.
                final float currentCharacteristicWeight = actionWeight/characteristicWeight/totalAmountOfServices;
                progress += Math.round(currentCharacteristicWeight);
                // Rounding up can push the sum past the weight; the clamp keeps the reported
                // percentage at 100 or below.
                if (progress > actionWeight) {
                    progress = (int)actionWeight;
                }

                // A progress of 3 out of weight 20 reports 15.
                reportProgress(Math.round(progress/actionWeight*100));
            }
        }
        return BluetoothActionResult.COMPLETED;
    }
}
