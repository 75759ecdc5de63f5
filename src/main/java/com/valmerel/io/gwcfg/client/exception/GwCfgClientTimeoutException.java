/*
 * Signals that a client operation ran out of time, as a GwCfgClientIoException; constructors take
 * nothing, a message, a cause, or both, all passed straight to the parent.
 */
package com.valmerel.io.gwcfg.client.exception;

public class GwCfgClientTimeoutException extends GwCfgClientIoException
{

    private static final long serialVersionUID = 1L;

    public GwCfgClientTimeoutException()
    {
        super();
    }

    public GwCfgClientTimeoutException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public GwCfgClientTimeoutException(String message)
    {
        super(message);
    }

    public GwCfgClientTimeoutException(Throwable cause)
    {
        super(cause);
    }

}
