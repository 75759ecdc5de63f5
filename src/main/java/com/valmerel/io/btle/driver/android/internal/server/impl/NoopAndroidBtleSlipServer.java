/*
 * Stands in as the server where a server cannot be offered. It reports itself unsupported and
 * never running. It refuses every start with a start-failed exception, and treats stop as a no-op.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import com.valmerel.io.btle.api.IBtleSlipServerListener;
import com.valmerel.io.btle.api.core.BtleSlipServerSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotSupportedException;
import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServer;

public class NoopAndroidBtleSlipServer implements IAndroidBtleSlipServer {

    @Override
    public boolean isSupported() {
        // Callers can check this before start() to avoid the exception.
        return false;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public synchronized void start(
        IAndroidBtleAdapter             adapter,
        BtleSlipServerSettings          settings,
        IBtleSlipServerListener         listener
    )
        throws IllegalArgumentException, BtleSlipServerStartFailedException
    {
        // Fails with status 2 and an op-not-supported cause, whatever arguments are passed,
        // including null ones.
        throw new BtleSlipServerStartFailedException(
            2, new BtleAdapterOpNotSupportedException("server not supported")
        );
    }

    @Override
    public synchronized void stop() {}

}
