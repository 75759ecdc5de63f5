/*
 * Keeps an in-memory list of Bluetooth devices for a BaseAdapter, identifying each device by its
 * address. A repeated sighting replaces the earlier entry in place, so list positions stay stable,
 * and getWeakestDevice scans the list for the lowest rssi.
 */
package com.oblevex.justinmobile.obscured

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.oblevex.justinmobile.sdk.common.OpenForTesting

@OpenForTesting
open class DeviceListAdapter : BaseAdapter() {

    private val devices = ArrayList<JustinBluetoothDevice>()

    fun addOrUpdate(device: JustinBluetoothDevice) {
        // addOrUpdate is the only way entries are added, so each address appears at most once and
        // at most one index can match.
        val foundIndex = devices.indexOfLast { it.address == device.address }
        if (foundIndex >= 0) {
            devices[foundIndex] = device
        } else {
            devices.add(device)
        }
    }

    fun getDevice(position: Int) = devices[position]

    /**
     * Returns null when the list is empty. On a tie the earlier device is kept, because only a
     * strictly lower rssi replaces it: rssi -40, -70, -70 returns the first -70 entry.
     */
    fun getWeakestDevice(): JustinBluetoothDevice? {
        val iterator = devices.iterator()
        if (!iterator.hasNext()) {
            return null
        }
        var weakestDevice = iterator.next()
        if (!iterator.hasNext()) {
            return weakestDevice
        }
        var minSignal = weakestDevice.rssi
        do {
            val candidate = iterator.next()
            val signal = candidate.rssi
            if (minSignal > signal) {
                weakestDevice = candidate
                minSignal = signal
            }
        } while (iterator.hasNext())

        return weakestDevice
    }

    fun clearDevices() {
        devices.clear()
    }

    override fun getCount() = devices.size

    override fun getItem(position: Int): Any = devices[position]

    override fun getItemId(position: Int): Long = devices[position].rssi.toLong() // Will return the rssi of the item

    override fun getView(position: Int, view: View, viewGroup: ViewGroup): View? = null // Not required
}
