/*
 * Wraps one device I/O operation as a cancellable Callable. call() first checks the device's
 * operational mode and feature level against what the subclass declares, then runs executeTask()
 * and turns the client-layer exceptions it catches into an ArgoDeviceIoException with a failure
 * code. Inside executeTask, subclasses run low-level client tasks through runSbtTask or
 * runCsrTask. Those methods publish the running task in an atomic reference, so a cancel arriving
 * on another thread can reach it. Cancellation sets a shared flag that is checked before each
 * client task and before executeTask, and it also cancels whichever client task is currently
 * published. submit() hands the task to the I/O handler and wraps the returned Future so that
 * Future.cancel takes the same path.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import java.io.IOException;
import com.valmerel.io.simplybt.client.exception.SbtClientIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.device.IArgoDeviceIoTask;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.task.ICsrClientTask;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskCanceledException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidResponseException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdPipeException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdTimeoutException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.task.ISbtClientTask;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskCanceledException;
import com.valmerel.io.simplybt.core.frame.SbtStatus;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceOperationalMode;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import lombok.SneakyThrows;

abstract
class AbstractSbtArgoDeviceIoTask<R> implements IArgoDeviceIoTask<R>, Callable<R>
{
    /* ___________________________________________________________________ static */

    private static final int SLEEP_SLICE_MS = 10;

    /* ______________________________________________________________________ api */

    /*                                                                  cancel */

    @SneakyThrows
    public final void checkCanceled()
    {
        // Throws IO_INTERRUPTED once doCancel has set the flag; @SneakyThrows lets
        // ArgoDeviceIoException leave without a throws clause. The flag is never reset, so after
        // one cancel every later check on this instance throws.
        if (canceled.get()) {
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.IO_INTERRUPTED,
                "i/o task canceled by user");
        }
    }

    /*                                                             to override */

    public abstract SbtFeatureLevel getRequiredFeatureLevel();

    /*                                                            user-facing */

    public AbstractSbtArgoDeviceIoTask(IArgoSbtDeviceIoHandler ioHandler)
    {
        // The handler must be non-null because submit, device verification, failure-status mapping
        // and subclass task bodies all dereference it.
        ArgUtils.assertNotNull(ioHandler);
        this.ioHandler = ioHandler;
    }

    /**
     * When this returns true, doVerifyDevice rejects the task with MASTER_MODE_REQUIRED unless the
     * device reports the MASTER operational mode.
     */
    public abstract boolean requiresMasterMode();

    /**
     * The task body, which call() runs only after device verification and a cancel check pass. Its
     * result is cast unchecked to R, so it must return an R. Bodies may throw the client checked
     * exceptions sneakily, and call() maps them.
     */
    public abstract Object executeTask();

    /* ____________________________________________________________________ state */

    public final IArgoSbtDeviceIoHandler ioHandler;

    /**
     * Written only by doCancel and read by checkCanceled, usually from different threads, which is
     * why it is atomic.
     */
    private final AtomicBoolean canceled
        = new AtomicBoolean(false);

    /**
     * Holds the SBT client task currently inside runSbtTask, or null, so doCancel can cancel it
     * while its call() is still blocking.
     */
    private final AtomicReference<ISbtClientTask> cancelableSbtTaskRef
        = new AtomicReference<>(null);

    /**
     * Holds the CSR client task currently inside runCsrTask, or null, for the same cross-thread
     * cancel as the SBT reference.
     */
    private final AtomicReference<ICsrClientTask> cancelableCsrTaskRef
        = new AtomicReference<>(null);

    /* ____________________________________________________________ inner-classes */

    @Override
    public
    Future<R> submit() {
        // The I/O handler executes this Callable; the wrapper exists so that cancelling the
        // returned Future also cancels the device-level work.
        return new SbtDeviceIoTaskFuture<>(ioHandler.submitIoTask(this));
    }

    /**
     * Non-static inner class so that cancel() can reach the enclosing task instance; every other
     * method delegates unchanged to the handler's Future.
     */
    public
    class SbtDeviceIoTaskFuture<V> implements Future<V> {
        public SbtDeviceIoTaskFuture(Future wrappedFuture)
        {
            ArgUtils.assertNotNull(wrappedFuture);
            this.wrappedFuture = wrappedFuture;
        }

        private final Future<V> wrappedFuture;

        @Override
        public
        V get()
            throws
                ExecutionException,
                InterruptedException
        {
            return wrappedFuture.get();
        }

        @Override
        public
        V get(long timeout, TimeUnit unit)
            throws
                ExecutionException,
                InterruptedException,
                TimeoutException
        {
            return wrappedFuture.get(timeout, unit);
        }

        @Override
        public
        boolean cancel(boolean mayInterruptIfRunning)
        {
            // Marks the task canceled and cancels any in-flight client task first; the worker
            // stops through the resulting IO_INTERRUPTED exception rather than through thread
            // interruption.
            AbstractSbtArgoDeviceIoTask.cancelTask(AbstractSbtArgoDeviceIoTask.this);
            // Always passes false whatever mayInterruptIfRunning was, and returns whether the
            // wrapped future accepted the cancel.
            return wrappedFuture.cancel(false);
        }

        @Override
        public
        boolean isCancelled() {
            return wrappedFuture.isCancelled();
        }

        @Override
        public
        boolean isDone() {
            return wrappedFuture.isDone();
        }
    }

    /* _____________________________________________________________ inner-facing */

    public static
    void cancelTask(AbstractSbtArgoDeviceIoTask task) {
        task.doCancel();
    }

    private
    void doCancel()
    {
        // The flag is set before the references are read, while runSbtTask and runCsrTask publish
        // a reference before reading the flag. So either this method sees the published task and
        // cancels it, or the runner sees the flag and throws.
        canceled.set(true);

        ISbtClientTask sbtClientTask = cancelableSbtTaskRef.get();
        if (sbtClientTask != null) {
            sbtClientTask.cancel();
        }

        ICsrClientTask csrClientTask = cancelableCsrTaskRef.get();
        if (csrClientTask != null) {
            csrClientTask.cancel();
        }
    }

    @SneakyThrows
    public final
    Object runSbtTask(ISbtClientTask sbtClientTask) throws SbtClientIoException {
        ArgUtils.assertNotNull(sbtClientTask);
        // Published before checkCanceled so that a cancel racing with this start is never lost
        // (see doCancel).
        cancelableSbtTaskRef.set(sbtClientTask);

        checkCanceled();
        try {
            return sbtClientTask.call();
        }
        catch (SbtClientTaskCanceledException e){
            // A cancel seen by the client layer is reported with the same IO_INTERRUPTED code and
            // message as checkCanceled, so callers see one failure code for user cancellation.
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.IO_INTERRUPTED,
                "i/o task canceled by user", e);
        }
        finally {
            // Cleared in finally so that a later cancel does not try to cancel a client task that
            // has already ended.
            cancelableSbtTaskRef.set(null);
        }
    }

    @SneakyThrows
    public final
    Object runCsrTask(ICsrClientTask csrClientTask) throws IOException
    {
        ArgUtils.assertNotNull(csrClientTask);
        // Same publish-then-check order as runSbtTask, for CSR client tasks.
        cancelableCsrTaskRef.set(csrClientTask);

        checkCanceled();
        try {
            return csrClientTask.call();
        }
        catch (CsrClientTaskCanceledException e){
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.IO_INTERRUPTED,
                "i/o task canceled by user", e);
        }
        finally {
            // Cleared on success and on failure alike.
            cancelableCsrTaskRef.set(null);
        }
    }

    private
    void doVerifyDevice() throws ArgoDeviceIoException
    {
        // Both checks below read this one info snapshot taken from the handler.
        SbtInfoServer retrievedServer = ioHandler.getInfoServer();
        if (requiresMasterMode()) {
            SbtDeviceOperationalMode opMode =
                retrievedServer.getSystemState().getOperationalMode();
            // equals is called on the MASTER constant, so a null mode is treated as not master
            // instead of throwing.
            if (!SbtDeviceOperationalMode.MASTER.equals(opMode))
                throw new ArgoDeviceIoException(
                    ArgoDeviceIoFailureCode.MASTER_MODE_REQUIRED,
                    "device not in master mode"
                );
        }

        SbtFeatureLevel currentFeatureLevel =
            retrievedServer.getFeatureLevel();
        SbtFeatureLevel requiredFeatureLevel =
            getRequiredFeatureLevel();
        // The device level must not order below the required one. An equal or higher level passes;
        // a lower one fails with CMD_UNSUPPORTED, and the message names both levels.
        if (currentFeatureLevel.compareTo(requiredFeatureLevel) < 0)
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.CMD_UNSUPPORTED,
                "unsupported - device FL: "
                    + currentFeatureLevel + ", required: "
                    + requiredFeatureLevel);
    }

    private
    ArgoDeviceIoFailureCode mapCmdFailure(SbtClientCmdFailureException failureException)
    {
        // A null exception, or one that carries no status, maps to INTERNAL_ERROR. Otherwise the
        // device model adapter translates the device status into a failure code.
        SbtStatus sbtStatus = null;
        if (failureException != null) {
            sbtStatus = failureException.getCmdStatus();
        }

        if (sbtStatus == null) {
            return ArgoDeviceIoFailureCode.INTERNAL_ERROR;
        }
        return ioHandler.getDeviceModelAdapter().wrapCmdFailureStatus(sbtStatus);
    }

    @Override
    public R call()
        throws ArgoDeviceIoException
    {
        try {
            // the task body throws these checked exceptions sneakily; this lets them be caught below
            if (false) {
                throw (SbtClientNotConnectedException) null;
            }
            if (false) {
                throw (SbtClientCmdFailureException) null;
            }
            if (false) {
                throw (SbtClientCmdInvalidRequestException) null;
            }
            if (false) {
                throw (SbtClientCmdInvalidResponseException) null;
            }
            if (false) {
                throw (SbtClientCmdTimeoutException) null;
            }
            if (false) {
                throw (SbtClientCmdPipeException) null;
            }
            if (false) {
                throw (InterruptedException) null;
            }
            // Verify first, then honour a cancel requested before start, and only then run the
            // body, so no device command is sent to an unsuitable or canceled target.
            doVerifyDevice();
            checkCanceled();
            return (R) executeTask();
        }
        catch (SbtClientNotConnectedException  e) {
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.NOT_CONNECTED,
                e.getMessage(), e);
        }
        catch (SbtClientCmdFailureException cmdFailureException) {
            // A device-reported failure keeps its specific meaning through mapCmdFailure instead
            // of collapsing to one fixed code.
            ArgoDeviceIoFailureCode failureCode =
                mapCmdFailure(cmdFailureException);
            throw new ArgoDeviceIoException(
                failureCode,
                cmdFailureException.getMessage(), cmdFailureException);
        }
        catch (SbtClientCmdInvalidRequestException  e) {
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.CMD_INVALID_REQUEST,
                e.getMessage(), e);
        }
        catch (SbtClientCmdInvalidResponseException  e) {
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.CMD_INVALID_RESPONSE,
                e.getMessage(), e);
        }
        catch (SbtClientCmdTimeoutException  e) {
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.CMD_TIMEOUT,
                "timeout", e);
        }
        catch (SbtClientCmdPipeException e) {
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.IO_GENERIC,
                e.getMessage(), e);
        }
        catch (SbtClientCmdException e) {
            // Catches any command exception not matched by the more specific clauses above, so the
            // specific clauses must stay ahead of this one.
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.INTERNAL_ERROR,
                e.getMessage(), e);
        }
        catch (InterruptedException e) {
            // Thread interruption is reported with IO_INTERRUPTED, the same code that user
            // cancellation uses.
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.IO_INTERRUPTED,
                "interrupted", e);
        }
        catch (RuntimeException e) {
            // Any other runtime failure in verification or the body is reported as INTERNAL_ERROR,
            // with the original exception kept as the cause.
            throw new ArgoDeviceIoException(
                ArgoDeviceIoFailureCode.INTERNAL_ERROR,
                "internal i/o execution error", e);
        }
    }
}
