package com.valmerel.io.gwcfg.client.exception;

import com.valmerel.iclc.io.conn.exception.NotConnectedException;

/**
 * Refers to errors triggered by a connection to some sort of data
 * pipeline (in/out) not being open.
 */
public class GwCfgClientNotConnectedException extends NotConnectedException
{

    /**
     * Extends the shared NotConnectedException rather than GwCfgClientIoException, so handlers
     * catching that base type see it. It carries no extra state.
     */
    private static final long serialVersionUID = 1L;

    public GwCfgClientNotConnectedException()
    {
        super();
    }

    public GwCfgClientNotConnectedException(
                                            String message,
                                            Throwable cause)
    {
        super(message, cause);
    }

    public GwCfgClientNotConnectedException(String message)
    {
        super(message);
    }

    public GwCfgClientNotConnectedException(Throwable cause)
    {
        super(cause);
    }

}
