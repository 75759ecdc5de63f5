/*
 * Runs one server-side BLE SLIP link to a single client device: a state machine in connStateRef
 * moves through CONNECTING, CONNECTED, DISCONNECTING and DISCONNECTED, and every getter except the
 * transfer handler and lower-layer info refuses to answer unless CONNECTED. Incoming SLIP blocks
 * are pushed into slipInputQueue by enqueueInputData and consumed by the inner transfer handler.
 * Outgoing bytes go through the handler's writeRaw, which splits them into MTU-sized notifications
 * sent via the GATT IO handler. MTU and PHY values start at defaults and are updated only through
 * the onMtuChanged and onPhyUpdate callbacks.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.io.btle.api.IBtleSlipServerDataTransferHandler;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtleCoreConstants;
import com.valmerel.io.btle.api.core.BtleGattEpAddress;
import com.valmerel.io.btle.api.core.BtleSlipServerConnectionSettings;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;
import com.valmerel.io.btle.api.core.EBtPhy;
import com.valmerel.io.btle.api.exception.BtleSlipIoException;
import com.valmerel.io.btle.api.exception.BtleSlipServerConnectFailedException;
import com.valmerel.io.btle.api.exception.BtleSlipServerNotConnectedException;
import com.valmerel.io.btle.driver.android.internal.core.AndroidBtDevicePhyMaskEncoder;
import com.valmerel.io.btle.driver.android.internal.core.AndroidBtDevicePhyValueCodec;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerConnection;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerGattIoHandler;
import com.valmerel.io.btle.driver.core.server.AbstractBtleSlipServerDataTransferHandler;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAndroidBtleSlipServerConnection implements IAndroidBtleSlipServerConnection {

	/**
	 * Transfer handler bound to the enclosing connection; it reads the connection's state, MTU,
	 * client device and GATT IO handler for every write.
	 */
	public class DefaultAndroidBtleSlipServerTransferHandler extends
			AbstractBtleSlipServerDataTransferHandler {

		/**
		 * Bytes of the ATT notification header subtracted from the MTU to get the usable payload
		 * per notification.
		 */
		private static final int ATT_NOTIFICATION_OVERHEAD = 0x03;

		public DefaultAndroidBtleSlipServerTransferHandler(
				Queue<UBytes> slipInputQueue, ITimeoutFactory timeoutFactory)
				throws IllegalArgumentException {
			super(slipInputQueue, timeoutFactory);
		}

		/**
		 * Sends exactly one block as a notification to this connection's client device; the caller
		 * must keep the block within the MTU payload size.
		 */
		private void doSendNotification(UBytes block)
				throws IllegalArgumentException, BtleSlipServerNotConnectedException,
				BtleSlipIoException {
			DefaultAndroidBtleSlipServerConnection.getLogger().trace("sending notification: {}", block);
			DefaultAndroidBtleSlipServerConnection.getServerGattIoHandler(DefaultAndroidBtleSlipServerConnection.this)
					.sendSlipOutputNotification(
							DefaultAndroidBtleSlipServerConnection.getAndroidClientDevice(DefaultAndroidBtleSlipServerConnection.this),
							block);
		}

		@Override
		public final boolean isConnected() {
			return DefaultAndroidBtleSlipServerConnection.this.isConnected();
		}

		@Override
		@SneakyThrows
		public final void writeRaw(byte[] data) {
			// raw write
			// NOTE: we never write an empty set of bytes
			if (data == null || data.length == 0) {
				return;
			}

			// check the connection first
			if (!isConnected()) {
				throw new BtleSlipServerNotConnectedException("connection lost during write");
			}

			// use block-wise write operations based on current mtu
			final int mtu = DefaultAndroidBtleSlipServerConnection.this.getAttMtu();
			final int maxBlockSize = mtu - ATT_NOTIFICATION_OVERHEAD;
			DefaultAndroidBtleSlipServerConnection.getLogger().trace("using block size: {}", maxBlockSize);
			final int len = data.length;

			// Example with the default MTU of 23: maxBlockSize is 20, so a 45-byte payload goes
			// out as blocks of 20, 20 and 5, and a payload of exactly 20 bytes also takes this
			// branch and is sent as one block.
			if (len >= maxBlockSize) {
				final IByteArrDecoder dec = new DefaultByteArrDecoder(data);
				while (true) {
					final int rem = dec.getRemaining();
					if (rem <= 0) {
						// done with all blocks
						break;
					}

					// send at most one block size of data
					DefaultAndroidBtleSlipServerConnection.getLogger().trace("sending in blocks, remaining bytes: {}",
							rem);
					// The last block takes only the remaining bytes, so no block is padded.
					final UBytes block = dec.readUBytes((rem > maxBlockSize) ? maxBlockSize
							: rem);
					doSendNotification(block);
				}
			} else {
				// data is small enough to send as a single block
				DefaultAndroidBtleSlipServerConnection.getLogger().trace("sending at once, bytes: {}", len);
				final UBytes block = UBytes.createUnsafe(data);
				doSendNotification(block);
			}
		}
	}

	/**
	 * Lifecycle states held in connStateRef; only CONNECTED counts as connected.
	 */
	public enum EConnectionState {
		CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
	}

	public static final EBtPhy defaultPhy = BtleCoreConstants.DEFAULT_PHY;

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAndroidBtleSlipServerConnection.class);

	/**
	 * Static accessors let the inner transfer handler reach the logger and the private fields of a
	 * given connection.
	 */
	public static Logger getLogger() {
		return LOGGER;
	}

	public static BluetoothDevice getAndroidClientDevice(DefaultAndroidBtleSlipServerConnection connection) {
		return connection.androidClientDevice;
	}

	public static IAndroidBtleSlipServerGattIoHandler getServerGattIoHandler(DefaultAndroidBtleSlipServerConnection connection) {
		return connection.serverGattIoHandler;
	}

	private final AtomicReference<EConnectionState> connStateRef = new AtomicReference<DefaultAndroidBtleSlipServerConnection.EConnectionState>(
			EConnectionState.DISCONNECTED);

	private final BluetoothDevice androidClientDevice;

	/**
	 * Filled by enqueueInputData and shared with the transfer handler, which reads SLIP input from
	 * it.
	 */
	private final Queue<UBytes> slipInputQueue = new ConcurrentLinkedQueue<>();

	// default ATT MTU until negotiated
	private final AtomicInteger attMtu = new AtomicInteger(23);

	/**
	 * Receive and transmit PHY start at the default and change only in onPhyUpdate.
	 */
	private final AtomicReference<EBtPhy> rxPhyRef = new AtomicReference<>(
			defaultPhy);

	private final AtomicReference<EBtPhy> txPhyRef = new AtomicReference<>(
			defaultPhy);

	private final ISimpleDecoder<EBtPhy, Integer> androidPhyValueDecoder = new AndroidBtDevicePhyValueCodec();

	private final ISimpleEncoder<Set<EBtPhy>, Integer> androidPhyMaskEncoder = new AndroidBtDevicePhyMaskEncoder();

	private final BtleGattEpAddress localAddress;

	private final BtleGattEpAddress remoteAddress;

	private final IAndroidBtleSlipServerGattIoHandler serverGattIoHandler;

	private final IBtleSlipServerDataTransferHandler transferHandler;

	private final BtleSlipServerConnectionSettings connSettings;

	@Override
	public BtleGattEpAddress getLocalAddress() throws BtleSlipServerNotConnectedException {
		doAssertConnected();
		return localAddress;
	}

	@Override
	public BtleGattEpAddress getRemoteAddress() throws BtleSlipServerNotConnectedException {
		doAssertConnected();
		return remoteAddress;
	}

	/**
	 * All four arguments must be non-null; runtime failures while resolving either address are
	 * rethrown as IllegalArgumentException.
	 */
	public DefaultAndroidBtleSlipServerConnection(BtleSlipServerConnectionSettings connectionSettings,
			IAndroidBtleSlipServerGattIoHandler serverGattIoHandler,
			BluetoothDevice androidClientDevice,
			ITimeoutFactory timeoutFactory) throws IllegalArgumentException {
		ArgUtils.assertNotNull(connectionSettings);
		ArgUtils.assertNotNull(serverGattIoHandler);
		ArgUtils.assertNotNull(androidClientDevice);
		ArgUtils.assertNotNull(timeoutFactory);
		this.connSettings = connectionSettings;
		this.serverGattIoHandler = serverGattIoHandler;
		this.androidClientDevice = androidClientDevice;

		// resolve local and remote address from constructor args
		EBtDeviceAddressType addrType = null;
		// resolve local address from adapter belonging to server
		try {
			// The local address comes from the adapter of the GATT IO handler's Bluetooth manager
			// and is typed as PUBLIC.
			@SuppressWarnings({ "deprecation" })
			String address = serverGattIoHandler.getAndroidBtManager()
					.getAdapter().getAddress();
			this.localAddress = new BtleGattEpAddress(new BtTypedDeviceAddress(
					addrType = EBtDeviceAddressType.PUBLIC, BtDeviceAddress
							.fromString(address)));
		} catch (RuntimeException e) {
			throw new IllegalArgumentException(
					"failed to retrieve local server address", e);
		}
		// resolve remote address from connected device
		try {
			String address = androidClientDevice.getAddress();
			// The remote address reuses the address type assigned while building the local one.
			this.remoteAddress = new BtleGattEpAddress(new BtTypedDeviceAddress(
					addrType, BtDeviceAddress.fromString(address)));
		} catch (RuntimeException e) {
			throw new IllegalArgumentException("device has invalid address", e);
		}
		this.transferHandler = new DefaultAndroidBtleSlipServerTransferHandler(slipInputQueue, timeoutFactory);
	}

	private void doAssertConnected() throws BtleSlipServerNotConnectedException {
		if (!isConnected()) {
			throw new BtleSlipServerNotConnectedException("connection closed");
		}
	}

	/**
	 * Runs while the state is CONNECTING; any codec or runtime failure is wrapped into a
	 * connect-failed exception with code 1.
	 */
	private void doConnect() throws BtleSlipServerConnectFailedException {

		try {
			final BluetoothGattServer gattServer = serverGattIoHandler
					.getAndroidGattServer();

			// attempt a direct connect
			if (!gattServer.connect(androidClientDevice, false)) {
				throw new BtleSlipServerConnectFailedException(1,
						"BluetoothGattServer.connect(..) failed for: "
								+ androidClientDevice.getAddress());
			}

			// set preferred phy *mask* if explicitly specified
			if (connSettings.isDefaultPreferredPhySet()) {
				// when in doubt, do not set any PHY preference limits
				return;
			}
			final Set<EBtPhy> preferredPhys = connSettings.getPreferredPhySet();

			// preferred phy has been explicitly specified: set it
			final int mask = androidPhyMaskEncoder.encode(preferredPhys);
			// The same mask is used for transmit and receive, with PHY option 0.
			gattServer.setPreferredPhy(androidClientDevice, mask, mask, 0x0);
		} catch (CodecException | RuntimeException e) {
			throw new BtleSlipServerConnectFailedException(1, e);
		}
	}

	/**
	 * Maps an Android PHY constant to EBtPhy, logging and returning LE_1M for values the codec
	 * rejects.
	 */
	private EBtPhy doGetBtPhyForAndroidValue(int value) {
		try {
			return androidPhyValueDecoder.decode(value);
		} catch (CodecException e) {
			// instead of throwing fatal exceptions here,
			// simply fall back to a default in unexpected cases
			getLogger().info("got unexpected PHY value: {}", value);
			return EBtPhy.LE_1M;
		}
	}

	/**
	 * The finally block always leaves the state DISCONNECTED, even when there is no GATT server or
	 * cancelConnection throws.
	 */
	private void internalDisconnect() {
		connStateRef.set(EConnectionState.DISCONNECTING);

		try {
			final BluetoothGattServer androidGattServer = getServerGattIoHandler(
					this).getAndroidGattServer();
			if (androidGattServer == null) {
				// no server, nothing to cancel
				return;
			}
			androidGattServer.cancelConnection(androidClientDevice);
		} finally {
			connStateRef.set(EConnectionState.DISCONNECTED);
		}
	}

	@Override
	public synchronized void connect() throws IllegalStateException,
			BtleSlipServerConnectFailedException {
		if (!EConnectionState.DISCONNECTED.equals(connStateRef.get())) {
			throw new IllegalStateException("not in disconnected state");
		}

		try {
			connStateRef.set(EConnectionState.CONNECTING);
			doConnect();
			connStateRef.set(EConnectionState.CONNECTED);
		} catch (BtleSlipServerConnectFailedException e) {
			internalDisconnect();
			throw e;
		}
	}

	@Override
	public void disconnect() {
		// Only a CONNECTED link is torn down; a call during CONNECTING or DISCONNECTING returns
		// without changing the state.
		switch (connStateRef.get()) {
		case CONNECTED:
			// ok, disconnect
			getLogger().debug("disconnecting..");
			internalDisconnect();
			getLogger().debug("disconnected");
			return;

		case CONNECTING:
		case DISCONNECTED:
		case DISCONNECTING:
			// not connected, nothing to do
			return;
		}
	}

	@Override
	public boolean enqueueExtraInputData(UBytes data)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(data);
		getLogger().trace("enqueueing extra-input data block: {}", data);
		return true;
	}

	@Override
	public boolean enqueueInputData(UBytes data)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(data);
		getLogger().trace("enqueueing input data block: {}", data);
		// Returns the result of adding to the unbounded concurrent queue.
		return slipInputQueue.add(data);
	}

	@Override
	public int getAttMtu() throws BtleSlipServerNotConnectedException {
		doAssertConnected();
		return attMtu.intValue();
	}

	@Override
	public IConnectionInfoProvider getLowerLayerConnectionInfo() {
		// not supported
		return null;
	}

	@Override
	public EBtPhy getRxPhy() throws BtleSlipServerNotConnectedException {
		doAssertConnected();
		return rxPhyRef.get();
	}

	@Override
	public IBtleSlipServerDataTransferHandler getTransferHandler()
			throws BtleSlipServerNotConnectedException {
		return transferHandler;
	}

	@Override
	public EBtPhy getTxPhy() throws BtleSlipServerNotConnectedException {
		doAssertConnected();
		return txPhyRef.get();
	}

	@Override
	public boolean isConnected() {
		return EConnectionState.CONNECTED.equals(connStateRef.get());
	}

	@Override
	public void onMtuChanged(int newMtu) {
		this.attMtu.set(newMtu);
	}

	@Override
	public void onPhyUpdate(int txPhyValue, int rxPhyValue) {
		this.rxPhyRef.set(doGetBtPhyForAndroidValue(rxPhyValue));
		this.txPhyRef.set(doGetBtPhyForAndroidValue(txPhyValue));
	}
}
