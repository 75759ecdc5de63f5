/*
 * Turns one IBtleAdapter into an IBtleCsrClientConnectionFactory; IllegalArgumentException is the
 * only exception the method declares.
 */
package com.valmerel.io.csr.client.connector.btle;

import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.csr.client.connector.btle.conn.IBtleCsrClientConnectionFactory;

/**
 * Creates CSR client connection factories over BTLE.
 */
public interface IBtleCsrClientConnector {

    IBtleCsrClientConnectionFactory createClientConnectionFactory(IBtleAdapter btleAdapter) throws IllegalArgumentException;

}
