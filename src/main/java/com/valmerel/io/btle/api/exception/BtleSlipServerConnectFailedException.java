/*
 * Server-side connect failure that carries a numeric error code beside the message. Every
 * constructor routes to the three-argument one, which builds the message through
 * createDetailedMessage before storing the code. getErrorCode therefore returns the raw number,
 * while getMessage shows the same number in text.
 */
package com.valmerel.io.btle.api.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

public class BtleSlipServerConnectFailedException extends ConnectFailedException {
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
	 * Operation not supported.
	 */
	public static final int EC_UNSUPPORTED = 5;
	
	
	/**
	 * Holds one of the EC_ constants above, though the constructors store any int as given without
	 * checking it.
	 */
	private final int errorCode;
	
	
	
	public BtleSlipServerConnectFailedException(int errorCode, String message) {
		this(errorCode, message, null);
	}

	public BtleSlipServerConnectFailedException(int errorCode, Throwable cause) {
		// With no message, the cause's toString text becomes the message; a null cause gives a
		// null message, and then only the code is shown.
		this(errorCode, (cause != null ? cause.toString() : null), cause);
	}

	public BtleSlipServerConnectFailedException(int errorCode, String message, Throwable cause) {
		super(createDetailedMessage(errorCode, message), cause);
		this.errorCode = errorCode;
	}
	
	
	public static String createDetailedMessage(int errorCode, String message) {
		try {
			StringBuilder sb = new StringBuilder();
			// Gives text such as "EC:  5 - reason", with two spaces because another space follows
			// "EC: "; a null message ends the text after the code.
			sb.append("EC: ");
			sb.append(" ");
			sb.append(errorCode);
			if (message != null) {
				sb.append(" - ");
				sb.append(message);
			}
			return sb.toString();
		} catch (RuntimeException x) {
			// If building the text fails at runtime, the bare message is returned instead, which
			// may be null.
			return message;
		}
	}

	public int getErrorCode() {
		return this.errorCode;
	}


}
