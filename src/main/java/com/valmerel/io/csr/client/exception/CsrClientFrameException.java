package com.valmerel.io.csr.client.exception;

/**
 * Exception occurred during message frame building/parsing in
 * CSR client.
 * 
 */
public class CsrClientFrameException extends CsrClientIoException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Both constructors take a cause; there is no message-only form.
	 */
	public CsrClientFrameException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public CsrClientFrameException(Throwable cause)
	{
		super(cause);
	}
}
