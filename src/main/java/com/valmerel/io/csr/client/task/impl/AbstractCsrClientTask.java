/*
 * Runs client tasks: call sets an atomic running flag so only one run of an instance proceeds at a
 * time, fires started, hands the work to the subclass's execute, and in a finally block clears
 * both flags and fires finished. Subclasses poll throwIfCanceled between steps, so cancel acts
 * cooperatively, and they report progress through fireTaskProgress. Each listener call is wrapped,
 * so a listener that throws only logs a warning.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.ICsrClientTask;
import com.valmerel.io.csr.client.task.ICsrClientTaskListener;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskCanceledException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCsrClientTask<T>
implements ICsrClientTask<T> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ICsrClientTask.class);

    /**
     * Set by cancel, read by throwIfCanceled, and cleared when call ends, so a later run starts
     * uncanceled.
     */
    public final AtomicBoolean cancelFlag;

    public final AtomicBoolean runningFlag;

    public final AtomicReference<ICsrClientTaskListener> listenerRef;

    public AbstractCsrClientTask() {
        super();
        this.cancelFlag = new AtomicBoolean(false);
        this.runningFlag = new AtomicBoolean(false);
        this.listenerRef = new AtomicReference<>(null);
    }

    /**
     * A RuntimeException from the listener is logged rather than rethrown because this runs in
     * call's finally block, where a throw would replace the task's result or exception.
     */
    private void doFireTaskFinished() {
        final ICsrClientTaskListener listener = this.listenerRef.get();
        
        if (listener == null) {
            return;
        }
        
        try {
            listener.onTaskFinished();
        }
        catch (RuntimeException e) {
            LOGGER.warn("TaskFinished event dispatching failed", e);
        }
    }

    private void doFireTaskStarted() {
        final ICsrClientTaskListener listener = this.listenerRef.get();
        
        if (listener == null) {
            return;
        }
        
        try {
            listener.onTaskStarted();
        }
        catch (RuntimeException e) {
            LOGGER.warn("TaskStarted event dispatching failed", e);
        }
    }

    abstract public Object execute()
    throws InterruptedException, CsrClientNotConnectedException,
           CsrClientCmdException, CsrClientTaskException;

    /**
     * Both arguments are checked before the listener lookup, so a bad value throws even when no
     * listener is set. Inside call that throw becomes a CsrClientTaskException.
     */
    public final void fireTaskProgress(int progress, int max) {
        ArgUtils.assertUInt(progress);
        ArgUtils.assertUInt(max);
        
        final ICsrClientTaskListener listener = this.listenerRef.get();
        
        if (listener == null) {
            return;
        }
        
        LOGGER.debug("dispatching TaskProgress event - progress: {}/{}", progress, max);
        
        try {
            listener.onTaskProgress(progress, max);
        }
        catch (RuntimeException e) {
            LOGGER.warn("TaskProgress event dispatching failed", e);
        }
    }

    @Override
    public T call()
    throws IllegalStateException, InterruptedException, 
           CsrClientNotConnectedException, CsrClientCmdException,
           CsrClientTaskException {
        final AtomicBoolean cancelFlag = this.cancelFlag;
        final AtomicBoolean runningFlag = this.runningFlag;
        
        // getAndSet checks and sets in one step, so a second concurrent call fails here. This
        // throw is outside the try, so the first run's flags stay set and no finished event fires.
        if (runningFlag.getAndSet(true)) {
            throw new IllegalStateException("already running");
        }
        
        try {
            // A cancel made before call throws here, before the started event, and the finished
            // event still fires.
            this.throwIfCanceled();
            
            LOGGER.debug("task started - {}", this.getClass());
            
            this.doFireTaskStarted();
            
            final T result = (T) this.execute();
            
            return result;
        }
        catch (RuntimeException e) {
            throw new CsrClientTaskException("internal task error", e);
        }
        finally {
            runningFlag.set(false);
            // A cancel that arrives after the work ends is dropped here rather than aborting the
            // next run.
            cancelFlag.set(false);
            this.doFireTaskFinished();
            
            LOGGER.debug("task finished - {}", this.getClass());
        }
    }

    @Override
    public boolean cancel() {
        this.cancelFlag.set(true);
        return true;
    }

    @Override
    public ICsrClientTaskListener getListener() {
        return this.listenerRef.get();
    }

    @Override
    public boolean isCanceled() {
        return this.cancelFlag.get();
    }

    @Override
    public boolean isRunning() {
        return this.runningFlag.get();
    }

    public final void throwIfCanceled()
    throws CsrClientTaskCanceledException {
        if (this.isCanceled()) {
            LOGGER.debug("aborting, task has been canceled");
            throw new CsrClientTaskCanceledException();
        }
    }

    @Override
    public void setListener(ICsrClientTaskListener listener) {
        this.listenerRef.set(listener);
    }

}
