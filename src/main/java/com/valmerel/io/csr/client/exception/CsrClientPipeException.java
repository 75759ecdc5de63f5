package com.valmerel.io.csr.client.exception;

import java.io.IOException;

/**
 * An I/O failure of the CSR client's underlying pipe.
 */
public class CsrClientPipeException extends CsrClientIoException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Causes are limited to IOException, so only pipe I/O failures are wrapped here.
	 */
	public CsrClientPipeException(String message, IOException cause)
	{
		super(message, cause);
	}

	public CsrClientPipeException(IOException cause)
	{
		super(cause);
	}
}
