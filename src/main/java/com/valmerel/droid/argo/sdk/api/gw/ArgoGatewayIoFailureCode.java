/*
 * Lists gateway I/O failure reasons with numeric values grouped by range: 1 for not connected,
 * 10–11 for I/O, 51–53 for command request, response and timeout, 1000–1030 for the CMD_EC group,
 * and 9999 for internal errors.
 */
package com.valmerel.droid.argo.sdk.api.gw;

public enum ArgoGatewayIoFailureCode
{
	NOT_CONNECTED(1),
	
	IO_GENERIC(10),
	IO_INTERRUPTED(11),
	
	CMD_INVALID_REQUEST(51),
	CMD_INVALID_RESPONSE(52),
	CMD_TIMEOUT(53),
	
	CMD_EC_GENERIC(1000),
	CMD_EC_AUTH_PERMISSION_DENIED(1010),
	CMD_EC_AUTH_PASSWORD_INVALID(1020),
	CMD_EC_AUTH_PASSWORD_CHANGE_REJECTED(1030),
	
	INTERNAL_ERROR(9999)
	;

	ArgoGatewayIoFailureCode(final int value)
	{
		this.value = value;
	}
	
	public int getValue()
	{
		return value;
	}
	
	private final int value;
}
