/*
 * Wraps an I/O failure of the underlying data pipe; both constructors accept only an IOException
 * as the cause, not an arbitrary Throwable.
 */
package com.valmerel.io.gwcfg.client.exception;

import java.io.IOException;

public class GwCfgClientPipeException extends GwCfgClientIoException
{

    private static final long serialVersionUID = 1L;

    public GwCfgClientPipeException(String message, IOException cause)
    {
        super(message, cause);
    }

    public GwCfgClientPipeException(IOException cause)
    {
        super(cause);
    }

}
