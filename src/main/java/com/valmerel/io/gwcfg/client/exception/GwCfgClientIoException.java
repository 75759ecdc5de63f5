package com.valmerel.io.gwcfg.client.exception;

import java.io.IOException;

/**
 * Refers to errors that originate from and/or are related to the
 * GWCFG client.
 */
public class GwCfgClientIoException extends IOException
{

    /**
     * Codec, creation, pipe and timeout errors extend this class. The connect-failed and
     * not-connected errors do not.
     */
    private static final long serialVersionUID = 1L;

    public GwCfgClientIoException()
    {
        super();
    }

    public GwCfgClientIoException(String message)
    {
        super(message);
    }

    public GwCfgClientIoException(Throwable cause)
    {
        super(cause);
    }

    public GwCfgClientIoException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
