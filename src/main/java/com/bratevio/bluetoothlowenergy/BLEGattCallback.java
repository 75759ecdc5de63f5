/*
 * Tracks one GATT connection: on connect it sets the connection priority and starts service
 * discovery, and onServicesDiscovered builds the characteristics map (service UUID to
 * characteristic UUID) that the write and notification helpers look up. Read, write and
 * subscription callbacks are kept in nested maps keyed first by service UUID and then by
 * characteristic UUID, and incoming GATT events are routed to them. writeCharacteristicWithTimeout
 * blocks the caller on a semaphore until onCharacteristicWrite releases it. Helpers that use
 * characteristics or the gatt field need a completed discovery first, since both stay null until
 * onServicesDiscovered runs.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BLEGattCallback extends BluetoothGattCallback {

    /**
     * UUID of the Client Characteristic Configuration descriptor; setCccdValue writes the notify
     * and indicate flags into it.
     */
    public static final UUID CCC_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");


    /**
     * Receives every characteristic value delivered by a read or a change notification, together
     * with its service and characteristic UUIDs.
     */
    public interface CharacteristicChangeListener {
        void onCharacteristicChange(UUID service, UUID characteristic, byte[] value);
    }

    /**
     * Receives the GATT status of a characteristic write; writeCharacteristicWithTimeout registers
     * one for each write.
     */
    public interface WriteCallback{
        void onWrite(int status);
    }

    // Notified once the GATT connection has been closed
    public interface CharacteristicWriteCallback {
        void onDisconnected(BluetoothGatt gatt);
    }

    // Notified when the MTU has changed
    public interface DescriptorWriteCallback {
        void onMtuChanged(int mtu);
    }

    /**
     * Called when a registered characteristic is read or changes, and also when a write to it
     * completes, because onCharacteristicWrite invokes it too.
     */
    public interface CharacteristicReadCallback{
        void onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
    }

    /**
     * Called after a CCC descriptor read or write, with the subscription state that
     * dispatchDescriptor decodes from the descriptor value.
     */
    public interface DescriptorReadCallback {
        void onSubscriptionChanged(BluetoothGatt gatt, NotificationState state);
    }

    /**
     * Called once discovery succeeds and any required-services check has passed.
     */
    public interface OnConnectedListener {
        void onConnected(BluetoothGatt gatt);
    }

    /**
     * Shared by all instances, so each connection gets a distinct number in its log tag.
     */
    public static final AtomicInteger INSTANCE_COUNTER = new AtomicInteger(0);
    public final String logTag;
    public BLEGattCallback() {
        // getAndIncrement makes the first instance BLEConnection[0], the next BLEConnection[1],
        // and so on.
        logTag = "BLEConnection[" + INSTANCE_COUNTER.getAndIncrement() + "]";
    }

    /**
     * Holds one callback per characteristic, so registering again for the same pair replaces the
     * earlier callback.
     */
    public final HashMap<UUID, HashMap<UUID, CharacteristicReadCallback>> readCallbacks = new HashMap<>();
    public final HashMap<UUID, HashMap<UUID, DescriptorReadCallback>> subscriptionListeners = new HashMap<>();
    /**
     * Filled by writeCharacteristicWithTimeout; entries are never removed, so the callback of the
     * last write on a characteristic stays registered.
     */
    public final HashMap<UUID, HashMap<UUID, WriteCallback>> writeCallbacks = new HashMap<>();
    public OnConnectedListener onConnectedListener = null;
    public DescriptorWriteCallback mtuListener = null;
    public CharacteristicWriteCallback disconnectListener = null;
    /**
     * Null before the first onServicesDiscovered, rebuilt on every later callback, and left empty
     * after a failed discovery.
     */
    public HashMap<UUID, HashMap<UUID, GeoBluetoothCharacteristic>> characteristics = null;
    /**
     * Counts failed discoveries; it is reset to zero on each successful connect, and a third
     * consecutive failure disconnects.
     */
    public int discoverRetries = 0;
    /**
     * 23 bytes is the default BLE ATT MTU; onMtuChanged overwrites it with the negotiated value.
     */
    public int mtuSize = 23;
    /**
     * When true, the first discovery result is thrown away and a cache refresh plus a new
     * discovery are forced.
     */
    public boolean autoRefresh = false;
    public boolean autoReconnect = false;
    /**
     * Read by ordinal in onConnectionStateChange to choose the connection priority, so it must be
     * set before the link comes up.
     */
    public ScannedDevice.CONNECTION_INTERVAL connectionInterval;
    public long connectTime;
    /**
     * Stays null until the first onServicesDiscovered, so requestMtu and rediscoverServices depend
     * on discovery having run.
     */
    public BluetoothGatt gatt = null;
    public CharacteristicChangeListener characteristicListener;
    /**
     * Optional map from service UUID to the characteristic UUIDs that the first discovery must
     * contain; if any are missing, discovery is run again.
     */
    public HashMap<UUID, List<UUID>> requiredServices;

    /**
     * Each value is a GATT property bit mask, and the write path tests bits by ordinal. This works
     * because each mask is 1 shifted left by its ordinal: WRITE is ordinal 3, and 1<<3 = 8.
     */
    public enum CharacteristicProperty {
        BROADCAST(1),
        READ(2),
        WRITE_NO_RESPONSE(4),
        WRITE(8),
        NOTIFY(16),
        INDICATE (32),
        SIGNED_WRITE(64),
        EXTENDED_PROPS(128);

        CharacteristicProperty(int level) {

        }

    }

    /**
     * Decoded from the CCC descriptor value by dispatchDescriptor.
     */
    public enum NotificationState {
        NOT_SUBSCRIBED,
        SUBSCRIBED_TO_NOTIFY,
        SUBSCRIBED_TO_INDICATE,
        SUBSCRIBED_TO_NOTIFY_AND_INDICATE,
        NOT_AVAILABLE
    }

    /**
     * Looks up a method named refresh on the BluetoothGatt through reflection and returns its
     * boolean result; any exception, such as the method being absent, gives false.
     */
    public final boolean refreshGatt(BluetoothGatt gatt) {
        try {
            Method method = gatt.getClass().getMethod("refresh");
            if (method != null) {
                return (boolean) method.invoke(gatt);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Needs a completed discovery, because characteristics is null before it; unknown service or
     * characteristic UUIDs are ignored silently. Local notification is turned on for any value
     * other than DISABLE_NOTIFICATION_VALUE, then the value is written to the CCC descriptor, and
     * the outcome arrives in onDescriptorWrite.
     */
    public final void setCccdValue(UUID service, UUID characteristic, byte[] value) {
        if (characteristics.containsKey(service)) {
            HashMap<UUID, GeoBluetoothCharacteristic> serviceCharacteristics = characteristics.get(service);
            if (serviceCharacteristics != null && serviceCharacteristics.containsKey(characteristic)) {
                BluetoothGattCharacteristic bluetoothGattCharacteristic = serviceCharacteristics.get(characteristic).getCharacteristic();
                gatt.setCharacteristicNotification(bluetoothGattCharacteristic, !Arrays.equals(value, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE));
                BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(CCC_DESCRIPTOR_UUID);
                descriptor.setValue(value);
                gatt.writeDescriptor(descriptor);
            }
        }
    }

    /**
     * ORs the notify flags {0x01,0x00} and the indicate flags {0x02,0x00} byte by byte, giving
     * {0x03,0x00}, which subscribes to both.
     */
    public static final byte[] ENABLE_NOTIFY_AND_INDICATE_VALUE = {(byte)(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0] | BluetoothGattDescriptor.ENABLE_INDICATION_VALUE[0]), (byte)(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[1] | BluetoothGattDescriptor.ENABLE_INDICATION_VALUE[1])};

    /**
     * Does nothing when no gatt is stored yet; the new discovery result comes back through
     * onServicesDiscovered.
     */
    public final void rediscoverServices() {
        if(gatt != null && gatt.getDevice() != null){
            refreshGatt(gatt);
            gatt.discoverServices();
        }
    }

    /**
     * Picks a write type, registers a WriteCallback that stores the status and releases the
     * semaphore, starts the write, then blocks until onCharacteristicWrite fires. With a null
     * timeout it waits without limit; otherwise it throws CharacteristicWriteTimeoutException once
     * the given milliseconds pass. It returns the GATT status, or -1 if the wait was interrupted
     * before any status arrived, and it needs discovery to have run.
     */
    public final int writeCharacteristicWithTimeout(UUID service, UUID characteristic, byte[] value, Integer timeoutMilliseconds) throws CharacteristicNotFoundException, CharacteristicWriteTimeoutException {
        final Semaphore semaphore = new Semaphore(0);
        // An array lets the anonymous callback set the status; -1 means no status was delivered.
        final int[] result = {-1};

        boolean serviceFound = false;
        boolean characteristicFound = false;

        if (characteristics.containsKey(service)) {
            serviceFound = true;

            HashMap<UUID, GeoBluetoothCharacteristic> serviceCharacteristics = characteristics.get(service);

            if (serviceCharacteristics != null && serviceCharacteristics.containsKey(characteristic)) {
                characteristicFound = true;

                BluetoothGattCharacteristic bluetoothGattCharacteristic = serviceCharacteristics.get(characteristic).getCharacteristic();
                // Uses an acknowledged write when the WRITE bit (8) is set and falls back to
                // no-response for bit 4; if neither bit is set, the write type is left unchanged.
                if ((bluetoothGattCharacteristic.getProperties() >> CharacteristicProperty.WRITE.ordinal() & 1) != 0) {
                    bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                } else if ((bluetoothGattCharacteristic.getProperties() >> CharacteristicProperty.WRITE_NO_RESPONSE.ordinal() & 1) != 0) {
                    bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                }
                bluetoothGattCharacteristic.setValue(value);

                WriteCallback writeCallback = new WriteCallback() {
                    @Override
                    public void onWrite(int status) {
                        result[0] = status;
                        semaphore.release();
                    }
                };

                // The callback is registered before writeCharacteristic starts the write, so it is
                // already in place when the completion arrives.
                HashMap<UUID, WriteCallback> serviceWritecallbacks = writeCallbacks.containsKey(service) ? writeCallbacks.get(service) : null;
                if (serviceWritecallbacks == null) {
                    serviceWritecallbacks = new HashMap<>();
                    writeCallbacks.put(service, serviceWritecallbacks);
                }
                serviceWritecallbacks.put(characteristic, writeCallback);

                gatt.writeCharacteristic(bluetoothGattCharacteristic);
                if (timeoutMilliseconds == null) {
                    try {
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // tryAcquire returns false when the timeout elapses before onWrite has
                        // released the semaphore.
                        if(!semaphore.tryAcquire(timeoutMilliseconds, TimeUnit.MILLISECONDS)){
                            semaphore.release();
                            throw new CharacteristicWriteTimeoutException("Writing characteristic " + service.toString() + "/" + characteristic.toString() + " timeout");
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // A missing service is reported ahead of a missing characteristic.
        if(!serviceFound || !characteristicFound){
            String msg;
            if(!serviceFound) {
                msg = "Service " + service + " could not be found on device";
            }else{
                msg = "Characteristic " + characteristic + " could not be found on service " + service;
            }
            throw new CharacteristicNotFoundException(msg);
        }
        return result[0];
    }

    /**
     * Waits with no timeout and returns the GATT status of the write.
     */
    public final int writeCharacteristic(UUID service, UUID characteristic, byte[] value) throws CharacteristicNotFoundException {
        try {
            return writeCharacteristicWithTimeout(service, characteristic, value, null);
        } catch (CharacteristicWriteTimeoutException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * true subscribes to both notify and indicate with {0x03,0x00}; false clears the CCC.
     */
    public void setNotificationEnabled(UUID service, UUID characteristic, boolean enable){
        setCccdValue(service, characteristic, enable ? ENABLE_NOTIFY_AND_INDICATE_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
    }

    /**
     * Unlike setNotificationEnabled, enabling here sets only the notify flag.
     */
    public void enableNotification(UUID service, UUID characteristic, boolean enable){
        setCccdValue(service, characteristic, enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
    }

    /**
     * Serves both reads and change notifications: it first calls the read callback registered for
     * the service and characteristic pair, then passes the current value to the global
     * characteristicListener.
     */
    public final void dispatchCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (readCallbacks.containsKey(characteristic.getService().getUuid())) {
            HashMap<UUID, CharacteristicReadCallback> serviceReadCallbacks = readCallbacks.get(characteristic.getService().getUuid());
            if (serviceReadCallbacks.containsKey(characteristic.getUuid())) {
                CharacteristicReadCallback callback = serviceReadCallbacks.get(characteristic.getUuid());
                callback.onRead(gatt, characteristic);
            }
        }
        if(characteristicListener != null){
            characteristicListener.onCharacteristicChange(characteristic.getService().getUuid(), characteristic.getUuid(), characteristic.getValue());
        }
    }

    /**
     * Does nothing unless a subscription listener is registered for the characteristic. A null
     * value maps to NOT_SUBSCRIBED, {0x01,0x00} to notify, {0x02,0x00} to indicate, and any other
     * value whose first byte is 0x03 to both; every other value stays NOT_SUBSCRIBED. The state is
     * stored on the matching GeoBluetoothCharacteristic before the listener is told.
     */
    public void dispatchDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
        if (subscriptionListeners.containsKey(characteristic.getService().getUuid())) {
            HashMap<UUID, DescriptorReadCallback> serviceSubscriptionListeners = subscriptionListeners.get(characteristic.getService().getUuid());
            if (serviceSubscriptionListeners.containsKey(characteristic.getUuid())) {
                NotificationState state = NotificationState.NOT_SUBSCRIBED;
                if(descriptor.getValue() != null) {
                    if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                        state = NotificationState.SUBSCRIBED_TO_NOTIFY;
                    } else if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
                        state = NotificationState.SUBSCRIBED_TO_INDICATE;
                    } else if (descriptor.getValue()[0] == (BluetoothGattDescriptor.ENABLE_INDICATION_VALUE[0] | BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0])) {
                        state = NotificationState.SUBSCRIBED_TO_NOTIFY_AND_INDICATE;
                    }
                }
                if (characteristics.containsKey(characteristic.getService().getUuid())) {
                    HashMap<UUID, GeoBluetoothCharacteristic> characteristicArrayList = characteristics.get(characteristic.getService().getUuid());
                    if (characteristicArrayList.containsKey(characteristic.getUuid())) {
                        characteristicArrayList.get(characteristic.getUuid()).setNotificationState(state);
                    }
                }
                DescriptorReadCallback callback = serviceSubscriptionListeners.get(characteristic.getUuid());
                callback.onSubscriptionChanged(gatt, state);
            }
        }
    }

    /**
     * Creates the per-service map on first use; a later registration for the same pair replaces
     * the earlier callback.
     */
    public final void registerReadCallback(UUID service, UUID characteristic, CharacteristicReadCallback readCallback) {
        HashMap<UUID, CharacteristicReadCallback> serviceCallbacks = readCallbacks.containsKey(service) ? readCallbacks.get(service) : null;
        if (serviceCallbacks == null) {
            serviceCallbacks = new HashMap<>();
            readCallbacks.put(service, serviceCallbacks);
        }
        serviceCallbacks.put(characteristic, readCallback);
    }

    /**
     * Same registration pattern as registerReadCallback; dispatchDescriptor reads these listeners.
     */
    public final void registerSubscriptionListener(UUID service, UUID characteristic, DescriptorReadCallback subscriptionListener) {
        HashMap<UUID, DescriptorReadCallback> serviceListeners = subscriptionListeners.containsKey(service) ? subscriptionListeners.get(service) : null;
        if (serviceListeners == null) {
            serviceListeners = new HashMap<>();
            subscriptionListeners.put(service, serviceListeners);
        }
        serviceListeners.put(characteristic, subscriptionListener);
    }

    /**
     * Uses the stored gatt, so it needs a completed discovery; the negotiated size arrives in
     * onMtuChanged.
     */
    public boolean requestMtu(int mtu) {
        return this.gatt.requestMtu(mtu);
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        new StringBuilder().append("onCharacteristicChanged ").append(characteristic.getUuid().toString()).append("=>").append(HexManager.byteArrayToString(characteristic.getValue()));

        // Change notifications go through the same dispatch path as reads.
        dispatchCharacteristic(gatt, characteristic);
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);

        dispatchCharacteristic(gatt, characteristic);
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        // The read callback for the pair also fires when a write completes, before the write
        // callback receives the status.
        if (readCallbacks.containsKey(characteristic.getService().getUuid())) {
            HashMap<UUID, CharacteristicReadCallback> serviceReadCallbacks = readCallbacks.get(characteristic.getService().getUuid());
            if (serviceReadCallbacks.containsKey(characteristic.getUuid())) {
                CharacteristicReadCallback callback = serviceReadCallbacks.get(characteristic.getUuid());
                callback.onRead(gatt, characteristic);
            }
        }
        if (writeCallbacks.containsKey(characteristic.getService().getUuid())) {
            HashMap<UUID, WriteCallback> serviceWriteCallbacks = writeCallbacks.get(characteristic.getService().getUuid());
            if (serviceWriteCallbacks.containsKey(characteristic.getUuid())) {
                WriteCallback callback = serviceWriteCallbacks.get(characteristic.getUuid());
                callback.onWrite(status);
            }
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            connectTime = System.currentTimeMillis();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                int priority;
                // Ordinal 1 maps to BALANCED, ordinal 2 to LOW_POWER, and every other ordinal,
                // including 0, to HIGH.
                switch (connectionInterval.ordinal()) {
                    case 1:
                        priority = BluetoothGatt.CONNECTION_PRIORITY_BALANCED;
                        break;
                    case 2:
                        priority = BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER;
                        break;
                    default:
                        priority = BluetoothGatt.CONNECTION_PRIORITY_HIGH;
                        break;
                }
                gatt.requestConnectionPriority(priority);
                gatt.discoverServices();
                // A new connection starts with the full retry budget for discovery.
                discoverRetries = 0;
            } else {
                // A connected state that arrives with a failing status is torn down instead of
                // being used.
                gatt.disconnect();
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            long elapsed = connectTime > 0 ? System.currentTimeMillis() - connectTime : 0;

            // The gatt is closed before the listener runs, so the listener receives a closed gatt.
            gatt.close();
            if (disconnectListener != null) {
                disconnectListener.onDisconnected(gatt);
            }
        }
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        dispatchDescriptor(gatt, descriptor);
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // Descriptor reads and writes both feed the same subscription decoding.
        dispatchDescriptor(gatt, descriptor);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        // The status is not checked, so the size is stored and forwarded whatever the status is.
        mtuSize = mtu;
        if (mtuListener != null)
        {
            mtuListener.onMtuChanged(mtu);
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // The first callback for a new BluetoothGatt is detected by comparing it with the stored
        // instance, which is then replaced.
        boolean firstDiscover = this.gatt != gatt;
        if (firstDiscover) {
            this.gatt = gatt;
            // With autoRefresh the first result is dropped; the next callback sees the same gatt,
            // so it is not first and goes on to build the map.
            if (autoRefresh) {
                rediscoverServices();
                return;
            }
        }
        // Reset before the status check, so a failed discovery leaves an empty map.
        characteristics = new HashMap<>();
        if (status == BluetoothGatt.GATT_SUCCESS) {
            new StringBuilder().append("SERVICES DISCOVERED in ").append(System.currentTimeMillis() - connectTime).append("'ms");
            for (BluetoothGattService s : gatt.getServices()) {
                HashMap<UUID, GeoBluetoothCharacteristic> characteristicArrayList = new HashMap<>();
                new StringBuilder().append("SERVICE ").append(s.getUuid());
                for (BluetoothGattCharacteristic x : s.getCharacteristics()) {
                    new StringBuilder().append("\tCHARACTERISTIC ").append(x.getUuid());
                    characteristicArrayList.put(x.getUuid(), new GeoBluetoothCharacteristic(x));
                }
                characteristics.put(s.getUuid(), characteristicArrayList);
            }

            // Checked only on the first discovery without autoRefresh. A missing service or
            // characteristic triggers rediscoverServices; the next callback is no longer first, so
            // it reaches onConnected without checking again.
            if(requiredServices != null && firstDiscover && !autoRefresh) {
                Set<UUID> requiredServiceUuids = requiredServices.keySet();
                for (UUID requiredService : requiredServiceUuids) {
                    if(!characteristics.containsKey(requiredService)) {
                        Objects.toString(requiredService);
                        rediscoverServices();
                        return;
                    }
                    for (UUID requiredCharacteristic : requiredServices.get(requiredService)) {
                        if(!characteristics.get(requiredService).containsKey(requiredCharacteristic))
                        {
                            Objects.toString(requiredService);
                            Objects.toString(requiredCharacteristic);
                            rediscoverServices();
                            return;
                        }
                    }
                }
            }
            if(onConnectedListener != null)
                onConnectedListener.onConnected(gatt);
        } else {
            // Post-increment means counts 0 and 1 each retry, so the third consecutive failure
            // (count 2) disconnects, closes the gatt and notifies disconnectListener.
            if (discoverRetries++ < 2) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                gatt.discoverServices();
            } else {
                gatt.disconnect();
                gatt.close();
                if (disconnectListener != null) {
                    disconnectListener.onDisconnected(gatt);
                }
            }
        }
    }
}
