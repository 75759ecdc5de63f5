package com.valmerel.io.csr.client.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

/**
 * Base class for connection failure exceptions when connecting 
 * to CSR server through the CSR client.
 * 
 *
 */
public class CsrClientConnectFailedException extends ConnectFailedException
{
	/**
	 * It extends ConnectFailedException rather than CsrClientIoException, so handlers of generic
	 * connection failures also catch it.
	 */
	private static final long serialVersionUID = 1L;

	public CsrClientConnectFailedException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public CsrClientConnectFailedException(String message)
	{
		super(message);
	}

	public CsrClientConnectFailedException(Throwable cause)
	{
		super(cause);
	}
}
