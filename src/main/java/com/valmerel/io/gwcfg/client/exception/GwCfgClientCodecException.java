package com.valmerel.io.gwcfg.client.exception;

/**
 * Indicates errors related to encoding / decoding within the
 * client.
 */
public class GwCfgClientCodecException extends GwCfgClientIoException
{

    private static final long serialVersionUID = 1L;

    public GwCfgClientCodecException(String message, Throwable cause)
    {

        super(message, cause);
    }

    /**
     * The message is derived from the cause, as with IOException(Throwable).
     */
    public GwCfgClientCodecException(Throwable cause)
    {

        super(cause);
    }

}
