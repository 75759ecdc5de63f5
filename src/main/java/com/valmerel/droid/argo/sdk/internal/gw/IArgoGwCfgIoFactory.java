/*
 * Declares a factory for the two gwcfg client pieces a gateway needs: a command-handler factory,
 * and a client connection built from a Bluetooth address and settings, whose creation can fail
 * with GwCfgClientCreationException.
 */
package com.valmerel.droid.argo.sdk.internal.gw;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGwBtConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandlerFactory;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientCreationException;

public interface IArgoGwCfgIoFactory {
    IGwCfgClientCmdHandlerFactory createGwCfgClientCmdHandlerFactory();
    IGwCfgClientConnection createGwCfgClientConnection(ArgoGwBtAddress gwAddress, ArgoGwBtConnectionSettings connectionSettings) throws IllegalArgumentException, GwCfgClientCreationException;
}
