/*
 * Signals that I/O or another client action did not finish in time; it is a CsrClientIoException,
 * so code catching IOException also catches it.
 */
package com.valmerel.io.csr.client.exception;

/**
 * I/O or other action did not complete in time.
 */
public class CsrClientTimeoutException extends CsrClientIoException
{
	private static final long serialVersionUID = 1L;

	public CsrClientTimeoutException()
	{
		super();
	}

	public CsrClientTimeoutException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public CsrClientTimeoutException(String message)
	{
		super(message);
	}

	public CsrClientTimeoutException(Throwable cause)
	{
		super(cause);
	}
}
