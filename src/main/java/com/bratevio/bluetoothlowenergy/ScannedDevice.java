/*
 * Represents a peripheral found by a scan and manages its GATT connection. startConnection creates
 * a BLEGattCallback, points its characteristic, connected, disconnect and MTU hooks back at this
 * object's listener maps and fields, and opens the connection. Every read, write, subscription and
 * MTU call afterwards goes through that callback, so startConnection must run first.
 * connectionState moves from DISCONNECTED to CONNECTING there, to CONNECTED in the connected hook,
 * and back to DISCONNECTED in disconnect. The synchronous helpers block the calling thread on a
 * Semaphore that a callback releases, with bounded waits. Only the device, rssi and advertising
 * bytes survive parcelling.
 */
package com.bratevio.bluetoothlowenergy;

import app.bridge.TextBridge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTaskConnectToDevice;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTaskWithExtra;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Represents a device which the app has detected during a BLE scan, together with the data of its BLE
 * Advertisement Packet.
 */
public class ScannedDevice implements Parcelable {
    /**
     * Unit for every Semaphore wait in this class, so 100 * 15 means 1500 ms and 100 * 300 means
     * 30000 ms.
     */
    public static final TimeUnit timeUnit = TimeUnit.MILLISECONDS;

    /**
     * Rebuilds a device through the Parcel constructor. Only the three fields written by
     * writeToParcel come back. The restored object has no listeners or callback, a null
     * detectionDate and the DISCONNECTED state.
     */
    public static final Parcelable.Creator<ScannedDevice> CREATOR = new Parcelable.Creator<ScannedDevice>()
    {
        public ScannedDevice createFromParcel(Parcel in) { return new ScannedDevice(in); }

        public ScannedDevice[] newArray(int size)
        {
            return new ScannedDevice[size];
        }
    };
    /**
     * Set to the current time only by the scan constructor. The address and Parcel constructors
     * leave it null until setDetectionDate is called.
     */
    public Date detectionDate;
    /**
     * Public listeners keyed by service UUID, then characteristic UUID, with one listener per
     * pair; setting another for the same pair replaces it. Both the setter and the dispatch in
     * startConnection synchronize on this map.
     */
    public final HashMap<UUID, HashMap<UUID, OnCharacteristicChangedListener>> characteristicListeners = new HashMap<>();
    /**
     * Same shape and locking as characteristicListeners. For each incoming change it is consulted
     * after the public map, so a single value can reach one listener in each.
     */
    public final HashMap<UUID, HashMap<UUID, OnCharacteristicChangedListener>> internalCharacteristicListeners = new HashMap<>();
    public final BluetoothDevice bluetoothDevice; // The device bound to.
    /**
     * Set to -128 when the device is built from an address alone. smoothRssi blends new readings
     * in, while setRssi and updateRSSI overwrite the value.
     */
    public int rssi = 0; // The average rssi for the device
    public BLEConnectionState connectionState = BLEConnectionState.DISCONNECTED;
    public OnDeviceConnectionStateChanged connectionStateListener;
    /**
     * Null until startConnection runs. getGattContent, getMTU and the read, write, MTU and
     * subscription methods all dereference it.
     */
    public BLEGattCallback gattCallback;
    public OnConnectedListener connectedListener;
    public OnGattDisconnectedListener gattDisconnectedListener;
    public OnMTUChangedListener mtuChangedListener;

    /**
     * Used for scan results: keeps the advertising array as given and stamps the detection time.
     */
    public ScannedDevice(BluetoothDevice device, int rssi, byte[] advertising)
    {
        this.bluetoothDevice = device;
        this.advertising = advertising;
        this.rssi = rssi;
        detectionDate = new Date();
    }

    /**
     * Looks the device up by address through the system BluetoothManager, with empty advertising
     * data and rssi -128. startConnection uses this to get a fresh device for each connection.
     */
    public ScannedDevice(Context context, String address) {
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        this.bluetoothDevice = mBluetoothAdapter.getRemoteDevice(address);
        this.advertising = new byte[0];
        rssi = -128;
    }

    /**
     * Stored on BLEGattCallback.connectionInterval. The connect overloads that take no interval
     * pass HIGH.
     */
    public enum CONNECTION_INTERVAL {
        HIGH,
        MEDIUM,
        LOW
    }

