/*
 * Makes the given gateway the single connected one recorded in a reference shared with its
 * callers. Any other gateway recorded there is disconnected first; then this gateway's I/O handler
 * connects, and the reference is set to it.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGateway;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectException;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

class GwCfgArgoOpReconnect implements Callable<ArgoGateway> {

    private final AtomicReference<GwCfgArgoGateway> connectedGatewayRef;
    private final GwCfgArgoGateway gateway;

    public GwCfgArgoOpReconnect(final AtomicReference connectedGatewayRef, final GwCfgArgoGateway gateway) {
        ArgUtils.assertNotNull(connectedGatewayRef);
        ArgUtils.assertNotNull(gateway);

        this.connectedGatewayRef = connectedGatewayRef;
        this.gateway = gateway;
    }

    @Override
    public ArgoGateway call() throws ArgoGatewayConnectException {
        // If it is already connected, it is returned without touching the shared reference.
        if (gateway.isConnected()) {
            return gateway;
        }

        // The reference is cleared before connecting, so if connect throws it stays null rather
        // than naming a gateway that is not connected.
        GwCfgArgoGateway actoneGateway = connectedGatewayRef.getAndSet(null);
        if (actoneGateway != null && actoneGateway != gateway) {
            actoneGateway.getGwCfgIoHandler().disconnect();
        }

        gateway.getGwCfgIoHandler().connect();
        connectedGatewayRef.set(gateway);
        return gateway;
    }

}
