/*
 * Runs a command spec, mapping its input type to its output type. It also exposes the context,
 * connection and session it works with, plus the battery level from the last command execution.
 */
package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;

public interface ISbtClientCmdExecutionStrategy {

    public ISbtClientContext getContext();

    public ISbtClientConnection getConnection();

    /**
     * This is the only getter declared to throw SbtClientNotConnectedException.
     */
    public ISbtClientSession getSession() throws SbtClientNotConnectedException;

    public SbtDeviceBatteryLevel getLastCmdExecutionBatteryLevel();

    public <I, O> O execAndProcessCmd(ISbtCmdSpec<I, O> cmd, I input) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
}
