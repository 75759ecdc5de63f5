package com.valmerel.io.csr.client.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

/**
 * Failure to connect to CSR server due to a failure in connecting to a lower
 * layer.
 * 
 *
 */
public class CsrClientLowerLayerConnectFailedException extends CsrClientConnectFailedException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Only a ConnectFailedException is accepted, so the lower layer's failure stays reachable
	 * through getCause.
	 */
	public CsrClientLowerLayerConnectFailedException( ConnectFailedException cause)
	{
		super(cause);
	}
}
