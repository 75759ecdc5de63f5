/*
 * Implements a Bluetooth LE client connection that carries SLIP data over one GATT service through
 * the Android Bluetooth API. connect moves the shared state from DISCONNECTED to CONNECTING and
 * runs a blocking sequence: connectGatt, an optional MTU request, an optional cache refresh,
 * service discovery, characteristic lookup and notification setup. Each of the connect, MTU,
 * discovery and descriptor-write operations is started and then awaited on the single callback
 * handler, and failures with codes 11 or 12 are retried within a window derived from the connect
 * timeout. Once CONNECTED, the inner transfer handler cuts outgoing data into MTU-sized
 * characteristic writes, while input-characteristic notifications fill a shared queue. State lives
 * in atomic references that Android callback and broadcast threads also touch; internalDisconnect
 * clears it and ends in DISCONNECTED, and isConnected triggers that teardown when the stack
 * reports the link lost.
 */
package com.valmerel.io.btle.driver.android.internal.client.impl;

import lombok.SneakyThrows;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Pair;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeout;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.btle.api.IBtleSlipClientDataTransferHandler;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleGattEpAddress;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.core.BtleSlipClientGattConfiguration;
import com.valmerel.io.btle.api.core.BtleSlipGattConstants;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;
import com.valmerel.io.btle.api.core.EBtPhy;
import com.valmerel.io.btle.api.exception.BtleAdapterNotPoweredException;
import com.valmerel.io.btle.api.exception.BtleSlipClientConnectFailedException;
import com.valmerel.io.btle.api.exception.BtleSlipClientNotConnectedException;
import com.valmerel.io.btle.api.exception.BtleSlipIoException;
import com.valmerel.io.btle.driver.android.BtleAndroidGattIoSettings;
import com.valmerel.io.btle.driver.android.internal.core.AndroidBtDevicePhyMaskEncoder;
import com.valmerel.io.btle.driver.android.internal.core.AndroidBtDevicePhyValueCodec;
import com.valmerel.io.btle.driver.android.utils.AbstractBtleAndroidAdapterStateChangedReceiver;
import com.valmerel.io.btle.driver.core.client.AbstractBtleSlipClientDataTransferHandler;
import com.valmerel.io.btle.driver.core.gatt.BtGattAttributeTypeConstants;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default {@link IBtleSlipClientConnection} implementation using <code>Android BT API</code>.
 *
 * @see AndroidGattClientCbHandler
 * @see BtleSlipClientConnectionSettings
 *
 */
public class DefaultAndroidBtleSlipClientConnection implements IBtleSlipClientConnection {
	/**
	 * Logger instance for this class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAndroidBtleSlipClientConnection.class);

	/**
	 * Minimum <code>Android SDK</code> version required to use
	 * {@link BluetoothDevice#connectGatt(Context, boolean, BluetoothGattCallback, int)}.
	 */
	private static final int MIN_SDK_CONNECT_WITH_TRANSPORT = 23;

	/**
	 * Minimum <code>Android SDK</code> version required to use
	 * {@link BluetoothDevice#connectGatt(Context, boolean, BluetoothGattCallback, int, int)}.
	 */
	private static final int MIN_SDK_CONNECT_WITH_TRANSPORT_AND_PHY = 26;

	/**
	 * Minimum <code>Android SDK</code> version required to use {@link BluetoothGatt#requestMtu(int)}.
	 */
	private static final int MIN_SDK_REQUEST_MTU = 21;

	/**
	 * Pause time in milliseconds between connection retry attempts.
	 */
	private static final int CONNECT_RETRY_PAUSE_MS = 500;

	/**
	 * BT auto-connect flag.
	 */
	private static final boolean FLAG_AUTO_CONNECT = false;

	/**
	 * GATT cache refresh wait timeout.
	 */
	private static final int GATT_CACHE_REFRESH_WAIT_MS = 1000;

	/**
	 * Dummy device address.
	 */
	private static final BtTypedDeviceAddress DUMMY_TYPED_ADDRESS = new BtTypedDeviceAddress(
			EBtDeviceAddressType.RANDOM, BtDeviceAddress.fromString("00:00:00:00:00:00"));

	/**
	 * GATT disconnect request characteristic value.
	 */
	private static final UBytes DISCONNECT_REQ_CH_VALUE = BtleSlipGattConstants.ISEO_DISCONNECT_REQ_CH_VALUE;

