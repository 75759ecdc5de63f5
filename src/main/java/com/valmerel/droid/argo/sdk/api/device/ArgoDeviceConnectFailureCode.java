/*
 * Lists the reasons a connection can fail, each with a fixed integer that
 * ArgoDeviceConnectException prints next to the constant name.
 */
package com.valmerel.droid.argo.sdk.api.device;

public enum ArgoDeviceConnectFailureCode
{
    BT_DISABLED(1), TIMEOUT(2), IO_ERROR(3),
    INCOMPATIBLE_DEVICE(4),
    
    INTERNAL_ERROR(99);
    
    
    private final int value;
    
    private ArgoDeviceConnectFailureCode(int value)
    {
        this.value = value;
    }
    
    
    public int getValue()
    {
        return value;
    }
    
}
