/*
 * Signals a failed gateway I/O operation. It keeps its ArgoGatewayIoFailureCode for getFailureCode
 * and builds the message through createDetailedMessage.
 */
package com.valmerel.droid.argo.sdk.api.gw;

import com.valmerel.droid.argo.sdk.api.ArgoException;

public class ArgoGatewayIoException
	extends ArgoException
{
	public
	ArgoGatewayIoException(
		final ArgoGatewayIoFailureCode failureCode)
	{
		// With only a code, the message is just the code and its value, e.g. "NOT_CONNECTED (1)".
		this(failureCode, null, null);
	}
	
	public
	ArgoGatewayIoException(
		final ArgoGatewayIoFailureCode failureCode,
		final String message)
	{
		this(failureCode, message, null);
	}
	
	public
	ArgoGatewayIoException(
		final ArgoGatewayIoFailureCode failureCode,
		final String message,
		final Throwable cause)
	{
		super(createDetailedMessage(failureCode, message), cause);
		this.failureCode = failureCode;
	}
	
	
	/**
	 * Uses the same format as the connect exception: CMD_TIMEOUT with "late" gives "CMD_TIMEOUT
	 * (53) - late". A null code or a RuntimeException while formatting falls back to the plain
	 * message, which may itself be null.
	 */
	public static String
	createDetailedMessage(
		final ArgoGatewayIoFailureCode failureCode,
		final String message)
	{
		if (failureCode == null)
			return message;
		
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append(failureCode).append(" (").append(failureCode.getValue()).append(")");
			if (message != null)
			{
				sb.append(" - ").append(message);
			}
			return sb.toString();
		}
		catch (RuntimeException err)
		{
			return message;
		}
	}
	
	public ArgoGatewayIoFailureCode
	getFailureCode()
	{
		return failureCode;
	}
	
	private final ArgoGatewayIoFailureCode failureCode;
}