	/**
	 * <code>BT</code> adapter state-change handler used to detect <code>BT</code> power-down.
	 *
	 */
	public class AdapterStateChangeHandler extends AbstractBtleAndroidAdapterStateChangedReceiver {
		/**
		 * Reacts only to the adapter turning off. When a GATT client exists and no teardown is
		 * under way, it feeds the callback handler a disconnected event with GATT_FAILURE, as the
		 * stack would, so code that reads connection state from that handler treats the link as
		 * lost. That code includes isConnected, the connect health checks and the write-result
		 * checks. DISCONNECTING is excluded because internalDisconnect sets it while it is already
		 * closing the client itself.
		 */
		@Override
		public final void onAdapterStateChanged(int adapterState) {
			switch (adapterState) {
				case BluetoothAdapter.STATE_OFF:
					// The client reference is read once, so the same instance is checked and
					// passed on even if another thread clears the reference meanwhile.
					BluetoothGatt androidGattClient = DefaultAndroidBtleSlipClientConnection.this.androidGattClientRef
							.get();
					EConnectionState connectionState = DefaultAndroidBtleSlipClientConnection.this.connStateRef.get();
					if (androidGattClient != null && !EConnectionState.DISCONNECTING.equals(connectionState)) {
						LOGGER.debug("BT turned off -> connection lost");
						DefaultAndroidBtleSlipClientConnection.this.gattClientCbHandler.onConnectionStateChange(
								androidGattClient, BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Internal {@link IBtleSlipClientDataTransferHandler} implementation.
	 *
	 */
	public class DefaultAndroidBtleSlipClientTransferHandler extends AbstractBtleSlipClientDataTransferHandler {
		/**
		 * <code>ATT</code> write overhead.
		 */
		private static final int ATT_WRITE_OVERHEAD = 3;

		/**
		 * Creates <code>DefaultAndroidBtleSlipClientTransferHandler</code>.
		 *
		 * @param slipInputQueue SLIP input queue.
		 * @param timeoutFactory timeout factory.
		 * @throws IllegalArgumentException
		 */
		public DefaultAndroidBtleSlipClientTransferHandler(
				Queue<UBytes> slipInputQueue, ITimeoutFactory timeoutFactory) throws IllegalArgumentException {
			// The queue passed here is the same instance the callback handler fills with
			// input-characteristic notifications once internalVerifyAndSetupDevice registers it.
			super(slipInputQueue, timeoutFactory);
		}

		/**
		 * Writes one block synchronously: it sets the characteristic value, starts
		 * writeCharacteristic and blocks up to timeoutMs for the write callback. Because the
		 * method returns only after that callback or a failure, at most one block from this
		 * handler is in flight and the caller's loop is paced by the write callbacks. A null wait
		 * result is ambiguous, so the handler's last connection state decides between
		 * not-connected (link reported down) and an I/O timeout.
		 */
		private void doWriteBlock(BluetoothGatt androidGattClient,
				BluetoothGattCharacteristic androidOutputCh, int timeoutMs, UBytes data)
				throws BtleSlipClientNotConnectedException, BtleSlipIoException {
			// write a single block
			LOGGER.debug("writing characteristic value - size: {}", data.length());
			LOGGER.trace("data block: {}", data);
			androidOutputCh.setValue(data.toArray());
			// A false return means the operation could not be started and no callback will follow,
			// so the method fails at once instead of waiting out the timeout.
			if (!androidGattClient.writeCharacteristic(androidOutputCh)) {
				throw new BtleSlipIoException("writeCharacteristic() could not be started");
			}
			LOGGER.trace("written, waiting for result");
			Pair<BluetoothGattCharacteristic, Integer> result = null;
			try {
				result = DefaultAndroidBtleSlipClientConnection.this.gattClientCbHandler.awaitCharacteristicWrite(
						timeoutMs);
			} catch (InterruptedException e) {
				String msg = "interrupted while waiting for writeCharacteristic() result";
				throw new BtleSlipIoException(msg, e);
			}
			// validate result
			if (result == null) {
				Pair<Boolean, Integer> connectionStateResult =
						DefaultAndroidBtleSlipClientConnection.this.gattClientCbHandler.getLastConnectionStateInfo();
				// Only an explicit disconnected event counts as a loss; a missing event, as right
				// after a handler reset, is reported as a timeout.
				if (connectionStateResult != null && !connectionStateResult.first) {
					String msg = "connection lost while waiting for writeCharacteristic() result, GATT status: "
							+ connectionStateResult.second;
					throw new BtleSlipClientNotConnectedException(msg);
				} else {
					String msg = "timeout while waiting for writeCharacteristic() result";
					throw new BtleSlipIoException(msg);
				}
			}
			Integer gattStatus = result.second;
			LOGGER.trace("got write result - GATT status: {}", gattStatus);
			// The callback arrived but with a non-success status; this is an I/O error, not a lost
			// connection, so the caller may still be connected.
			if (gattStatus.intValue() != BluetoothGatt.GATT_SUCCESS) {
				throw new BtleSlipIoException("writeCharacteristic() failed with GATT status: " + gattStatus);
			}
		}

		@Override
		@SneakyThrows
		public final void writeRaw(byte[] data) {
			if (data == null || data.length == 0) {
				return;
			}
			// check connection state
			BluetoothGatt androidGattClient = DefaultAndroidBtleSlipClientConnection.this.androidGattClientRef.get();
			BluetoothGattCharacteristic androidOutputCh =
					DefaultAndroidBtleSlipClientConnection.this.androidOutputChRef.get();
			// isConnected can itself run the teardown when a loss has been reported. In that case
			// it returns false and the write is refused, even though the references read above
			// were still set.
			if (androidGattClient == null || androidOutputCh == null || !isConnected()) {
				throw new BtleSlipClientNotConnectedException("connection lost during write");
			}
			// write data
			int gattIoTimeoutMs = DefaultAndroidBtleSlipClientConnection.this.androidGattIoSettings.getGattIoTimeoutMs();
			// getAttMtu re-checks the connection and throws not-connected if the link dropped
			// since the check above. The value is reset to 23 on every connect attempt and is
			// raised only by a successful MTU exchange.
			int attMtu = DefaultAndroidBtleSlipClientConnection.this.getAttMtu();
			// Example: with the default MTU of 23 each block carries 20 bytes; after an exchange
			// to 185 each block carries 182.
			int maxBlockSize = attMtu - ATT_WRITE_OVERHEAD;
			LOGGER.trace("using block size: {} - timeout (ms): {}", maxBlockSize, gattIoTimeoutMs);
			// The comparison is strict. At MTU 23 a 19-byte buffer is written at once, while a
			// 20-byte buffer takes the loop below and still goes out as a single 20-byte block.
			if (data.length < maxBlockSize) {
				LOGGER.trace("writing at once, bytes: {}", data.length);
				doWriteBlock(androidGattClient, androidOutputCh, gattIoTimeoutMs, UBytes.createUnsafe(data));
			} else {
				// split into multiple blocks
				IByteArrDecoder dec = new DefaultByteArrDecoder(data);
				int remainingBytes;
				// The decoder advances its position with each readUBytes, so the loop ends when
				// every byte is consumed; at MTU 23 a 50-byte buffer goes out as 20, 20 and 10
				// bytes. A failure on any block throws out of the loop, and blocks written before
				// it are not undone.
				while ((remainingBytes = dec.getRemaining()) > 0) {
					LOGGER.trace("writing in blocks, remaining bytes: {}", remainingBytes);
					// Only the last block can be shorter than maxBlockSize, because min caps each
					// read at the remaining count.
					int skipBytes = Math.min(remainingBytes, maxBlockSize);
					doWriteBlock(androidGattClient, androidOutputCh, gattIoTimeoutMs, dec.readUBytes(skipBytes));
				}
			}
		}

		@Override
		public final boolean isConnected() {
			// Delegates to the connection, including its side effect of tearing down when the
			// handler reports a loss.
			return DefaultAndroidBtleSlipClientConnection.this.isConnected();
		}
	}

	/**
	 * Connection state.
	 *
	 */
	public enum EConnectionState {
		/**
		 * Not connected, connecting in progress.
		 */
		CONNECTING,
		/**
		 * Connected, initialized.
		 */
		CONNECTED,
		/**
		 * Disconnecting in progress.
		 */
		DISCONNECTING,
		/**
		 * Not connected, not connecting.
		 */
		DISCONNECTED;
	}

	// configuration
	/**
	 * Connection settings.
	 */
	private final BtleSlipClientConnectionSettings connSettings;
	/**
	 * Android GATT I/O settings.
	 */
	private final BtleAndroidGattIoSettings androidGattIoSettings;
	/**
	 * Android <code>BT</code> adapter.
	 */
	private final BluetoothAdapter androidBtAdapter;
	/**
	 * Android application context.
	 */
	private final Context androidContext;
	/**
	 * Timeout factory.
	 */
	private final ITimeoutFactory timeoutFactory;

	// state
	/**
	 * Connection state.
	 */
	private final AtomicReference<EConnectionState> connStateRef =
			new AtomicReference<EConnectionState>(EConnectionState.DISCONNECTED);
	/**
	 * Android GATT client.
	 */
	private final AtomicReference<BluetoothGatt> androidGattClientRef = new AtomicReference<BluetoothGatt>(null);
	/**
	 * Android output characteristic.
	 */
	private final AtomicReference<BluetoothGattCharacteristic> androidOutputChRef =
			new AtomicReference<BluetoothGattCharacteristic>(null);
	/**
	 * Android extra output characteristic.
	 */
	private final AtomicReference<BluetoothGattCharacteristic> androidExtraOutputChRef =
			new AtomicReference<BluetoothGattCharacteristic>(null);
	/**
	 * Local address (this device).
	 */
	private final AtomicReference<BtleGattEpAddress> localAddressRef = new AtomicReference<BtleGattEpAddress>(null);
	/**
	 * Remote address (other device).
	 */
	private final AtomicReference<BtleGattEpAddress> remoteAddressRef = new AtomicReference<BtleGattEpAddress>(null);
	/**
	 * Android GATT client callback handler.
	 */
	private final AndroidGattClientCbHandler gattClientCbHandler;
	/**
	 * {@link IBtleSlipClientDataTransferHandler} implementation.
	 */
	private final IBtleSlipClientDataTransferHandler transferHandler;
	/**
	 * <code>BT</code> adapter state-change handler.
	 */
	private final AdapterStateChangeHandler adapterStateChangeHandler = new AdapterStateChangeHandler();
	/**
	 * Current <code>ATT</code> MTU.
	 */
	private final AtomicInteger attMtu = new AtomicInteger(23);
	/**
	 * SLIP input queue.
	 */
	private final Queue<UBytes> slipInputQueue = new ConcurrentLinkedQueue<UBytes>();
	/**
	 * Android PHY value decoder.
	 */
	private final ISimpleDecoder<EBtPhy, Integer> androidPhyValueDecoder = new AndroidBtDevicePhyValueCodec();
	/**
	 * Android PHY mask encoder.
	 */
	private final ISimpleEncoder<Set<EBtPhy>, Integer> androidPhyMaskEncoder = new AndroidBtDevicePhyMaskEncoder();

	/**
	 * Creates {@link DefaultAndroidBtleSlipClientConnection}.
	 *
	 * @param connSettings connection settings.
	 * @param androidGattIoSettings Android GATT I/O settings.
	 * @param androidBtAdapter Android <code>BT</code> adapter.
	 * @param androidContext Android application context.
	 * @param timestampProvider timestamp provider.
	 * @param timeoutFactory Timeout factory.
	 * @throws IllegalArgumentException if any of the required arguments is <code>NULL</code>, or if initialization
	 *         failed.
	 */
	public DefaultAndroidBtleSlipClientConnection(
			BtleSlipClientConnectionSettings connSettings, BtleAndroidGattIoSettings androidGattIoSettings,
			BluetoothAdapter androidBtAdapter, Context androidContext, ITimestampProvider timestampProvider,
			ITimeoutFactory timeoutFactory) throws IllegalArgumentException {
		// All six arguments must be non-null. timestampProvider is kept only inside the callback
		// handler, which internalVerifyAndSetupDevice later hands to the out-of-band notification
		// adapter. No Android resources are touched here; receiver registration and GATT setup
		// start in connect.
		ArgUtils.assertNotNull(connSettings);
		ArgUtils.assertNotNull(androidGattIoSettings);
		ArgUtils.assertNotNull(androidBtAdapter);
		ArgUtils.assertNotNull(androidContext);
		ArgUtils.assertNotNull(timestampProvider);
		ArgUtils.assertNotNull(timeoutFactory);
		this.connSettings = connSettings;
		this.androidGattIoSettings = androidGattIoSettings;
		this.androidBtAdapter = androidBtAdapter;
		this.androidContext = androidContext;
		this.timeoutFactory = timeoutFactory;
		// This handler is the BluetoothGattCallback passed to every connectGatt call, and every
		// await in this class reads its results from it, so its reset calls define which events a
		// later wait can see.
		this.gattClientCbHandler = new AndroidGattClientCbHandler(timestampProvider);
		this.transferHandler = new DefaultAndroidBtleSlipClientTransferHandler(slipInputQueue, timeoutFactory);
	}

	/**
	 * Reconciles the stored state with Android's view. The full teardown runs only when the state
	 * is CONNECTED and the handler's last connection event says disconnected. A null last event,
	 * as after a reset, leaves the state unchanged.
	 */
	private void doAssertGattConnected() {
		// validate connection state by querying Android GATT access layer
		if (EConnectionState.CONNECTED.equals(this.connStateRef.get())) {
			Pair<Boolean, Integer> lastConnState = this.gattClientCbHandler.getLastConnectionStateInfo();
			if (lastConnState != null && !lastConnState.first) {
				// connection lost (from Android GATT perspective)
				internalDisconnect();
			}
		}
	}

	private BtleGattEpAddress doCreateEpAddress(BtTypedDeviceAddress remoteDeviceAddress)
			throws IllegalArgumentException {
		return new BtleGattEpAddress(remoteDeviceAddress);
	}

	/**
	 * Both a stored address and the connected state are required. A caller racing the final steps
	 * of connect, where the state is already CONNECTED but the addresses are not yet set,
	 * therefore also gets not-connected.
	 */
	private BtleGattEpAddress doGetAddress(AtomicReference<BtleGattEpAddress> addressRef)
			throws BtleSlipClientNotConnectedException {
		// query connection state
		BtleGattEpAddress endpointAddress = addressRef.get();
		if (endpointAddress == null || !isConnected()) {
			throw new BtleSlipClientNotConnectedException();
		}
		return endpointAddress;
	}

	/**
	 * Maps an Android PHY constant to EBtPhy. A value the codec rejects is logged at info level
	 * and reported as LE_1M, so the PHY getters do not fail on values they cannot decode.
	 */
	private EBtPhy doGetBtPhyForAndroidValue(int androidPhyValue) {
		EBtPhy btPhy;
		try {
			btPhy = this.androidPhyValueDecoder.decode(androidPhyValue);
		} catch (CodecException e) {
			LOGGER.info("got unexpected PHY value: {}", androidPhyValue);
			btPhy = EBtPhy.LE_1M;
		}
		return btPhy;
	}

	/**
	 * Performs synchronous connect sequence.
	 *
	 * @throws BtleSlipClientConnectFailedException if failed to connect.
	 */
	private void internalConnect() throws BtleSlipClientConnectFailedException {
		// check BT state before starting
		if (!this.androidBtAdapter.isEnabled()) {
			// A disabled adapter fails before the receiver is registered or any GATT client
			// exists. The code is not 11 or 12, so connect does not retry it.
			throw new BtleSlipClientConnectFailedException(2,
					new BtleAdapterNotPoweredException("BT disabled"));
		}
		// initialize
		BtTypedDeviceAddress typedDeviceAddress = this.connSettings.getDeviceAddress();
		// Resetting to the 23-byte ATT default on every attempt keeps a retry or reconnect from
		// reusing the value negotiated on an earlier link.
		this.attMtu.set(23);
		// The receiver is registered before connectGatt, so an adapter power-off at any point in
		// the sequence becomes a connection-loss event that the health checks below pick up.
		internalDoRegisterAdapterStateChangeHandler();
		// connectGatt() -> wait for connection state change
		internalConnectGatt(typedDeviceAddress.getAddress());
		// A state other than CONNECTING means the attempt was abandoned elsewhere. The check tears
		// down and throws code 4 instead of starting the next operation and waiting for its
		// timeout.
		internalCheckConnectCanceled();
		LOGGER.trace("connectGatt() succeeded");
		// MTU (optional)
		int preferredMtu = this.connSettings.getPreferredAttMtu();
		// 23 is the default ATT MTU, so no exchange is requested when the preference equals it. An
		// exchange that Android will not start, or that yields 0, keeps 23 and the connect
		// continues.
		if (preferredMtu != 23) {
			LOGGER.trace("requesting MTU: {}", preferredMtu);
			internalDoRequestMtu(preferredMtu);
		}
		internalCheckConnectCanceled();
		// The health check catches a disconnected event that arrived while no operation was being
		// awaited. It tears down and throws code 11, which connect may retry.
		internalCheckConnectHealth();
		// discoverServices()
		LOGGER.trace("discovering services..");
		// The optional refresh runs before discovery so that discovery reads services from the
		// peripheral rather than a stale cached table.
		if (this.androidGattIoSettings.isForceCacheRefresh()) {
			internalForceGattCacheRefresh();
		}
		internalCheckConnectCanceled();
		internalCheckConnectHealth();
		internalDiscoverServices();
		// get channels (characteristics) -> set queues -> enable notifications
		LOGGER.trace("discoverServices() succeeeded, verifying device compatibility..");
		internalCheckConnectCanceled();
		internalCheckConnectHealth();
		// Characteristic lookups and notification setup need the services found by the discovery
		// step just above.
		internalVerifyAndSetupDevice();
		// connected successfully
		if (!this.connStateRef.compareAndSet(EConnectionState.CONNECTING, EConnectionState.CONNECTED)) {
			// canceled by user
			internalDisconnect();
			// Code 4 is not among the retried codes, so a cancel detected at the final state
			// switch always ends connect.
			throw new BtleSlipClientConnectFailedException(4, "connect canceled by user");
		}
		// The health check is repeated after the switch to CONNECTED; a loss reported during the
		// last setup step would otherwise surface only at the next isConnected call.
		internalCheckConnectHealth();
		BtTypedDeviceAddress localDeviceAddress;
		try {
			// A runtime failure while reading or parsing the adapter address falls back to
			// DUMMY_TYPED_ADDRESS instead of failing a connection that is already set up.
			String btAdapterAddressStr = this.androidBtAdapter.getAddress();
			BtDeviceAddress btAdapterAddress = BtDeviceAddress.fromString(btAdapterAddressStr);
			localDeviceAddress = new BtTypedDeviceAddress(EBtDeviceAddressType.PUBLIC, btAdapterAddress);
		} catch (RuntimeException e) {
			LOGGER.debug("FAILED to obtain adapter address", e);
			// fallback to dummy
			localDeviceAddress = DUMMY_TYPED_ADDRESS;
		}
		// Addresses are published last. The out-of-band notification adapter created in
		// internalVerifyAndSetupDevice was given these same reference holders rather than their
		// values, which were still null at that point.
		this.remoteAddressRef.set(doCreateEpAddress(typedDeviceAddress));
		this.localAddressRef.set(doCreateEpAddress(localDeviceAddress));
		LOGGER.debug("successfully connected and verified");
	}

	/**
	 * Resolves the device from its raw address bytes and resets the callback handler so no stale
	 * event from an earlier attempt answers the wait. It then starts connectGatt with LE
	 * transport. The client is stored before waiting so that the teardown in connect and the
	 * adapter-off handler can reach it even if the wait fails.
	 */
	private void internalConnectGatt(BtDeviceAddress remoteDeviceAddress)
			throws BtleSlipClientConnectFailedException {
		ArgUtils.assertNotNull(remoteDeviceAddress);
		LOGGER.debug("connecting to: {}", remoteDeviceAddress);
		// obtain BluetoothDevice instance
		byte[] deviceAddressBytes = remoteDeviceAddress.getData().toArray();
		BluetoothDevice androidDevice = this.androidBtAdapter.getRemoteDevice(deviceAddressBytes);
		// connect
		this.gattClientCbHandler.reset();
		BluetoothGatt androidGattClient;
		// The PHY mask is passed only when a non-default preferred PHY set is configured;
		// otherwise the connect uses Android's PHY selection.
		if (this.connSettings.isDefaultPreferredPhySet()) {
			androidGattClient = internalDoConnectGattWithTransportLe(androidDevice);
		} else {
			androidGattClient = internalDoConnectGattWithTransportLeAndPhy(
					androidDevice, this.connSettings.getPreferredPhySet());
		}
		// A null client means no connection attempt was started. The code is not 11 or 12, so
		// connect stops without retrying.
		if (androidGattClient == null) {
			throw new BtleSlipClientConnectFailedException(
					2, "connectGatt() returned null");
		}
		// wait for state change
		this.androidGattClientRef.set(androidGattClient);
		LOGGER.trace("waiting for connectGatt() result..");
		int connectTimeoutMs = this.connSettings.getConnectTimeoutMs();
		Pair<Boolean, Integer> result;
		try {
			result = this.gattClientCbHandler.awaitConnectionStateChange(connectTimeoutMs);
		} catch (InterruptedException e) {
			String msg = "interrupted while waiting for connectGatt() result";
			throw new BtleSlipClientConnectFailedException(3, msg, e);
		}
		if (result == null) {
			// timeout
			LOGGER.trace("timeout while waiting for connectGatt() result");
			// Disconnect stops the pending attempt. The client stays in androidGattClientRef, so
			// the teardown in connect still closes it. Timeout code 10 is not retried.
			androidGattClient.disconnect();
			throw new BtleSlipClientConnectFailedException(
					10, "timeout while waiting for connectGatt() result");
		}
		// evaluate result
		LOGGER.trace("evaluating connectGatt() result: [{}, {}]", result.first, result.second);
		// A false flag means the handler recorded a disconnected state for this attempt. It fails
		// with code 11, so connect may retry it.
		if (!result.first) {
			throw new BtleSlipClientConnectFailedException(
					11, "connectGatt() failed with GATT status: " + result.second);
		}
	}

	/**
	 * Shared check for callback results awaited during connect. A null result means the wait ended
	 * without the callback. It becomes a connection-lost error when the handler has no connection
	 * event or reports disconnected, and a timeout otherwise. A result for a different object than
	 * the one the operation was issued on (compared by identity) or a non-success status also
	 * fails. Every case uses code 11, so connect retries all of them.
	 */
	private <T> void internalConnectVerifyCbResult(Pair<T, Integer> result, T callbackRef, String opName)
			throws BtleSlipClientConnectFailedException {
		if (result == null) {
			Pair<Boolean, Integer> connectionStateResult = this.gattClientCbHandler.getLastConnectionStateInfo();
			if (connectionStateResult == null) {
				throw new BtleSlipClientConnectFailedException(11,
						"connection lost while waiting for " + opName + " result");
			} else if (!connectionStateResult.first) {
				throw new BtleSlipClientConnectFailedException(11,
						"connection lost while waiting for " + opName + " result, GATT status: "
								+ connectionStateResult.second);
			}
			throw new BtleSlipClientConnectFailedException(11,
					"timeout while waiting for " + opName + " result");
		}
		if (result.first != callbackRef) {
			throw new BtleSlipClientConnectFailedException(11,
					opName + " failed due to callback ref mismatch - exp: " + callbackRef + ", got: " + result.first);
		}
		if (result.second != BluetoothGatt.GATT_SUCCESS) {
			throw new BtleSlipClientConnectFailedException(
					11, opName + " failed with GATT status: " + result.second);
		}
	}

	/**
	 * Synchronized so concurrent callers run it one at a time. DISCONNECTING is set first so the
	 * adapter-off handler ignores a power-down while the client is being closed. The output
	 * characteristic is cleared next so writeRaw refuses new writes. getAndSet hands the GATT
	 * client to only one caller. A repeated call on a torn-down connection only repeats the
	 * unregister and the resets of addresses and state.
	 */
	private synchronized void internalDisconnect() {
		this.connStateRef.set(EConnectionState.DISCONNECTING);
		// reset output characteristics
		this.androidOutputChRef.set(null);
		BluetoothGattCharacteristic extraOutputCh = this.androidExtraOutputChRef.getAndSet(null);
		// shutdown GATT (if initialized)
		BluetoothGatt androidGatt = this.androidGattClientRef.getAndSet(null);
		if (androidGatt != null) {
			// disconnect
			if (this.connSettings.isSendDisconnectReq() && extraOutputCh != null) {
				internalDoSendDisconnectReq(androidGatt, extraOutputCh);
			}
			// The disconnect comes before close; its boolean result is ignored and close runs
			// whether the disconnect succeeded, timed out or was skipped.
			internalDoDisconnectGatt(androidGatt);
			internalDoCloseGatt(androidGatt);
			// tear down
			this.gattClientCbHandler.reset();
		}
		// Unregistering happens even when no client was created, because the receiver is
		// registered before connectGatt and has to be removed on every failed attempt.
		internalDoUnregisterAdapterStateChangeHandler();
		this.localAddressRef.set(null);
		this.remoteAddressRef.set(null);
		this.connStateRef.set(EConnectionState.DISCONNECTED);
	}

	private void internalDiscoverServices() throws BtleSlipClientConnectFailedException {
		BluetoothGatt androidGatt = this.androidGattClientRef.get();
		// A false return means discovery was not started. This is not a retried code, unlike a
		// failed discovery callback, which internalConnectVerifyCbResult reports with code 11.
		if (!androidGatt.discoverServices()) {
			throw new BtleSlipClientConnectFailedException(
					2, "discoverServices() failed");
		}
		LOGGER.trace("waiting for discoverServices() result..");
		Pair<BluetoothGatt, Integer> result;
		try {
			result = this.gattClientCbHandler.awaitServicesDiscovered(
					this.androidGattIoSettings.getServiceDiscoveryTimeoutMs());
		} catch (InterruptedException e) {
			throw new BtleSlipClientConnectFailedException(3,
					"interrupted while waiting for discoverServices() result", e);
		}
		// The discovery callback must carry the same BluetoothGatt instance the discovery was
		// started on.
		internalConnectVerifyCbResult(result, androidGatt, "discoverServices()");
	}

	/**
	 * Errors are logged and swallowed so that the rest of the teardown still runs.
	 */
	private void internalDoCloseGatt(BluetoothGatt androidGatt) {
		try {
			LOGGER.trace("closing GATT..");
			androidGatt.close();
			LOGGER.trace("GATT closed successfully");
		} catch (RuntimeException e) {
			LOGGER.warn("internal error while closing GATT", e);
		}
	}

	private BluetoothGatt internalDoConnectGattLegacy(BluetoothDevice androidDevice) {
		return androidDevice.connectGatt(this.androidContext, FLAG_AUTO_CONNECT, this.gattClientCbHandler);
	}

	/**
	 * Connects with LE transport forced and, when Android returns a client, asks for high
	 * connection priority right away; that request is not awaited.
	 */
	private BluetoothGatt internalDoConnectGattWithTransportLe(BluetoothDevice androidDevice) {
		BluetoothGatt androidGattClient = androidDevice.connectGatt(this.androidContext, FLAG_AUTO_CONNECT,
				this.gattClientCbHandler, BluetoothDevice.TRANSPORT_LE);
		if (androidGattClient == null) {
			return null;
		}
		internalRequestConnectionPriority(androidGattClient);
		return androidGattClient;
	}

	/**
	 * Like the LE-only variant, but also passes the preferred PHY set as an Android PHY bit mask.
	 * A set the encoder rejects stops the connect with code 1, which is not retried.
	 */
	private BluetoothGatt internalDoConnectGattWithTransportLeAndPhy(BluetoothDevice androidDevice,
			Set<EBtPhy> preferredPhySet) throws BtleSlipClientConnectFailedException {
		LOGGER.trace("using preferred PHYs: {}", preferredPhySet);
		int androidPhyMask;
		try {
			androidPhyMask = this.androidPhyMaskEncoder.encode(preferredPhySet).intValue();
		} catch (CodecException e) {
			throw new BtleSlipClientConnectFailedException(1, "Failed to encode preferred PHY mask", e);
		}
		BluetoothGatt androidGattClient = androidDevice.connectGatt(this.androidContext, FLAG_AUTO_CONNECT,
				this.gattClientCbHandler, BluetoothDevice.TRANSPORT_LE, androidPhyMask);
		if (androidGattClient == null) {
			return null;
		}
		internalRequestConnectionPriority(androidGattClient);
		return androidGattClient;
	}

	/**
	 * Skips the disconnect when the handler has no connection event or already reports
	 * disconnected, since no state-change callback would then arrive to end the wait. Otherwise it
	 * waits up to the disconnect timeout. It returns true only for a disconnected event, and false
	 * on timeout, on a connected event or on an error.
	 */
	private synchronized boolean internalDoDisconnectGatt(BluetoothGatt androidGattClient) {
		// check GATT connection state
		Pair<Boolean, Integer> cachedResult = this.gattClientCbHandler.getLastConnectionStateInfo();
		if (cachedResult == null || !cachedResult.first) {
			LOGGER.trace("skipping GATT disconnect");
			return true /* ignore */;
		}
		try {
			LOGGER.trace("disconnecting GATT..");
			androidGattClient.disconnect();
			// wait
			Pair<Boolean, Integer> result = this.gattClientCbHandler.awaitConnectionStateChange(
					this.androidGattIoSettings.getDisconnectTimeoutMs());
			// validate result
			if (result == null || result.first) {
				// A non-null result with a true flag means the handler reported a connected state,
				// not the expected disconnect.
				if (result == null) {
					LOGGER.debug("timeout while waiting for GATT disconnect");
				} else {
					LOGGER.debug("GATT disconnect failed");
				}
				return false;
			}
			LOGGER.trace("GATT disconnected successfully");
			// success
			return true;
		} catch (InterruptedException | RuntimeException e) {
			LOGGER.warn("internal error while disconnecting GATT", e);
			return false;
		}
	}

	private void internalDoRegisterAdapterStateChangeHandler() throws BtleSlipClientConnectFailedException {
		try {
			this.adapterStateChangeHandler.register(this.androidContext);
		} catch (RuntimeException e) {
			throw new BtleSlipClientConnectFailedException(
					1, "failed to register BroadcastReceiver", e);
		}
	}

	/**
	 * Asks for an MTU exchange and returns false without waiting when Android will not start it.
	 * When the callback succeeds, the negotiated value is read from the handler and stored, and 0
	 * counts as no result. Example: preferring 247 from a peripheral that settles on 185 stores
	 * 185, so writeRaw uses 182-byte blocks.
	 */
	private boolean internalDoRequestMtu(int preferredMtu) throws BtleSlipClientConnectFailedException {
		BluetoothGatt androidGatt = this.androidGattClientRef.get();
		boolean requestResult = androidGatt.requestMtu(preferredMtu);
		LOGGER.trace("requestMtu() result: {}", requestResult);
		if (!requestResult) {
			return false;
		}
		Pair<BluetoothGatt, Integer> result;
		try {
			result = this.gattClientCbHandler.awaitMtuChanged(this.androidGattIoSettings.getGattIoTimeoutMs());
		} catch (InterruptedException e) {
			throw new BtleSlipClientConnectFailedException(3,
					"interrupted while waiting for requestMtu() result", e);
		}
		internalConnectVerifyCbResult(result, androidGatt, "requestMtu()");
		int mtuValue = this.gattClientCbHandler.getLastMtuValue();
		LOGGER.trace("changed MTU value: {}", mtuValue);
		// Zero leaves the MTU at 23, so writes still work with 20-byte blocks.
		if (mtuValue == 0) {
			// negative result
			return false;
		}
		this.attMtu.set(mtuValue);
		return true;
	}

	/**
	 * Best effort: writes the constant disconnect-request value to the extra output characteristic
	 * and waits at most 500 ms for the write callback. Each outcome, including exceptions, is only
	 * logged, so teardown proceeds regardless. The request is skipped when the link is already
	 * reported down, since the write could not succeed.
	 */
	private synchronized void internalDoSendDisconnectReq(BluetoothGatt androidGattClient,
			BluetoothGattCharacteristic extraOutputCh) {
		// check GATT connection state
		Pair<Boolean, Integer> cachedResult = this.gattClientCbHandler.getLastConnectionStateInfo();
		if (cachedResult == null || !cachedResult.first) {
			return /* ignore */;
		}
		try {
			LOGGER.trace("sending special disconnect request..");
			extraOutputCh.setValue(DISCONNECT_REQ_CH_VALUE.toArray());
			// A write that cannot be started produces no callback, so it returns here rather than
			// waiting out the 500 ms.
			if (!androidGattClient.writeCharacteristic(extraOutputCh)) {
				LOGGER.trace("failed to write to characteristic");
				return;
			}
			// wait
			Pair<BluetoothGattCharacteristic, Integer> result = this.gattClientCbHandler
					.awaitCharacteristicWrite(500);
			// validate result
			if (result == null) {
				LOGGER.trace("timeout while waiting write result");
			} else if (result.first != extraOutputCh) {
				LOGGER.trace("got unexpected write result");
			} else if (result.second != BluetoothGatt.GATT_SUCCESS) {
				LOGGER.trace("failed with GATT status: {}", result.second);
			} else {
				LOGGER.trace("succeeded");
			}
		} catch (RuntimeException | InterruptedException e) {
			LOGGER.trace("FAILED to send special disconnect request", e);
		}
	}

	/**
	 * Runs on every teardown, including attempts that failed before registration; the exception
	 * raised then is logged and ignored.
	 */
	private void internalDoUnregisterAdapterStateChangeHandler() {
		try {
			this.androidContext.unregisterReceiver(this.adapterStateChangeHandler);
		} catch (RuntimeException e) {
			LOGGER.warn("internal error while unregistering BroadcastReceiver", e);
		}
	}

	/**
	 * Enabling notifications takes two steps. setCharacteristicNotification makes Android deliver
	 * notifications locally, and the client configuration descriptor 0x2902 on the peripheral must
	 * be written with ENABLE_NOTIFICATION_VALUE. A missing descriptor fails with code 13, which is
	 * not retried, and failures to start either step fail with code 11. The descriptor write is
	 * awaited and checked like other callbacks, and its errors are rethrown with the
	 * characteristic UUID but the same code, so retry behaviour does not change.
	 */
	private void internalEnableGattCharacteristicNotifications(BluetoothGatt androidGatt,
			BluetoothGattCharacteristic androidCh) throws BtleSlipClientConnectFailedException {
		UUID characteristicUuid = androidCh.getUuid();
		BluetoothGattDescriptor cd2902 =
				androidCh.getDescriptor(BtGattAttributeTypeConstants.TYPE_UUID_CHARACTERISTIC_CLIENT_CFG.getUuid128());
		if (cd2902 == null) {
			throw new BtleSlipClientConnectFailedException(13,
					"unable to enable notification, descriptor 0x2902 not found for GATT characteristic: "
							+ characteristicUuid);
		}
		if (!androidGatt.setCharacteristicNotification(androidCh, true)) {
			throw new BtleSlipClientConnectFailedException(11,
					"failed to enable notification for GATT characteristic: " + characteristicUuid);
		}
		if (!cd2902.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
			throw new BtleSlipClientConnectFailedException(11,
					"failed to update descriptor 0x2902 for GATT characteristic: " + characteristicUuid);
		}
		if (!androidGatt.writeDescriptor(cd2902)) {
			throw new BtleSlipClientConnectFailedException(11,
					"failed to write descriptor 0x2902 for GATT characteristic: " + characteristicUuid);
		}
		Pair<BluetoothGattDescriptor, Integer> result;
		try {
			result = this.gattClientCbHandler.awaitDescriptorWrite(this.androidGattIoSettings.getGattIoTimeoutMs());
		} catch (InterruptedException e) {
			throw new BtleSlipClientConnectFailedException(
					3, "interrupted while waiting for writeDescriptor() result", e);
		}
		try {
			internalConnectVerifyCbResult(result, cd2902, "writeDescriptor()");
		} catch (BtleSlipClientConnectFailedException e) {
			// re-map exception
			throw new BtleSlipClientConnectFailedException(e.getErrorCode(),
					"failed to enable notification for GATT characteristic: " + characteristicUuid, e);
		}
	}

	/**
	 * Calls the hidden BluetoothGatt refresh method through reflection to ask Android to refresh
	 * its cached GATT services. When that reports true, the thread sleeps one second before
	 * discovery starts. Any exception, including a missing method, is logged and ignored, so
	 * discovery still proceeds.
	 */
	private void internalForceGattCacheRefresh() {
		// obtain BluetoothGatt instance
		BluetoothGatt androidGatt = this.androidGattClientRef.get();
		try {
			// issue refresh() method using reflection
			Method refreshMethod = androidGatt.getClass().getMethod("refresh");
			if (refreshMethod != null) {
				LOGGER.debug("triggering (BluetoothGatt) cache refresh..");
				boolean result = (Boolean) refreshMethod.invoke(androidGatt);
				LOGGER.debug("(BluetoothGatt) cache refresh result: {}", result);
				if (result) {
					Thread.sleep(GATT_CACHE_REFRESH_WAIT_MS);
				}
			} else {
				LOGGER.debug("skipping (BluetoothGatt) cache refresh, method not found");
			}
		} catch (Exception e) {
			LOGGER.debug("FAILED to trigger (BluetoothGatt) cache refresh", e);
			// ignore
		}
	}

	/**
	 * A missing characteristic fails with code 13, which connect does not retry, because another
	 * attempt would find the same service layout.
	 */
	private BluetoothGattCharacteristic internalGetAndVerifyGattCharacteristic(BluetoothGattService androidGattService,
			BtUuid characteristicUuid) throws BtleSlipClientConnectFailedException {
		BluetoothGattCharacteristic androidOutputCh = androidGattService.getCharacteristic(
				characteristicUuid.getUuid128());
		if (androidOutputCh == null) {
			throw new BtleSlipClientConnectFailedException(
					13, "GATT characteristic not found: " + characteristicUuid);
		}
		return androidOutputCh;
	}

	/**
	 * A missing service fails with code 13 and is not retried, like a missing characteristic.
	 */
	private BluetoothGattService internalGetAndVerifyGattService(BluetoothGatt androidGatt, BtUuid serviceUuid)
			throws BtleSlipClientConnectFailedException {
		BluetoothGattService androidGattService = androidGatt.getService(serviceUuid.getUuid128());
		if (androidGattService == null) {
			throw new BtleSlipClientConnectFailedException(
					13, "GATT service not found: " + serviceUuid);
		}
		return androidGattService;
	}

	/**
	 * The boolean result of the priority request is ignored, so a refused request leaves the
	 * connect unaffected.
	 */
	private void internalRequestConnectionPriority(BluetoothGatt androidGattClient) {
		// request high priority
		LOGGER.trace("requesting connection priority: high");
		androidGattClient.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
	}

	/**
	 * All four characteristics must exist in the configured service before anything is stored. The
	 * output references are stored first, so a failure while enabling notifications still leaves
	 * teardown able to send the disconnect request.
	 */
	private void internalVerifyAndSetupDevice() throws BtleSlipClientConnectFailedException {
		BtleSlipClientGattConfiguration gattConfig = this.connSettings.getGattConfiguration();
		Queue<IRawPacket> slipOobNotifQueue = this.connSettings.getOobNotifQueue();
		// validate service and characteristics
		BluetoothGatt androidGattClient = this.androidGattClientRef.get();
		BluetoothGattService androidGattService = internalGetAndVerifyGattService(
				androidGattClient, gattConfig.getServiceUuid());
		BluetoothGattCharacteristic androidInputCh =
				internalGetAndVerifyGattCharacteristic(androidGattService, gattConfig.getInputCharacteristicUuid());
		BluetoothGattCharacteristic androidOutputCh =
				internalGetAndVerifyGattCharacteristic(androidGattService, gattConfig.getOutputCharacteristicUuid());
		BluetoothGattCharacteristic androidExtraInputCh = internalGetAndVerifyGattCharacteristic(
				androidGattService, gattConfig.getExtraInputCharacteristicUuid());
		BluetoothGattCharacteristic androidExtraOutputCh = internalGetAndVerifyGattCharacteristic(
				androidGattService, gattConfig.getExtraOutputCharacteristicUuid());
		this.androidOutputChRef.set(androidOutputCh);
		this.androidExtraOutputChRef.set(androidExtraOutputCh);
		// register for notifications
		this.gattClientCbHandler.setCharacteristicChangedQueue(
				androidInputCh, this.slipInputQueue);
		internalEnableGattCharacteristicNotifications(androidGattClient, androidInputCh);
		if (slipOobNotifQueue != null) {
			this.gattClientCbHandler.setCharacteristicChangedQueue(
					androidExtraInputCh, new SimpleOobNotifQueueAdapter(slipOobNotifQueue,
							this.gattClientCbHandler.timestampProvider, this.localAddressRef,
							this.remoteAddressRef));
		}
		// Notifications on the extra input are enabled even when no out-of-band queue is
		// configured; in that case no queue is registered for them here.
		internalEnableGattCharacteristicNotifications(androidGattClient, androidExtraInputCh);
	}

	/**
	 * Connect runs this between steps. Any state other than CONNECTING leads to teardown and code
	 * 4, which ends connect without a retry.
	 */
	private void internalCheckConnectCanceled() throws BtleSlipClientConnectFailedException {
		if (!EConnectionState.CONNECTING.equals(this.connStateRef.get())) {
			// canceled by user
			internalDisconnect();
			throw new BtleSlipClientConnectFailedException(4, "connect canceled by user");
		}
	}

	/**
	 * Only an explicit disconnected event counts as a loss; a null event, meaning no callback yet,
	 * passes. Code 11 lets connect retry.
	 */
	private void internalCheckConnectHealth() throws BtleSlipClientConnectFailedException {
		Pair<Boolean, Integer> result = this.gattClientCbHandler.getLastConnectionStateInfo();
		if (result != null && !result.first) {
			// lost
			internalDisconnect();
			throw new BtleSlipClientConnectFailedException(11,
					"gatt connection lost - GATT status: " + result.second);
		}
	}

	// interface API implementation

	@Override
	public void connect() throws IllegalStateException, BtleSlipClientConnectFailedException {
		// Connect may start only from DISCONNECTED, and the compareAndSet makes a concurrent
		// second call fail with IllegalStateException. With retry enabled, the window is the
		// connect timeout minus one second, floored at zero: 10000 ms gives 9000 ms and 800 ms
		// gives 0. With retry disabled it is 0.
		if (!this.connStateRef.compareAndSet(EConnectionState.DISCONNECTED, EConnectionState.CONNECTING)) {
			throw new IllegalStateException("not in disconnected state");
		}
		int retryTimeout = 0;
		if (this.connSettings.isRetryOnConnectionFailure()) {
			retryTimeout = this.connSettings.getConnectTimeoutMs() - 1000;
			if (retryTimeout < 0) {
				retryTimeout = 0;
			}
		}
		// The timer starts before the first attempt, so that attempt's duration counts against the
		// retry window.
		ITimeout retryTimeoutTimer = this.timeoutFactory.create(retryTimeout);
		boolean shouldRetry = true;
		// connect retry loop
		while (shouldRetry) {
			try {
				internalConnect();
				// success, exit loop
				return;
			} catch (RuntimeException e) {
				// Unexpected runtime errors are never retried. They are wrapped with code 1 after
				// teardown, so callers see a single checked exception type.
				internalDisconnect();
				throw new BtleSlipClientConnectFailedException(1,
						e.getMessage(), e);
			} catch (BtleSlipClientConnectFailedException e) {
				// disconnect if not already disconnected
				if (!EConnectionState.DISCONNECTED.equals(this.connStateRef.get())) {
					// Paths such as the cancel and health checks have already run the teardown and
					// left DISCONNECTED, so this avoids a second teardown.
					internalDisconnect();
				}
				// validate timeout
				if (retryTimeoutTimer.isExpired()) {
					// The window is checked before the error code, so once it has expired even a
					// retryable failure is rethrown as is.
					throw e;
				}
				// validate exception type
				switch (e.getErrorCode()) {
					case 11:
					case 12:
						shouldRetry = true;
						break;
					default:
						// other errors are fatal
						shouldRetry = false;
				}
				if (!shouldRetry) {
					throw e;
				}
				// retry
				LOGGER.debug("connect attempt failed, retrying.. ({})", e.toString());
				// Teardown left DISCONNECTED, so the state is set back to CONNECTING for the
				// cancel checks of the next attempt to pass. A 500 ms pause separates the
				// attempts.
				this.connStateRef.set(EConnectionState.CONNECTING);
				try {
					Thread.sleep(CONNECT_RETRY_PAUSE_MS);
				} catch (InterruptedException ex) {
					throw new BtleSlipClientConnectFailedException(3,
							"interrupted before connect retry", ex);
				}
			}
		}
		throw new BtleSlipClientConnectFailedException(
				1, "connect retry loop exited unexpectedly");
	}

	@Override
	public void disconnect() {
		// Acts only from CONNECTED; in CONNECTING, DISCONNECTING or DISCONNECTED the call returns
		// without doing anything.
		switch (this.connStateRef.get()) {
			case CONNECTED:
				LOGGER.debug("disconnecting..");
				internalDisconnect();
				LOGGER.debug("disconnected");
				break;
			default:
		}
	}

	@Override
	public BtleGattEpAddress getLocalAddress() throws BtleSlipClientNotConnectedException {
		return doGetAddress(this.localAddressRef);
	}

	@Override
	public BtleGattEpAddress getRemoteAddress() throws BtleSlipClientNotConnectedException {
		return doGetAddress(this.remoteAddressRef);
	}

	@Override
	public int getAttMtu() throws BtleSlipClientNotConnectedException {
		// query connection state
		if (!isConnected()) {
			throw new BtleSlipClientNotConnectedException();
		}
		return this.attMtu.get();
	}

	@Override
	public IConnectionInfoProvider getLowerLayerConnectionInfo() {
		// no lower layer when using Android API
		return null;
	}

	@Override
	public EBtPhy getRxPhy() throws BtleSlipClientNotConnectedException {
		// query connection state
		if (!isConnected()) {
			throw new BtleSlipClientNotConnectedException();
		}
		// query RX PHY
		return doGetBtPhyForAndroidValue(this.gattClientCbHandler.getLastRxPhyValue());
	}

	@Override
		public IBtleSlipClientDataTransferHandler getTransferHandler() throws BtleSlipClientNotConnectedException {
			// query connection state
			if (!isConnected()) {
				throw new BtleSlipClientNotConnectedException();
			}
			// return handler
			return this.transferHandler;
		}

	@Override
	public EBtPhy getTxPhy() throws BtleSlipClientNotConnectedException {
		// query connection state
		if (!isConnected()) {
			throw new BtleSlipClientNotConnectedException();
		}
		// query TX PHY
		return doGetBtPhyForAndroidValue(this.gattClientCbHandler.getLastTxPhyValue());
	}

	/**
	 * This is not a pure query: doAssertGattConnected runs the synchronized teardown when the
	 * handler reports a loss while CONNECTED, so the call can change state before it answers.
	 */
	@Override
	public boolean isConnected() {
		// validate connection state
		doAssertGattConnected();
		// return state
		return EConnectionState.CONNECTED.equals(this.connStateRef.get());
	}
}
