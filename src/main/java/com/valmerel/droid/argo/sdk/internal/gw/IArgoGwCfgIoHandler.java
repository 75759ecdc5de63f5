/*
 * Declares the per-gateway I/O handler contract: connection control, the ATT MTU, the command
 * handler and model adapter, submitting I/O callables, and waiting on their futures with failures
 * reported as ArgoGatewayIoException.
 */
package com.valmerel.droid.argo.sdk.internal.gw;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoException;
import com.valmerel.droid.argo.sdk.internal.model.gw.IArgoGwCfgModelAdapter;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface IArgoGwCfgIoHandler {
    void connect() throws ArgoGatewayConnectException;
    void disconnect();

    <R> R doWaitIoFutureDone(Future<R> future) throws ArgoGatewayIoException, InterruptedException;

    /**
     * DefaultArgoGwCfgIoHandler returns 23 until a connect reads the link's value.
     */
    int getAttMtu();
    IGwCfgClientCmdHandler getCmdHandler();
    IArgoGwCfgModelAdapter getModelAdapter();

    boolean isConnected();

    <R> Future<R> submitIoTask(Callable<R> task) throws IllegalArgumentException;
}
