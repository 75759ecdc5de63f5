/*
 * Contract for stacking GwCfg on a CSL client layer: from a CSL basic factory and a CSL connection
 * factory for source type S it yields a GwCfg connection factory for the same S.
 */
package com.valmerel.io.gwcfg.client.connector.csl;

import com.valmerel.io.csl.client.ICslClientBasicFactory;
import com.valmerel.io.csl.client.conn.ICslClientConnectionFactory;
import com.valmerel.io.gwcfg.client.connector.csl.conn.ICslGwCfgClientConnectionFactory;

public interface ICslGwCfgClientConnector {

	<S> ICslGwCfgClientConnectionFactory<S> createClientConnectionFactory(ICslClientBasicFactory basicFactory,
			ICslClientConnectionFactory<S> lowerLayerConnFactory) throws IllegalArgumentException;
	
}
