/*
 * Lists the reasons a gateway connection can fail, each paired with a fixed integer that getValue
 * returns.
 */
package com.valmerel.droid.argo.sdk.api.gw;

public enum ArgoGatewayConnectFailureCode
{
	BT_DISABLED(1),
	TIMEOUT(2),
	IO_ERROR(3),
	INCOMPATIBLE_DEVICE(4),
	INTERNAL_ERROR(99)
	;
	
	ArgoGatewayConnectFailureCode(final int value)
	{
		this.value = value;
	}
	
	public int getValue()
	{
		return value;
	}
	
	private final int value;
}
