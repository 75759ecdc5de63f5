/*
 * Reports a failed gateway-config client connect. Unlike the other client exceptions here, it
 * extends the shared ConnectFailedException rather than GwCfgClientIoException, and offers
 * message, cause, or both constructors.
 */
package com.valmerel.io.gwcfg.client.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

public class GwCfgClientConnectFailedException extends ConnectFailedException
{

    private static final long serialVersionUID = 1L;

    public GwCfgClientConnectFailedException(String message, Throwable cause)
    {

        super(message, cause);
    }

    public GwCfgClientConnectFailedException(String message)
    {

        super(message);
    }

    public GwCfgClientConnectFailedException(Throwable cause)
    {

        super(cause);
    }

}
