/*
 * Per-gateway I/O handler that owns one gwcfg client connection and the command handler built for
 * it, and runs I/O callables on an executor supplied by its creator. connect opens the connection
 * and then reads the ATT MTU from the Bluetooth LE info provider. A failed connect becomes an
 * ArgoGatewayConnectException: the code unwraps the cause chain (gwcfg, optionally CSL, then BTLE)
 * and maps the BTLE error code to a failure code. doWaitIoFutureDone blocks on a submitted task
 * and turns its outcome into ArgoGatewayIoException codes, cancelling a still pending task if the
 * waiting thread is interrupted.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectFailureCode;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.droid.argo.sdk.internal.model.gw.IArgoGwCfgModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleSlipClientConnectionInfoProvider;
import com.valmerel.io.btle.api.exception.BtleAdapterNotPoweredException;
import com.valmerel.io.btle.api.exception.BtleSlipClientConnectFailedException;
import com.valmerel.io.btle.api.exception.BtleSlipClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientConnectFailedException;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandlerFactory;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientConnectFailedException;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public class DefaultArgoGwCfgIoHandler implements IArgoGwCfgIoHandler {
    /**
     * Fallback used before connect and whenever the link cannot report its own value; 23 bytes is
     * the minimum ATT MTU defined by Bluetooth LE.
     */
    private static final int DEFAULT_ATT_MTU = 23;  //  [bytes]

    private final IArgoGwCfgModelAdapter modelAdapter;
    private final IGwCfgClientConnection gwCfgClientConnection;
    private final IGwCfgClientCmdHandler gwCfgClientCmdHandler;
    private final IBtleSlipClientConnectionInfoProvider btleConnInfoProvider;
    private final ExecutorService gwIoService;
    /**
     * Atomic so a value written during connect on the executor thread is visible to getAttMtu
     * callers on other threads.
     */
    private final AtomicReference<Integer> attMtuRef = new AtomicReference<Integer>(DEFAULT_ATT_MTU);

    public DefaultArgoGwCfgIoHandler(IArgoGwCfgModelAdapter modelAdapter, IGwCfgClientCmdHandlerFactory gwCfgClientCmdHandlerFactory, IGwCfgClientConnection gwCfgClientConnection, IBtleSlipClientConnectionInfoProvider btleConnInfoProvider, ExecutorService gwIoService) throws IllegalArgumentException {
        ArgUtils.assertNotNull(modelAdapter);
        ArgUtils.assertNotNull(gwCfgClientCmdHandlerFactory);
        ArgUtils.assertNotNull(gwCfgClientConnection);
        ArgUtils.assertNotNull(btleConnInfoProvider);
        ArgUtils.assertNotNull(gwIoService);

        this.modelAdapter = modelAdapter;
        this.gwCfgClientConnection = gwCfgClientConnection;
        // The command handler is created once, bound to this connection, and reused across every
        // connect and disconnect cycle, since the field is final.
        this.gwCfgClientCmdHandler = gwCfgClientCmdHandlerFactory.createCmdHandler(gwCfgClientConnection);
        this.btleConnInfoProvider = btleConnInfoProvider;
        this.gwIoService = gwIoService;
    }

    @Override
    public void connect() throws ArgoGatewayConnectException {
        try {
            // Reset first so an MTU from an earlier session is not reported if this connect fails
            // or the provider cannot supply a value.
            this.attMtuRef.set(DEFAULT_ATT_MTU);
            this.gwCfgClientConnection.connect();
            if (this.btleConnInfoProvider != null) {
                try {
                    // Read only after the connection is up; if the BTLE link reports it is not
                    // connected, the default of 23 is kept.
                    int attMtu = this.btleConnInfoProvider.getAttMtu();

                    this.attMtuRef.set(attMtu);
                }
                catch (BtleSlipClientNotConnectedException ignored) {
                    //  no att mtu available: the default value is kept
                }
            }
        }
        catch (GwCfgClientConnectFailedException e) {
            // The gwcfg failure may wrap a CSL failure that in turn wraps the BTLE failure. One
            // CSL layer is peeled off so the BTLE check below sees the same cause in both shapes.
            Throwable sourceError = e.getCause();

            if (sourceError instanceof CslClientConnectFailedException) {
                CslClientConnectFailedException cslFailed = (CslClientConnectFailedException) sourceError;

                sourceError = cslFailed.getCause();
            }
            if (sourceError instanceof BtleSlipClientConnectFailedException) {
                BtleSlipClientConnectFailedException btleFailed = (BtleSlipClientConnectFailedException) sourceError;
                int btleFailureCode = btleFailed.getErrorCode();

                //  map the btle failure code to a connect failure code
                if (btleFailureCode == 2) {
                    Throwable btleError = sourceError.getCause();

                    if (btleError instanceof BtleAdapterNotPoweredException) {
                        throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.BT_DISABLED, btleError.getMessage(), e);
                    }
                    else {
                        throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.IO_ERROR, sourceError.getMessage(), e);
                    }
                }
                else if ((btleFailureCode == 3) || (btleFailureCode == 4)) {
                    throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.INTERNAL_ERROR, sourceError.getMessage(), e);
                }
                else if (btleFailureCode == 10) {
                    throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.TIMEOUT, sourceError.getMessage(), e);
                }
                else if (btleFailureCode == 11) {
                    throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.IO_ERROR, sourceError.getMessage(), e);
                }
                else if (btleFailureCode == 13) {
                    throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.INCOMPATIBLE_DEVICE, sourceError.getMessage(), e);
                }
            }
            else if (sourceError instanceof RuntimeException) {
                // An unchecked cause becomes INTERNAL_ERROR, with the cause's text appended to the
                // message.
                throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.INTERNAL_ERROR, "internal error - details: " + sourceError, e);
            }

            // Reached for a BTLE code with no branch above (for example 5), for a null cause, and
            // for any other checked cause; all become IO_ERROR with the gwcfg message.
            throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.IO_ERROR, e.getMessage(), e);
        }
    }

    @Override
    public void disconnect() {
        this.gwCfgClientConnection.disconnect();
    }

    @Override
    public <R> R doWaitIoFutureDone(Future<R> f) throws ArgoGatewayIoException, InterruptedException {
        try {
            R result = f.get();
            return result;
        }
        catch (InterruptedException e) {
            // Cancels only a task that is still pending, so a result that is already done is
            // simply dropped. For a GwCfgIoTaskFuture this sets the task's canceled flag instead
            // of interrupting it. The interrupt is then rethrown to the caller.
            if (!f.isDone()) {
                // interrupt the async execution

                f.cancel(true);
            }

            throw e;
        }
        catch (ExecutionException e) {
            Throwable sourceError = e.getCause();

            // Tasks based on AbstractArgoGwCfgIoTask already throw ArgoGatewayIoException from
            // call, so their failure passes through unchanged.
            if (sourceError instanceof ArgoGatewayIoException) {
                throw (ArgoGatewayIoException)sourceError;
            }
            else {
                throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.INTERNAL_ERROR, "unexpected i/o task failure: " + sourceError, e);
            }
        }
        catch (CancellationException e) {
            // Raised by get once the task was cancelled, for example through
            // GwCfgIoTaskFuture.cancel. It must be caught before the RuntimeException branch,
            // which would otherwise take it.
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.IO_INTERRUPTED, "i/o task canceled", e);
        }
        catch (RuntimeException e) {
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.INTERNAL_ERROR, "internal error", e);
        }
    }

    @Override
    public int getAttMtu() {
        // Returns 23 until a successful connect stores the value read from the link.
        return this.attMtuRef.get();
    }

    @Override
    public IGwCfgClientCmdHandler getCmdHandler() {
        return this.gwCfgClientCmdHandler;
    }

    @Override
    public IArgoGwCfgModelAdapter getModelAdapter() {
        return this.modelAdapter;
    }

    @Override
    public boolean isConnected() {
        return this.gwCfgClientConnection.isConnected();
    }

    @Override
    public <R> Future<R> submitIoTask(Callable<R> task) throws IllegalArgumentException {
        Future<R> f;

        ArgUtils.assertNotNull(task);

        // Submission does not check isConnected; a task run on a closed connection reports that
        // through its own failure.
        f = this.gwIoService.submit(task);

        return f;
    }
}
