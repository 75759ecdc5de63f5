/*
 * Signals that a client connection could not be set up; DefaultCslGwCfgClientConnectionFactory
 * throws it around CSL connection creation failures, and it is an IOException.
 */
package com.valmerel.io.gwcfg.client.exception;

public class GwCfgClientCreationException extends GwCfgClientIoException
{

    private static final long serialVersionUID = 1L;

    public GwCfgClientCreationException(String message, Throwable cause)
    {

        super(message, cause);
    }

    public GwCfgClientCreationException(Throwable cause)
    {

        super(cause);
    }

    public GwCfgClientCreationException(String message)
    {

        super(message);
    }

}
