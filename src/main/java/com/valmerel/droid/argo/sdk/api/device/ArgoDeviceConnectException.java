/*
 * Connection failure tagged with an ArgoDeviceConnectFailureCode, whose name and number are put in
 * front of the message passed to ArgoException.
 */
package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.droid.argo.sdk.api.ArgoException;

public class ArgoDeviceConnectException extends ArgoException
{
    private final ArgoDeviceConnectFailureCode failureCode;
    
    
    public ArgoDeviceConnectException(ArgoDeviceConnectFailureCode failureCode, String message)
    {
        this(failureCode, message, null);
    }
    
    public ArgoDeviceConnectException(ArgoDeviceConnectFailureCode failureCode, String message, Throwable cause)
    {
        super(createDetailedMessage(failureCode, message), cause);
        this.failureCode = failureCode;
    }
    
    /**
     * For TIMEOUT and "no reply" this yields "TIMEOUT (2) - no reply", and with a null message
     * just "TIMEOUT (2)". A null code returns the message unchanged, which may be null. A
     * RuntimeException while formatting also falls back to the plain message.
     */
    public static String createDetailedMessage(ArgoDeviceConnectFailureCode failureCode, String message)
    {
        if (failureCode == null)
            return message;
        try
        {
            StringBuilder sb = new StringBuilder();
            sb.append(failureCode).append(" (").append(failureCode.getValue()).append(")");
            if (message != null)
                sb.append(" - ").append(message);
            return sb.toString();
        }
        catch (RuntimeException ex)
        {
        }
        return message;
    }
    
    
    public ArgoDeviceConnectFailureCode getFailureCode()
    {
        return failureCode;
    }
    
}
