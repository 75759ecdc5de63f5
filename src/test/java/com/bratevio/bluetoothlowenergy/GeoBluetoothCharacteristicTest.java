/*
 * Robolectric tests of how GeoBluetoothCharacteristic sets its notification state from descriptors
 * given to updateFromDescriptor. Each test wraps a new platform characteristic, with a random UUID
 * and zero properties and permissions, feeds in descriptors and reads getNotificationState. A
 * later disable value must override an earlier enable, and a CHARACTERISTIC_DECLARATION_UUID
 * descriptor with no value must end in NOT_AVAILABLE.
 */
package com.bratevio.bluetoothlowenergy;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeoBluetoothCharacteristicTest {

    @Test
    public void disabledNotificationValueUnsubscribes() {
        GeoBluetoothCharacteristic characteristic = new GeoBluetoothCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0));
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(GeoBluetoothCharacteristic.CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID, 0);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // The same descriptor object is updated and passed twice, so the state has to follow its
        // latest value, not the first one seen.
        characteristic.updateFromDescriptor(descriptor);
        descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        characteristic.updateFromDescriptor(descriptor);
        assertEquals(BLEGattCallback.NotificationState.NOT_SUBSCRIBED, characteristic.getNotificationState());
    }

    @Test
    public void unreadUserDescriptionLeavesStateAlone() {
        GeoBluetoothCharacteristic characteristic = new GeoBluetoothCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0));
        // a 0x2901 descriptor whose value was never read
        characteristic.updateFromDescriptor(new BluetoothGattDescriptor(GeoBluetoothCharacteristic.CHARACTERISTIC_DECLARATION_UUID, 0));
        assertEquals(BLEGattCallback.NotificationState.NOT_AVAILABLE, characteristic.getNotificationState());
    }
}
