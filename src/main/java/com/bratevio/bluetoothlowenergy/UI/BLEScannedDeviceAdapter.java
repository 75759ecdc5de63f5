/*
 * Backs a list view of scanned BLE devices. updateItem merges each scan result into scannedDevices
 * by MAC address: it either refreshes the RSSI of the existing entry or appends a new one, then
 * calls notifyDataSetChanged so the list redraws. getView turns a row position into a recycled or
 * freshly inflated row showing the device's label and RSSI. The label comes from macToNameMap when
 * a map is set and holds the address; otherwise the raw address is shown.
 */
package com.bratevio.bluetoothlowenergy.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratevio.bluetoothlowenergy.R;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.HashMap;

public class BLEScannedDeviceAdapter extends BaseAdapter {
    public Context context;
    /**
     * Rows in first-seen order, one entry per address, which updateItem keeps true.
     */
    public final ArrayList<ScannedDevice> scannedDevices;
    public HashMap<String, String> macToNameMap = null;

    @Override
    public ScannedDevice getItem(int position) {
        return scannedDevices.get(position);
    }

    public BLEScannedDeviceAdapter(Context context) {
        this.context = context;
        scannedDevices = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return scannedDevices.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a row slot rather than a device.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ScannedDevice scannedDevice = getItem(position);

        // convertView is a row the list recycles; inflating only when it is null avoids a new view
        // per scroll, and false leaves attaching to the list itself.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.scanned_device_row, viewGroup, false);
        }

        TextView macText = convertView.findViewById(R.id.macText);
        // A null map disables naming entirely; a map that lacks this address falls back to showing
        // the MAC.
        if(macToNameMap != null) {
            String mac = scannedDevice.getBluetoothDevice().getAddress();
            if( macToNameMap.containsKey(mac)) {
                macText.setText(macToNameMap.get(mac));
            } else {
                macText.setText(mac);
            }
        } else {
            macText.setText(scannedDevice.getBluetoothDevice().getAddress());
        }
        TextView rssiText = convertView.findViewById(R.id.rssiText);
        rssiText.setText(scannedDevice.getRssi() + "");

        return convertView;
    }

    /**
     * The new map is only used on the next getView; no redraw is triggered here.
     */
    public void setMacToNameHashMap(HashMap<String, String> map) {
        this.macToNameMap = map;
    }

    /**
     * Linear search by address: a known device keeps its existing object and only gets the new
     * RSSI, while an unknown one is appended at the end.
     */
    public void updateItem(ScannedDevice scannedDevice) {

        ScannedDevice sameAddress = null;
        for (ScannedDevice iDevices : scannedDevices) {
            if (iDevices.getBluetoothDevice().getAddress().equals(scannedDevice.getBluetoothDevice().getAddress())) {
                sameAddress = iDevices;
                break;
            }
        }
        if (sameAddress != null) {
            sameAddress.setRssi(scannedDevice.getRssi());
        } else {
            scannedDevices.add(scannedDevice);
        }

        notifyDataSetChanged();
    }
}
