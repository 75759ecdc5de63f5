/*
 * Builds an SBT connection factory on top of a caller's CSL connection factory. It wires in a
 * frame channel adapter provider made from the basic factory's session handler and data channel
 * factory.
 */
package com.valmerel.io.simplybt.client.connector.csl.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.ICslClientBasicFactory;
import com.valmerel.io.csl.client.conn.ICslClientConnectionFactory;
import com.valmerel.io.simplybt.client.connector.csl.ICslSbtClientConnector;
import com.valmerel.io.simplybt.client.connector.csl.channel.impl.DefaultCslSbtClientFrameChannelAdapterProvider;
import com.valmerel.io.simplybt.client.connector.csl.conn.ICslSbtClientConnectionFactory;
import com.valmerel.io.simplybt.client.connector.csl.conn.impl.DefaultCslSbtClientConnectionFactory;

public class DefaultCslSbtClientConnector implements ICslSbtClientConnector {

	@Override
	public <S> ICslSbtClientConnectionFactory<S> createClientConnectionFactory(ICslClientBasicFactory cslBasicFactory,
			ICslClientConnectionFactory<S> cslConnectionFactory) throws IllegalArgumentException {
		ArgUtils.assertNotNull(cslBasicFactory);
		ArgUtils.assertNotNull(cslConnectionFactory);

		// Each call asks the basic factory for a session handler and a data channel factory, so
		// every returned connection factory gets its own adapter provider. Whether those objects
		// are new instances is up to the basic factory.
		DefaultCslSbtClientFrameChannelAdapterProvider frameChannelAdapterProvider = new DefaultCslSbtClientFrameChannelAdapterProvider(
				cslBasicFactory.createSessionHandler(), cslBasicFactory.createDataChannelFactory());

		return new DefaultCslSbtClientConnectionFactory<S>(cslConnectionFactory, frameChannelAdapterProvider);
	}

}
