/*
 * Gateway manager that runs every connect and reconnect as a task on one single-thread executor,
 * so these operations run one at a time in submission order. The blocking methods submit the same
 * tasks as the async ones and then wait, unwrapping the task's ArgoGatewayConnectException. The
 * connected gateway is kept in an AtomicReference handed to both operations. getConnected reads it
 * and clears it once the gateway reports it is no longer connected.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGateway;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectFailureCode;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGwBtConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGatewayMgr;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public class DefaultArgoGatewayMgr implements IArgoGatewayMgr {

    /**
     * One worker thread serializes all tasks submitted here; the same executor is also passed to
     * each connect operation together with the handler factory.
     */
    private final ExecutorService gwIoService = Executors.newSingleThreadExecutor();
    private final IArgoGwCfgIoHandlerFactory gwCfgIoHandlerFactory;
    private final AtomicReference<GwCfgArgoGateway> connectedGatewayRef = new AtomicReference<GwCfgArgoGateway>(null);

    public DefaultArgoGatewayMgr(IArgoGwCfgIoHandlerFactory gwCfgIoHandlerFactory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(gwCfgIoHandlerFactory);
        this.gwCfgIoHandlerFactory = gwCfgIoHandlerFactory;
    }

    /**
     * Waits with no timeout. A task failure arrives as ExecutionException: an
     * ArgoGatewayConnectException cause is rethrown unchanged, and any other cause becomes
     * INTERNAL_ERROR. A CancellationException also becomes INTERNAL_ERROR. An interrupt of the
     * waiting thread propagates and does not cancel the task.
     */
    private  <R> R doWaitConnectFutureDone(Future<R> f) throws ArgoGatewayConnectException, InterruptedException {
        try {
            R result = f.get();
            return result;
        }
        catch (ExecutionException e) {
            Throwable sourceError = e.getCause();

            if (sourceError instanceof ArgoGatewayConnectException) {
                throw (ArgoGatewayConnectException)sourceError;
            }
            else {
                throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.INTERNAL_ERROR, "unexpected i/o task failure: " + sourceError, e);
            }
        }
        catch (RuntimeException e) {
            throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.INTERNAL_ERROR, "internal error", e);
        }
    }

    @Override
    public ArgoGateway connect(ArgoGwBtAddress gwAddress, ArgoGwBtConnectionSettings connectionSettings) throws ArgoGatewayConnectException, IllegalArgumentException, InterruptedException {
        Future<ArgoGateway> f = this.connectAsync(gwAddress, connectionSettings);

        return doWaitConnectFutureDone(f);
    }

    @Override
    public Future<ArgoGateway> connectAsync(ArgoGwBtAddress gwAddress, ArgoGwBtConnectionSettings connectionSettings) throws IllegalArgumentException {
        Callable<ArgoGateway> task;

        // Only null checks happen on the calling thread; every other validation and all I/O happen
        // later, on the executor.
        ArgUtils.assertNotNull(gwAddress);
        ArgUtils.assertNotNull(connectionSettings);

        task = new GwCfgArgoOpConnect(gwAddress, connectionSettings, this.connectedGatewayRef, this.gwCfgIoHandlerFactory, this.gwIoService);

        return this.gwIoService.submit(task);
    }

    @Override
    public ArgoGateway getConnected() {
        GwCfgArgoGateway gw = this.connectedGatewayRef.get();

        if (gw == null) {
            return null;
        }
        else if (gw.isConnected() == false) {
            // compareAndSet clears the reference only if it still holds this same stale gateway,
            // so a newer gateway stored concurrently by a connect or reconnect is not lost.
            this.connectedGatewayRef.compareAndSet(gw, null);
            return null;
        }

        return gw;
    }

    @Override
    public ArgoGateway reconnect(ArgoGateway gateway) throws ArgoGatewayConnectException, IllegalArgumentException, InterruptedException {
        Future<ArgoGateway> f = this.reconnectAsync(gateway);

        return doWaitConnectFutureDone(f);
    }

    @Override
    public Future<ArgoGateway> reconnectAsync(ArgoGateway gateway) throws IllegalArgumentException {
        ArgUtils.assertNotNull(gateway);

        // Only gateways of this implementation's type can be reconnected; other instances are
        // rejected synchronously, before anything is queued.
        if (!(gateway instanceof GwCfgArgoGateway)) {
            throw new IllegalArgumentException("invalid gateway instance");
        }
        else {
            Callable<ArgoGateway> task = new GwCfgArgoOpReconnect(this.connectedGatewayRef, (GwCfgArgoGateway)gateway);

            return this.gwIoService.submit(task);
        }
    }
}
