/*
 * Signals an I/O failure while a client is being created; as a CsrClientIoException it is also an
 * IOException.
 */
package com.valmerel.io.csr.client.exception;

/**
 * An I/O related exception which occurred during
 * client creation.
 */
public class CsrClientCreationException extends CsrClientIoException
{
	private static final long serialVersionUID = 1L;

	public CsrClientCreationException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public CsrClientCreationException(Throwable cause)
	{
		super(cause);
	}
	
	public CsrClientCreationException(String message)
	{
		super(message);
	}
	
}
