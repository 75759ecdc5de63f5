package com.valmerel.iclc.io.udp.conn.exception;

import com.valmerel.iclc.io.conn.exception.NotConnectedException;

/**
 * @see #UdpNotConnectedException()
 * @see #UdpNotConnectedException(String)
 * @see #UdpNotConnectedException(String, Throwable)
 * @see #UdpNotConnectedException(Throwable)
 */
public class UdpNotConnectedException extends NotConnectedException {

	/**
	 * Default serial version UID. 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates new {@link UdpNotConnectedException} with no message or
	 * cause internal cause exception.
	 */
	public UdpNotConnectedException() {
	}

	/**
	 * Creates new {@link UdpNotConnectedException} with specified message and
	 * internal cause exception.
	 * 
	 * @param message
	 *        exception message (may be {@code null})
	 * @param cause
	 *        internal cause exception (may be {@code null})
	 */
	public UdpNotConnectedException(final String message, final Throwable cause) {
		// Message and cause go unchanged to NotConnectedException, so callers catching the general
		// type also catch this UDP one.
		super(message, cause);
	}

	/**
	 * Creates new {@link UdpNotConnectedException} with specified message and
	 * no internal cause exception.
	 * 
	 * @param message
	 *        exception message (may be {@code null})
	 */
	public UdpNotConnectedException(final String message) {
		// Message-only form, used where the socket is missing or already closed.
		super(message);
	}

	/**
	 * Creates new {@link UdpNotConnectedException} with no message but internal
	 * cause exception.
	 * 
	 * @param cause
	 *        internal cause exception (may be {@code null})
	 */
	public UdpNotConnectedException(final Throwable cause) {
		// Cause-only form; the message is left to the parent constructor.
		super(cause);
	}
}
