/*
 * I/O failure from a device operation, tagged with an ArgoDeviceIoFailureCode. The message passed
 * to ArgoException is the code's name and number followed by the caller's text, built the same way
 * as in ArgoDeviceConnectException.
 */
package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.droid.argo.sdk.api.ArgoException;

public class ArgoDeviceIoException extends ArgoException
{
    private final ArgoDeviceIoFailureCode failureCode;
    
    
    /**
     * With no message, the detail text is only the code's name and number in the form NAME (n).
     */
    public ArgoDeviceIoException(ArgoDeviceIoFailureCode failureCode)
    {
        this(failureCode, null, null);
    }
    
    
    public ArgoDeviceIoException(ArgoDeviceIoFailureCode failureCode, String message)
    {
        this(failureCode, message, null);
    }
    
    
    public ArgoDeviceIoException(ArgoDeviceIoFailureCode failureCode, String message, Throwable cause)
    {
        super(createDetailedMessage(failureCode, message), cause);
        this.failureCode = failureCode;
    }
    
    
    /**
     * A null code returns the message as is, and a RuntimeException during formatting falls back
     * to it as well.
     */
    public static String createDetailedMessage(ArgoDeviceIoFailureCode failureCode, String message)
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
    
    
    /**
     * Returns null when the exception was built with a null code.
     */
    public ArgoDeviceIoFailureCode getFailureCode()
    {
        return failureCode;
    }
    
}
