/*
 * Base class for gateway I/O operations that run as callables on the handler's executor.
 * Subclasses implement execute with gwcfg client commands. call checks for cancellation, runs
 * execute, and turns each gwcfg exception, interrupt or runtime error into an
 * ArgoGatewayIoException with a matching failure code. submit hands the task to the handler and
 * wraps the returned Future, so that cancelling it also raises this task's canceled flag. execute
 * can poll that flag through throwIfCanceled.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoTask;
import com.valmerel.droid.argo.sdk.internal.model.gw.IArgoGwCfgModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdFailureException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdInvalidRequestException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdInvalidResponseException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdPipeException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdTimeoutException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdError;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class AbstractArgoGwCfgIoTask<R> implements IArgoGwCfgIoTask<R>, Callable<R> {
    private static final int SLEEP_SLICE_MS = 10;

    /**
     * Set by GwCfgIoTaskFuture.cancel on the caller's thread and read by throwIfCanceled on the
     * executor thread, so it is atomic to make the write visible across threads.
     */
    private final AtomicBoolean canceled = new AtomicBoolean(false);
    public final IArgoGwCfgIoHandler ioHandler;

    public AbstractArgoGwCfgIoTask(IArgoGwCfgIoHandler ioHandler) {
        ArgUtils.assertNotNull(ioHandler);
        this.ioHandler = ioHandler;
    }

    public abstract R execute() throws GwCfgClientNotConnectedException, GwCfgClientCmdFailureException, GwCfgClientCmdInvalidRequestException, GwCfgClientCmdInvalidResponseException, GwCfgClientCmdTimeoutException, GwCfgClientCmdPipeException, InterruptedException;

    private void doCancel() {
        this.canceled.set(true);
    }

    /**
     * A null exception or a null command error both yield INTERNAL_ERROR; otherwise the handler's
     * model adapter translates the device's command error into a failure code.
     */
    private ArgoGatewayIoFailureCode mapGwCfgCmdError(GwCfgClientCmdFailureException e) {
        GwCfgCmdError cmdError = e != null ? e.getCmdError() : null;

        if (cmdError == null) {
            return ArgoGatewayIoFailureCode.INTERNAL_ERROR;
        }
        else {
            IArgoGwCfgModelAdapter mapper = this.ioHandler.getModelAdapter();

            return mapper.wrapCmdError(cmdError);
        }
    }

    /**
     * Subclasses call this between steps of execute to stop early once the wrapping future was
     * cancelled; call also checks it once before execute starts.
     */
    public final void throwIfCanceled() throws ArgoGatewayIoException {
        if (this.canceled.get()) {
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.IO_INTERRUPTED, "i/o task canceled by user");
        }
    }

    @Override
    public R call() throws ArgoGatewayIoException {
        try {
            throwIfCanceled();
            return execute();
        }
        catch (GwCfgClientNotConnectedException e) {
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.NOT_CONNECTED, e.getMessage(), e);
        }
        catch (GwCfgClientCmdFailureException e) {
            ArgoGatewayIoFailureCode cmdError = mapGwCfgCmdError(e);
            throw new ArgoGatewayIoException(cmdError, e.getMessage(), e);
        }
        catch (GwCfgClientCmdInvalidRequestException e) {
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.CMD_INVALID_REQUEST, e.getMessage(), e);
        }
        catch (GwCfgClientCmdInvalidResponseException e) {
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.CMD_INVALID_RESPONSE, e.getMessage(), e);
        }
        catch (GwCfgClientCmdTimeoutException e) {
            // Uses a fixed message instead of the exception's own text.
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.CMD_TIMEOUT, "timeout", e);
        }
        catch (GwCfgClientCmdPipeException e) {
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.IO_GENERIC, e.getMessage(), e);
        }
        catch (GwCfgClientCmdException e) {
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.INTERNAL_ERROR, e.getMessage(), e);
        }
        catch (InterruptedException e) {
            // An interrupt of the executor thread during execute is reported as IO_INTERRUPTED,
            // with the interrupt as cause.
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.IO_INTERRUPTED, "interrupted", e);
        }
        catch (RuntimeException e) {
            // Any unchecked error from execute becomes INTERNAL_ERROR, keeping the original as
            // cause.
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.INTERNAL_ERROR, "internal i/o execution error", e);
        }
    }

    @Override
    public Future<R> submit() {
        // The handler places this callable on its executor; the raw Future is wrapped so that
        // cancel also reaches the canceled flag.
        Future<R> f = this.ioHandler.submitIoTask(this);

        return new GwCfgIoTaskFuture<>(f);
    }

    /**
     * Non-static inner class, so cancel can call the enclosing task's doCancel.
     */
    public class GwCfgIoTaskFuture<V> implements Future<V> {
        private final Future<V> wrappedFuture;

        public GwCfgIoTaskFuture(Future<V> wrappedFuture) {
            ArgUtils.assertNotNull(wrappedFuture);
            this.wrappedFuture = wrappedFuture;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            doCancel();
            // Ignores mayInterruptIfRunning and never interrupts. A queued task is dropped by the
            // executor. A running task stops only where execute calls throwIfCanceled; if it has
            // not started yet, call throws at its first check.
            return wrappedFuture.cancel(false);
        }

        @Override
        public boolean isCancelled() {
            return this.wrappedFuture.isCancelled();
        }

        @Override
        public boolean isDone() {
            return this.wrappedFuture.isDone();
        }

        @Override
        public V get() throws ExecutionException, InterruptedException {
            // Delegates directly, so once the wrapped cancel has succeeded this throws
            // CancellationException rather than waiting for the task.
            return this.wrappedFuture.get();
        }

        @Override
        public V get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
            return this.wrappedFuture.get(timeout, unit);
        }
    }
}
