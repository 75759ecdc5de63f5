package com.valmerel.io.simplybt.client.conn;

import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.exception.SbtClientCreationException;

/**
 * Creates SBT client connections to the target that S describes.
 */
public interface ISbtClientConnectionFactory<S> {

    ISbtClientConnection createClientConnection(ISbtClientContext context, S target)
            throws IllegalArgumentException, SbtClientCreationException;

}
