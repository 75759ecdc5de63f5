package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @brief Abstract class that describes the callback called after a scan
 *
 */
public abstract class LegacyScanCallback implements BluetoothAdapter.LeScanCallback, ScanResultListener {

    /**
     * List that contains the devices discovered
     */
    public final List<ScannedDevice> devices = new ArrayList<>();

    /**
     * The scan thread sets this per interval. notifyDevices clears it so late callbacks are
     * dropped.
     */
    public AtomicBoolean enabled = new AtomicBoolean();

    /**
     * @brief Function to clear the devices discovered
     */
    public void clearDevices() {
        synchronized (devices) {
            devices.clear();
        }
    }

    /**
     * @brief Function to notify the devices discovered in this scan
     */
    public void notifyDevices() {
        // Replays every stored device, so a device is reported at its first sighting and again at
        // the end of the interval.
        enabled.set(false);
        synchronized (devices) {
            for( ScannedDevice device : devices )
            {
                onDeviceScanned(device);
            }
        }
    }

    /**
     * @brief function to notify when a device is scanned for the first time during this scan
     * @param device the scanned device
     * @param rssi signal strength of the device
     * @param scanRecord raw advertisement data of the device
     */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

        if( !enabled.get() )
        {
            return;
        }

        // Cut the record at the first structure of length zero
        int length = 0;
        // Stops at the first zero length byte, which begins trailing padding. Example: 02 01 06 00
        // 00 gives length 3. If the last length byte runs past the end, copyOfRange pads with
        // zeros.
        while (length < scanRecord.length)
        {
            if (scanRecord[length] == 0) {
                break;
            }
            length += 1 + (scanRecord[length] & 0xFF);
        }
        byte[] devScanRecord = Arrays.copyOfRange(scanRecord, 0, length);

        ScannedDevice scanDev = null;

        // Within one interval a device is reported only on first sighting. Later sightings only
        // smooth its RSSI.
        synchronized( devices )
        {
            boolean scanned = false;

            for( ScannedDevice dev : devices )
            {
                if( dev.matchesDevice( device ) )
                {
                    scanned = true;
                    dev.smoothRssi(rssi);
                    break;
                }
            }

            if( !scanned )
            {
                scanDev = new ScannedDevice(device, rssi, devScanRecord);
                devices.add(scanDev);
            }
        }

        // Reported after the lock is released, so the listener does not run while holding devices.
        if( scanDev != null ) {
            onDeviceScanned(scanDev);
        }
    }

}
