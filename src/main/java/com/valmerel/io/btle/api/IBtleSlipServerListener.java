/*
 * Callbacks for server start, server stop and each client that connects, each given the adapter.
 */
package com.valmerel.io.btle.api;

public interface IBtleSlipServerListener {

    void onClientConnected(IBtleAdapter adapter, IBtleSlipServerConnection conn);

    void onServerStarted(IBtleAdapter adapter);

    void onServerStopped(IBtleAdapter adapter);

}
