/*
 * Wraps one Android GATT characteristic and tracks whether notifications or indications are
 * enabled on it. The state starts NOT_AVAILABLE and leaves it only through setNotificationState, a
 * direct write to the public field, or updateFromDescriptor receiving the 0x2902 descriptor, which
 * is also kept for later subscription writes. ScannedDevice's subscribe methods return early until
 * both the state and that descriptor are set.
 */
package com.bratevio.bluetoothlowenergy;

import app.bridge.TextBridge;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Arrays;
import java.util.UUID;

public class GeoBluetoothCharacteristic {
    /**
     * Both UUIDs are 16-bit values placed on the Bluetooth base UUID,
     * 0000xxxx-0000-1000-8000-00805f9b34fb.
     */
    public static final UUID CHARACTERISTIC_DECLARATION_UUID = UUID.fromString("00002901-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2902 is the Client Characteristic Configuration descriptor, whose value turns
     * notifications or indications on or off.
     */
    public static final UUID CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public BLEGattCallback.NotificationState getNotificationState() {
        return notificationState;
    }

    public void setNotificationState(BLEGattCallback.NotificationState notificationState) {
        this.notificationState = notificationState;
    }

    /**
     * Public and mutable, so it can be changed directly as well as through setNotificationState.
     */
    public BLEGattCallback.NotificationState notificationState = BLEGattCallback.NotificationState.NOT_AVAILABLE;
    public BluetoothGattDescriptor notificationDescriptor = null;

    /**
     * Only the 0x2902 branch changes state. A null or disabled (all-zero) value means not
     * subscribed; any other value matching neither enable constant leaves the previous state
     * unchanged.
     */
    public void updateFromDescriptor(BluetoothGattDescriptor bluetoothGattDescriptor)
    {
        if(bluetoothGattDescriptor.getUuid().equals(CHARACTERISTIC_DECLARATION_UUID))
        {
            byte value = bluetoothGattDescriptor.getValue() == null || bluetoothGattDescriptor.getValue().length == 0 ? 0 : bluetoothGattDescriptor.getValue()[0];
        }else if(bluetoothGattDescriptor.getUuid().equals(CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID))
        {
            // Stored before the value checks, so even an unrecognised value leaves the descriptor
            // available to subscribe calls.
            this.notificationDescriptor = bluetoothGattDescriptor;
            // Arrays.equals compares contents, so a fresh array holding the same bytes as a
            // platform constant still matches.
            if (bluetoothGattDescriptor.getValue() == null || Arrays.equals(bluetoothGattDescriptor.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                notificationState = BLEGattCallback.NotificationState.NOT_SUBSCRIBED;
            }else if (Arrays.equals(bluetoothGattDescriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                notificationState = BLEGattCallback.NotificationState.SUBSCRIBED_TO_NOTIFY;
            } else if (Arrays.equals(bluetoothGattDescriptor.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
                notificationState = BLEGattCallback.NotificationState.SUBSCRIBED_TO_INDICATE;
            }

        }else
        {
            TextBridge.newTextBuilder("UNKNOWN DESCRIPTOR UUID ").append(bluetoothGattDescriptor.getUuid().toString());
        }
    }

    public final BluetoothGattCharacteristic characteristic;

    /**
     * A null argument throws NullPointerException here, because the constructor calls a method on
     * it.
     */
    public GeoBluetoothCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
        characteristic.getPermissions();
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public UUID getUUID() {
        return characteristic.getUuid();
    }

    /**
     * Returns 255, all eight low bits set, whatever the wrapped characteristic reports.
     */
    public int getPermissions() {
        return 0b11111111;
    }

    public BluetoothGattDescriptor getNotificationDescriptor() {
        return notificationDescriptor;
    }
}
