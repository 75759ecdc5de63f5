/*
 * Tracks BLE lock advertisements in two lists and connects to the strongest one. Three scans run
 * at once: the default-key scan feeds the near list, the two marker scans feed the far list, and
 * updateDeviceLists keeps each device only in the list of its latest sighting. A periodic prune
 * drops stale or weak near devices, and listeners hear of additions, removals and near-list
 * counts. connectToNearest and updateFirmware stop scanning, pick a device through findNearest and
 * allow one running operation at a time through the connecting flag, which finishCommand or the
 * update callback clears.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import com.bratevio.bluetoothlowenergy.BLEManager;
import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

final class DeviceScanner
{
    /**
     * onDeviceAdded fires on every default-key sighting with RSSI above -78, so the same device
     * can be reported many times. onDeviceRemoved fires when the prune drops a device or when a
     * marker scan moves it out of the near list.
     */
    public interface DeviceListener
    {
        void onDeviceAdded(LockCredentials credentials);
        void onDeviceRemoved(LockCredentials credentials);
    }

    /**
     * Receives the near-list size whenever either list gains or loses a device, or when the prune
     * removes devices.
     */
    public interface ScanCountListener
    {
        void onCountChanged(int newCount);
    }

    /**
     * In sendCommand the first argument carries the connection's display name. It is null when no
     * device was found.
     */
    public interface ResultCallback
    {
        void onResult(String nearestDoor, TESALockLib.RESULT result, LockOpenResponse.LockMessage message);
    }

    /**
     * Devices last seen by the default-key scan. Each list is locked on its own monitor, and the
     * code never holds both locks together.
     */
    private final ArrayList<TesaLockConnection> nearDevices = new ArrayList<>();
    /**
     * Devices last seen by either marker scan. updateFirmware searches this list first.
     */
    private final ArrayList<TesaLockConnection> farDevices = new ArrayList<>();
    private final HashMap<String, ArrayList<TesaLockConnection>> devicesByAddress = new HashMap<>();
    private BLEManager bleManager;
    private DeviceListener deviceListener;
    private ScanCountListener countListener;
    /**
     * Set while a connect or firmware update is running. A second call made during that time
     * throws IllegalStateException.
     */
    private AtomicBoolean connecting = new AtomicBoolean(false);
    private Context context;
    /**
     * Milliseconds spent in connect and update attempts. They add up until a connectToNearest
     * result shifts the near devices' last-seen times by this amount and resets it to zero.
     */
    private long elapsedTime = 0;

    public boolean isBluetoothEnabled()
    {
        return bleManager.checkBluetoothStatus();
    }

    public void stopScanning()
    {
        bleManager.stopScanning();
    }

    public void setDeviceListener(DeviceListener listener)
    {
        this.deviceListener = listener;
    }

    // Keeps a device in exactly one of the near/far lists and returns its entry for the requested list
    private TesaLockConnection updateDeviceLists(ScannedDevice scannedDevice, boolean isFar)
    {
        int size;

        // changed starts true and drops to nearChanged only when the far list keeps its
        // membership, so the count listener fires whenever either list gains or loses this device.
        boolean changed = true, nearChanged = false;
        TesaLockConnection lastFound = null;
        TesaLockConnection farFound = null;

        synchronized(nearDevices)
        {
            // Matches by Bluetooth address; if several entries share an address, the last one
            // wins.
            for (TesaLockConnection connection: nearDevices)
            {
                if (connection.getDevice().getBluetoothDevice().getAddress().equals(scannedDevice.getBluetoothDevice().getAddress()))
                {
                    lastFound = connection;
                }
            }

            // An unknown device joins the near list only on a near sighting. On a far sighting the
            // fresh entry is not stored.
            if (lastFound == null)
            {
                lastFound = new TesaLockConnection(scannedDevice);
                if (!isFar)
                {
                    nearDevices.add(lastFound);
                    nearChanged = true;
                }
            }
            else
            {
                // A known device takes the fresh scan data, and a far sighting then takes it out
                // of the near list.
                lastFound.attachDevice(scannedDevice);

                if (isFar)
                {
                    nearDevices.remove(lastFound);
                    nearChanged = true;
                }
            }

            // The size is captured while the near lock is held, for the count callback below.
            size = nearDevices.size();
        }

        synchronized(farDevices)
        {
            for (TesaLockConnection connection: farDevices)
            {
                if (connection.getDevice().getBluetoothDevice().getAddress().equals(scannedDevice.getBluetoothDevice().getAddress()))
                {
                    farFound = connection;
                }
            }

            if (farFound == null)
            {
                farFound = new TesaLockConnection(scannedDevice);
                if (isFar)
                {
                    farDevices.add(farFound);
                }
                else
                {
                    changed = nearChanged;
                }
            }
            else
            {
                farFound.attachDevice(scannedDevice);
                if (!isFar)
                {
                    farDevices.remove(farFound);
                }
                else
                {
                    changed = nearChanged;
                }
            }
        }

        // Example: a first default-key sighting adds the device to near (nearChanged true) and
        // finds no far entry, so changed stays true and the count is sent. A repeat sighting
        // changes neither list, so changed becomes false and nothing fires. A later marker
        // sighting removes it from near and adds it to far, which fires the count and
        // onDeviceRemoved.
        if ((changed) && (countListener != null)) countListener.onCountChanged(size);
        if (isFar && nearChanged && (deviceListener != null)) deviceListener.onDeviceRemoved(new LockCredentials(lastFound));

        // Returns the entry from the list the device now belongs to.
        return isFar ? farFound : lastFound;
    }

    public final void startScanning()
    {
        // Both lists start empty on every scan start, so devices found before a stop are
        // forgotten.
        synchronized (nearDevices)
        {
            nearDevices.clear();
        }
        synchronized (farDevices)
        {
            farDevices.clear();
        }

        // Prune pass. The BLE manager runs it when a scan interval ends, and the default-key
        // callback also runs it after each sighting when a device listener is set.
        final BLEManager.OnScanIntervalCompletedListener scanIntervalListener = new BLEManager.OnScanIntervalCompletedListener() {
            @Override
            public void onScanIntervalCompleted() {
                Date now = new Date();
                ArrayList<TesaLockConnection> toRemove = new ArrayList<>();
                boolean changed = false;
                int count = 0;

                synchronized(nearDevices)
                {
                    for (TesaLockConnection connection : nearDevices)
                    {
                        // A near device is dropped when it has a last-seen time more than 2000 ms
                        // old, or, whatever its last-seen time, when its RSSI is below -78.
                        // Example: last seen 2500 ms ago at -60 is dropped, seen just now at -80
                        // is dropped, and seen 500 ms ago at -78 stays.
                        if ((connection.getLastSeen() != null) && (now.getTime() - connection.getLastSeen().getTime() > 2000L) || (connection.getRssi() < -78))
                        {
                            toRemove.add(connection);
                            connection.getRssi();
                            changed |= true;
                        }
                    }

                    // Removal happens after the loop, because removing from an ArrayList inside a
                    // for-each over it throws ConcurrentModificationException.
                    for (TesaLockConnection connection : toRemove) nearDevices.remove(connection);
                    count = nearDevices.size();
                }

                // The count and the removals are sent only when a count listener is set, and the
                // removal callbacks also need a device listener.
                if ((changed) && (countListener != null))
                {
                    if (deviceListener != null)
                    {
                        for (TesaLockConnection connection: toRemove)
                        {
                            deviceListener.onDeviceRemoved(new LockCredentials(connection));
                        }
                    }
                    countListener.onCountChanged(count);
                }
            }
        };

        // Default-key scan. Its results land in the near list, and the interval listener is handed
        // to the BLE manager here.
        bleManager.startScanning(TesaLockConnection.defaultKey, (byte) 18,
                TesaLockConnection.lengthOffset, new BLEManager.OnDeviceFoundCallback() {
            @Override

            public void OnDeviceFound(final ScannedDevice scannedDevice) {

                // isFar false: the returned entry is the one now in the near list.
                TesaLockConnection connection = updateDeviceLists(scannedDevice, false);
                if ((deviceListener != null))
                {
                    // The threshold is checked against the stored connection's RSSI, while the
                    // credentials report the scanned device's RSSI.
                    if (connection.getRssi() > -78)
                    {
                        deviceListener.onDeviceAdded(new LockCredentials(scannedDevice.getBluetoothDevice().getAddress(), scannedDevice.getAdvertisedName(), scannedDevice.getRssi()));
                    }

                    // Running the prune right after each sighting means a weak device just added
                    // can be removed and reported within the same callback.
                    scanIntervalListener.onScanIntervalCompleted();
                }
            }

            @Override
            public void OnError() {

            }
        }, true, scanIntervalListener);
        // Both marker scans move any device they see into the far list.
        bleManager.startScanning(TesaLockConnection.deviceModeMarker, new BLEManager.OnDeviceFoundCallback() {
            @Override

            public void OnDeviceFound(final ScannedDevice scannedDevice) {
                updateDeviceLists(scannedDevice, true);
            }

            @Override
            public void OnError() {

            }
        }, true);
        bleManager.startScanning(TesaLockConnection.appLoaderMarker, new BLEManager.OnDeviceFoundCallback() {
            @Override

            public void OnDeviceFound(final ScannedDevice scannedDevice) {
                updateDeviceLists(scannedDevice, true);
            }

            @Override
            public void OnError() {

            }
        }, true);
    }

    public void setCountListener(ScanCountListener listener)
    {
        this.countListener = listener;
    }

    /**
     * Connects to the strongest near device with RSSI above -78, passing null credentials.
     */
    public final void connect(SiteKeys firstScheduledFirmwareFile, ResultCallback callback) throws LockException
    {
        connectToNearest(firstScheduledFirmwareFile, callback, -78, null);
    }

    public final void updateFirmware(String updateToken, FileDescription appInfo, FileDescription bootInfo, TesaLockUpdateLib.OnUpdateProgressChangedListener progressListener, final TesaLockUpdateLib.OnUpdateCompletedListener callback) throws LockException
    {
        // The flag is read and then set in two steps, so two calls racing past this check can both
        // proceed.
        if (connecting.get()) throw new IllegalStateException("Connection process launched already");

        Date start = new Date();

        connecting.set(true);
        // Scanning stops here and is not restarted by this method. Restarting through
        // startScanning clears both lists.
        stopScanning();
        // Uses the far list first with a -70 RSSI floor; when no far device passes, findNearest
        // falls back to the near list.
        TesaLockConnection nearest = findNearest(-70, true);

        // With no candidate, the method clears the flag and ends at once with TIMED_OUT and a null
        // update response.
        if (nearest == null)
        {
            connecting.set(false);
            callback.onUpdateCompleted(BluetoothTask.BluetoothTaskResponse.TIMED_OUT, null);
            elapsedTime += new Date().getTime() - start.getTime();
            return;
        }

        try
        {
            // The wrapper clears connecting before forwarding, so the caller's listener may start
            // another operation.
            nearest.startUpdate(context, updateToken, appInfo, bootInfo, progressListener, new TesaLockUpdateLib.OnUpdateCompletedListener() {
                @Override
                public void onUpdateCompleted(BluetoothTask.BluetoothTaskResponse response, TESA_LockUpdateResponse updateResponse)
                {
                    connecting.set(false);
                    callback.onUpdateCompleted(response, updateResponse);
                }
            });
        }
        catch (LockException e)
        {
            e.printStackTrace();
            // With a null callback, finishCommand only clears the flag. The error then reaches the
            // caller as a new LockException that carries only the message.
            finishCommand(null, null, null, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);
            throw new LockException(e.getMessage());
        }
    }

    public final void connectToNearest(SiteKeys firstScheduledFirmwareFile, final ResultCallback callback, Integer nearDistance, LockCredentials credentials) throws LockException
    {
        if (connecting.get()) throw new IllegalStateException("Connection process launched already");

        final Date start = new Date();

        connecting.set(true);
        stopScanning();
        // nearDistance is the RSSI floor passed to findNearest; null accepts every near device.
        TesaLockConnection nearest = findNearest(nearDistance, false);

        if (nearest == null)
        {
            // An empty result is reported through the callback with NO_DOORS_IN_RANGE and a null
            // address.
            finishCommand(callback, TESALockLib.RESULT.NO_DOORS_IN_RANGE, null, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);
            elapsedTime += new Date().getTime() - start.getTime();
            return;
        }

        // Wraps the caller's callback so that each result clears connecting, adds this attempt's
        // time to elapsedTime and then shifts the near devices' last-seen times.
        ResultCallback rcb = new ResultCallback() {
            @Override
            public void onResult(String address, TESALockLib.RESULT result, LockOpenResponse.LockMessage message)
            {
                if (result == TESALockLib.RESULT.COMPLETED)
                {
                    finishCommand(callback, result, address, message);
                    elapsedTime += new Date().getTime() - start.getTime();
                }
                else
                {
                    finishCommand(callback, result, address, message);
                    elapsedTime += new Date().getTime() - start.getTime();
                }

                // Shift the last-seen times so the connection time does not count as absence
                synchronized(nearDevices)
                {
                    for(int i = 0 ; i < nearDevices.size() ; i++)
                    {
                        // Example: a device last seen at 10,000 ms with 3,000 ms of elapsed time
                        // becomes last seen at 13,000 ms, so the 2000 ms prune rule measures from
                        // there.
                        long lastSeen = nearDevices.get(i).getLastSeen().getTime();
                        nearDevices.get(i).setLastSeen(new Date(lastSeen + elapsedTime));
                    }
                    // The reset happens inside the near lock after every entry is shifted, so the
                    // same time is not added again.
                    elapsedTime = 0;
                }
            }
        };

        try
        {
            sendCommand(nearest, firstScheduledFirmwareFile, rcb);
        }
        catch (LockException e)
        {
            e.printStackTrace();
            finishCommand(null, null, null, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);
            throw new LockException(e.getMessage());
        }
    }

    /**
     * Returns the strongest device whose RSSI is strictly above minimumRssi, or null. With high
     * set, far devices are tried first and win whenever any passes; otherwise, or when none pass,
     * the near list is used. Each source list searched is also left sorted strongest first.
     */
    public final TesaLockConnection findNearest(Integer minimumRssi, boolean high)
    {
        ArrayList <TesaLockConnection> candidates = new ArrayList<>();
        final Date now = new Date();

        if (high)
        {
            synchronized(farDevices)
            {
                for (int i = 0; i < farDevices.size(); i++)
                {
                    long end = farDevices.get(i).getLastSeen().getTime();
                    // A null minimumRssi puts every device in the list into the candidates.
                    if ((minimumRssi == null) || (farDevices.get(i).getRssi() > minimumRssi))
                    {
                        candidates.add(farDevices.get(i));
                    }
                }
                if (farDevices.size() > 0) Collections.sort(farDevices, new RssiComparator());
            }

            if (candidates.size() > 0)
            {
                Collections.sort(candidates, new RssiComparator());
                return candidates.get(0);
            }
        }

        candidates = new ArrayList<>();

        synchronized(nearDevices)
        {
            for (int i = 0; i < nearDevices.size(); i++)
            {
                long end = nearDevices.get(i).getLastSeen().getTime();
                if ((minimumRssi == null) || (nearDevices.get(i).getRssi() > minimumRssi))
                {
                    candidates.add(nearDevices.get(i));
                }
            }
            if (nearDevices.size() > 0) Collections.sort(nearDevices, new RssiComparator());
        }

        if (candidates.size() > 0)
        {
            Collections.sort(candidates, new RssiComparator());
        }

        AtomicInteger newCount = new AtomicInteger(0);
        // Index 0 after the descending sort is the strongest candidate.
        return candidates.size() > 0 ? candidates.get(newCount.get()) : null;
    }

    /**
     * The callback runs before connecting is cleared, so calling connectToNearest or
     * updateFirmware from inside it throws IllegalStateException.
     */
    private void finishCommand(ResultCallback callback, TESALockLib.RESULT result, String address, LockOpenResponse.LockMessage message)
    {
        if (callback != null) callback.onResult(address, result, message);
        connecting.set(false);
    }

    /**
     * Maps the lock's reply onto a RESULT. A completed exchange gives COMPLETED for OPENED, FAILED
     * for FAILED, INCOMPLETE for BUSY, and INCOMPLETE with UNKNOWN_RESPONSE for any other status;
     * any transport result other than COMPLETED also gives INCOMPLETE with UNKNOWN_RESPONSE.
     */
    private void sendCommand(final TesaLockConnection connection, SiteKeys firstScheduledFirmwareFile, final ResultCallback callback) throws LockException
    {
        final AtomicBoolean hasResponded = new AtomicBoolean(false);
        connection.openLockSimple(context, firstScheduledFirmwareFile, new TESALockCompletionCallback() {
            @Override
            public void onResponseReceived(BluetoothTask.BluetoothTaskResponse peripheralResponse, LockOpenTask.LockOpenStatus lockOpenStatus, LockOpenResponse.LockMessage message)
            {
                if (peripheralResponse == BluetoothTask.BluetoothTaskResponse.COMPLETED)
                {
                    switch (lockOpenStatus)
                    {
                        case OPENED:
                            // The display name, not the Bluetooth address, is passed as the
                            // result's first argument.
                            callback.onResult(connection.getDisplayName(), TESALockLib.RESULT.COMPLETED, message);
                            break;
                        case FAILED:
                            callback.onResult(connection.getDisplayName(), TESALockLib.RESULT.FAILED, message);
                            break;
                        case BUSY:
                            callback.onResult(connection.getDisplayName(), TESALockLib.RESULT.INCOMPLETE, message);
                            break;
                        default:
                            callback.onResult(connection.getDisplayName(), TESALockLib.RESULT.INCOMPLETE, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);
                            break;
                    }
                }
                else callback.onResult(connection.getDisplayName(), TESALockLib.RESULT.INCOMPLETE, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);

                hasResponded.set(true);
            }
        });
    }

    /**
     * Orders devices strongest first by subtracting a's RSSI from b's. For -60 and -75, compare
     * gives -75 - (-60) = -15, so the -60 device sorts ahead.
     */
    public class RssiComparator implements Comparator
    {
        private RssiComparator()
        {
        }

        public int compareByRssi(TesaLockConnection a, TesaLockConnection b)
        {
            return b.getRssi()-a.getRssi();
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareByRssi((TesaLockConnection)o1, (TesaLockConnection)o2);
        }
    }

    /**
     * The context is kept for openLockSimple and startUpdate. The BLE manager's scanning timer is
     * overridden once here, before any scan starts.
     */
    public DeviceScanner(Context context)
    {
        this.bleManager = new BLEManager(context);
        bleManager.overrideScanningTimer(4000, 100);

        this.context = context;
    }
}
