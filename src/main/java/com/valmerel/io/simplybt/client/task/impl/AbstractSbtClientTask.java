/*
 * Base for client tasks: call() runs doWork for one caller at a time, brackets it with started and
 * finished events and clears the running and canceled flags afterwards. Subclasses report progress
 * through fireTaskProgress and poll throwIfCanceled, so cancellation takes effect only at those
 * points. Flags and listener are atomics, so other threads may cancel or query while call runs.
 */
package com.valmerel.io.simplybt.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.task.ISbtClientTask;
import com.valmerel.io.simplybt.client.task.ISbtClientTaskListener;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskCanceledException;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSbtClientTask<T> implements ISbtClientTask<T> {

    /**
     * Named after the interface, so every subclass logs under that one name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ISbtClientTask.class.getName());

    public final AtomicBoolean canceled = new AtomicBoolean(false);
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicReference listener = new AtomicReference(null);

    public AbstractSbtClientTask() {
        super();
    }

    private void fireTaskFinished() {
        final ISbtClientTaskListener listener = (ISbtClientTaskListener) this.listener.get();
        if (listener == null) {
            return;
        }
        // A throwing listener is only logged, so a faulty callback cannot replace the task's own
        // outcome.
        try {
            listener.onTaskFinished();
        } catch (RuntimeException exc) {
            LOGGER.warn("TaskFinished event dispatching failed", exc);
        }
    }

    private void fireTaskStarted() {
        final ISbtClientTaskListener listener = (ISbtClientTaskListener) this.listener.get();
        if (listener == null) {
            return;
        }
        try {
            listener.onTaskStarted();
        } catch (RuntimeException exc) {
            LOGGER.warn("TaskStarted event dispatching failed", exc);
        }
    }

    /**
     * Throws the checked SbtClientTaskCanceledException without declaring it, so doWork needs no
     * throws clause.
     */
    public final void throwIfCanceled() {
        if (isCanceled()) {
            throw sneakyThrow(new SbtClientTaskCanceledException());
        }
    }

    /**
     * call casts the result to T, so it must match the type argument; checked failures reach call
     * unwrapped.
     */
    public abstract Object doWork();

    public final void fireTaskProgress(int progress, int total) {
        // Both values are checked before the listener is looked up, so bad counts fail even when
        // nobody listens.
        ArgUtils.assertUInt(progress);
        ArgUtils.assertUInt(total);
        final ISbtClientTaskListener listener = (ISbtClientTaskListener) this.listener.get();
        if (listener == null) {
            return;
        }
        try {
            listener.onTaskProgress(progress, total);
        } catch (RuntimeException exc) {
            LOGGER.warn("TaskProgress event dispatching failed", exc);
        }
    }

    @Override
    public T call() throws IllegalStateException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException, SbtClientTaskException {
        final AtomicBoolean canceled = this.canceled;
        final AtomicBoolean running = this.running;
        // getAndSet checks and claims in one step, so of two concurrent calls only one proceeds;
        // the other throws before the finally block and leaves the flags alone.
        if (running.getAndSet(true)) {
            throw new IllegalStateException("already running");
        }
        final Object ret;
        try {
            try {
                LOGGER.debug("task started");
                fireTaskStarted();
                ret = doWork();
            } catch (RuntimeException exc) {
                // Only RuntimeExceptions are wrapped; checked exceptions from doWork pass through
                // unchanged.
                throw new SbtClientTaskException("internal task error", exc);
            }
        } finally {
            running.set(false);
            // A cancel during one run never carries into the next, but a cancel made before call
            // starts stays set until the first throwIfCanceled.
            canceled.set(false);
            // Fires on success and failure alike, after running is cleared, so listeners see
            // isRunning() as false.
            fireTaskFinished();
            LOGGER.debug("task finished");
        }
        return (T) ret;
    }

    @Override
    public boolean cancel() {
        // Only sets the flag and always reports true; it neither interrupts the thread nor waits
        // for doWork to stop.
        canceled.set(true);
        return true;
    }

    @Override
    public ISbtClientTaskListener getListener() {
        return (ISbtClientTaskListener) listener.get();
    }

    @Override
    public boolean isCanceled() {
        return canceled.get();
    }

    @Override
    public boolean isRunning() {
        return running.get();
    }

    @Override
    public void setListener(ISbtClientTaskListener listener) {
        this.listener.set(listener);
    }

    /** Rethrows the given throwable without declaring it as checked. */
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

}
