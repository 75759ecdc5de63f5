package com.valmerel.io.csr.client.exception;

import java.io.IOException;

/**
 * A generic I/O related exception thrown by the CSR client.
 */
public class CsrClientIoException extends IOException
{
	/**
	 * This is the checked root for the client's creation, frame, pipe and timeout exceptions.
	 */
	private static final long serialVersionUID = 1L;

	public CsrClientIoException()
	{
		super();
	}

	public CsrClientIoException(String message)
	{
		super(message);
	}

	public CsrClientIoException(Throwable cause)
	{
		super(cause);
	}

	public CsrClientIoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
