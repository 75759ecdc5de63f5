package com.valmerel.io.simplybt.client.connector.csl;

import com.valmerel.io.csl.client.ICslClientBasicFactory;
import com.valmerel.io.csl.client.conn.ICslClientConnectionFactory;
import com.valmerel.io.simplybt.client.connector.csl.conn.ICslSbtClientConnectionFactory;

/**
 * Layers SBT client connections over CSL client connections.
 */
public interface ICslSbtClientConnector {

    <S> ICslSbtClientConnectionFactory<S> createClientConnectionFactory(ICslClientBasicFactory cslBasicFactory, ICslClientConnectionFactory<S> cslConnectionFactory) throws IllegalArgumentException;

}
