/*
 * Callable-based task contract with cancellation, a running state and a single listener; call()
 * declares the checked failures a task may raise.
 */
package com.valmerel.io.simplybt.client.task;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;

import java.util.concurrent.Callable;

public interface ISbtClientTask<T> extends Callable<T> {

    @Override
    T call() throws IllegalStateException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException, SbtClientTaskException;

    /**
     * AbstractSbtClientTask implements this by setting a flag that the running work polls.
     */
    boolean cancel();

    ISbtClientTaskListener getListener();

    boolean isCanceled();

    boolean isRunning();

    void setListener(ISbtClientTaskListener listener);

}
