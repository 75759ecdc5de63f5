package app.bluetooth.scan;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @brief Abstract class that describes the callback called after a scan
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class BleScanCallback extends ScanCallback implements ScanResultListener {

    /**
     * List that contains the devices discovered
     */
    public final List<ScannedDevice> devices = new ArrayList<>();
    /**
     * The scan thread sets this before each interval. notifyDevices clears it, so results arriving
     * after a stop are dropped.
     */
    public AtomicBoolean enabled = new AtomicBoolean();

    /**
     * @brief Function to clear the devices discovered
     */
    public void clearDevices() {
        // devices is the lock shared with notifyDevices' iteration.
        synchronized (devices) {
            devices.clear();
        }
    }

    /**
     * @brief Function to notify the devices discovered in this scan
     */
    public void notifyDevices() {
        // Cleared before replaying, so results that arrive during the replay are ignored.
        enabled.set(false);
        synchronized (devices) {
            for( ScannedDevice device : devices )
            {
                onDeviceScanned(device);
            }
        }
    }

    /**
     * @brief function to notify when a device is scanned during this scan
     * @param result api21 class with relevant information, such as the device, etc
     */
    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);

        if(!enabled.get()) {
            // Do not notify if the scanner was already stopped.
            return;
        }

        // An empty array stands in for a missing record, so ScannedDevice never gets null.
        byte[] byteArray = new byte[0];

        if( result.getScanRecord() != null )
        {
            byteArray = result.getScanRecord().getBytes();
        }

        // Convert the api 21 class to our own, easier to manage.
        ScannedDevice device = new ScannedDevice(
                result.getDevice(),
                result.getRssi(),
                byteArray);

        // Each result is reported as it arrives and is not stored in devices by this method.
        onDeviceScanned(device);
    }

}
