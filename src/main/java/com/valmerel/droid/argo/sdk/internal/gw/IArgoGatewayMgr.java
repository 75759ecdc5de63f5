/*
 * Declares the gateway manager contract. It connects to a gateway by Bluetooth address and
 * connection settings, or reconnects an existing gateway. Each operation has a blocking form and a
 * Future-returning form. It also returns the gateway currently held as connected.
 */
package com.valmerel.droid.argo.sdk.internal.gw;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGateway;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGwBtConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;

import java.util.concurrent.Future;

public interface IArgoGatewayMgr {
    ArgoGateway connect(ArgoGwBtAddress gwAddress, ArgoGwBtConnectionSettings connectionSettings) throws ArgoGatewayConnectException, IllegalArgumentException, InterruptedException;
    Future<ArgoGateway> connectAsync(ArgoGwBtAddress gwAddress, ArgoGwBtConnectionSettings connectionSettings) throws IllegalArgumentException;

    /**
     * May return null. In DefaultArgoGatewayMgr, null means no gateway is held or the held one no
     * longer reports a live connection.
     */
    ArgoGateway getConnected();

    ArgoGateway reconnect(ArgoGateway gateway) throws ArgoGatewayConnectException, IllegalArgumentException, InterruptedException;
    Future<ArgoGateway> reconnectAsync(ArgoGateway gateway) throws IllegalArgumentException;
}
