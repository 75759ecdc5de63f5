package com.valmerel.io.gwcfg.client.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

/**
 * Wraps a {@code ConnectFailedException} thrown by a lower layer protocol client,
 * mapping it to the client exception style.
 */
public class GwCfgClientLowerLayerConnectFailedException extends GwCfgClientConnectFailedException
{

    private static final long serialVersionUID = 1L;

    /**
     * Takes only a ConnectFailedException, so getCause() is always null or such a failure.
     */
    public GwCfgClientLowerLayerConnectFailedException(ConnectFailedException cause)
    {
        super(cause);
    }
}
