/*
 * Runs an Android GATT server that carries SLIP data over BLE. startServer opens the server
 * through the context's BluetoothManager with the nested callback handler, then registers the
 * configured service and blocks until onServiceAdded reports the result. Each connected client
 * gets a connection object cached in connMap under its device address, and the callbacks route
 * connection changes, input characteristic writes, MTU changes and PHY changes to that connection.
 * Outgoing data leaves through sendSlipOutputNotification on the output characteristic. Start and
 * close synchronize on this, and every connMap access synchronizes on the map itself.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.util.Pair;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.api.core.BtleSlipServerConnectionSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotSupportedException;
import com.valmerel.io.btle.api.exception.BtleSlipIoException;
import com.valmerel.io.btle.api.exception.BtleSlipServerConnectFailedException;
import com.valmerel.io.btle.api.exception.BtleSlipServerNotConnectedException;
import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerConnection;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerConnectionFactory;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerContext;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerEvtDispatcher;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerGattIoHandler;
import com.valmerel.io.btle.driver.core.utils.AsyncInterchangeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAndroidBtleSlipServerGattIoHandler implements IAndroidBtleSlipServerGattIoHandler {

    /* ------------------------------------------------------------------------
     * CONSTANTS
     * ------------------------------------------------------------------------
     */
    public static final int STARTUP_TIMEOUT_MS = 5 * 1000; // 5s

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAndroidBtleSlipServerGattIoHandler.class);

    /* ------------------------------------------------------------------------
     * CLASS FIELDS
     * ------------------------------------------------------------------------
     */
    private final IAndroidBtleSlipServerContext serverContext;

    /**
     * Supplies the Android service and its input, extra input and output characteristics; the
     * write callback compares characteristics to these objects by reference, so the service
     * registered with the server must be this same object.
     */
    private final AndroidBtleSlipServerGattService gattService;

    private final BtleSlipServerConnectionSettings connSettings;

    private final IAndroidBtleSlipServerConnectionFactory connFactory;

    /**
     * Keyed by device address string. A disconnect stores null under the key instead of removing
     * it, so a value may be null and each reader must handle that. Guarded by synchronizing on the
     * map.
     */
    private final Map<String, IAndroidBtleSlipServerConnection> connMap =
            new HashMap<>();

    private final IAndroidBtleSlipServerEvtDispatcher evtDispatcher;

    /**
     * Non-null only from a successful startServer until close. isActive, doSendResponse and
     * sendSlipOutputNotification all use it as the "server is running" test.
     */
    private final AtomicReference<BluetoothGattServer> androidGattServerRef =
            new AtomicReference<>();

    /**
     * Created once and reused across starts, so startServer resets it before each start to drop
     * any stale service-added result.
     */
    private final AndroidBtleGattServerCbHandler cbHandler;

    private final AtomicReference<BluetoothManager> androidBtManagerRef =
            new AtomicReference<>();

    /* ------------------------------------------------------------------------
     * CONSTRUCTORS
     * ------------------------------------------------------------------------
     */
    public DefaultAndroidBtleSlipServerGattIoHandler(
            IAndroidBtleSlipServerContext serverContext,
            AndroidBtleSlipServerGattService gattService,
            BtleSlipServerConnectionSettings connSettings,
            IAndroidBtleSlipServerConnectionFactory connFactory,
            IAndroidBtleSlipServerEvtDispatcher evtDispatcher)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(serverContext);
        ArgUtils.assertNotNull(gattService);
        ArgUtils.assertNotNull(connSettings);
        ArgUtils.assertNotNull(connFactory);
        ArgUtils.assertNotNull(evtDispatcher);
        this.serverContext = serverContext;
        this.gattService = gattService;
        this.connSettings = connSettings;
        this.connFactory = connFactory;
        this.evtDispatcher = evtDispatcher;
        // The timestamp provider given here is what the callback handler's timed waits measure
        // against.
        this.cbHandler = new AndroidBtleGattServerCbHandler(serverContext.getUnixTsProvider());
    }

    /* ------------------------------------------------------------------------
     * PRIVATE METHODS
     * ------------------------------------------------------------------------
     */
    private static final Logger getLogger() {
        return LOGGER;
    }

    /**
     * Static accessor taking the outer instance, used by the nested callback class to reach the
     * service.
     */
    private static final AndroidBtleSlipServerGattService getGattService(
            DefaultAndroidBtleSlipServerGattIoHandler THIS)
    {
        return THIS.gattService;
    }

    private static final AtomicReference<BluetoothGattServer> getAndroidGattServerRef(
            DefaultAndroidBtleSlipServerGattIoHandler THIS) {
        return THIS.androidGattServerRef;
    }

    /**
     * Returns null for a null device, for an unknown address, and also for a device that
     * disconnected, because the map keeps its key with a null value.
     */
    public final IAndroidBtleSlipServerConnection findConnection(
            final BluetoothDevice connectedDevice)
    {
        if (connectedDevice == null) {
            return null;
        }
        final String deviceAddressStr = connectedDevice.getAddress();
        synchronized (this.connMap) {
            final IAndroidBtleSlipServerConnection slipServerConnection =
                this.connMap.get(deviceAddressStr);
            return slipServerConnection;
        }
    }

    /**
     * Reuses the cached connection when it still reports connected; otherwise the factory builds a
     * new one that replaces the old entry. A null device is ignored.
     */
    public final void handleDeviceConnected(
            final BluetoothDevice connectedDevice)
    {
        if (connectedDevice == null) {
            return;
        }
        final String deviceAddressStr = connectedDevice.getAddress();
        IAndroidBtleSlipServerConnection slipServerConnection;
        synchronized (this.connMap) {
            // investigate if a connection to the device is already available..
            slipServerConnection = this.connMap.get(deviceAddressStr);
            if ((slipServerConnection == null) || !slipServerConnection.isConnected()) {
                // => no connection for this client: need to instantiate..
                slipServerConnection = this.connFactory
                        .createSlipServerConnection(this.connSettings, this, connectedDevice);
                // and cache connection..
                this.connMap.put(deviceAddressStr, slipServerConnection);
            }
        } // END-- synchronized
        // ---------------------------------------------------
        // notify connection..
        // ---------------------------------------------------
        try {
            // connect() is called outside the map lock for both new and reused connections, so a
            // slow connect does not block other map users. If it fails, the failure is only logged
            // and no connected event is dispatched, but the connection object stays cached.
            slipServerConnection.connect();
        }
        catch (BtleSlipServerConnectFailedException e) {
            // WARN
            getLogger().warn("Failed to accept client connected", e);
            return;
        }
        this.evtDispatcher.dispatchClientConnectedEvent(slipServerConnection);
    }

    /**
     * put(address, null) both reads and clears the previous entry in one step. A device with no
     * live entry returns early; otherwise disconnect() runs while the map lock is still held.
     */
    public final void handleDeviceDisconnected(
            final BluetoothDevice disconnectedDevice)
    {
        if (disconnectedDevice == null) {
            return;
        }
        final String deviceAddressStr = disconnectedDevice.getAddress();
        synchronized (this.connMap) {
            // remove cached connection..
            final IAndroidBtleSlipServerConnection slipServerConnection =
                    this.connMap.put(deviceAddressStr, null);
            if (slipServerConnection == null) {
                return;
            }
            slipServerConnection.disconnect();
        }
    }

    /**
     * addService() only reports whether the request was started; the real outcome arrives later
     * through onServiceAdded, which this method waits for up to STARTUP_TIMEOUT_MS. Any services
     * from an earlier run are cleared first, so only the configured one remains.
     */
    private void internalInitServices(final BluetoothGattServer androidGattServer)
        throws BtleSlipServerStartFailedException
    {
        ArgUtils.assertNotNull(androidGattServer);
        boolean failed = false;
        getLogger().trace("clearing GATT service(s)..");
        androidGattServer.clearServices();
        getLogger().trace("adding GATT service(s)..");
        final BluetoothGattService serviceInfo = this.gattService.getAndroidGattService();
        final boolean addInit = androidGattServer.addService(serviceInfo);
        Pair<BluetoothGattService, Integer> serviceAddedInfo = null;
        if (addInit)
        {
            try {
                serviceAddedInfo = this.cbHandler
                        .awaitServiceAdded(STARTUP_TIMEOUT_MS);
                // Fails on no result (for example, a timed-out wait), on a result for a different
                // service object, or on any status other than GATT_SUCCESS. For example, a
                // reported status of 133 produces the message "Failed to add GATT service -
                // status: 133".
                failed = (serviceAddedInfo == null)
                        || (serviceAddedInfo.first != serviceInfo)
                        || (serviceAddedInfo.second != BluetoothGatt.GATT_SUCCESS);
            }
            catch (InterruptedException e) {
                // Interruption is reported with code 3, and all other failures use code 5 below.
                throw new BtleSlipServerStartFailedException(
                        3,
                        "interrupted while waiting for addService() result", e);
            }
        }
        else {
            failed = true;
        }
        if (failed) {
            // The status can only be shown when the callback actually delivered a result.
            final String msg = (serviceAddedInfo != null)
                ? "Failed to add GATT service - status: " + serviceAddedInfo.second
                : "Failed to add GATT service";
            throw new BtleSlipServerStartFailedException(
                5, msg);
        }
        getLogger().trace("GATT service(s) successfully added");
    }

    /* ------------------------------------------------------------------------
     * IAndroidBtleSlipServerGattIoHandler's METHODS
     * ------------------------------------------------------------------------
     */
    @Override
    public void close()
    {
        // close active connections..
        synchronized (this.connMap) {
            // Entries set to null by an earlier disconnect are skipped, so only live connections
            // get disconnect().
            for (final Map.Entry<String, IAndroidBtleSlipServerConnection> entry
                    : this.connMap.entrySet())
            {
                final IAndroidBtleSlipServerConnection slipConnection = entry.getValue();
                if (slipConnection == null) {
                    continue;
                }
                final String deviceAddress = entry.getKey();
                getLogger().trace("closing connection to: {}", deviceAddress);
                slipConnection.disconnect();
            }
            // reset connMap..
            this.connMap.clear();
        }
        // ---------------------------------------------------
        // close server..
        // ---------------------------------------------------
        synchronized (this) {
            // Clears the running flag that is passed to the await helper, so a wait in progress
            // for onServiceAdded can see the handler has stopped.
            this.cbHandler.setRunning(false);
            final BluetoothGattServer androidGattServer =
                    this.androidGattServerRef.getAndSet(null);
            this.androidBtManagerRef.set(null);
            if (androidGattServer != null) {
                androidGattServer.close();
            }
        }
    }

    @Override
    public boolean isActive()
    {
        return (this.androidGattServerRef.get() != null);
    }

    /**
     * Precondition: not already started, or IllegalStateException is thrown. A null from
     * openGattServer is reported with code 2, wrapping BtleAdapterOpNotSupportedException.
     */
    public final void startServer() throws IllegalStateException, BtleSlipServerStartFailedException {
        synchronized (this) {
            if (this.androidGattServerRef.get() != null) {
                throw new IllegalStateException("already initialized");
            }
            final BluetoothManager androidBtMgr = this.serverContext.getAndroidBtMgr();
            final BluetoothGattServer androidGattServer = androidBtMgr.openGattServer(
                    this.serverContext.getAndroidAppContext(),
                    this.cbHandler);
            if (androidGattServer == null) {
                throw new BtleSlipServerStartFailedException(
                    2,
                    new BtleAdapterOpNotSupportedException("openGattServer() returned null"));
            }
            // pre-init GATT server callback
            this.cbHandler.reset();
            this.cbHandler.setRunning(true);
            // ---------------------------------------------------
            // init GATT services (if server opened successfully)..
            // ---------------------------------------------------
            boolean servicesReady = false;
            // The finally block closes the freshly opened server when service setup throws. The
            // references below are stored only after success, so a failed start leaves isActive
            // false and a later start possible.
            try {
                internalInitServices(androidGattServer);
                servicesReady = true;
            }
            finally {
                if (!servicesReady) {
                    androidGattServer.close();
                }
            }
            // update internal ref..
            this.androidGattServerRef.set(androidGattServer);
            // Until these are set, doSendResponse finds no server, so requests arriving during
            // startup get no response.
            this.androidBtManagerRef.set(androidBtMgr);
        }
    }

    @Override
    public BluetoothManager getAndroidBtManager() {
        return this.androidBtManagerRef.get();
    }

    @Override
    public BluetoothGattServer getAndroidGattServer() {
        return this.androidGattServerRef.get();
    }

    /**
     * Sends one notification (confirm is false, so not an indication) to a single device. It does
     * not wait for onNotificationSent; success only means the stack accepted the request.
     */
    @Override
    public void sendSlipOutputNotification(
            final BluetoothDevice targetDevice,
            final UBytes value)
        throws IllegalArgumentException,
               BtleSlipServerNotConnectedException,
               BtleSlipIoException
    {
        // assertion..
        ArgUtils.assertNotNull(targetDevice);
        ArgUtils.assertNotNull(value);
        // verify context..
        final BluetoothGattServer gattServerInfo = getAndroidGattServer();
        // A null server means close ran or start never finished; this is reported as not connected
        // instead of a NullPointerException.
        if (gattServerInfo == null) {
            throw new BtleSlipServerNotConnectedException("server stopped");
        }
        final BluetoothGattCharacteristic btleGattCh = getGattService(this).getAndroidOutputCh();
        getLogger().trace("sending notification - size: {}", value.length());
        // The characteristic object is shared by all sends. Locking on it keeps a concurrent send
        // to another device from replacing the value between setValue and
        // notifyCharacteristicChanged.
        synchronized (btleGattCh) {
            btleGattCh.setValue(value.toArray());
            final boolean notifyInit = gattServerInfo.notifyCharacteristicChanged(
                    targetDevice,
                    btleGattCh,
                    false);
            // A false return from the stack becomes BtleSlipIoException; the characteristic keeps
            // the value that was just set.
            if (!notifyInit) {
                throw new BtleSlipIoException("failed to send notification");
            }
        }
    }

    /* =================================================================
     *  NESTED
     * =================================================================
     */
    public class AndroidBtleGattServerCbHandler extends BluetoothGattServerCallback
    {
        /* ----------------------------------------------------------------
         * CONSTRUCTORS
         * ----------------------------------------------------------------
         */

        public AndroidBtleGattServerCbHandler(
                final ITimestampProvider tsProv)
            throws IllegalArgumentException
        {
            // The timestamp provider must not be null. The running flag starts false until
            // startServer sets it.
            ArgUtils.assertNotNull(tsProv);
            this.tsProvider = tsProv;
            this.running = new AtomicBoolean(false);
        }

        /* ----------------------------------------------------------------
         * FIELDS
         * ----------------------------------------------------------------
         */
        private final AtomicReference<Pair<BluetoothGattService, Integer>> onServiceAddedInfoRef =
                new AtomicReference<>(null);

        /**
         * Clock given to the await helper for measuring the wait timeout.
         */
        private final ITimestampProvider tsProvider;

        /**
         * Passed to the await helper together with the timeout; setRunning toggles it from
         * startServer and close.
         */
        private final AtomicBoolean running;

        /* ----------------------------------------------------------------
         * PRIVATE METHODS
         * ----------------------------------------------------------------
         */
        private <T> T doAwaitAndClearInfo(
                final AtomicReference<T> ref,
                final int timeoutMs)
            throws IllegalArgumentException,
                   InterruptedException
        {
            // Hands the slot, timeout, clock and running flag to the shared helper;
            // awaitServiceAdded's caller treats a null result as failure.
            return AsyncInterchangeUtils
                    .awaitAndClearInfo(ref, timeoutMs, this.tsProvider, this.running);
        }

        private <T> void doSetAndNotifyInfo(
                final AtomicReference<T> ref,
                final T info)
            throws IllegalArgumentException
        {
            // Publishing counterpart of doAwaitAndClearInfo, used by onServiceAdded to hand its
            // result to the waiting thread.
            AsyncInterchangeUtils.setAndNotifyInfo(ref, info);
        }

        private void doSendResponse(
                final BluetoothDevice device,
                final int requestId,
                final int status,
                final int offset,
                final byte[] value)
        {
            // Reads the outer server reference on every call. When the server is closed or not yet
            // stored, the response is dropped silently instead of failing.
            final BluetoothGattServer gattServer = getAndroidGattServerRef(
                    DefaultAndroidBtleSlipServerGattIoHandler.this).get();
            if (gattServer == null) {
                return;
            }
            getLogger().debug("sendResponse - "
                    + "device: {} - "
                    + "requestId: {} - "
                    + "status: {}",
                    device.getAddress(),
                    requestId,
                    status);
            gattServer.sendResponse(device, requestId, status, offset, value);
        }

        /* ----------------------------------------------------------------
         * PUBLIC METHODS
         * ----------------------------------------------------------------
         */
        public Pair<BluetoothGattService, Integer> awaitServiceAdded(
                final int timeoutMs)
            throws IllegalArgumentException,
                   InterruptedException
        {
            // Called only from internalInitServices, after addService() was accepted.
            return doAwaitAndClearInfo(this.onServiceAddedInfoRef, timeoutMs);
        }

        public void reset() {
            // Drops any service-added result still held from an earlier run.
            this.onServiceAddedInfoRef.set(null);
        }

        public void setRunning(
                final boolean runing)
        {
            // Written by startServer (true) and close (false).
            this.running.set(runing);
        }

        /* ----------------------------------------------------------------
         * Android BLE callback methods
         * ----------------------------------------------------------------
         */
        @Override
        public void onCharacteristicReadRequest(
                BluetoothDevice device,
                int requestId,
                int offset,
                BluetoothGattCharacteristic characteristic)
        {
            // Requests with a null device or characteristic get no response at all.
            if ((device == null) || (characteristic == null)) {
                return;
            }
            getLogger().debug("onCharacteristicReadRequest() - "
                              + "device: {} - "
                              + "requestId: {} - "
                              + "offset: {} - "
                              + "chUUID: {}",
                        device.getAddress(),
                        requestId,
                        offset,
                        characteristic.getUuid());
            // Reads are never served. A known client gets GATT_READ_NOT_PERMITTED, an unknown
            // device gets GATT_FAILURE, and no value is returned either way.
            final IAndroidBtleSlipServerConnection slipConn = findConnection(device);
            // characteristic reads are never permitted
            final int status = (slipConn != null)
                    ? BluetoothGatt.GATT_READ_NOT_PERMITTED
                    : BluetoothGatt.GATT_FAILURE;
            doSendResponse(device, requestId, status, offset, null);
        }

        @Override
        public void onCharacteristicWriteRequest(
                final BluetoothDevice device,
                final int requestId,
                final BluetoothGattCharacteristic characteristic,
                final boolean preparedWrite,
                final boolean responseNeeded,
                final int offset,
                final byte[] value)
        {
            if ((device == null) || (characteristic == null)) {
                return;
            }
            getLogger().debug("onCharacteristicWriteRequest() - "
                              + "device: {} - "
                              + "requestId: {} - "
                              + "offset: {} - "
                              + "chUUID: {} - "
                              + "preparedWrite: {} - "
                              + "responseNeeded: {}",
                        device.getAddress(),
                        requestId,
                        offset,
                        characteristic.getUuid(),
                        preparedWrite,
                        responseNeeded);
            // Status decision in order: GATT_FAILURE for an unknown device or null value;
            // GATT_INVALID_OFFSET for any nonzero offset; GATT_REQUEST_NOT_SUPPORTED for prepared
            // writes; then routing by characteristic. For example, a 20-byte write at offset 0 to
            // the input characteristic that the queue accepts yields GATT_SUCCESS.
            int status = BluetoothGatt.GATT_FAILURE;
            final IAndroidBtleSlipServerConnection slipConn = findConnection(device);
            if ((slipConn != null) && (value != null)) {
                if (offset != 0) {
                    status = BluetoothGatt.GATT_INVALID_OFFSET;
                }
                else if (preparedWrite) {
                    status = BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED;
                }
                else if (characteristic == getGattService(
                        DefaultAndroidBtleSlipServerGattIoHandler.this).getAndroidInputCh())
                {
                    final boolean dataAllowed = slipConn
                            .enqueueInputData(UBytes.create(value));
                    // A refused enqueue (for example, a full queue) is reported to the client as
                    // GATT_CONNECTION_CONGESTED instead of failure.
                    status = (dataAllowed)
                            ? BluetoothGatt.GATT_SUCCESS
                            : BluetoothGatt.GATT_CONNECTION_CONGESTED;
                }
                else if (characteristic == getGattService(
                        DefaultAndroidBtleSlipServerGattIoHandler.this).getAndroidExtraInputCh()) {
                    final boolean dataAllowed = slipConn
                            .enqueueExtraInputData(UBytes.create(value));
                    status = (dataAllowed)
                            ? BluetoothGatt.GATT_SUCCESS
                            : BluetoothGatt.GATT_CONNECTION_CONGESTED;
                }
                else {
                    // Any other characteristic of the service is not writable.
                    status = BluetoothGatt.GATT_WRITE_NOT_PERMITTED;
                }
            }
            // A response is sent even when responseNeeded is false. The written bytes are echoed
            // back only when the client asked for a response and the write succeeded.
            doSendResponse(
                    device,
                    requestId,
                    status,
                    offset,
                    (responseNeeded && (status == BluetoothGatt.GATT_SUCCESS))
                            ? value
                            : null);
        }

        @Override
        public void onConnectionStateChange(
                final BluetoothDevice device,
                final int status,
                final int newState)
        {
            if (device == null) {
                getLogger().warn("onConnectionStateChange() invoked with 'null' device");
                return;
            }
            // Any state other than STATE_CONNECTED, including connecting or disconnecting, is
            // handled as a disconnect, and the status argument is only logged.
            final boolean isConnect = (newState == BluetoothProfile.STATE_CONNECTED);
            getLogger().debug("onConnectionStateChange() - "
                              + "device: {} - "
                              + "status: {} - "
                              + "newState: {} - "
                              + "connected: {}",
                              device.getAddress(),
                              status,
                              newState,
                              isConnect);
            // Runtime failures from the handlers are logged here so they do not escape into the
            // Bluetooth callback thread.
            try {
                if (isConnect) {
                    DefaultAndroidBtleSlipServerGattIoHandler.this.handleDeviceConnected(device);
                }
                else {
                    DefaultAndroidBtleSlipServerGattIoHandler.this
                            .handleDeviceDisconnected(device);
                }
            }
            catch (RuntimeException e) {
                DefaultAndroidBtleSlipServerGattIoHandler.getLogger()
                    .warn("FAILED to notify handler", e);
            }
        }

        @Override
        public void onDescriptorReadRequest(
                BluetoothDevice device,
                int requestId,
                int offset,
                BluetoothGattDescriptor descriptor)
        {
            if ((device == null) || (descriptor == null)) {
                return;
            }
            getLogger().debug("onDescriptorReadRequest() - "
                              + "device: {} - "
                              + "requestId: {} - "
                              + "offset: {} - "
                              + "descUUID: {}",
                        device.getAddress(),
                        requestId,
                        offset,
                        descriptor.getUuid());
            // Descriptor reads are refused with GATT_READ_NOT_PERMITTED whether or not the device
            // has a connection.
            doSendResponse(device, requestId, BluetoothGatt.GATT_READ_NOT_PERMITTED, offset, null);
        }

        @Override
        public void onDescriptorWriteRequest(
                final BluetoothDevice device,
                final int requestId,
                final BluetoothGattDescriptor descriptor,
                final boolean preparedWrite,
                final boolean responseNeeded,
                final int offset,
                final byte[] value)
        {
            if ((device == null) || (descriptor == null)) {
                return;
            }
            final BluetoothGattCharacteristic ch = descriptor.getCharacteristic();
            final UUID chUUID = (ch != null) ? ch.getUuid() : null;
            // The check avoids hex-encoding the value when debug logging is off.
            if (getLogger().isDebugEnabled()) {
                getLogger().debug("onDescriptorWriteRequest() - "
                                  + "device: {} - "
                                  + "requestId: {} - "
                                  + "descUUID: {}- "
                                  + "chUUID: {} - "
                                  + "prepWrite: {} - "
                                  + "respNeeded: {} - "
                                  + "offset: {} - "
                                  + "value: {}",
                                  device.getAddress(),
                                  requestId,
                                  descriptor.getUuid(),
                                  chUUID,
                                  preparedWrite,
                                  responseNeeded,
                                  offset,
                                  HexStringUtils.ubyteArrToHexString(value));
            }
            // For a known client at offset 0 without a prepared write, any descriptor write
            // succeeds. The value is neither checked nor stored here; it is only echoed when a
            // response is requested.
            int status = BluetoothGatt.GATT_FAILURE;
            final IAndroidBtleSlipServerConnection slipConn = findConnection(device);
            if ((slipConn != null) && (value != null)) {
                if (offset != 0) {
                    status = BluetoothGatt.GATT_INVALID_OFFSET;
                }
                else if (preparedWrite) {
                    status = BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED;
                }
                else {
                    status = BluetoothGatt.GATT_SUCCESS;
                }
            }
            doSendResponse(
                    device,
                    requestId,
                    status,
                    offset,
                    (responseNeeded && (status == BluetoothGatt.GATT_SUCCESS))
                            ? value
                            : null);
        }

        /**
         * Prepared writes are refused when queued, so execute requests are answered with
         * GATT_REQUEST_NOT_SUPPORTED whatever the execute flag says.
         */
        @Override
        public void onExecuteWrite(
                final BluetoothDevice device,
                final int requestId,
                final boolean execute)
        {
            getLogger().debug("onExecuteWrite() - "
                              + "device: {} - "
                              + "requestId: {} - "
                              + "execute: {}",
                        device.getAddress(),
                        requestId,
                        execute);
            // prepared writes are not supported
            doSendResponse(device, requestId, BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED, 0, null);
        }

        @Override
        public void onMtuChanged(
                final BluetoothDevice device,
                final int mtu)
        {
            getLogger().debug("onMtuChanged() - "
                              + "device: {} - "
                              + "mtu: {}",
                          device.getAddress(),
                          mtu);
            // MTU changes for devices without a cached connection are ignored.
            final IAndroidBtleSlipServerConnection btleConn = findConnection(device);
            if (btleConn == null) {
                return;
            }
            btleConn.onMtuChanged(mtu);
        }

        @Override
        public void onNotificationSent(final BluetoothDevice device, final int status) {
            // Only logs; sendSlipOutputNotification does not wait for this callback.
            getLogger().debug("onNotificationSent() - "
                              + "device: {} - "
                              + "status: {} ",
                          device.getAddress(),
                          status);
        }

        @Override
        public void onPhyRead(final BluetoothDevice device, final int txPhy, final int rxPhy, final int status) {
            getLogger().debug("onPhyRead() - "
                              + "device: {} - "
                              + "txPhy: {}"
                              + "- rxPhy: {} ",
                          device.getAddress(),
                          txPhy,
                          rxPhy);
            // Successful PHY reads are forwarded through the same onPhyUpdate path as real
            // updates, so the connection sees both the same way.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            final IAndroidBtleSlipServerConnection btleConn = findConnection(device);
            if (btleConn == null) {
                return;
            }
            btleConn.onPhyUpdate(txPhy, rxPhy);
        }

        @Override
        public void onPhyUpdate(final BluetoothDevice device, final int txPhy, final int rxPhy, final int status) {
            getLogger().debug("onPhyUpdate() - "
                              + "device: {} - "
                              + "txPhy: {}"
                              + "- rxPhy: {} - "
                              + "status: {} ",
                          device.getAddress(),
                          txPhy,
                          rxPhy,
                          status);
            // Failed PHY updates are dropped and the connection keeps its previous values.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            final IAndroidBtleSlipServerConnection btleConn = findConnection(device);
            if (btleConn == null) {
                return;
            }
            btleConn.onPhyUpdate(txPhy, rxPhy);
        }

        @Override
        public void onServiceAdded(
                final int status,
                final BluetoothGattService service)
        {
            // Publishes the (service, status) pair that internalInitServices checks. Failures
            // while publishing are logged so they do not escape into the Bluetooth stack.
            getLogger().debug("onServiceAdded() - status: {}", status);
            try {
                doSetAndNotifyInfo(this.onServiceAddedInfoRef, new Pair<>(service, status));
            }
            catch (RuntimeException e) {
                DefaultAndroidBtleSlipServerGattIoHandler.getLogger()
                    .warn("FAILED to notify handler", e);
            }
        }
    }

}// DefaultAndroidBtleSlipServerGattIoHandler
