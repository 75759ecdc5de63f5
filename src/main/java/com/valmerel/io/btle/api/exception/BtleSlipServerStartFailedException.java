/*
 * Server start failure that carries a numeric error code; unlike the connect failures, it extends
 * BtleSlipServerException and so sits inside the BtleException tree. The two-argument constructors
 * route to the three-argument one, which formats the message through createDetailedMessage before
 * storing the code. getErrorCode returns the raw number for branching, while the message repeats
 * it as text.
 */
package com.valmerel.io.btle.api.exception;

public class BtleSlipServerStartFailedException extends BtleSlipServerException {
	private static final long serialVersionUID = 1L;

	/**
	 * Internal error.
	 */
	public static final int EC_INTERNAL_ERROR = 1;

	/**
	 * The start operation failed due to adapter failure.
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
	 * Server initialization failure.
	 */
	public static final int EC_SERVER_INIT_FAILURE = 5;
	
	/**
	 * Advertisement data too large.
	 */
	public static final int EC_ADV_DATA_TOO_LARGE = 10;

	/**
	 * Peripheral advertising is not supported on this device.
	 */
	public static final int EC_ADV_FEATURE_UNSUPPORTED = 11;


	/**
	 * One of the EC_ constants above, stored unchecked; codes 10 and 11 cover advertising
	 * problems, while 1 to 5 cover general failures.
	 */
	private final int errorCode;
	
	
	
	public BtleSlipServerStartFailedException(int errorCode, String message) {
		this(errorCode, message, null);
	}

	/**
	 * The cause's toString supplies the message; for a null cause the message is null, so only the
	 * code appears.
	 */
	public BtleSlipServerStartFailedException(int errorCode, Throwable cause) {
		this(errorCode, (cause != null ? cause.toString() : null), cause);
	}

	public BtleSlipServerStartFailedException(int errorCode, String message, Throwable cause) {
		super(createDetailedMessage(errorCode, message), cause);
		this.errorCode = errorCode;
	}
	
	
	public static String createDetailedMessage(int errorCode, String message) {
		try {
			StringBuilder sb = new StringBuilder();
			// Produces text such as "EC:  10 - too big", with a double space after the colon;
			// without a message it stops after the code.
			sb.append("EC: ");
			sb.append(" ");
			sb.append(errorCode);
			if (message != null) {
				sb.append(" - ");
				sb.append(message);
			}
			return sb.toString();
		} catch (RuntimeException x) {
			// Any runtime failure while formatting falls back to the plain message, possibly null.
			return message;
		}
	}

	public int getErrorCode() {
		return this.errorCode;
	}


}
