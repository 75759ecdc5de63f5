/*
 * Turns a BTLE adapter into a factory of CSL client connections; the adapter may be rejected with
 * IllegalArgumentException.
 */
package com.valmerel.io.csl.client.connector.btle;

import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.csl.client.connector.btle.conn.IBtleCslClientConnectionFactory;

/**
 * Creates CSL client connection factories over BTLE.
 */
public interface IBtleCslClientConnector {

    IBtleCslClientConnectionFactory createClientConnectionFactory(IBtleAdapter ba) throws IllegalArgumentException;

}
