/*
 * Signals a failed gateway connection and keeps the ArgoGatewayConnectFailureCode that
 * getFailureCode returns; createDetailedMessage folds that code into the exception message.
 */
package com.valmerel.droid.argo.sdk.api.gw;

import com.valmerel.droid.argo.sdk.api.ArgoException;

public class ArgoGatewayConnectException
	extends ArgoException
{
	public
	ArgoGatewayConnectException(
		final ArgoGatewayConnectFailureCode failureCode,
		final String message)
	{
		this(failureCode, message, null);
	}
	
	public
	ArgoGatewayConnectException(
		final ArgoGatewayConnectFailureCode failureCode,
		final String message,
		final Throwable cause)
	{
		super(createDetailedMessage(failureCode, message), cause);
		this.failureCode = failureCode;
	}
	
	
	/**
	 * Formats the name, the value and the message: TIMEOUT with "no reply" gives "TIMEOUT (2) - no
	 * reply", and a null message gives "TIMEOUT (2)". A null code, or a RuntimeException while
	 * formatting, yields the message alone.
	 */
	public static String
	createDetailedMessage(
		final ArgoGatewayConnectFailureCode failureCode,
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
	
	public ArgoGatewayConnectFailureCode
	getFailureCode()
	{
		return failureCode;
	}
	
	private final ArgoGatewayConnectFailureCode failureCode;
}
