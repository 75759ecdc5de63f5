package com.valmerel.io.btle.api.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

/**
 * Carries a numeric error code with the message. It extends ConnectFailedException, not
 * BtleException.
 */
public class BtleSlipClientConnectFailedException extends ConnectFailedException {
	private static final long serialVersionUID = 1L;

	/**
	 * Internal error.
	 */
	public static final int EC_INTERNAL_ERROR = 1;

	/**
	 * The connect operation failed due to adapter failure.
	 */
	public static final int EC_ADAPTER_FAILURE = 2;

	/**
	 * Operation interrupted.
	 */
	public static final int EC_INTERRUPTED = 3;

	/**
	 * Aborted.
	 */
	public static final int EC_ABORTED = 4;
	
	/**
	 * The remote device was not found.
	 */
	public static final int EC_DEVICE_NOT_FOUND = 10;

	/**
	 * The attempt to connect to the remote device failed due to I/O errors.
	 */
	public static final int EC_DEVICE_IO_ERROR = 11;

	/**
	 * The remote device cannot be connected because it is currently in use.
	 */
	public static final int EC_DEVICE_IN_USE = 12;
	
	/**
	 * The remote device is incompatible.
	 */
	public static final int EC_DEVICE_INCOMPATIBLE = 13;
	
	
	/**
	 * Stored as passed; codes outside the listed constants are accepted unchanged.
	 */
	private final int errorCode;
	
	
	
	public BtleSlipClientConnectFailedException(int errorCode, String message) {
		this(errorCode, message, null);
	}

	public BtleSlipClientConnectFailedException(int errorCode, Throwable cause) {
		// The cause's toString becomes the message. A null cause leaves only the code in the text.
		this(errorCode, (cause != null ? cause.toString() : null), cause);
	}

	public BtleSlipClientConnectFailedException(int errorCode, String message, Throwable cause) {
		super(createDetailedMessage(errorCode, message), cause);
		this.errorCode = errorCode;
	}
	
	
	/**
	 * Code 12 with message busy gives "EC:  12 - busy", with two spaces after the colon. A null
	 * message gives "EC:  12".
	 */
	public static String createDetailedMessage(int errorCode, String message) {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("EC: ");
			sb.append(" ");
			sb.append(errorCode);
			if (message != null) {
				sb.append(" - ");
				sb.append(message);
			}
			return sb.toString();
		} catch (RuntimeException x) {
			// If building the text fails, the caller's message is used without the prefix,
			// possibly null.
			return message;
		}
	}

	public int getErrorCode() {
		return this.errorCode;
	}
}
