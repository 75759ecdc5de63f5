/*
 * Default receive size and millisecond timeouts; the BTLE connector takes its frame size and base
 * timeout from here.
 */
package com.valmerel.io.csr.client.connector.btle;

public final class BtleCsrClientConstants {
	public static final int DEFAULT_MAX_RECV_SIZE = 131070;
	public static final int DEFAULT_BASE_IO_TIMEOUT_MS = 500;
	public static final int DEFAULT_BTLE_CONNECT_TIMEOUT_MS = 5000;

	private BtleCsrClientConstants() {}
}
