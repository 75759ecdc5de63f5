/*
 * Contract for a cancelable unit of client work that runs through call and reports start, progress
 * and finish to one optional listener. Besides the not-connected, command and task exceptions,
 * call may throw IllegalStateException.
 */
package com.valmerel.io.csr.client.task;

import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;

import java.util.concurrent.Callable;

public interface ICsrClientTask<T>
extends Callable<T> {

    public abstract boolean cancel();

    public abstract ICsrClientTaskListener getListener();

    @Override
    public abstract T call()
    throws IllegalStateException, InterruptedException, 
           CsrClientNotConnectedException, CsrClientCmdException,
           CsrClientTaskException;

    public abstract boolean isCanceled();

    public abstract boolean isRunning();

    public abstract void setListener(ICsrClientTaskListener listener);

}
