/*
 * Tags the generic connection factory for the CSL connector without adding methods.
 */
package com.valmerel.io.gwcfg.client.connector.csl.conn;

import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnectionFactory;

public interface ICslGwCfgClientConnectionFactory<S> extends IGwCfgClientConnectionFactory<S>
{

}
