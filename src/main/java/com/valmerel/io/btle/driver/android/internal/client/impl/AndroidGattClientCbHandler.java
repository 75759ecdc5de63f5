/*
 * Turns the asynchronous Android GATT callbacks into blocking calls. Each callback stores its
 * object and status in a single-slot AtomicReference through AsyncInterchangeUtils, and the
 * matching await method waits up to a timeout, then takes and clears that slot. Connection state
 * changes use their own monitor and latched trigger flag instead of the shared helper, and a
 * disconnect also pushes null into every other slot. Characteristic change notifications go into
 * per-characteristic queues registered through setCharacteristicChangedQueue. reset() returns all
 * state to defaults so the handler can be reused across connections.
 */
package com.valmerel.io.btle.driver.android.internal.client.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Pair;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.driver.core.utils.AsyncInterchangeUtils;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidGattClientCbHandler
        extends BluetoothGattCallback {

    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidGattClientCbHandler.class);

    // -----------------------------------------------------------------------------------------------------------------
    // Constants
    // -----------------------------------------------------------------------------------------------------------------

	private static final int DEFAULT_PHY_VALUE = BluetoothDevice.PHY_LE_1M_MASK;

	// -----------------------------------------------------------------------------------------------------------------
    // Info containers
    // -----------------------------------------------------------------------------------------------------------------

	// ON_CONNECTION_STATE_CHANGE
    private final AtomicReference<Pair<Boolean, Integer>> onConnectionStateChangeInfoRef = new AtomicReference<>(null);
    /**
     * Connection flag handed to every awaitAndClearInfo call; written only by
     * onConnectionStateChange and reset().
     */
    private final AtomicBoolean lastConnected = new AtomicBoolean(false);
    /**
     * Also the monitor for connection-state waits: onConnectionStateChange sets it and calls
     * notifyAll under its lock, and awaitConnectionStateChange consumes it with getAndSet(false).
     * A change with nobody waiting stays latched, so a later await returns at once, and several
     * changes collapse into one trigger.
     */
    private final AtomicBoolean onConnectionStateChangedTriggered = new AtomicBoolean(false); // requires waiting

    // MTU changed
    private final AtomicReference<Pair<BluetoothGatt, Integer>> onMtuChangedInfoRef = new AtomicReference<>(null);
    /**
     * Stays 0 until the first onMtuChanged; reset() puts it back to 0.
     */
    private final AtomicInteger lastMtuValue = new AtomicInteger(0);

    // PHY support
    private final AtomicInteger lastRxPhyValue = new AtomicInteger(DEFAULT_PHY_VALUE);
    /**
     * Both start at the 1M PHY mask and change only through onPhyRead, onPhyUpdate or reset().
     */
    private final AtomicInteger lastTxPhyValue = new AtomicInteger(DEFAULT_PHY_VALUE);

    // Other
    private final AtomicReference<Pair<BluetoothGatt, Integer>> onServicesDiscoveredInfoRef = new AtomicReference<>(null);
    /**
     * Each slot pairs the callback's object with its GATT status; the matching await clears it
     * after taking it.
     */
    private final AtomicReference<Pair<BluetoothGattCharacteristic, Integer>> onCharacteristicReadInfoRef = new AtomicReference<>(null);
    private final AtomicReference<Pair<BluetoothGattCharacteristic, Integer>> onCharacteristicWriteInfoRef = new AtomicReference<>(null);
    private final AtomicReference<Pair<BluetoothGattDescriptor, Integer>> onDescriptorReadInfoRef = new AtomicReference<>(null);
    private final AtomicReference<Pair<BluetoothGattDescriptor, Integer>> onDescriptorWriteInfoRef = new AtomicReference<>(null);

    // state tracking
    private final ConcurrentHashMap<BluetoothGattCharacteristic, Queue<UBytes>> onCharacteristicChangedQueueMap = new ConcurrentHashMap<>();

    /**
     * Clock used to compute await deadlines, both here and inside AsyncInterchangeUtils.
     */
    public final ITimestampProvider timestampProvider;

    // -----------------------------------------------------------------------------------------------------------------
    // Methods - Abstraction support
    // -----------------------------------------------------------------------------------------------------------------

    private <T> T doAwaitAndClearInfo(AtomicReference<T> infoStore, int timeout)
            throws IllegalArgumentException, InterruptedException {
        // Passes the clock for the deadline and lastConnected as the connection flag, so every
        // non-connection await shares one waiting rule.
        return AsyncInterchangeUtils.awaitAndClearInfo(
                infoStore, timeout, this.timestampProvider, this.lastConnected);
    }

    private <T> void doSetAndNotifyInfo(AtomicReference<T> infoStore, T info)
            throws IllegalArgumentException {
        AsyncInterchangeUtils.setAndNotifyInfo(infoStore, info);
    }

    /**
     * Covers the six result slots only; the connection-state slot is left alone because it is
     * guarded by its own monitor.
     */
    private void releaseAllCbWaiters() {
        // release all waiters
        doSetAndNotifyInfo(this.onMtuChangedInfoRef, null);
        doSetAndNotifyInfo(this.onServicesDiscoveredInfoRef, null);
        doSetAndNotifyInfo(this.onCharacteristicReadInfoRef, null);
        doSetAndNotifyInfo(this.onCharacteristicWriteInfoRef, null);
        doSetAndNotifyInfo(this.onDescriptorReadInfoRef, null);
        doSetAndNotifyInfo(this.onDescriptorWriteInfoRef, null);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Methods - Construction support
    // -----------------------------------------------------------------------------------------------------------------

    public AndroidGattClientCbHandler(ITimestampProvider unixTsProvider)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(unixTsProvider);
        this.timestampProvider = unixTsProvider;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Methods - Public support
    // -----------------------------------------------------------------------------------------------------------------

    public Pair<BluetoothGattCharacteristic, Integer> awaitCharacteristicRead(int timeout)
            throws IllegalArgumentException, InterruptedException {
        return doAwaitAndClearInfo(this.onCharacteristicReadInfoRef, timeout);
    }

    public Pair<BluetoothGattCharacteristic, Integer> awaitCharacteristicWrite(int timeout)
            throws IllegalArgumentException, InterruptedException {
        return doAwaitAndClearInfo(this.onCharacteristicWriteInfoRef, timeout);
    }

    /**
     * Hand-written wait loop rather than the shared helper, because the connection result must
     * stay readable after the wait and only the trigger flag is consumed.
     */
    public Pair<Boolean, Integer> awaitConnectionStateChange(int timeout)
            throws IllegalArgumentException, InterruptedException {
        // Rejects negative timeouts before any deadline is computed.
        ArgUtils.assertUInt(timeout);

        final long timeoutMs = timeout;
        final long triggerDelayMs = this.timestampProvider.getMs();

        long currTimeout = timeoutMs;
        // Absolute deadline, e.g. timeout 500 at clock 10000 gives 10500; a wake-up at 10200
        // leaves 300 ms for the next wait.
        long tsDeadline = triggerDelayMs + currTimeout;

        synchronized (this.onConnectionStateChangedTriggered) {
            // Runs while the remaining time is zero or more, so a timeout of 0 still checks the
            // flag and waits once.
            while (0 <= currTimeout) {

                // onConnectionStateChange
                if (this.onConnectionStateChangedTriggered.get()) {
                    // The flag is checked before waiting, so a change latched earlier returns
                    // without blocking.
                    break;
                }

                if (0 == currTimeout) {
                    // Object.wait(0) would block with no limit, so a zero remainder is turned into
                    // a 1 ms wait.
                    currTimeout = 1L;
                }
                // wait releases the monitor, letting onConnectionStateChange set the flag;
                // spurious wake-ups are harmless because the loop re-checks the flag and the
                // clock.
                this.onConnectionStateChangedTriggered.wait(currTimeout);

                // Goes negative once the deadline has passed, which ends the loop.
                currTimeout = tsDeadline - this.timestampProvider.getMs();
            }

            // Consumes the trigger so each latched change is reported to one await; with several
            // waiters, the others keep waiting until their deadline.
            if (!this.onConnectionStateChangedTriggered.getAndSet(false)) {
                // Null means no change arrived within the timeout.
                return null;
            }
            // Read under the same lock the callback writes under, so the pair matches the trigger
            // just consumed; it is the latest change if several arrived.
            return this.onConnectionStateChangeInfoRef.get();
        }
    }

    public Pair<BluetoothGattDescriptor, Integer> awaitDescriptorRead(int timeout)
            throws IllegalArgumentException, InterruptedException {
        return doAwaitAndClearInfo(this.onDescriptorReadInfoRef, timeout);
    }

    public Pair<BluetoothGattDescriptor, Integer> awaitDescriptorWrite(int timeout)
            throws IllegalArgumentException, InterruptedException {
        return doAwaitAndClearInfo(this.onDescriptorWriteInfoRef, timeout);
    }

    public Pair<BluetoothGatt, Integer> awaitMtuChanged(int timeout)
            throws IllegalArgumentException, InterruptedException {
        return doAwaitAndClearInfo(this.onMtuChangedInfoRef, timeout);
    }

    public Pair<BluetoothGatt, Integer> awaitServicesDiscovered(int timeout)
            throws IllegalArgumentException, InterruptedException {
        return doAwaitAndClearInfo(this.onServicesDiscoveredInfoRef, timeout);
    }

    /**
     * Reads the last connection pair without consuming the trigger, so it does not disturb a
     * pending await.
     */
    public Pair<Boolean, Integer> getLastConnectionStateInfo() {
        return this.onConnectionStateChangeInfoRef.get();
    }

    public int getLastMtuValue() {
        return this.lastMtuValue.get();
    }

    public int getLastRxPhyValue() {
        return this.lastRxPhyValue.get();
    }

    public int getLastTxPhyValue() {
        return this.lastTxPhyValue.get();
    }

    public ITimestampProvider getUnixTsProvider() {
        return this.timestampProvider;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        LOGGER.debug("onCharacteristicChanged()");

        try {
            // Notifications for characteristics with no registered queue are dropped without
            // logging.
            Queue<UBytes> chnQueue = this.onCharacteristicChangedQueueMap.get(characteristic);
            if (null == chnQueue) {
                return;
            }

            final UUID chnUuid = characteristic.getUuid();
            // Value is read from the characteristic object at callback time.
            final byte[] chnValueBytes = characteristic.getValue();
            if (null == chnValueBytes) {

                final String msgPatternStr = "FAILED to read changed characteristic value - ch: {}";
                LOGGER.warn(msgPatternStr, chnUuid);
                return;
            }
            UBytes chnValue = UBytes.createUnsafe(chnValueBytes);

            // A full or refusing queue drops the value and only logs at debug level.
            boolean enqueued = chnQueue.offer(chnValue);
            if (!enqueued) {
                final String msgPatternStr = "FAILED to enqueue changed characteristic value - ch: {}, value: {}";
                LOGGER.debug(msgPatternStr, chnUuid, chnValue);
            }

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to enqueue changed characteristic value", e);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        LOGGER.debug("onCharacteristicRead() - status: {}", status);

        try {
            // Status is stored as given, so a failed read still wakes the waiter and the caller
            // must check it.
            doSetAndNotifyInfo(this.onCharacteristicReadInfoRef, new Pair<>(characteristic, status));

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to notify handler", e);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        LOGGER.debug("onCharacteristicWrite() - status: {}", status);

        try {
            doSetAndNotifyInfo(this.onCharacteristicWriteInfoRef, new Pair<>(characteristic, status));

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to notify handler", e);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        LOGGER.debug("onConnectionStateChange() - status: {}, newState: {}", status, newState);

        // Only STATE_CONNECTED counts as connected; every other state, including connecting, is
        // treated as disconnected.
        final boolean connected = (BluetoothProfile.STATE_CONNECTED == newState);

        try {
            // Flag, info and trigger are updated under the monitor the waiter holds, so a waiter
            // never sees the trigger without its matching info.
            synchronized (this.onConnectionStateChangedTriggered) {
                this.lastConnected.set(connected);
                this.onConnectionStateChangeInfoRef.set(Pair.create(connected, status));

                // trigger if anything is waiting
                this.onConnectionStateChangedTriggered.set(true);
                this.onConnectionStateChangedTriggered.notifyAll();
            }

            // On disconnect the other slots are filled with null after the monitor is released;
            // lastConnected is already false by then.
            if (!connected) {
                // release all info waiters
                releaseAllCbWaiters();
            }

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to notify handler", e);
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        LOGGER.debug("onDescriptorRead() - status: {}", status);

        try {
            doSetAndNotifyInfo(this.onDescriptorReadInfoRef, new Pair<>(descriptor, status));

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to notify handler", e);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        LOGGER.debug("onDescriptorWrite() - status: {}", status);

        try {
            doSetAndNotifyInfo(this.onDescriptorWriteInfoRef, new Pair<>(descriptor, status));

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to notify handler", e);
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        LOGGER.debug("onMtuChanged() - status: {}, mtu: {}", status, mtu);

        try {
            // The MTU is kept whatever the status; the slot below carries only gatt and status, so
            // callers read the value through getLastMtuValue.
            this.lastMtuValue.set(mtu);

            doSetAndNotifyInfo(this.onMtuChangedInfoRef, new Pair<>(gatt, status));

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to notify handler", e);
        }
    }

    @Override
    public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        LOGGER.debug("onPhyRead() - status: {}, txPhy: {}, rxPhy: {}", status, txPhy, rxPhy);

        // Stored whatever the status, and no await exists for PHY results; callers poll the
        // getters.
        this.lastRxPhyValue.set(rxPhy);
        this.lastTxPhyValue.set(txPhy);
    }

    @Override
    public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        LOGGER.debug("onPhyUpdate() - status: {}, txPhy: {}, rxPhy: {}", status, txPhy, rxPhy);

        this.lastRxPhyValue.set(rxPhy);
        this.lastTxPhyValue.set(txPhy);
    }

    /**
     * RSSI and reliable-write results are ignored, so no await exists for them.
     */
    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        LOGGER.debug("onServicesDiscovered() - status: {}", status);

        try {
            doSetAndNotifyInfo(this.onServicesDiscoveredInfoRef, new Pair<>(gatt, status));

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to notify handler", e);
        }
    }

    /**
     * Only sets values and notifies no monitor, so a thread already blocked in
     * awaitConnectionStateChange keeps waiting until its timeout.
     */
    public void reset() {
        this.lastConnected.set(false);
        this.lastMtuValue.set(0);
        this.lastRxPhyValue.set(DEFAULT_PHY_VALUE);
        this.lastTxPhyValue.set(DEFAULT_PHY_VALUE);

        this.onConnectionStateChangeInfoRef.set(null);
        this.onConnectionStateChangedTriggered.set(false);

        this.onMtuChangedInfoRef.set(null);
        this.onServicesDiscoveredInfoRef.set(null);
        this.onCharacteristicReadInfoRef.set(null);
        this.onCharacteristicWriteInfoRef.set(null);
        this.onDescriptorReadInfoRef.set(null);
        this.onDescriptorWriteInfoRef.set(null);

        // Drops every notification queue registration; queues must be registered again for the
        // next connection.
        this.onCharacteristicChangedQueueMap.clear();
    }

    /**
     * A null queue unregisters the characteristic, after which its notifications are dropped in
     * onCharacteristicChanged.
     */
    public void setCharacteristicChangedQueue(
            BluetoothGattCharacteristic characteristic, Queue<UBytes> queue)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(characteristic);

        if (null != queue) {
            this.onCharacteristicChangedQueueMap.put(characteristic, queue);
        }
        else {
            this.onCharacteristicChangedQueueMap.remove(characteristic);
        }
    }
}
