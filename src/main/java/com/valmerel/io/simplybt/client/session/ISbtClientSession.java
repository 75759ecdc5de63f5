package com.valmerel.io.simplybt.client.session;

import com.valmerel.io.simplybt.client.context.ISbtClientContext;

/**
 * An SBT session over a connection, with its payload size limit and the lower layer's session.
 */
public interface ISbtClientSession {

    ISbtClientContext getContext();

    Object getLowerLayerSession();

    int getMaxPayloadSize();

    void setMaxPayloadSize(int maxPayloadSize) throws IllegalArgumentException;

}
