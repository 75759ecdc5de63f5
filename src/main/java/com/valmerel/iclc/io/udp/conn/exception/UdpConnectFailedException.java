package com.valmerel.iclc.io.udp.conn.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

/**
 * @see #UdpConnectFailedException()
 * @see #UdpConnectFailedException(String)
 * @see #UdpConnectFailedException(String, Throwable)
 * @see #UdpConnectFailedException(Throwable)
 */
public class UdpConnectFailedException extends ConnectFailedException {

	/**
	 * Default serial version UID. 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates new {@link UdpConnectFailedException} with no message or
	 * cause internal cause exception.
	 */
	public UdpConnectFailedException() {
	}

	/**
	 * Creates new {@link UdpConnectFailedException} with specified message and
	 * internal cause exception.
	 * 
	 * @param message
	 *        exception message (may be {@code null})
	 * @param cause
	 *        internal cause exception (may be {@code null})
	 */
	public UdpConnectFailedException(final String message, final Throwable cause) {
		// Message and cause go unchanged to ConnectFailedException, so code that catches the
		// general connect failure also catches this UDP one.
		super(message, cause);
	}

	/**
	 * Creates new {@link UdpConnectFailedException} with specified message and
	 * no internal cause exception.
	 * 
	 * @param message
	 *        exception message (may be {@code null})
	 */
	public UdpConnectFailedException(final String message) {
		// Message-only form, used where the failure has no underlying exception, such as a
		// transfer handler factory returning null.
		super(message);
	}

	/**
	 * Creates new {@link UdpConnectFailedException} with no message but 
	 * internal cause exception.
	 * 
	 * @param cause
	 *        internal cause exception (may be {@code null})
	 */
	public UdpConnectFailedException(final Throwable cause) {
		// Cause-only form; the message is left to the parent constructor.
		super(cause);
	}
}
