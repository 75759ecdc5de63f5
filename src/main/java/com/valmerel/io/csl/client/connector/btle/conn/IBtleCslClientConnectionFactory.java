/*
 * Narrows the CSL client connection factory to BTLE-SLIP connection settings and adds access to a
 * BTLE adapter.
 */
package com.valmerel.io.csl.client.connector.btle.conn;

import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.csl.client.conn.ICslClientConnectionFactory;

public interface IBtleCslClientConnectionFactory
		extends ICslClientConnectionFactory<BtleSlipClientConnectionSettings> {

	IBtleAdapter getBtleAdapter();

}
