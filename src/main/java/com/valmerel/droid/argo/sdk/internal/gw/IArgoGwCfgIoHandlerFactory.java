/*
 * Declares a factory that builds an I/O handler for one gateway address and its settings, given
 * the executor its tasks run on; building may already fail with a connect exception.
 */
package com.valmerel.droid.argo.sdk.internal.gw;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGwBtConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;

import java.util.concurrent.ExecutorService;

public interface IArgoGwCfgIoHandlerFactory {
    IArgoGwCfgIoHandler createGwCfgIoHandler(ArgoGwBtAddress gwAddress, ArgoGwBtConnectionSettings connectionSettings, ExecutorService gwIoService) throws IllegalArgumentException, ArgoGatewayConnectException;
}
