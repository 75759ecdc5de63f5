/*
 * Connection factory for CSR clients configured by BTLE-SLIP connection settings, which also
 * exposes the BTLE adapter it is bound to.
 */
package com.valmerel.io.csr.client.connector.btle.conn;

import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.csr.client.conn.ICsrClientConnectionFactory;

public interface IBtleCsrClientConnectionFactory extends ICsrClientConnectionFactory<BtleSlipClientConnectionSettings> {
	IBtleAdapter getBtleAdapter();
}
