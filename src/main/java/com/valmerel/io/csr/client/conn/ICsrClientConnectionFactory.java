package com.valmerel.io.csr.client.conn;

import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.exception.CsrClientCreationException;

/**
 * Creates CSR client connections to the target that S describes.
 */
public interface ICsrClientConnectionFactory<S> {

    ICsrClientConnection createUnicastClientConnection(ICsrClientContext context, S settings)
            throws IllegalArgumentException, CsrClientCreationException;

}
