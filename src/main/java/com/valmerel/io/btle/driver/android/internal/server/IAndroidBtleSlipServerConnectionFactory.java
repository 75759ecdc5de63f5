/*
 * Creates the connection object for one remote BluetoothDevice from the connection settings and
 * the gatt I/O handler that serves it.
 */
package com.valmerel.io.btle.driver.android.internal.server;

import android.bluetooth.BluetoothDevice;

import com.valmerel.io.btle.api.core.BtleSlipServerConnectionSettings;

public interface IAndroidBtleSlipServerConnectionFactory
{
	IAndroidBtleSlipServerConnection createSlipServerConnection(BtleSlipServerConnectionSettings connectionSettings, IAndroidBtleSlipServerGattIoHandler gattIoHandler, BluetoothDevice btDev) throws IllegalArgumentException;
}
