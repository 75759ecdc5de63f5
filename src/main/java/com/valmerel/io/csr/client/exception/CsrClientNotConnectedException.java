package com.valmerel.io.csr.client.exception;

import com.valmerel.iclc.io.conn.exception.NotConnectedException;

/**
 * Unable to perform the desired action because the CSR client is not 
 * connected to a CSR server.
 *
 */
public class CsrClientNotConnectedException extends NotConnectedException
{
	/**
	 * It belongs to the NotConnectedException hierarchy, so catching only CsrClientIoException
	 * will not catch it.
	 */
	private static final long serialVersionUID = 1L;

	public CsrClientNotConnectedException()
	{
		super();
	}

	public CsrClientNotConnectedException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public CsrClientNotConnectedException(String message)
	{
		super(message);
	}

	public CsrClientNotConnectedException(Throwable cause)
	{
		super(cause);
	}
}
