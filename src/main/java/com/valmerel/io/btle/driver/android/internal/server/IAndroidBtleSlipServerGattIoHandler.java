/*
 * Covers the Android GATT server side of a slip server: it reports whether it is active, exposes
 * the BluetoothGattServer and BluetoothManager, and is closed to shut down.
 */
package com.valmerel.io.btle.driver.android.internal.server;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.exception.BtleSlipIoException;
import com.valmerel.io.btle.api.exception.BtleSlipServerNotConnectedException;

/**
 * SPI: Android slip server gatt/io handler.
 */
public interface IAndroidBtleSlipServerGattIoHandler
{
	boolean isActive();

	void close();

	BluetoothGattServer getAndroidGattServer();

	/**
	 * Sends SLIP output data to one device as a notification, and declares failures for a device
	 * that is not connected and for I/O errors.
	 */
	void sendSlipOutputNotification(BluetoothDevice targetBtDev, UBytes slipOutData) throws IllegalArgumentException, BtleSlipServerNotConnectedException, BtleSlipIoException;

	BluetoothManager getAndroidBtManager();
}
