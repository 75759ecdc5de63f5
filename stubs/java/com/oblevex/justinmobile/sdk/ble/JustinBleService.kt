// The JustIN mobile-key SDK's GATT service (its package holds none of the app's sources and no
// registry serves it; written from its callers in com/oblevex/justinmobile/obscured). A bound
// service around one GATT connection: it connects to a lock by address, discovers its services,
// reads, writes and subscribes to characteristics, and tells the flows what happens through the
// app-local broadcasts they listen for (BleProtocolFactory.getGattIntentFilter), a value read or
// indicated travelling as hex in EXTRA_DATA.
package com.oblevex.justinmobile.sdk.ble

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import java.util.UUID

@SuppressLint("MissingPermission")
class JustinBleService : Service() {

    inner class LocalBinder : Binder() {
        val service: JustinBleService
            get() = this@JustinBleService
    }

    private val binder = LocalBinder()
    private var adapter: BluetoothAdapter? = null
    private var gatt: BluetoothGatt? = null

    /** The services of the connected lock that carry the JustIN characteristics. */
    val supportedGattServices: List<BluetoothGattService>?
        get() = gatt?.services?.filter { it.getCharacteristic(PROTOCOL_INFO) != null }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onUnbind(intent: Intent): Boolean {
        close()
        return super.onUnbind(intent)
    }

    fun initialize(): Boolean {
        adapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        return adapter != null
    }

    fun connect(address: String): Boolean {
        val device = adapter?.let { runCatching { it.getRemoteDevice(address) }.getOrNull() } ?: return false
        close()
        gatt = device.connectGatt(this, false, callback)
        return gatt != null
    }

    fun disconnect() {
        gatt?.disconnect()
    }

    fun close() {
        gatt?.close()
        gatt = null
    }

    fun readCharacteristic(characteristic: BluetoothGattCharacteristic?): Boolean =
        characteristic != null && gatt?.readCharacteristic(characteristic) == true

    fun writeCharacteristic(characteristic: BluetoothGattCharacteristic?): Boolean =
        characteristic != null && gatt?.writeCharacteristic(characteristic) == true

    fun enableCharacteristicNotification(characteristic: BluetoothGattCharacteristic?, enabled: Boolean): Boolean =
        subscribe(characteristic, enabled, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)

    fun enableCharacteristicIndication(characteristic: BluetoothGattCharacteristic?, enabled: Boolean): Boolean =
        subscribe(characteristic, enabled, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)

    private fun subscribe(characteristic: BluetoothGattCharacteristic?, enabled: Boolean, value: ByteArray): Boolean {
        val gatt = gatt ?: return false
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, enabled)) return false
        val descriptor = characteristic.getDescriptor(CLIENT_CONFIGURATION) ?: return false
        descriptor.value = if (enabled) value else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        return gatt.writeDescriptor(descriptor)
    }

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(ACTION_GATT_CONNECTED)
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast(ACTION_GATT_DISCONNECTED)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) broadcast(ACTION_GATT_SERVICES_DISCOVERED)
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) broadcast(ACTION_DATA_AVAILABLE, characteristic.value)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            broadcast(ACTION_DATA_AVAILABLE, characteristic.value)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) broadcast(ACTION_DATA_WRITE_FINISHED)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) broadcast(ACTION_GATT_WROTE_DESCRIPTOR)
        }
    }

    private fun broadcast(action: String, value: ByteArray? = null) {
        val intent = Intent(action).setPackage(packageName)
        if (value != null) intent.putExtra(EXTRA_DATA, value.joinToString("") { String.format("%02X", it) })
        sendBroadcast(intent)
    }

    companion object {
        private const val PREFIX = "com.oblevex.bluetooth."
        const val ACTION_GATT_CONNECTED = PREFIX + "ACTION_GATT_CONNECTED"
        const val ACTION_GATT_DISCONNECTED = PREFIX + "ACTION_GATT_DISCONNECTED"
        const val ACTION_GATT_SERVICES_DISCOVERED = PREFIX + "ACTION_GATT_SERVICES_DISCOVERED"
        const val ACTION_GATT_WROTE_DESCRIPTOR = PREFIX + "ACTION_GATT_WROTE_DESCRIPTOR"
        const val ACTION_DATA_AVAILABLE = PREFIX + "ACTION_DATA_AVAILABLE"
        const val ACTION_DATA_WRITE_FINISHED = PREFIX + "ACTION_DATA_WRITE_FINISHED"
        const val EXTRA_DATA = PREFIX + "EXTRA_DATA"
        private val PROTOCOL_INFO: UUID = UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17")
        private val CLIENT_CONFIGURATION: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
