package com.valmerel.io.csl.client.connector.btle;

/**
 * Default timeouts for BTLE CSL clients. Not instantiable.
 */
public final class BtleCslClientConstants {

	/**
	 * Default BTLE connect timeout (in ms).
	 */
	public static final int DEFAULT_BTLE_CONNECT_TIMEOUT_MS = 5000;

	/**
	 * Default CSL session I/O timeout (in ms).
	 */
	public static final int DEFAULT_CSL_SESSION_IO_TIMEOUT_MS = 500;

	private BtleCslClientConstants() {
	}

}
