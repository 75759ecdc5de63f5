package app.bluetooth.scan;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

/**
 * Receives each device that a scan callback reports.
 */
public interface ScanResultListener {
    void onDeviceScanned(ScannedDevice device);
}
