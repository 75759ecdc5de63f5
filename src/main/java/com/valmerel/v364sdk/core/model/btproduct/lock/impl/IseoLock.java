/*
 * Wraps a Bluetooth lock device as an ILock. The lock name and MAC address come from the inherited
 * product, while the status and always-open flag come from values given at construction. Commands
 * travel through the inherited csr command calls. A caller connects with the fixed timeouts, then
 * sends Hermes or user commands as a command byte plus a payload. A null reply becomes a timeout
 * exception, and each user command is followed by an acknowledgement.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.impl;

import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;
import com.valmerel.v364sdk.core.model.btproduct.BTCsrProduct;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.cmd.LockCommand;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.LockState;

public class IseoLock extends BTCsrProduct implements ILock {

	/**
	 * Both timeouts are in milliseconds and are passed to the inherited connect only by connect
	 * below.
	 */
	private static final int TIMEOUT_MILLI_LOCK_CON = 11000;
	private static final int RECEIVE_MILLI_TIMEOUT = 30000;

	/**
	 * With the two-argument constructor this stays false and lockState stays null, and no method
	 * here updates either value after construction.
	 */
	private boolean alwaysOpenActive;
	private LockState lockState;

	public IseoLock(String name, IBtleV364Device btleDevice) {
		super(name, btleDevice);
	}

	public IseoLock(String name, IBtleV364Device btleDevice, LockState lockState, Boolean alwaysOpen) {
		super(name, btleDevice);
		this.lockState = lockState;
		this.alwaysOpenActive = alwaysOpen;
	}

	public boolean connect() {
		return super.connect(TIMEOUT_MILLI_LOCK_CON, RECEIVE_MILLI_TIMEOUT);
	}

	@Override
	public String getLockName() {
		return super.getName();
	}

	@Override
	public String getMacAddress() {
		return super.getAddress();
	}

	@Override
	public LockState getStatus() {
		return lockState;
	}

	@Override
	public boolean isAlwaysOpenActive() {
		return alwaysOpenActive;
	}

	@Override
	public boolean isConnected() {
		return super.isConnected();
	}

	public byte[] sendHermesCommand(HermesCommand cmd, byte[] request) throws LockCodecException, V364SdkException {
		var serializedNewRequest = csrHermesCommand((byte) cmd.getValue(), request);
		if (serializedNewRequest == null)
			throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED_FOR_TIMEOUT, "Response not received from bt device");
		return serializedNewRequest;
	}

	public byte[] sendUserCommand(LockCommand cmd, byte[] request) throws LockCodecException, V364SdkException {
		var serializedNewRequest = csrLockCommand((byte) cmd.getValue(), request);
		if (serializedNewRequest == null)
			throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED_FOR_TIMEOUT, "Response not received from bt device");
		// Once a reply has arrived, an ACK command carrying the same request payload is sent. Its
		// reply is discarded, and only the first reply is returned.
		csrLockCommand((byte) LockCommand.ACK.getValue(), request);
		return serializedNewRequest;
	}

}