    /**
     * Raw advertisement bytes, parsed by getAdvertisedName. startConnection hands the same array
     * reference to its temporary device.
     */
    public byte[] advertising;

    /**
     * Reads the device, rssi and advertising bytes in the order writeToParcel writes them.
     */
    public ScannedDevice(Parcel in)
    {
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        rssi = in.readInt();
        advertising = in.createByteArray();
    }

    public static BLEGattCallback getGattCallback(ScannedDevice scannedDevice) {
        return scannedDevice.gattCallback;
    }

    /**
     * Passes through connect(context, false) and then the HIGH interval overload, ending in
     * startConnection with a null characteristic filter.
     */
    public void connect(Context context) {
        connect(context, false);
    }

    /**
     * Both listeners are installed before execute, so they are in place when the task starts. The
     * task receives this device as its only argument.
     */
    public void executeTask(BluetoothTask task, BluetoothTask.OnCompletion onCompletion,
            BluetoothTask.OnProgressChanged onProgressChanged) {
        task.setOnCompletionListener(onCompletion);
        task.setOnProgressChangedListener(onProgressChanged);
        task.execute(new ScannedDevice[]{this});
    }

    public void connect(Context context, boolean autoReconnect) {
        connect(context, autoReconnect, CONNECTION_INTERVAL.HIGH);
    }

    public final void startConnection(Context context, boolean autoReconnect, CONNECTION_INTERVAL connectionInterval,
            HashMap<UUID, List<UUID>> characteristicFilter) {
        // The state goes to CONNECTING, and listeners hear it, before the connection is opened.
        // setConnectionCompleteState later accepts only CONNECTING, so this step is what lets the
        // connected hook reach CONNECTED.
        connectionState = BLEConnectionState.CONNECTING;
        notifyConnectionState();
        // Each call creates a fresh callback and the field now points at it, so earlier callbacks
        // are no longer reached through this object.
        BLEGattCallback callback = new BLEGattCallback();
        gattCallback = callback;
        callback.autoReconnect = autoReconnect;
        // Maps a service UUID to characteristic UUIDs and is passed through unchanged. The connect
        // overloads that take an interval pass null.
        callback.requiredServices = characteristicFilter;
        callback.connectionInterval = connectionInterval;
        // Dispatches a changed value to the public map first, then to the internal map. Each step
        // looks up the service, then the characteristic, parses the bytes and calls
        // characteristicChangedTo only with a non-null result. Example: with an
        // OnStringIntegerCharacteristicChangedListener on (S, C), the bytes for "7" parse to 7 and
        // characteristicChangedTo(7) runs. A change on a pair with no listener is dropped.
        callback.characteristicListener = new BLEGattCallback.CharacteristicChangeListener() {
            @Override
            public void onCharacteristicChange(UUID service, UUID characteristic, byte[] value) {
                // Listeners run while this map's lock is held. Java monitors are reentrant, so a
                // listener may call setOnCharacteristicListener from inside
                // characteristicChangedTo on the same thread.
                synchronized (ScannedDevice.this.characteristicListeners) {
                    if (ScannedDevice.this.characteristicListeners.containsKey(service)) {
                        HashMap<UUID, OnCharacteristicChangedListener> listeners = ScannedDevice.this.characteristicListeners.get(service);
                        if (listeners.containsKey(characteristic)) {
                            OnCharacteristicChangedListener listener = listeners.get(characteristic);
                            Object parsed = listener.parseContent(value);
                            if (parsed != null) {
                                listener.characteristicChangedTo(parsed);
                            }
                        }
                    }
                }
                synchronized (ScannedDevice.this.internalCharacteristicListeners) {
                    if (ScannedDevice.this.internalCharacteristicListeners.containsKey(service)) {
                        HashMap<UUID, OnCharacteristicChangedListener> listeners = ScannedDevice.this.internalCharacteristicListeners.get(service);
                        if (listeners.containsKey(characteristic)) {
                            OnCharacteristicChangedListener listener = listeners.get(characteristic);
                            Object parsed = listener.parseContent(value);
                            if (parsed != null) {
                                listener.characteristicChangedTo(parsed);
                            }
                        }
                    }
                }
            }
        };
        // Runs the user's connectedListener first, while the state is still CONNECTING, then moves
        // to CONNECTED and notifies. If the state has meanwhile left CONNECTING, for example after
        // disconnect, setConnectionCompleteState throws. The exception is printed and no
        // notification is sent.
        gattCallback.onConnectedListener = new BLEGattCallback.OnConnectedListener() {
            @Override
            public void onConnected(BluetoothGatt gatt) {
                TextBridge.newTextBuilder("Connected ").append(ScannedDevice.this.gattCallback);
                OnConnectedListener listener = ScannedDevice.this.connectedListener;
                if (listener != null) {
                    listener.onConnected(gatt);
                }
                try {
                    ScannedDevice.this.setConnectionCompleteState();
                    ScannedDevice.this.notifyConnectionState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Looks up gattDisconnectedListener at call time rather than capturing it. The temporary
        // wrapper installed by disconnect therefore receives events from a connection opened
        // earlier.
        gattCallback.disconnectListener = new BLEGattCallback.CharacteristicWriteCallback() {
            public void onDisconnected(BluetoothGatt gatt) {
                OnGattDisconnectedListener listener = getGattDisconnectedListener(ScannedDevice.this);
                if (listener != null) listener.onDisconnected(gatt);
            }
        };
        // Reads mtuChangedListener when the MTU changes, so a listener set after connecting is
        // still called.
        gattCallback.mtuListener = new BLEGattCallback.DescriptorWriteCallback() {
            public void onMtuChanged(int mtu) {
                OnMTUChangedListener listener = getMTUChangedListener(ScannedDevice.this);
                if (listener != null) listener.onMTUChanged(mtu);
            }
        };
        // The GATT connection is opened on a device freshly obtained from the adapter by its address
        ScannedDevice device = new ScannedDevice(context, getBluetoothDevice().getAddress());
        device.gattCallback = gattCallback;
        device.rssi = rssi;
        device.advertising = advertising;
        device.advertising = advertising;
        device.gattCallback = gattCallback;
        // TRANSPORT_LE asks Android to use the LE transport for dual-mode devices. autoConnect is
        // false in both calls, so autoReconnect only reaches the callback's own field, not
        // connectGatt.
        if (BLEManager.useLeTransport) {
            device.getBluetoothDevice().connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            device.getBluetoothDevice().connectGatt(context, false, gattCallback);
        }
    }

    /**
     * Connects with the HIGH interval and a characteristic filter that ends up in
     * BLEGattCallback.requiredServices.
     */
    public void connect(Context context, boolean autoReconnect, HashMap<UUID, List<UUID>> characteristicFilter) {
        startConnection(context, autoReconnect, CONNECTION_INTERVAL.HIGH, characteristicFilter);
    }

    public void connect(Context context, boolean autoReconnect, CONNECTION_INTERVAL interval) {
        startConnection(context, autoReconnect, interval, null);
    }

    public void executeTask(BluetoothTaskWithExtra task, BluetoothTaskWithExtra.OnCompletion onCompletion,
            BluetoothTask.OnProgressChanged onProgressChanged) {
        task.setOnCompletionListener(onCompletion);
        task.setOnProgressChangedListener(onProgressChanged);
        task.execute(new ScannedDevice[]{this});
    }

    /**
     * Reads the field once into a local, so a concurrent reset to null between the test and the
     * call cannot throw.
     */
    public void notifyConnectionState() {
        OnDeviceConnectionStateChanged listener = this.connectionStateListener;
        if (listener != null) {
            listener.onConnectionStatusChange(connectionState);
        }
    }

    /**
     * Compares addresses rather than object identity, so two BluetoothDevice instances for the
     * same address match. A null argument throws.
     */
    public boolean matchesDevice(BluetoothDevice bluetoothDevice) {
        return this.bluetoothDevice.getAddress().equals(bluetoothDevice.getAddress());
    }

    /**
     * Averages the stored value with the new reading, halving the weight of all earlier readings
     * each time. Integer division truncates toward zero: -60 and -71 give -131 / 2 = -65.
     */
    public void smoothRssi(int rssi) {
        this.rssi = (this.rssi + rssi) / 2;
    }

    public static OnGattDisconnectedListener getGattDisconnectedListener(ScannedDevice scannedDevice) {
        return scannedDevice.gattDisconnectedListener;
    }

    public static OnMTUChangedListener getMTUChangedListener(ScannedDevice scannedDevice) {
        return scannedDevice.mtuChangedListener;
    }

    /**
     * Higher percentages give more negative values. 0 gives -39, and 60 gives 60 * 0.68 + 39 =
     * 79.8, which is negated and floored to -80.
     */
    public static int percentageToRssi(int percentage) {
        double rssi = percentage * 0.68 + 39;
        rssi = Math.floor(rssi * -1);
        return (int) rssi;
    }

    /**
     * Works in the inverse direction: -80 gives (-80 + 39) * -1 = 41, and 41 / 0.68 = 60.29 floors
     * to 60, while -39 gives 0. Weaker signals give larger percentages.
     */
    public static int rssiToPercentage(int rssi) {
        double percentage = ((rssi + 39) * -1) / 0.68;
        percentage = Math.floor(percentage);
        return (int) percentage;
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Disconnects the device from the Gatt and waits for the disconnection callback.
     */
    public void disconnect() {

        try {
            // Starts with no permits, so tryAcquire blocks until the wrapper below releases one.
            final Semaphore semaphore = new Semaphore(0);
            // A one-element array lets the anonymous listener set the flag, since captured locals
            // must be effectively final.
            final boolean[] disconnected = {false};
            final OnGattDisconnectedListener previousListener = ScannedDevice.this.gattDisconnectedListener;
            // The wrapper stays installed until the wait below ends, and the listener that was set
            // before is then put back. On a disconnection it marks the device DISCONNECTED and
            // then calls that listener.
            ScannedDevice.this.setOnGattDisconnectedListener(new OnGattDisconnectedListener() {
                @Override
                public void onDisconnected(BluetoothGatt gatt) {
                    disconnected[0] = true;
                    semaphore.release();
                    ScannedDevice.this.connectionState = BLEConnectionState.DISCONNECTED;
                    if (previousListener != null) {
                        previousListener.onDisconnected(gatt);
                    }
                }
            });
            // Nothing is sent and no wait happens when the device is already DISCONNECTED or never
            // connected; the previous listener is then restored straight away.
            if (ScannedDevice.this.connectionState != BLEConnectionState.DISCONNECTED && gattCallback != null) {
                BluetoothGatt gatt = gattCallback.gatt;
                if (gatt != null) {
                    gatt.disconnect();
                }
                if (!disconnected[0]) {// Waits unless the disconnection callback already fired
                    // Waits at most 30000 ms. The result is ignored, and the listener restore and
                    // the finally block run either way.
                    semaphore.tryAcquire(100 * 300, timeUnit);
                }
            }
            ScannedDevice.this.setOnGattDisconnectedListener(previousListener);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including a timeout or exception, so the device always ends
            // DISCONNECTED. A connected hook firing later then fails setConnectionCompleteState.
            ScannedDevice.this.connectionState = BLEConnectionState.DISCONNECTED;
        }
    }

    /**
     * Parses the Advertised name of the scan response.
     *
     * @return The scanned name from advertising packet or an empty string if no data was provided during advertising.
     */
    public String getAdvertisedName() {
        // Walks the advertisement as length-type-data structures, where the length byte counts the
        // type byte plus the data. Example: 05 09 41 42 43 44 gives length 5 and type 0x09, with
        // data from index 2 up to 2 + 5 - 1 = 6, so "ABCD".
        int index = 0;
        try {
            // Needs room for a length, a type and at least one data byte. An empty array, as the
            // address constructor sets, skips the loop and returns "".
            while (index < advertising.length - 2) {
                // Bytes are signed, so a length above 127 becomes negative. copyOfRange then
                // throws, and the catch below returns "".
                int fieldLength = advertising[index++];
                // A zero length marks the end of the significant data, so the search stops there.
                if (fieldLength == 0) {
                    return "";
                }

                byte fieldName = advertising[index++];
                // copyOfRange pads with zeros when a field runs past the end of the array, and the
                // larger index then ends the loop.
                byte[] fieldData = Arrays.copyOfRange(advertising, index, index + fieldLength - 1);
                index += fieldData.length;
                // Only the first field of this type is returned. Fields of any other type are
                // passed over by the index advance above.
                if (fieldName == 0x09) { //Complete Local Name
                    try {
                        return new String(fieldData, "ASCII");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return new String(fieldData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return A byte array representation of the advertised content of this device during scanning.
     */
    public byte[] getAdvertising() {
        return advertising;
    }

    /**
     * @return The BluetoothDevice instance.
     */
    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * Gets the detection date.
     *
     * @return the detection date
     */
    public Date getDetectionDate() {
        return detectionDate;
    }

    /**
     * Retrieves all the device services and characteristics of the device.
     *
     * @return The current representation of services + characteristics
     */
    public HashMap<UUID, HashMap<UUID, GeoBluetoothCharacteristic>> getGattContent() {
        // Returns the callback's map of service UUID to characteristic UUID to wrapper.
        return gattCallback.characteristics;
    }

    /**
     * Gets the MTU size of the connection.
     *
     * @return the MTU size
     */
    public int getMTU() {
        // Returns the callback's mtuSize field as it stands.
        return gattCallback.mtuSize;
    }

    /**
     * @return Returns the ScannedDevice smoothed out average RSSI.
     */
    public int getRssi() {
        return rssi;
    }

    /**
     * Get this devices Connection State.
     *
     * @return a {@link BLEConnectionState}
     */
    public BLEConnectionState getConnectionState() {
        return connectionState;
    }

    public boolean isConnected() {
        return connectionState == BLEConnectionState.CONNECTED;
    }

    /**
     * Starts the given task on this device and returns the same task, so the caller can keep a
     * handle to it.
     */
    public BluetoothTaskConnectToDevice launchConnection(BluetoothTaskConnectToDevice bluetoothGattR) {
        bluetoothGattR.execute(this);
        return bluetoothGattR;
    }

    /**
     * Reads a characteristic synchronously.
     *
     * @param service        The UUID of the service the characteristic belongs to.
     * @param characteristic The characteristic to be read.
     * @throws InterruptedException the interrupted exception
     */
    public void readCharacteristicSync(UUID service, final GeoBluetoothCharacteristic characteristic) throws InterruptedException {
        final Semaphore semaphore = new Semaphore(0);
        BLEGattCallback.CharacteristicReadCallback characteristicReadCallback = new BLEGattCallback.CharacteristicReadCallback() {
            @Override
            public void onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                semaphore.release();
            }
        };
        // The read callback is registered before the read is issued, so a quick response still
        // finds it.
        this.gattCallback.registerReadCallback(service, characteristic.getUUID(), characteristicReadCallback);
        BLEGattCallback callback = this.gattCallback;
        UUID characteristicUUID = characteristic.getUUID();
        // If the service or characteristic is not in the callback's map, or there is no gatt, no
        // read is sent and the call just waits out the timeout.
        if (callback.characteristics.containsKey(service)) {
            HashMap<UUID, GeoBluetoothCharacteristic> characteristics = callback.characteristics.get(service);
            if (characteristics != null && characteristics.containsKey(characteristicUUID)) {
                BluetoothGattCharacteristic gattCharacteristic = characteristics.get(characteristicUUID).getCharacteristic();
                BluetoothGatt gatt = callback.gatt;
                if (gatt != null) {
                    gatt.readCharacteristic(gattCharacteristic);
                }
            }
        }
        // Waits for the onCharacteristicRead callback
        try {
            // Waits at most 1500 ms and returns normally whether or not the read arrived. An
            // interrupt is only flagged here, so the cleanup below runs first.
            semaphore.tryAcquire(100 * 15, timeUnit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Removes the registration for this service and characteristic pair on every path, whether
        // the read succeeded or timed out.
        BLEGattCallback currentCallback = this.gattCallback;
        UUID readCharacteristicUUID = characteristic.getUUID();
        if (currentCallback.readCallbacks.containsKey(service)) {
            HashMap<UUID, BLEGattCallback.CharacteristicReadCallback> readCallbacks = currentCallback.readCallbacks.get(service);
            if (readCallbacks.containsKey(readCharacteristicUUID)) {
                readCallbacks.remove(readCharacteristicUUID);
            }
        }
        // Thread.interrupted clears the flag set above and turns it into the checked exception,
        // after the cleanup is done.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
    }

    /**
     * Registers a subscription listener keyed by the characteristic's UUID, asks the gatt to read
     * the descriptor and waits up to 1500 ms. When the callback fires, the characteristic
     * refreshes its state from the descriptor object's value; the state argument is not used. An
     * interrupt propagates at once.
     */
    public void readDescriptorSync(UUID serviceUUID, final GeoBluetoothCharacteristic characteristic, final BluetoothGattDescriptor bluetoothGattDescriptor) throws InterruptedException {
        final Semaphore semaphore = new Semaphore(0);
        BLEGattCallback.DescriptorReadCallback descriptorReadCallback = new BLEGattCallback.DescriptorReadCallback() {

            @Override
            public void onSubscriptionChanged(BluetoothGatt gatt, BLEGattCallback.NotificationState state) {
                characteristic.updateFromDescriptor(bluetoothGattDescriptor);
                semaphore.release();
            }
        };
        this.gattCallback.registerSubscriptionListener(serviceUUID, characteristic.getCharacteristic().getUuid(), descriptorReadCallback);
        if (gattCallback != null) {
            gattCallback.gatt.readDescriptor(bluetoothGattDescriptor);
            try {
                semaphore.tryAcquire(100 * 15, timeUnit);
            } catch (InterruptedException e) {
                throw e;
            }
        }
    }

    /**
     * sendMTURequest is used to request a desired MTU for the device.
     *
     * @param desiredMTU The desired MTU.
     * @return Always true.
     */
    public boolean sendMTURequest(int desiredMTU) {
        // Only forwards the request. The agreed MTU arrives later through the hook set in
        // startConnection, which calls the OnMTUChangedListener.
        gattCallback.requestMtu(desiredMTU);
        return true;
    }

    /**
     * Writes a value to a device characteristic of the connected instance. Keep in mind to establish an active
     * connection before using this method.
     *
     * @param uuid               The UUID of the service.
     * @param characteristicUUID The UUID of the characteristic data will be sent to.
     * @param value              The data to be sent.
     * @return the result of the write request.
     * @throws CharacteristicNotFoundException in case the characteristic uuid was not found within the active services
     *                                         of the device.
     */
    public int sendWriteCharacteristicRequest(UUID uuid, UUID characteristicUUID, byte[] value) throws CharacteristicNotFoundException {
        // Returns BLEGattCallback.writeCharacteristic's result unchanged.
        return this.gattCallback.writeCharacteristic(uuid, characteristicUUID, value);
    }

    /**
     * Writes a value to a device characteristic of the connected instance. Keep in mind to establish an active
     * connection before using this method.
     *
     * @param uuid               The UUID of the service.
     * @param characteristicUUID The UUID of the characteristic data will be sent to.
     * @param value              The data to be sent.
     * @param timeout            The time to wait for the write to complete.
     * @return the result of the write request.
     * @throws CharacteristicNotFoundException in case the characteristic uuid was not found within the active services
     *                                         of the device.
     */
    public int sendWriteCharacteristicRequestWithTimeout(UUID uuid, UUID characteristicUUID, byte[] value, int timeout) throws CharacteristicNotFoundException, CharacteristicWriteTimeoutException {
        // The timeout goes to the callback unchanged, and CharacteristicWriteTimeoutException
        // propagates from it.
        return this.gattCallback.writeCharacteristicWithTimeout(uuid, characteristicUUID, value, timeout);
    }

    public void setCharacteristicNotification(UUID service, UUID characteristic, boolean enable,
            BLEGattCallback.DescriptorReadCallback descriptorCallback,
            BLEGattCallback.CharacteristicReadCallback characteristicReadCallback) {
        // Both callbacks are registered before enableNotification, so any reply it triggers finds
        // them. Nothing waits here.
        this.gattCallback.registerSubscriptionListener(service, characteristic, descriptorCallback);
        this.gattCallback.registerReadCallback(service, characteristic, characteristicReadCallback);
        this.gattCallback.enableNotification(service, characteristic, enable);
    }

    /**
     * Tries to subscribe the given characteristics results.
     *
     * @param service        the service UUID
     * @param characteristic the GeoBluetoothCharacteristic
     * @throws InterruptedException the interrupted exception
     */
    public void subscribeToCharacteristic(final UUID service, final GeoBluetoothCharacteristic characteristic) throws InterruptedException {
        final Semaphore semaphore = new Semaphore(0);
        final BluetoothGattDescriptor bluetoothGattDescriptor = characteristic.getNotificationDescriptor();

        // Returns immediately when the characteristic has no known 0x2902 descriptor or is still
        // NOT_AVAILABLE. Both are set only through GeoBluetoothCharacteristic.updateFromDescriptor
        // or its setters and public fields, so a descriptor must have been processed first.
        if (characteristic.getNotificationState() == BLEGattCallback.NotificationState.NOT_AVAILABLE || bluetoothGattDescriptor == null) {
            return;
        }
        BLEGattCallback.DescriptorReadCallback notificationCallback = new BLEGattCallback.DescriptorReadCallback() {
            @Override
            public void onSubscriptionChanged(BluetoothGatt gatt, BLEGattCallback.NotificationState state) {
                // Refreshes the state from the descriptor object this call captured, not from the
                // state argument.
                characteristic.updateFromDescriptor(bluetoothGattDescriptor);
                characteristic.getUUID().toString();
                Objects.toString(characteristic.getNotificationState());
                semaphore.release();
            }
        };

        this.gattCallback.registerSubscriptionListener(service, characteristic.getUUID(), notificationCallback);

        // The service UUID here comes from the characteristic's own BluetoothGattService; the
        // service parameter only keys the listener registration. This method differs from
        // subscribeToCharacteristicNotification only in calling setNotificationEnabled instead of
        // enableNotification.
        this.gattCallback.setNotificationEnabled(characteristic.getCharacteristic().getService().getUuid(), characteristic.getUUID(), true);
        // Waits for the descriptor callback
        try {
            // Waits at most 1500 ms. It returns normally on timeout and rethrows an interrupt.
            semaphore.tryAcquire(100 * 15, timeUnit);
        } catch (InterruptedException e) {
            throw e;
        }
    }

    /**
     * Tries to subscribe to the notifications of the given characteristic.
     *
     * @param service        the service UUID
     * @param characteristic the GeoBluetoothCharacteristic
     * @throws InterruptedException the interrupted exception
     */
    public void subscribeToCharacteristicNotification(final UUID service, final GeoBluetoothCharacteristic characteristic) throws InterruptedException {
        final Semaphore semaphore = new Semaphore(0);
        final BluetoothGattDescriptor bluetoothGattDescriptor = characteristic.getNotificationDescriptor();

        // Same early return as subscribeToCharacteristic.
        if (characteristic.getNotificationState() == BLEGattCallback.NotificationState.NOT_AVAILABLE || bluetoothGattDescriptor == null) {
            return;
        }
        BLEGattCallback.DescriptorReadCallback notificationCallback = new BLEGattCallback.DescriptorReadCallback() {
            @Override
            public void onSubscriptionChanged(BluetoothGatt gatt, BLEGattCallback.NotificationState state) {
                characteristic.updateFromDescriptor(bluetoothGattDescriptor);
                characteristic.getUUID().toString();
                Objects.toString(characteristic.getNotificationState());
                semaphore.release();
            }
        };

        this.gattCallback.registerSubscriptionListener(service, characteristic.getUUID(), notificationCallback);

        // Enables through enableNotification, the same call setCharacteristicNotification uses.
        this.gattCallback.enableNotification(characteristic.getCharacteristic().getService().getUuid(), characteristic.getUUID(), true);
        // Waits for the descriptor callback
        try {
            semaphore.tryAcquire(100 * 15, timeUnit);
        } catch (InterruptedException e) {
            throw e;
        }
    }


    public void setConnectionCompleteState() {
        // Called from the connected hook. Only a CONNECTING device may complete; any other state
        // throws, with the current state in the message.
        if (connectionState != BLEConnectionState.CONNECTING) {
            throw new IllegalStateException(TextBridge.newTextBuilder("Ths device is not awaiting connection completion Current STATE:").append(connectionState).toString());
        }
        connectionState = BLEConnectionState.CONNECTED;
    }

    /**
     * Override the date set for the scanned device.
     *
     * @param date the new detection date
     */
    public void setDetectionDate(Date date) {
        detectionDate = date;
    }

    /**
     * Creates the inner map on first use for a service, then installs the listener, replacing any
     * previous one for the pair. The whole update runs under the map's lock, which dispatch also
     * takes.
     */
    public void setOnCharacteristicInternalListener(UUID characteristicService, UUID characteristic, OnCharacteristicChangedListener<byte[]> onCharacteristicChangedListener) {
        synchronized (internalCharacteristicListeners) {
            if (!internalCharacteristicListeners.containsKey(characteristicService)) {
                internalCharacteristicListeners.put(characteristicService, new HashMap<UUID, OnCharacteristicChangedListener>());
            }
            HashMap<UUID, OnCharacteristicChangedListener> listeners = internalCharacteristicListeners.get(characteristicService);
            if (listeners.containsKey(characteristic)) {
                listeners.remove(characteristic);
            }
            listeners.put(characteristic, onCharacteristicChangedListener);
        }
    }

    /**
     * Same as the internal setter but for the public map. The listener is raw-typed, so its
     * parseContent result is passed to characteristicChangedTo unchecked.
     */
    public void setOnCharacteristicListener(UUID characteristicService, UUID characteristic, OnCharacteristicChangedListener onCharacteristicChangedListener) {
        synchronized (characteristicListeners) {

            if (!characteristicListeners.containsKey(characteristicService)) {
                characteristicListeners.put(characteristicService, new HashMap<UUID, OnCharacteristicChangedListener>());
            }
            HashMap<UUID, OnCharacteristicChangedListener> listeners = characteristicListeners.get(characteristicService);
            if (listeners.containsKey(characteristic)) {
                listeners.remove(characteristic);
            }
            listeners.put(characteristic, onCharacteristicChangedListener);
        }
    }

    public void setOnConnectionListener(OnConnectedListener onConnectedListener) {
        this.connectedListener = onConnectedListener;
    }

    public void setOnDeviceConnectionStateChanged(OnDeviceConnectionStateChanged onDeviceConnectionStateChangedListener) {
        this.connectionStateListener = onDeviceConnectionStateChangedListener;
    }

    /**
     * disconnect temporarily replaces this value with a wrapper and puts the previous one back
     * when its wait ends.
     */
    public void setOnGattDisconnectedListener(OnGattDisconnectedListener onGattDisconnectedListener) {
        this.gattDisconnectedListener = onGattDisconnectedListener;
    }

    public void setOnMTUChangedListener(OnMTUChangedListener onMTUChangedListener) {
        this.mtuChangedListener = onMTUChangedListener;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Shows only rssi and the BluetoothDevice. The advertising bytes and connection state are left
     * out.
     */
    @Override
    public String toString() {
        return "ScannedDevice{"
                + "rssi=" + rssi
                + ", bluetoothDevice=" + bluetoothDevice
                + '}';
    }

    /**
     * Copies the other device's rssi outright, unlike smoothRssi.
     */
    public void updateRSSI(ScannedDevice device) {
        rssi = device.getRssi();
    }

    /**
     * Field order must match the Parcel constructor: device, rssi, advertising bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeInt(rssi);
        dest.writeByteArray(advertising);
    }

    /**
     * Sets the state without notifying connectionStateListener and returns the value set, so it
     * can be used inline.
     */
    public static BLEConnectionState setConnectionState(ScannedDevice scannedDevice, BLEConnectionState connecting) {
        scannedDevice.connectionState = connecting;
        return connecting;
    }

    /**
     * Within this class, startConnection sets CONNECTING, setConnectionCompleteState sets
     * CONNECTED and disconnect sets DISCONNECTED. setConnectionState can set any value.
     */
    public enum BLEConnectionState {
        DISCONNECTED, READING_VALUES, CONNECTED, CONNECTING
    }

    /**
     * The device status listener.
     */
    public interface OnDeviceConnectionStateChanged {
        /**
         * This method is propagated when the Device connection status changes.
         *
         * @param currentStatus is the current monitored device status
         */
        void onConnectionStatusChange(BLEConnectionState currentStatus);
    }

    /**
     * Called from the connected hook before the state changes to CONNECTED.
     */
    public interface OnConnectedListener {
        void onConnected(BluetoothGatt gatt);
    }


    /**
     * The Gatt disconnection listener.
     */
    public interface OnGattDisconnectedListener {
        void onDisconnected(BluetoothGatt connectedGatt);
    }


    /**
     * The interface On mtu changed listener.
     */
    public interface OnMTUChangedListener {
        /**
         * On Device MTU changed.
         *
         * @param updatedMTU the updated mtu
         */
        void onMTUChanged(int updatedMTU);
    }
}
